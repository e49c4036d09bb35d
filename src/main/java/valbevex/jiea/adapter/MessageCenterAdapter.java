/*
 * Backs a ViewPager with one page per listed Fragment class and builds each page's fragment by
 * reflection; a null class list gives no pages.
 */
package valbevex.jiea.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.orhanobut.logger.Logger;

import java.util.List;

public class MessageCenterAdapter extends FragmentStatePagerAdapter {

    private Context context;
    private List<Class<? extends Fragment>> fragmentClasses;

    public MessageCenterAdapter(FragmentManager fm, Context context, List<Class<? extends Fragment>> fragmentClasses) {
        super(fm);
        this.context = context;
        this.fragmentClasses = fragmentClasses;
    }

    @Override
    public int getCount() {
        return fragmentClasses == null ? 0 : fragmentClasses.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        try {
            // The class needs a public no-argument constructor. If instantiation fails, the error
            // is logged and null is returned as the page.
            fragment = fragmentClasses.get(position).newInstance();
        } catch (InstantiationException e) {
            Logger.e(e, "");
        } catch (IllegalAccessException e) {
            Logger.e(e, "");
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Both branches return an empty string, so every tab gets an empty title.
        return position == 0 ? "" : "";
    }
}
