/*
 * Edits the server store's popup list, showInfo, before the main screen starts, and checks what
 * the home screen makes of it: dialogs, a banner, an animated float and a float ad, each opening
 * its link in a started activity. New entries come from entry(), and each edit holds the store's
 * lock so it doesn't interleave with the server's own use of the store. Clicks start activities
 * off the caller's turn, so nextStarted picks the wanted Intent out of any others.
 */
package com.talrerix.qz.app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.talrerix.qz.QzAppTest;
import com.talrerix.qz.app.ui.home.dialog.LoanConfirmDialog;
import com.talrerix.qz.app.ui.home.dialog.RedPackageDialog;
import com.talrerix.qz.app.ui.main.MainActivity;
import com.talrerix.qz.shop.ui.ShopActivity;
import com.talrerix.qz.web.AppWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import valbevex.jiea.R;

public class HomePopupsTest extends QzAppTest {

    @Test
    public void popupsShowAndAShopBannerOpensTheShop() throws Exception {
        // This is the store's own list, not a copy, so the edits below change what the app is
        // served.
        List<Map<String, Object>> showInfo = server.getStore().showInfo;
        synchronized (server.getStore()) {
            for (Iterator<Map<String, Object>> it = showInfo.iterator(); it.hasNext(); ) {
                Map<String, Object> entry = it.next();
                // Stage-2 entries of type 1 are removed, leaving the banner added below as the
                // only one of that kind. Type-10 entries get extData with a title, button text and
                // showBtn set to true.
                if (Integer.valueOf(2).equals(entry.get("stage")) && Integer.valueOf(1).equals(entry.get("type"))) {
                    it.remove();
                } else if (Integer.valueOf(10).equals(entry.get("type"))) {
                    entry.put("extData", "{\"title\":\"额度即将失效\",\"btnText\":\"继续申请\",\"showBtn\":true}");
                }
            }
            // A type-1 banner whose link is checked at the end; its itemKey is null, so entry()
            // gives it maxShows 0.
            showInfo.add(entry(1, "SC", "https://shop.app.example/item?id=7", null, null));
            // Type 11 with itemKey set, so maxShows is 1; its extData carries a title, button text
            // and one coupon for the red-package dialog awaited below.
            showInfo.add(entry(11, "red_package", null, "red_package",
                    "{\"title\":\"新人红包\",\"btnText\":\"去使用\",\"couponList\":[{\"title\":\"免息券\",\"value\":\"10\"}]}"));
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The red-package dialog has to be the latest one shown, while the loan confirm dialog
        // only has to be among those shown.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof RedPackageDialog);
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LoanConfirmDialog));
        // Dismissed before the banner is clicked.
        ShadowDialog.getLatestDialog().dismiss();

        activity.findViewById(R.id.banner_iv).performClick();
        Intent shop = nextStarted(ShopActivity.class);
        // The banner's link reaches the shop activity unchanged as its url extra.
        assertEquals("https://shop.app.example/item?id=7", shop.getStringExtra("url"));
    }

    @Test
    public void animationEntryShowsAndOpensItsLink() throws Exception {
        // A type-12 entry with no itemKey, so maxShows is 0.
        synchronized (server.getStore()) {
            server.getStore().showInfo.add(entry(12, "anim_ad", "https://m.app.example/page/anim.html", null, null));
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // isShown stays false until the float layout and all its parents are visible, which
        // happens only after the popup response is handled.
        waitFor(() -> activity.findViewById(R.id.anim_float_layout).isShown());

        activity.findViewById(R.id.anim_float_iv).performClick();
        assertEquals("https://m.app.example/page/anim.html", nextStarted(AppWebActivity.class).getStringExtra("url"));
    }

    @Test
    public void floatAdShowsTheServedPictureAndOpensItsLink() throws Exception {
        synchronized (server.getStore()) {
            server.getStore().showInfo.add(entry(5, "float_ad", "https://m.app.example/page/float.html", null, null));
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageView floatAd = activity.findViewById(R.id.home_float_ad_iv);
        // The drawable bundled in the app is loaded so it can be told apart from the picture
        // served at the entry's path.
        Drawable bundled = activity.getDrawable(R.drawable.ic_home_float_ad_iv);
        // The loop ends only once the view holds a bitmap whose constant state differs from the
        // bundled one, meaning the served image has replaced the default.
        waitFor(() -> floatAd.isShown() && floatAd.getDrawable() instanceof BitmapDrawable
                && floatAd.getDrawable().getConstantState() != bundled.getConstantState());
        assertTrue(floatAd.getDrawable() instanceof BitmapDrawable);

        floatAd.performClick();
        assertEquals("https://m.app.example/page/float.html", nextStarted(AppWebActivity.class).getStringExtra("url"));
    }

    /**
     * Builds one popup entry: id is 100 plus the type (type 5 gives 105), stage is always 2, name
     * equals code, path is /files/<code>.png on the server, and maxShows is 1 when an itemKey is
     * given, otherwise 0.
     */
    private Map<String, Object> entry(int type, String code, String link, String itemKey, String extData) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("id", 100 + type);
        entry.put("stage", 2);
        entry.put("type", type);
        entry.put("code", code);
        entry.put("name", code);
        entry.put("path", "/files/" + code + ".png");
        entry.put("link", link);
        entry.put("itemKey", itemKey);
        entry.put("maxShows", itemKey == null ? 0 : 1);
        entry.put("extData", extData);
        return entry;
    }
}
