/*
 * Builds one tab for each adapter page in a horizontal LinearLayout and keeps the marked tab in
 * step with the pager. setViewPager stores the pager, adds a page listener and builds the tabs, so
 * it must run before notifyDataSetChanged, which reads pager. A tab tap calls setCurrentItem, and
 * the pager's onPageSelected then marks the tab. Every pager event is passed on to the listener
 * given to setOnPageChangeListener.
 */
package valbevex.jiea.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs over a ViewPager, one for each page: tapping a tab shows its page, and the tab of
 * the page shown is marked. An adapter that is a CustomTabProvider makes the tab views.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /** Makes the tab view of a page and marks it selected or not. */
    public interface CustomTabProvider {
        View getCustomTabView(ViewGroup parent, int position);

        void tabSelected(View tab);

        void tabUnselected(View tab);
    }

    private final LinearLayout tabsContainer;
    private ViewPager pager;
    /**
     * Read as each pager event arrives, so it can be set before or after setViewPager.
     */
    private ViewPager.OnPageChangeListener delegatePageListener;
    /** While set, tapping a tab does not change the page. */
    private boolean stopSwitch;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Makes the tab row at least as wide as the scroll view, so the weighted tabs share its
        // full width.
        setFillViewport(true);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (delegatePageListener != null) {
                    delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Marks the tab before the outside listener hears of the new page.
                updateSelection(position);
                if (delegatePageListener != null) {
                    delegatePageListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (delegatePageListener != null) {
                    delegatePageListener.onPageScrollStateChanged(state);
                }
            }
        });
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    public void setStopSwitch(boolean stopSwitch) {
        this.stopSwitch = stopSwitch;
    }

    /** Builds the tabs again from the pager's adapter. */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        if (adapter == null) {
            // With no adapter the strip stays empty and no tab is marked.
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab;
            if (adapter instanceof CustomTabProvider) {
                // The provider gets the container as parent, but the view is added below with its
                // own equal-weight layout params.
                tab = ((CustomTabProvider) adapter).getCustomTabView(tabsContainer, i);
            } else {
                TextView text = new TextView(getContext());
                text.setText(adapter.getPageTitle(i));
                tab = text;
            }
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // stopSwitch is read at tap time. While it is set the tap is ignored, and the
                    // page and the mark stay as they are.
                    if (!stopSwitch) {
                        pager.setCurrentItem(position);
                    }
                }
            });
            // Zero width with weight 1 gives each tab an equal share: three pages on a 300 px
            // strip make three 100 px tabs.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        }
        updateSelection(pager.getCurrentItem());
    }

    private void updateSelection(int selected) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            // A provider adapter gets tabSelected or tabUnselected for each tab, and any other
            // adapter's tabs get setSelected. With three tabs and selected 1, tab 1 is marked and
            // tabs 0 and 2 are cleared. A position outside the tabs marks none.
            if (pager.getAdapter() instanceof CustomTabProvider) {
                CustomTabProvider provider = (CustomTabProvider) pager.getAdapter();
                if (i == selected) {
                    provider.tabSelected(tab);
                } else {
                    provider.tabUnselected(tab);
                }
            } else {
                tab.setSelected(i == selected);
            }
        }
    }
}
