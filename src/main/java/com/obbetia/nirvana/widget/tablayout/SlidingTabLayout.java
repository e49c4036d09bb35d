/*
 * Builds one equal-width tab per page of a ViewPager, each a title with a hidden badge beside it,
 * and keeps the tabs in step with the pager through its page-change callbacks. setViewPager
 * rebuilds the container and both lists from the adapter, so the container's children, titles and
 * badges share the page position as their index. onPageScrolled stores the left page and its
 * scroll fraction, onDraw slides a short line under the tabs between those two pages, and
 * onPageSelected recolors the titles. The badge methods ignore positions that have no tab.
 */
package com.obbetia.nirvana.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obbetia.nirvana.widget.tablayout.badge.MsgViewHelper;
import com.obbetia.nirvana.widget.tablayout.widget.MsgView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs named by a ViewPager's page titles, with a line under the current tab that follows the
 * pager, and a badge (dot or number) on each tab.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final int SELECTED_COLOR = Color.parseColor("#333333");
    private static final int UNSELECTED_COLOR = Color.parseColor("#999999");

    private final LinearLayout tabsContainer;
    private final List<TextView> titles = new ArrayList<>();
    private final List<MsgView> badges = new ArrayList<>();
    /**
     * Records which positions already have a badge margin, so showMsg applies its default only to
     * badges never positioned before.
     */
    private final SparseBooleanArray badgeMarginSet = new SparseBooleanArray();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private ViewPager viewPager;
    private int currentTab;
    /**
     * Fraction from 0 to 1 of the way from currentTab to the next page, as the pager's scroll
     * reports it.
     */
    private float currentOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        // fillViewport stretches the container to the scroll view's width, so the weighted tabs
        // split that width.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(Color.parseColor("#3D7EFF"));
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Removing before adding stops a repeated call with the same pager from registering this
        // layout twice.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        tabsContainer.removeAllViews();
        titles.clear();
        badges.clear();
        badgeMarginSet.clear();
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager without an adapter yields no tabs.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            addTab(i, adapter.getPageTitle(i));
        }
        // The indicator and the title colors start at the pager's current page.
        currentTab = viewPager.getCurrentItem();
        updateTabSelection(currentTab);
    }

    private void addTab(final int position, CharSequence title) {
        RelativeLayout tab = new RelativeLayout(getContext());
        TextView titleView = new TextView(getContext());
        // A generated id lets the badge's RIGHT_OF and ALIGN_TOP rules refer to the title.
        titleView.setId(View.generateViewId());
        titleView.setText(title);
        titleView.setTextSize(15);
        titleView.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        tab.addView(titleView, titleParams);

        MsgView badge = new MsgView(getContext());
        badge.setVisibility(GONE);
        RelativeLayout.LayoutParams badgeParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        badgeParams.addRule(RelativeLayout.RIGHT_OF, titleView.getId());
        badgeParams.addRule(RelativeLayout.ALIGN_TOP, titleView.getId());
        tab.addView(badge, badgeParams);

        // A click only asks the pager to change page; the colors and the line update through the
        // pager's callbacks.
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager != null) {
                    viewPager.setCurrentItem(position);
                }
            }
        });
        int height = (int) (44 * density);
        // Zero width with weight 1 gives every tab the same share of the row; the height is a
        // fixed 44 dp, which is 132 px at density 3.
        tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, height, 1f));
        titles.add(titleView);
        badges.add(badge);
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < titles.size(); i++) {
            titles.get(i).setTextColor(i == position ? SELECTED_COLOR : UNSELECTED_COLOR);
        }
    }

    /**
     * Shows a dot on the tab.
     */
    public void showDot(int position) {
        showMsg(position, 0);
    }

    /**
     * Shows the number (a dot for 0 or less) on the tab.
     */
    public void showMsg(int position, int num) {
        if (position < 0 || position >= badges.size()) {
            return;
        }
        MsgViewHelper.showMsg(badges.get(position), num);
        // The default of 4 dp right and 2 dp up is applied once; a margin set earlier through
        // setMsgMargin is kept.
        if (!badgeMarginSet.get(position)) {
            setMsgMargin(position, 4, 2);
        }
    }

    public void hideMsg(int position) {
        if (position < 0 || position >= badges.size()) {
            return;
        }
        badges.get(position).setVisibility(GONE);
    }

    /**
     * Moves the badge from the title's top right corner: right by leftPadding dp, up by
     * bottomPadding dp.
     */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        if (position < 0 || position >= badges.size()) {
            return;
        }
        MsgView badge = badges.get(position);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) badge.getLayoutParams();
        params.leftMargin = (int) (leftPadding * density);
        // A negative top margin lifts the badge above the title's top edge: at density 2, a
        // bottomPadding of 2 gives -4 px.
        params.topMargin = (int) (-bottomPadding * density);
        badge.setLayoutParams(params);
        badgeMarginSet.put(position, true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before tabs exist, or when the stored page index has no tab.
        if (titles.isEmpty() || currentTab >= tabsContainer.getChildCount()) {
            return;
        }
        View tab = tabsContainer.getChildAt(currentTab);
        float left = tab.getLeft();
        float right = tab.getRight();
        // Between pages both ends move toward the next tab: tabs spanning 0 to 200 and 200 to 400
        // at offset 0.25 give 50 to 250, which centers the 20 dp line at 150.
        if (currentOffset > 0 && currentTab + 1 < tabsContainer.getChildCount()) {
            View next = tabsContainer.getChildAt(currentTab + 1);
            left += (next.getLeft() - left) * currentOffset;
            right += (next.getRight() - right) * currentOffset;
        }
        float width = 20 * density;
        float center = (left + right) / 2;
        float height = getHeight();
        canvas.drawRect(center - width / 2, height - 3 * density, center + width / 2, height, indicatorPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentTab = position;
        currentOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // The line follows the scroll instead; this only swaps title colors, and a position with
        // no tab leaves every title unselected.
        updateTabSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
