/*
 * Shows overdue progress as pages with custom year tabs, one page and one tab per
 * OverdueProcessBean; a null list gives none. Each page is a new OverdueProgressFragment whose
 * arguments carry that bean's process items. tabSelected and tabUnselected set the tab's selected
 * state to match the current page.
 */
package valbevex.jiea.adapter;

import valbevex.jiea.R;
import valbevex.jiea.fragment.OverdueProgressFragment;
import valbevex.jiea.model.OverdueProcessBean;
import valbevex.jiea.view.PagerSlidingTabStrip;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class OverduePagerAdapter extends FragmentStatePagerAdapter implements PagerSlidingTabStrip.CustomTabProvider {

    private Context context;
    private ArrayList<OverdueProcessBean> processes;

    public OverduePagerAdapter(FragmentManager fm, Context context, ArrayList<OverdueProcessBean> processes) {
        super(fm);
        this.context = context;
        this.processes = processes;
    }

    @Override
    public int getCount() {
        return processes == null ? 0 : processes.size();
    }

    @Override
    public View getCustomTabView(ViewGroup parent, int position) {
        TextView tab = (TextView) LayoutInflater.from(context).inflate(R
                .layout.item_repayment_year, parent, false);
        tab.setText(processes.get(position).getYear());
        return tab;
    }

    @Override
    public Fragment getItem(int position) {
        OverdueProcessBean processBean = processes.get(position);
        Fragment fragment = new OverdueProgressFragment();
        Bundle bundle = new Bundle();
        // The fragment must read the same "data" key. The cast expects the item list to be an
        // ArrayList, and any other List type throws ClassCastException here.
        bundle.putSerializable("data", (ArrayList) processBean.getProcessItemList());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void tabSelected(View tab) {
        // The cast holds for tabs made by getCustomTabView, which inflates a TextView.
        TextView tv = (TextView) tab;
        tv.setSelected(true);
    }

    @Override
    public void tabUnselected(View tab) {
        TextView tv = (TextView) tab;
        tv.setSelected(false);
    }
}
