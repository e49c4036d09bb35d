/*
 * Opens the protocol screen with a card and the detail-mode flag, then checks three things. It
 * reads the URL the WebView shadow recorded and the visibility of the confirm button. It also
 * fetches that same URL over plain HTTP to inspect the page the server serves.
 */
package valbevex.jiea.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import valbevex.jiea.R;
import valbevex.jiea.StandInServerTest;
import valbevex.jiea.host.ShadowClassUtils;
import valbevex.jiea.model.BankCardBean;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * The deduction protocol of a loan: DeductProtocolActivity opened from the loan's detail (int_data
 * 100) loads the server's authorization page, without the button that returns a card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class DeductProtocolActivityTest extends StandInServerTest {

    @Test
    public void showsTheProtocolPage() throws Exception {
        // The card travels as the "data" extra. Its number and bank name are filled so the screen
        // has a complete card to show.
        BankCardBean card = new BankCardBean();
        card.setBankCardNO("6225880212345678");
        card.setBankName("招商银行");
        DeductProtocolActivity protocol = Robolectric.buildActivity(DeductProtocolActivity.class,
                new Intent().putExtra("data", card).putExtra("int_data", 100)).setup().get();

        // The Robolectric WebView shadow records the URL but does not fetch the page, so its
        // content is checked separately below.
        String url = shadowOf((WebView) protocol.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(server.getUrl() + "/Authorization.jsp", url);
        // With int_data 100 the confirm button is hidden.
        assertEquals(View.GONE, protocol.findViewById(R.id.sure_btn).getVisibility());
        try (InputStream page = new URL(url).openStream()) {
            // The \A delimiter makes the Scanner return the whole stream as a single token.
            String html = new Scanner(page, "UTF-8").useDelimiter("\\A").next();
            assertEquals(true, html.contains("委托扣款授权书") && html.contains("newsToken"));
        }
    }
}
