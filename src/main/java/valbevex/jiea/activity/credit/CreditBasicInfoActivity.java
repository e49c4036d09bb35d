package valbevex.jiea.activity.credit;

import valbevex.jiea.R;
import valbevex.jiea.activity.ActBase;
import valbevex.jiea.adapter.CreditBasicInfoAdapter;
import valbevex.jiea.fragment.UserInfoFragment;
import valbevex.jiea.model.CreditTabBean;
import valbevex.jiea.model.RegionBean;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.view.PagerSlidingTabStrip;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * 基本信息: the personal info form (credit item 101, first of the items in "data") in a tab of its
 * own. Holds the region tree the address picker offers. On ActBase, so the earlier forms of
 * {@link ActCreditBasicInfo} can stand in its tabs too.
 */
public class CreditBasicInfoActivity extends ActBase {

    private ArrayList<CreditTabBean> tabBeans;
    private CreditBasicInfoAdapter adapter;
    private ViewPager viewPager;
    private RegionBean regionData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_credit_basic_info);
        setTitleText("基本信息");
        findViewById(R.id.title_left_btn).setOnClickListener(this);
        tabBeans = (ArrayList<CreditTabBean>) getIntent().getSerializableExtra("data");
        List<Fragment> fragments = createFragments();
        for (int i = 0; i < fragments.size(); i++) {
            Bundle args = new Bundle();
            args.putSerializable("data", tabBeans.get(i));
            fragments.get(i).setArguments(args);
        }
        viewPager = (ViewPager) findViewById(R.id.vp);
        adapter = new CreditBasicInfoAdapter(getSupportFragmentManager(), this, fragments, tabBeans);
        viewPager.setAdapter(adapter);
        ((PagerSlidingTabStrip) findViewById(R.id.tabs)).setViewPager(viewPager);
        NetHelper.getRegions(new IDataListener<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean data) {
                regionData = JSON.parseObject(data.getBody(), RegionBean.class);
            }
        });
        // The personal form was taken before and an item after it is still to do: on to that form
        if (tabBeans.get(0).getDetailStatus() == 3 && tabBeans.size() > 1 && tabBeans.get(1).getDetailStatus() != 3) {
            onSubmitSuccess();
        }
    }

    /** The forms, one tab each, in the order of the credit items in "data". */
    protected List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new UserInfoFragment());
        return fragments;
    }

    /** Null until the region tree has loaded. */
    public RegionBean getRegionData() {
        return regionData;
    }

    /**
     * The shown tab's form was taken: its tab is marked done and the next one shown; after the last
     * the screen closes, handing an item left in "data" (contacts, 9) to the contacts form.
     */
    public void onSubmitSuccess() {
        int current = viewPager.getCurrentItem();
        tabBeans.get(current).setDetailStatus(3);
        adapter.refreshTabs();
        if (current + 1 < adapter.getCount()) {
            viewPager.setCurrentItem(current + 1);
        } else {
            if (current + 1 < tabBeans.size()) {
                startActivity(new Intent(this, ActCreditContactsInfo.class).putExtra("data", tabBeans.get(current + 1)));
            }
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_left_btn) {
            finish();
        }
    }
}
