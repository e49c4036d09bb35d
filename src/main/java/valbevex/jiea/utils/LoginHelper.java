package valbevex.jiea.utils;

import valbevex.jiea.ActivityStore;
import valbevex.jiea.Constants.Const;
import valbevex.jiea.JieaApplication;
import valbevex.jiea.activity.account.ActLogin;
import valbevex.jiea.activity.account.LoginActivity;
import valbevex.jiea.model.LoginBean;
import valbevex.jiea.net.ResponseListener;

import android.app.Activity;

import java.util.List;

public class LoginHelper {

    /**
     * Keeps the logged-in user and the phone it logged in with, tells the screens, and closes the
     * screens of the log-in (quick log-in, registration) down to the login screen with RESULT_OK.
     */
    public static void handleLoginSuccess(LoginBean customer, String phone) {
        Const.saveLoginBean(customer);
        Const.loginName.set(phone);
        ResponseListener.loginActivityShown = false;
        JieaApplication.getInstance().notifyLogout();
        List<Activity> activities = ActivityStore.getActivities();
        boolean loginOpen = false;
        for (Activity activity : activities) {
            loginOpen |= activity instanceof LoginActivity || activity instanceof ActLogin;
        }
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            if (!loginOpen || activity instanceof LoginActivity || activity instanceof ActLogin) {
                break;
            }
        }
    }
}
