/*
 * Routed screen that hosts one ShopFragment for a given url and shows or hides its own title bar
 * when the fragment asks. The url comes from router injection when there is no bundle, and from
 * the saved "url" key otherwise. Back presses walk the web history before leaving the screen.
 */
package com.talrerix.qz.shop.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.talrerix.qz.shop.R;
import com.obbetia.nirvana.base.BaseActivity;
import com.obbetia.nirvana.router.Router;

@Route(path = "/shop/")
public class ShopActivity extends BaseActivity {

    @Autowired String url;

    private ShopFragment fragment;

    @Override
    protected void initTitleBar(Bundle bundle) {
        super.initTitleBar(bundle);

        // With no bundle the router fills the Autowired url field; otherwise the url written by
        // onSaveInstanceState is read back.
        if (null == bundle) {
            Router.getInstance().inject(this);
        } else {
            url = bundle.getString("url");
        }

        fragment = new ShopFragment();
        Bundle extras = new Bundle();
        extras.putString("url", url);
        // The fragment's status-bar spacer stays hidden in this host.
        extras.putBoolean("showFakeBar", false);
        fragment.setArguments(extras);
        fragment.setTitleBarListener(new FragmentListener());

        // commitNow attaches the fragment synchronously, so the fragment field points at an
        // attached fragment before onBackPressed can use it.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.shop_res_id_fragment_layout, fragment)
                .commitNowAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shop_res_act_shop;
    }

    @Override
    public void onBackPressed() {

        // Back steps through web history while any remains, and only then leaves the activity.
        if (fragment.dispatchVisibility()) {
            fragment.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key initTitleBar reads, so a recreated activity reloads the same
        // page.
        outState.putString("url", url);
    }

    /**
     * Bridges the fragment's title-bar requests to this activity's own title-bar methods.
     */
    private class FragmentListener implements ShopFragment.TitleBarListener {
        @Override
        public void setTitleBarVisible(boolean visible) {
            ShopActivity.this.setTitleBarVisible(visible);
        }

        @Override
        public void setTitle(String title) {
            ShopActivity.this.setTitle(title);
        }
    }
}
