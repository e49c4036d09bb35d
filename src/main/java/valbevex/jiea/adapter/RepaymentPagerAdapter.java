/*
 * Builds one pager page per RepayProcessBean, with a PagerSlidingTabStrip tab labelled by that
 * bean's year. Each page is a new RepaymentListFragment whose arguments carry the bean's process
 * items under the key "data". Since FragmentStatePagerAdapter can destroy and recreate pages, the
 * arguments Bundle is what each new fragment starts from.
 */
package valbevex.jiea.adapter;

import valbevex.jiea.R;
import valbevex.jiea.fragment.RepaymentListFragment;
import valbevex.jiea.model.RepayProcessBean;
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

/**
 * PackageName: valbevex.jiea.adapter
 */
public class RepaymentPagerAdapter extends FragmentStatePagerAdapter
        implements PagerSlidingTabStrip.CustomTabProvider {

    private Context context;

    private ArrayList<RepayProcessBean> processBeans;

    public RepaymentPagerAdapter(FragmentManager fm, Context context, ArrayList<RepayProcessBean> processBeans) {
        super(fm);
        this.context = context;
        this.processBeans = processBeans;
    }

    @Override
    public int getCount() {
        return processBeans == null ? 0 : processBeans.size();
    }

    @Override
    public View getCustomTabView(ViewGroup parent, int position) {
        // The tab is a TextView inflated without attaching. tabSelected and tabUnselected toggle
        // setSelected on it, so the layout can style the selected state.
        TextView tabView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_repayment_year,
                parent, false);
        tabView.setText(processBeans.get(position).getYear());
        return tabView;
    }

    @Override
    public Fragment getItem(int position) {
        RepayProcessBean bean = processBeans.get(position);
        Fragment fragment = new RepaymentListFragment();
        Bundle bundle = new Bundle();
        // The cast to ArrayList gives putSerializable a Serializable type; a list of any other
        // List class would throw ClassCastException here.
        bundle.putSerializable("data", (ArrayList)bean.getProcessItemList());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void tabSelected(View tab) {
        ((TextView)tab).setSelected(true);
    }

    @Override
    public void tabUnselected(View tab) {
        ((TextView)tab).setSelected(false);
    }
}
