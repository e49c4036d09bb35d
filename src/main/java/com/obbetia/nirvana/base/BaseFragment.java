package com.obbetia.nirvana.base;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrerix.qz.track.Tracker;
import com.obbetia.nirvana.base.model.NetRequestHolder;
import com.obbetia.nirvana.data.net.RequestInfo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base fragment that stays subscribed to EventBus only while visible, meaning not hidden,
 * user-visible hint set and resumed.
 */
public abstract class BaseFragment extends Fragment implements lib.mvp.base.core.BaseView {
    private LoadingDialog loadingDialog;
    private boolean resumed;


    /**
     * 获取layout视图
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * @param view               初始view
     * @param savedInstanceState 参数
     */
    protected abstract void initView(View view, Bundle savedInstanceState);

    protected void afterInitView() {
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(View target, @IdRes int id) {
        View view = target.findViewById(id);
        return (T) view;
    }

    @Override
    public void showToast(@StringRes int resId) {
        ToastUtils.showToast(getActivity(), resId);
    }

    @Override
    public void showToast(String text) {
        if (getActivity() == null) {
            return;
        }
        ToastUtils.showToast(getActivity(), text);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            // Built lazily with the current activity; hideLoading drops it, so the next call
            // builds a fresh one.
            loadingDialog = new LoadingDialog(getActivity());
        }
        // Repeated calls while the dialog is up show it only once.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view, savedInstanceState);
        // Runs after initView, so views set up there are ready.
        afterInitView();//初始化
        return view;
    }

    @Override
    public String getPageName() {
        return getClass().getName();
    }

    @Override
    public void onPause() {
        Tracker.getInstance().addFragmentPauseEvent(this);
        super.onPause();
        resumed = false;
        dispatchVisibility();
    }

    @Override
    public void onResume() {
        Tracker.getInstance().addFragmentResumeEvent(this);
        super.onResume();
        resumed = true;
        dispatchVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Tracker.getInstance().addFragmentHiddenChangedEvent(this, hidden);
        super.onHiddenChanged(hidden);
        dispatchVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Tracker.getInstance().addFragmentUserVisibleHintEvent(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        dispatchVisibility();
    }

    protected void onVisible() {
        //处理注册登录相关事件
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }

    protected void onInvisible() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);

    }


    /**
     * Called on every state change; all three conditions must hold at once, otherwise the fragment
     * unregisters.
     */
    private void dispatchVisibility() {
        if (!isHidden() && getUserVisibleHint() && resumed) {
            onVisible();
        } else {
            onInvisible();
        }
    }


    protected boolean isVisibleToUser() {
        return !isHidden() && getUserVisibleHint() && resumed;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public boolean onLoginEvent(NetRequestHolder holder) {

        RequestInfo info = holder.getRequest();
        if (info != null) {
            String source = info.getSource();
            String pageName = getPageName();
            // The == test also matches two nulls. Only the page named as the source removes the
            // sticky event.
            if (source == pageName || (pageName != null && pageName.equals(source))) {
                org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(holder);
                return true;
            }
        }
        return false;
    }

}
