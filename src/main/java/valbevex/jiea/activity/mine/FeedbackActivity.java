/*
 * Collects feedback text and up to three pictures and submits them in two stages. The text goes
 * first through NetHelper.submitFeedback, and its reply supplies the itemId that each picture
 * upload is filed under. Pictures are then handled one at a time: compressPictures queues a
 * CompressPictureThread per path and starts the first. Each thread compresses and Base64-encodes
 * its image off the main thread and posts it to handler, which calls uploadImage, and a successful
 * upload starts the next queued thread until the queue is empty. picPaths is the shared picture
 * list, given to the adapter and saved across recreation.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.R;
import valbevex.jiea.activity.BaseActivity;
import valbevex.jiea.adapter.FeedbackPicAdapter;
import valbevex.jiea.dialog.SaveWxPictureDialog;
import valbevex.jiea.model.BaseWrappedBean;
import valbevex.jiea.model.FeedbackItemBean;
import valbevex.jiea.net.BaseJsonCallBack;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.utils.DevUtils;
import valbevex.jiea.utils.HomeManager;
import valbevex.jiea.utils.ImageUtils;
import valbevex.jiea.utils.LogUtils;
import valbevex.jiea.utils.MToast;
import valbevex.jiea.utils.SubmitControl;
import valbevex.jiea.view.CustomGridView;
import valbevex.jiea.view.TitleBarLayout;
import valbevex.jiea.view.sweetAlert.SweetAlertDialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import codec.Base64Encoder;

import com.orhanobut.logger.Logger;
import com.squareup.okhttp.Response;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity {
    @Bind(R.id.feedback_title_bar_layout)
    TitleBarLayout titleBarLayout;
    @Bind(R.id.feedback_et)
    EditText feedbackEt;
    @Bind(R.id.feedback_input_tv)
    TextView feedbackInputTv;
    @Bind(R.id.feedback_btn)
    Button feedbackBtn;
    @Bind(R.id.pic_gv)
    CustomGridView picGv;
    /**
     * Id returned for the submitted text; it is set before any picture is compressed and is read
     * by uploadImage for every picture.
     */
    long itemId;

    /**
     * Chosen picture paths, restored from the saved state under "datas" or started empty in
     * onCreate; the adapter is built on this same list.
     */
    ArrayList<String> picPaths;
    FeedbackPicAdapter picAdapter;
    /**
     * Threads still waiting to run; uploadImage takes them from the front, so pictures upload in
     * picPaths order.
     */
    ArrayList<CompressPictureThread> compressThreads = new ArrayList<>();

    /**
     * Created on the main thread together with the activity, so handleMessage runs there even
     * though the messages come from compress threads. what 100 carries a Base64 string and what
     * 101 reports a failed compression.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    String base64img = (String) msg.obj;
                    // If another screen is on top, dismissSweet is called and this picture is not
                    // uploaded, so no further queued thread is started either.
                    if (!isTopActivity(FeedbackActivity.this)) {
                        dismissSweet();
                        return;
                    }
                    uploadImage(base64img);
                    break;
                case 101:
                    loadFailed71();
                    break;
            }
        }
    };

    /**
     * Runs after every edit of the feedback text. The LengthFilter set in initViews caps input at
     * 200, so the warning shows when the text reaches exactly 200; the button is enabled only for
     * non-empty text and the counter shows the current length.
     */
    private class CharLimitWatcher extends SubmitControl.BasicWatcher {

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 200) {
                MToast.showToast("您输入的字符已经到达上限");
            }
            feedbackBtn.setEnabled(s.length() > 0);
            feedbackInputTv.setText(s.length() + "");
        }
    }

    private View.OnClickListener picItemClickListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            // Each grid cell carries its position as its tag.
            int pos = (Integer) v.getTag();
            if (picPaths.size() < 3){//少于3张的时候 最后一张才是添加按钮
                // With fewer than three pictures the grid has an extra add cell at index
                // picPaths.size(); for example, with one picture, tapping position 1 opens the
                // picker limited to 3 - 1 = 2 more, while tapping position 0 deletes that picture.
                if (pos == picPaths.size()){
                    HomeManager.getInstance().setContext(FeedbackActivity.this)
                            .setMaxCount(3 - picPaths.size()).showSelectPicDialog();
                }else {
                    picAdapter.deleteAt(pos);
                    picAdapter.notifyDataSetChanged();
                }
            }else {
                picAdapter.deleteAt(pos);
                picAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Any touch on the grid or on the text field leaves delete mode; returning false lets the view
     * still handle the touch normally.
     */
    private View.OnTouchListener picGridTouchListener = new View.OnTouchListener(){
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            picAdapter.exitDeleteMode();
            return false;
        }
    };

    private View.OnTouchListener editTouchListener = new View.OnTouchListener(){
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            picAdapter.exitDeleteMode();
            return false;
        }
    };

    private void initViews(){
        titleBarLayout.setTitleText("意见反馈");
        feedbackEt.addTextChangedListener(new CharLimitWatcher());
        // Caps the text at 200 characters, which CharLimitWatcher relies on for its upper-limit
        // toast.
        feedbackEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        // picPaths must already be assigned here, which is why onCreate sets it before calling
        // initViews.
        picAdapter = new FeedbackPicAdapter(this, picPaths, picItemClickListener);
        picGv.setAdapter(picAdapter);
        picGv.setOnTouchListener(picGridTouchListener);
        feedbackEt.setOnTouchListener(editTouchListener);
    }

    /**
     * Shown instead of submitting directly when the device is not on wifi and pictures are
     * attached; only the confirm button goes on to submit, and no cancel listener is set here.
     */
    private void showUploadWarning(){
        SweetAlertDialog sweetDialog = new SweetAlertDialog(this, 6);
        sweetDialog.setCancelText("取消上传");
        sweetDialog.setConfirmText("继续上传");
        sweetDialog.setTitleText("提示");
        sweetDialog.setContentText("当前操作较耗流量,检测到您当前非wifi状态,是否继续上传?");
        sweetDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                submitFeedbackText();
            }
        });
        sweetDialog.show();
    }

    /**
     * 上传信息
     */
    final void submitFeedbackText() {
        // Texts shorter than 10 characters stop here with a toast, before any dialog or request.
        if (feedbackEt.getText().toString().length() < 10){
            MToast.showToast("最少要写10个字哦~");
            return;
        }
        // The loading dialog is shown once for the whole submission; the success paths call
        // dismissSweet only after the text and every picture are done.
        showLoadingDialog("/customer/submitFeedback", null, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                });
        NetHelper.submitFeedback(feedbackEt.getText().toString(),
                new BaseJsonCallBack<BaseWrappedBean<Object>>(){
            @Override
            public void onSuccess(BaseWrappedBean<Object> objectBaseWrappedBean, Response
                    response) {
                if (DevUtils.showResultInfo(FeedbackActivity.this, objectBaseWrappedBean, response)){
                    // The data is cast to FeedbackItemBean, so the reply must carry that type; its
                    // id links each later picture upload to this feedback.
                    itemId = ((FeedbackItemBean)objectBaseWrappedBean.getData()).getId();
                    // Pictures are compressed only after the text succeeds, because every upload
                    // needs itemId.
                    if (!picPaths.isEmpty())
                        compressPictures();
                    else {
                        MToast.showToast("提交成功");
                        dismissSweet();
                    }
                }
            }

            @Override
            public void onFailure(String msg, Response response, Exception error) {
                loadFailed71();
            }
        });
    }

    final void compressPictures(){
        // Rebuilds the queue from the current picPaths, so a new submission starts from the first
        // picture again.
        compressThreads.clear();
        for (String pic : picPaths) {
            CompressPictureThread thread = new CompressPictureThread(handler, pic);
            compressThreads.add(thread);
        }
        // start() runs the work on a new background thread.
        // remove(0) needs a non-empty list; the only caller checks picPaths first.
        compressThreads.remove(0).start();
    }

    /**
     * Static, so it holds no reference to the activity and reports back only through the handler
     * it is given.
     */
    public static class CompressPictureThread extends Thread{
        private Handler handler;
        private String path;
        CompressPictureThread(Handler handler,String path){
            this.handler = handler;
            this.path = path;
        }

        @Override
        public void run() {
            super.run();
            // Names the compressed copy after the current time in milliseconds.
            long currentTime = System.currentTimeMillis();
            String name = currentTime + ".jpg";
            // Passes the source path, 800, 480 and the new file name to
            // ImageUtils.compressAndSave, then reads the file at the path it returns.
            String resultPath = ImageUtils.compressAndSave(path, 800, 480, name);
            File resultFile = new File(resultPath);
            FileInputStream input = null;
            try {
                input = new FileInputStream(resultFile);
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                // Copies the file into memory in 8 KB chunks until read returns -1 at end of file.
                byte[] buffer = new byte[8192]; // 8K
                int count = 0;
                while ((count = input.read(buffer)) != -1){
                    output.write(buffer, 0, count);
                }
                byte[] byteArray = output.toByteArray();
                Base64Encoder encoder = new Base64Encoder();
                Message msg = handler.obtainMessage();
                // The encoded image travels as msg.obj with what 100, which handleMessage hands to
                // uploadImage.
                msg.obj = encoder.encode(byteArray);
                msg.what = 100;
                handler.sendMessage(msg);
            } catch (Exception e) {
                Logger.e(e, "");
                handler.sendEmptyMessage(101);
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            // The compressed copy is deleted after the message is sent, whether or not encoding
            // succeeded.
            if (resultFile.exists()){
                resultFile.delete();
            }
        }
    }

    /**
     * Uploads one encoded picture under itemId with the extension ".jpg".
     */
    final void uploadImage(String base64img){
        NetHelper.uploadFeedbackImage(itemId, ".jpg", base64img,
                 new BaseJsonCallBack<BaseWrappedBean<Object>>() {
                    @Override
                    public void onSuccess(BaseWrappedBean<Object> objectBaseWrappedBean,
                                          Response response) {
                        // Replies that arrive while another screen is on top are ignored, which
                        // leaves the remaining queue unstarted.
                        if (!isTopActivity(FeedbackActivity.this)){
                            return;
                        }
                        if (!DevUtils.showResultInfo(FeedbackActivity.this,
                                objectBaseWrappedBean, response)) {
                            dismissSweet();
                            return;
                        }
                        // Starting the next thread only after this upload succeeds keeps uploads
                        // strictly one at a time; when none remain, the submission is reported
                        // complete.
                        if (compressThreads.size() > 0){
                            compressThreads.remove(0).start();
                        }else {
                            MToast.showToast("提交成功");
                            dismissSweet();
                        }
                    }

                    @Override
                    public void onFailure(String msg, Response response, Exception error) {
                        if (!isTopActivity(FeedbackActivity.this)){
                            return;
                        }
                        loadFailed71();
                    }
                });
    }

    /**
     * 显示长按图标唤醒dialog
     */
    @OnLongClick({R.id.wx_service_account_iv})
    public boolean onServiceIconLongClick(View v){
        // Opens SaveWxPictureDialog for the service icon, leaves delete mode and returns true to
        // consume the long press, so no click follows it.
        if (v.getId() == R.id.wx_service_account_iv){
            new SaveWxPictureDialog(this).show();
        }
        picAdapter.exitDeleteMode();
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result is read; the picked paths arrive as a string list under
        // "select_result" and are appended to picPaths.
        if (resultCode == RESULT_OK){
            ArrayList<String> adds = data.getStringArrayListExtra("select_result");
            if (adds != null && adds.size() > 0){
                picPaths.addAll(adds);
                picAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    @OnClick({R.id.feedback_btn, R.id.title_left_btn, R.id.root_layout, R.id.content_layout,
            R.id.wx_service_account_iv, R.id.service_text_btn, R.id.copy_btn})
    public void onClick(View v) {
        // Back, submit and the two copy buttons have cases; root, content and service-icon taps
        // match none and only reach exitDeleteMode below.
        switch (v.getId()){
            case R.id.title_left_btn:
                finish();
                break;
            case R.id.feedback_btn:
                LogUtils.logInfo("pb", "提交按钮");
                // 非wifi且有图片时先提示流量
                if (!DevUtils.isWifiConnected(FeedbackActivity.this) && !picPaths.isEmpty()){
                    showUploadWarning();
                }else {
                    submitFeedbackText();
                }
                break;
            case R.id.service_text_btn:
            // The service text button and the copy button share this case and copy the same fixed
            // text as plain text.
            case R.id.copy_btn: // 复制
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Activity
                        .CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", "示例服务号");
                clipboard.setPrimaryClip(clip);
                MToast.showToast("已复制到剪切板");
                break;
        }
        // Runs for every id, handled or not, so any tap on these views leaves the picture grid's
        // delete mode.
        picAdapter.exitDeleteMode();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_feedback);
        // Views must be bound before initViews uses them.
        ButterKnife.bind(this);
        if (savedInstanceState == null){
            picPaths = new ArrayList<>();
        }else {
            picPaths = savedInstanceState.getStringArrayList("datas");
        }
        initViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves picPaths under "datas" so onCreate can restore the selection after recreation.
        outState.putStringArrayList("datas", picPaths);
        super.onSaveInstanceState(outState);
    }
}
