/*
 * Both tests log the shared user in through NetHelper.mergeLogin, open a feedback screen and
 * submit text. They then compare the server's feedback list for that user against the size taken
 * before submitting. The newer screen also takes a picture through the picker result and a confirm
 * dialog. It then saves the service account picture through a registered MediaStore provider. The
 * earlier screen's short-text refusal comes back asynchronously and is awaited. The newer screen's
 * refusal is checked right after the click.
 */
package valbevex.jiea.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static valbevex.jiea.activity.mine.MessageCenterActivityTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.StandInServerTest;
import valbevex.jiea.activity.MultiImageSelectorActivity;
import valbevex.jiea.host.ShadowClassUtils;
import valbevex.jiea.net.NetHelper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.obbetia.nirvana.base.MediaStoreProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.User;

/**
 * Feedback: a text under ten characters is refused; a longer one goes to the stand-in server with
 * the picture chosen in the picker (after the mobile-data warning). The earlier screen sends text
 * alone, and the server refuses a short one. The service account's picture is saved to the album.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowClassUtils.class, instrumentedPackages = "com.alibaba.android.arouter.utils")
public class FeedbackActivityTest extends StandInServerTest {

    /**
     * Shared by both tests. They run in either order, so each counts the existing feedback first.
     */
    private static User user;

    @BeforeClass
    public static void addUser() throws Exception {
        user = server.getStore().addUser("13800000013", "abc12345");
    }

    @Test
    public void submitsTextAndPicture() throws Exception {
        NetHelper.mergeLogin("13800000013", "abc12345", null);
        waitFor(() -> server.getStore().userForToken(Const.tokenKey.get()) == user);

        int before = server.getStore().jieaFeedback(user).size();
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText text = (EditText) activity.findViewById(R.id.feedback_et);
        text.setText("太慢了");
        // The toast is read right after the click with no wait, so this length check runs on the
        // client before any request.
        activity.findViewById(R.id.feedback_btn).performClick();
        assertEquals("最少要写10个字哦~", ShadowToast.getTextOfLatestToast());

        // The grid's only cell adds pictures through the picker.
        GridView grid = (GridView) activity.findViewById(R.id.pic_gv);
        // The adapter is asked directly for the first cell instead of laying out the grid. The
        // click listener comes with the view the adapter builds.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.pic_iv).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture().getAbsolutePath());
        // Feeds the picker's answer back as if MultiImageSelectorActivity had returned one path
        // under select_result. The file is written by picture().
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        // Two cells: the chosen picture and the cell that adds more.
        assertEquals(2, grid.getAdapter().getCount());

        text.setText("借款到账速度很快，希望额度再高一些");
        activity.findViewById(R.id.feedback_btn).performClick();
        // The submit shows a dialog first. tapText clicks the button with the continue-upload
        // label, and only then does the request go out.
        MyBankCardActivityTest.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续上传");
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> feedback = server.getStore().jieaFeedback(user);
        assertEquals(before + 1, feedback.size());
        assertEquals("借款到账速度很快，希望额度再高一些", feedback.get(before).get("content"));
        // Exactly one image was stored. The check below only requires its recorded text to begin
        // with the JPEG extension.
        assertEquals(1, ((List<?>) feedback.get(before).get("images")).size());
        assertTrue(((List<?>) feedback.get(before).get("images")).get(0).toString().startsWith(".jpg:"));

        // A long press on the service account's picture offers to save it to the album.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        activity.findViewById(R.id.wx_service_account_iv).performLongClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv)).performItemClick(null, 0, 0);
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void earlierScreenSubmitsText() throws Exception {
        NetHelper.mergeLogin("13800000013", "abc12345", null);
        waitFor(() -> server.getStore().userForToken(Const.tokenKey.get()) == user);
        int before = server.getStore().jieaFeedback(user).size();

        ActFeedBack activity = Robolectric.buildActivity(ActFeedBack.class).setup().get();
        EditText text = (EditText) activity.findViewById(R.id.feedback_et);
        text.setText("太慢了");
        activity.findViewById(R.id.feedback_bt).performClick();
        // Unlike the newer screen, this refusal is awaited, because the text is sent and refused
        // by the server.
        waitFor(() -> "反馈内容至少10个字".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("反馈内容至少10个字", ShadowToast.getTextOfLatestToast());

        text.setText("还款提醒能不能提前一天发送");
        activity.findViewById(R.id.feedback_bt).performClick();
        // On success the screen finishes, after which the new entry is the last one in the
        // server's list.
        waitFor(activity::isFinishing);
        assertEquals(before + 1, server.getStore().jieaFeedback(user).size());
        assertEquals("还款提醒能不能提前一天发送", server.getStore().jieaFeedback(user).get(before).get("content"));
    }

    private static File picture() throws Exception {
        // The file always has the same name in the app cache directory, so each call overwrites it
        // with a 40 by 30 solid blue JPEG at quality 90.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "feedback.jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
