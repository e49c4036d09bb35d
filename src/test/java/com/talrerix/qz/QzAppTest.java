package com.talrerix.qz;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.obbetia.nirvana.base.manager.TokenManager;
import com.obbetia.nirvana.base.manager.UserInfoStore;
import com.obbetia.nirvana.data.net.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import server.Session;
import server.StandInServer;
import server.User;
import valbevex.jiea.R;

/**
 * The app against the stand-in server on 127.0.0.1, with ARouter's route tables from the class
 * path.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ArouterRouteTableShadow.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public abstract class QzAppTest {
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        System.setProperty("jiea.server", server.getUrl());
        ApiClient.init(ApiClient.getConfig());
    }

    @After
    public void stopServer() {
        server.stop();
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

    protected static String toastText() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.content_tv)).getText().toString();
    }
}
