/*
 * Pages a fixed list of fragments and supplies custom tab views for PagerSlidingTabStrip, each tab
 * a text view that gets a right-side check mark when its tab bean's detail status is 3. Every tab
 * view it creates is remembered by position in tabViews, so refreshTabs can later redraw titles
 * and marks after the beans change. tabSelected and tabUnselected toggle the selected state of the
 * same text view.
 */
package valbevex.jiea.adapter;

import valbevex.jiea.R;
import valbevex.jiea.model.CreditTabBean;
import valbevex.jiea.view.PagerSlidingTabStrip;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreditBasicInfoAdapter extends FragmentStatePagerAdapter implements PagerSlidingTabStrip.CustomTabProvider {
    private List<Fragment> fragments;
    private List<CreditTabBean> tabs;
    private Context context;
    private Map<Integer,TextView> tabViews;

    public CreditBasicInfoAdapter(FragmentManager fm, Context context, List<Fragment> fragments, List<CreditTabBean> tabs) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
        this.tabs = tabs;
        tabViews = new HashMap<>();
    }

    private void setTabText(int position,TextView textView){
        Drawable drawable = null;
        // tabs needs an entry for every fragment position, since it is read by position; any other
        // status leaves drawable null.
        if (tabs.get(position).getDetailStatus() == 3){
            drawable = context.getResources().getDrawable(R.mipmap.basic_info_done);
        }

        // Only positions 0 and 1 have titles; any other position keeps the text from the inflated
        // layout.
        switch (position) {
            case 0:
                textView.setText("个人信息");
                break;
            case 1:
                textView.setText("联系人信息");
                break;
        }
        // Only the right side gets a drawable; a null drawable removes a mark set by an earlier
        // call.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        textView.invalidate();
    }

    public void refreshTabs(){
        // Only tabs already made by getCustomTabView are redrawn; none exist before the strip asks
        // for them.
        for (Map.Entry<Integer,TextView> entry:tabViews.entrySet()){
            setTabText(entry.getKey(),entry.getValue());
        }
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public View getCustomTabView(ViewGroup parent, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_basic_info_tab, parent, false);
        TextView tab_tv = (TextView) view.findViewById(R.id.tab_tv);
        // A later call for the same position replaces the stored view, so refreshTabs updates the
        // newest one.
        tabViews.put(position,tab_tv);
        setTabText(position,tab_tv);
        return view;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public void tabSelected(View tabView) {
        // Both selection callbacks look up tab_tv inside the given view, so the strip must pass
        // views from layout_basic_info_tab.
        TextView tab_tv = (TextView) tabView.findViewById(R.id.tab_tv);
        tab_tv.setSelected(true);
    }

    @Override
    public void tabUnselected(View tabView) {
        TextView tab_tv = (TextView) tabView.findViewById(R.id.tab_tv);
        tab_tv.setSelected(false);
    }
}
