/*
 * Puts two blank JPEG files into the media store, logs in, opens the ID-card screen from the
 * credit screen's row and fills both sides through the image selector. pick plays the selector
 * screen in full and hands its result back to the ID-card screen by hand. button finds the
 * continue button in the prompt shown before upload. After submit, the test waits for the submit
 * button to disappear, then checks the done mark and both stored pictures.
 */
package valbevex.jiea.activity.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import valbevex.jiea.R;
import valbevex.jiea.StandInServerTest;
import valbevex.jiea.activity.MultiImageSelectorActivity;
import valbevex.jiea.activity.account.ActLogin;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import com.obbetia.nirvana.base.MediaStoreProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import server.User;

/**
 * ID-card photos: the two sides are picked from the pictures on the device, sent to the stand-in
 * server in Base64 chunks, and the item comes back done, its screen locked.
 */
@RunWith(RobolectricTestRunner.class)
public class ActCreditIdentityCardTest extends StandInServerTest {

    @BeforeClass
    public static void addUser() throws Exception {
        User user = server.getStore().addUser("13800000063", "abc12345");
        user.realName = "张三";
        user.idNo = "110101199001011234";
        // These three items start out done in the store.
        user.creditDone.add("jiea_item_101");
        user.creditDone.add("jiea_item_9");
        user.creditDone.add("jiea_item_2");
    }

    @Test
    public void uploadsBothSides() throws Exception {
        // Registers the media store provider under the MediaStore authority, so the inserts below
        // and the selector's queries reach it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        putPicture("front.jpg");
        putPicture("back.jpg");
        ActLogin login = Robolectric.buildActivity(ActLogin.class).setup().get();
        ((EditText) login.findViewById(R.id.username_et)).setText("13800000063");
        ((EditText) login.findViewById(R.id.passwd_et)).setText("abc12345");
        login.findViewById(R.id.submit_bt).performClick();
        waitFor(login::isFinishing);
        ActCredit credit = Robolectric.buildActivity(ActCredit.class).setup().get();
        // Waits for score_tv to change from the text "Score" before the row is tapped.
        waitFor(() -> !((android.widget.TextView) credit.findViewById(R.id.score_tv)).getText().toString().equals("Score"));
        credit.findViewById(R.id.identity_card_layout).performClick();

        ActCreditIdentityCard screen = Robolectric.buildActivity(ActCreditIdentityCard.class,
                shadowOf(credit).getNextStartedActivity()).setup().get();
        // The front takes the picture at place 1 and the back the one at place 0 in the selector's
        // grid.
        pick(screen, R.id.frontage_iv, 1);
        pick(screen, R.id.reverse_iv, 0);
        Button submit = (Button) screen.findViewById(R.id.submit_btn);
        assertTrue(submit.isEnabled());
        submit.performClick();
        // Not on Wi-Fi: the prompt asks first.
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续上传").performClick();

        User user = server.getStore().findUser("13800000063");
        // The submit button is hidden once the upload comes back done, so its GONE state ends the
        // wait.
        waitFor(() -> submit.getVisibility() == View.GONE);
        assertEquals(View.GONE, submit.getVisibility());
        assertTrue(user.creditDone.contains("jiea_item_3"));
        // Pictures are stored under the user's id with /1 and /2, one per side; a non-empty array
        // means the data arrived.
        assertTrue(server.getStore().jieaPictures.get(user.userId + "/1").length > 0);
        assertTrue(server.getStore().jieaPictures.get(user.userId + "/2").length > 0);
    }

    /** Taps the side, picks the picture at that place in the selector's grid and hands it back. */
    private static void pick(ActCreditIdentityCard screen, int side, int picture) {
        screen.findViewById(side).performClick();
        // The side's click starts the selector for a result, and the test builds the selector from
        // that same intent.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        MultiImageSelectorActivity selector = Robolectric.buildActivity(MultiImageSelectorActivity.class, started.intent).setup().get();
        // The grid is the first child of image_grid.
        GridView grid = (GridView) ((ViewGroup) selector.findViewById(R.id.image_grid)).getChildAt(0);
        int position = picture + 1; // the camera comes first
        // For picture 1 the grid position is 2.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        selector.findViewById(R.id.rightText_tv).performClick();
        assertTrue(selector.isFinishing());
        // The selector's result code and intent are handed back by hand, since Robolectric does
        // not route one built activity's result to another.
        shadowOf(screen).receiveResult(started.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
    }

    /** A picture on the device: a JPEG file the media store lists. */
    private static void putPicture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        file.getParentFile().mkdirs();
        // A blank 640x400 RGB image written as JPEG through ImageIO, so the file decodes as a real
        // picture.
        ImageIO.write(new BufferedImage(640, 400, BufferedImage.TYPE_INT_RGB), "jpg", file);
        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
        // DATE_ADDED is in seconds, hence milliseconds divided by 1000.
        image.put(MediaStore.Images.ImageColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
    }

    private static Button button(View view, String text) {
        // Searches the view tree depth-first for the first Button whose text matches, returning
        // null when none does.
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Lets the main looper run (the server answers on other threads) until done, 10 s at most. */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Stops at 10 s without failing; the callers' assertions report a timeout. The final idle
        // runs what the last answer posted.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
