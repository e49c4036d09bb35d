/*
 * Base fragment that registers itself with the application for login updates while it is visible,
 * and removes itself when hidden or destroyed. It also reports start and stop to the app-state
 * monitor. onLoginUpdate does nothing here; subclasses override it to reload.
 */
package valbevex.jiea.fragment;

import valbevex.jiea.JieaApplication;
import valbevex.jiea.net.ILoginUpdate;

import android.support.v4.app.Fragment;

import com.blueware.agent.android.api.v2.TraceFieldInterface;
import com.blueware.agent.android.background.ApplicationStateMonitor;
import com.blueware.agent.android.instrumentation.Instrumented;

/**
 * Fragment基类
 */
@Instrumented
public class FraBase extends Fragment implements ILoginUpdate, TraceFieldInterface {
    @Override
    public void onLoginUpdate() {
    }

    @Override
    public void onDestroy() {
        // The registration is removed before super.onDestroy, so no update reaches a destroyed
        // fragment.
        JieaApplication.getInstance().removeLoginUpdate(this);
        super.onDestroy();
    }

    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Both onHiddenChanged, for show and hide transactions, and setUserVisibleHint, for pager
        // pages, drive the registration, so either way of showing the fragment keeps it
        // registered.
        if(!hidden) {
            JieaApplication.getInstance().setLoginUpdate(this);
        }else{
            JieaApplication.getInstance().removeLoginUpdate(this);
        }
    }

    @Override
    public void onStart () {
        super.onStart();
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop () {    super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            JieaApplication.getInstance().setLoginUpdate(this);
        } else {
            JieaApplication.getInstance().removeLoginUpdate(this);
        }
    }
}
