package com.talrerix.qz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obbetia.nirvana.base.manager.TokenManager;
import com.obbetia.nirvana.base.manager.UserInfoStore;
import com.obbetia.nirvana.data.net.ApiClient;
import com.talrerix.qz.lib.jsbridge.WJBridgeWebView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import server.Session;
import server.StandInServer;
import server.User;
import valbevex.jiea.R;

/**
 * The app against the stand-in server on 127.0.0.1 (ARouter's route tables come from the class
 * path through the host's ShadowClassUtils, robolectric.properties).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class QzAppTest {
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        System.setProperty("jiea.server", server.getUrl());
        ApiClient.init(ApiClient.getConfig());
    }

    /**
     * The JVM outlives each test's application: ARouter and EventBus are set up afresh by the next
     * one.
     */
    @After
    public void stopServer() throws Exception {
        server.stop();
        forgetApplication();
    }

    public static void forgetApplication() throws Exception {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        Field defaultBus = EventBus.class.getDeclaredField("defaultInstance");
        defaultBus.setAccessible(true);
        defaultBus.set(null, null);
    }

    /**
     * The app holds a session the stand-in server issued for the mobile's user (made if new).
     */
    protected User loginAs(String mobile) {
        User user = server.getStore().findUser(mobile);
        if (user == null) {
            user = server.getStore().addUser(mobile, null);
        }
        Session session = server.getStore().login(user);
        TokenManager.setToken(session.token);
        UserInfoStore.setUserId(user.userId);
        return user;
    }

    /**
     * Runs the main looper while the app's requests go on, until the condition holds.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /**
     * The next activity the app starts of the given class (ARouter starts them off the caller's
     * turn), skipping others.
     */
    protected static Intent nextStarted(Class<?> activity) throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next;
            while ((next = app.getNextStartedActivity()) != null) {
                if (next.getComponent() != null && activity.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Lays the view out on a phone-sized screen, so a list makes its rows.
     */
    protected static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * The bridge pages of the activity, in the order they were added.
     */
    protected static List<WJBridgeWebView> bridgePages(Activity activity) {
        List<WJBridgeWebView> pages = new ArrayList<>();
        collectPages(activity.getWindow().getDecorView(), pages);
        return pages;
    }

    private static void collectPages(View view, List<WJBridgeWebView> pages) {
        if (view instanceof WJBridgeWebView) {
            pages.add((WJBridgeWebView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectPages(((ViewGroup) view).getChildAt(i), pages);
            }
        }
    }

    /**
     * The page's part: it calls the native handler through its bridge script, which loads a
     * message url in the page.
     */
    protected static void callNative(WJBridgeWebView page, String handlerName, String data, String callbackId) throws Exception {
        String message = new JSONObject().put("handlerName", handlerName).put("data", data)
                .put("callbackId", callbackId).toString();
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "wjbridge://message/" + Uri.encode(message));
    }

    protected static String toastText() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.content_tv)).getText().toString();
    }
}
