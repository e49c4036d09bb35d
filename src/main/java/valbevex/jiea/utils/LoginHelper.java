package valbevex.jiea.utils;

import valbevex.jiea.ActivityStore;
import valbevex.jiea.Constants.Const;
import valbevex.jiea.JieaApplication;
import valbevex.jiea.model.LoginBean;
import valbevex.jiea.net.ResponseListener;

import android.app.Activity;

public class LoginHelper {

    /**
     * Keeps the logged-in user and the phone it logged in with, tells the screens, and closes the
     * login screen on top with RESULT_OK.
     */
    public static void handleLoginSuccess(LoginBean customer, String phone) {
        Const.saveLoginBean(customer);
        Const.loginName.set(phone);
        ResponseListener.loginActivityShown = false;
        JieaApplication.getInstance().notifyLogout();
        Activity top = ActivityStore.peek();
        if (top != null) {
            top.setResult(Activity.RESULT_OK);
            top.finish();
        }
    }
}
