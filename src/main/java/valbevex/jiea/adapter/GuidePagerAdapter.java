/*
 * Supplies the guide screens to a pager: a fixed count of two pages, each a GuideFragment built
 * from its position.
 */
package valbevex.jiea.adapter;

import valbevex.jiea.fragment.GuideFragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class GuidePagerAdapter extends FragmentPagerAdapter
{
    /**
     * Number of guide pages; positions 0 and 1 go to GuideFragment.newInstance.
     */
    private int pageCount = 2;

    public GuidePagerAdapter(FragmentManager fm)
    {
        super(fm);
    }

    @Override
    public int getCount()
    {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position)
    {
        return GuideFragment.newInstance(position);
    }
}
