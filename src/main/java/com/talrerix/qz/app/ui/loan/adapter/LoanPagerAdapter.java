/*
 * Supplies the two tabs of a ViewPager; each tab is a LoanListSubFragment whose "state" argument
 * selects which loans it lists, and each tab's title comes from tabTitles.
 */
package com.talrerix.qz.app.ui.loan.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.talrerix.qz.app.ui.loan.LoanListSubFragment;

import java.util.HashMap;
import java.util.Map;

public class LoanPagerAdapter extends FragmentPagerAdapter {

    /**
     * Its length sets getCount, so the pager only asks for positions 0 and 1.
     */
    private String[] tabTitles = new String[]{"进行中", "已完成"};
    private Map<Integer, Fragment> fragmentCache = new HashMap<>();

    public LoanPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A fragment already stored for this position is returned instead of building a new one.
        Fragment f = fragmentCache.get(position);
        if (f != null) {
            return f;
        }

        //第一页为进行中(state = 1)，第二页为已完成(state = 0)
        if (0 == position) {
            f = new LoanListSubFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("state", 1);
            f.setArguments(bundle);
        } else if (1 == position) {
            f = new LoanListSubFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("state", 0);
            f.setArguments(bundle);
        }

        return f;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position indexes tabTitles directly, which is valid only for 0 and 1.
        return tabTitles[position];
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }
}
