/*
 * Lets the user pick a front and a back identity-card photo, preview them, and upload them for a
 * credit item. Picks come back through onActivityResult with request codes 100 and 101 and are
 * held in two ImageStatus records, where isNative marks a side chosen on the device but not yet
 * uploaded. submitImages queues one UploadPictureThread per native side and starts the first, and
 * each onImageUploadFinished starts the next. After the last one, the action-201 answer replaces
 * creditTabBean and updateViews redraws. The bean's edit value gates picking and the submit
 * button, and the bean and both records survive recreation through the saved-instance bundle.
 */
package valbevex.jiea.activity.credit;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.JieaApplication;
import valbevex.jiea.R;
import valbevex.jiea.activity.ActBase;
import valbevex.jiea.activity.LoginoutActivity;
import valbevex.jiea.activity.MultiImageSelectorActivity;
import valbevex.jiea.model.CreditTabBean;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.net.UploadPictureThread;
import valbevex.jiea.utils.DevUtils;
import valbevex.jiea.utils.MToast;
import valbevex.jiea.utils.statistics.UIOperationStatistics;
import valbevex.jiea.view.ErrorMessageViewHelper;
import valbevex.jiea.view.TitleBarLayout;
import valbevex.jiea.view.sweetAlert.SweetAlertDialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class ActCreditIdentityCard extends ActBase {
    @Bind(R.id.title_bar_layout)
    TitleBarLayout titleBarLayout;
    @Bind(R.id.frontage_iv)
    ImageView frontageIv;
    @Bind(R.id.reverse_iv)
    ImageView reverseIv;
    @Bind(R.id.frontage_del_iv)
    ImageView frontageDelIv;
    @Bind(R.id.reverse_del_iv)
    ImageView reverseDelIv;
    @Bind(R.id.submit_btn)
    Button submitBtn;
    /**
     * Front-side record; null means no front image. Its sequence is set to 1, which
     * onImageUploadFinished uses to tell the sides apart.
     */
    ImageStatus frontageImageStatus;
    /**
     * Back-side record with sequence 2; null means no back image.
     */
    ImageStatus reverseImageStatus;
    /**
     * Server state of this credit item, taken from the launching intent or saved state and then
     * replaced by parsed response bodies. Its edit value controls picking and the submit button.
     */
    CreditTabBean creditTabBean;
    /**
     * Created with the looper of the thread that builds the activity and handed to every
     * UploadPictureThread.
     */
    private Handler handler = new Handler();
    /**
     * Upload queue: index 0 is the thread currently running, and finished entries are removed from
     * the front.
     */
    ArrayList<UploadPictureThread> uploadThreads = new ArrayList<UploadPictureThread>();
    /**
     * Shared result handler. Only responses with code 1 change state. Action codes 200 and 201
     * both replace creditTabBean and redraw; 200 also shows the server message when status is 2. The
     * loading dialog is dismissed whatever the outcome.
     */
    private IDataListener<ResponseBean> dataListener = new IDataListener<ResponseBean>() {
        @Override
        public void onSuccess(ResponseBean responseBean, int actionCode) {
            dismissLoadingDialog();
            if (1 == responseBean.getCode()) {
                switch (actionCode) {
                    case 200:
                        if (responseBean.getStatus() == 2) {
                            MToast.show(responseBean.getMsg());
                        }
                        creditTabBean = JSON.parseObject(responseBean.getBody(), CreditTabBean.class);
                        updateViews();
                        break;
                    case 201:
                        creditTabBean = JSON.parseObject(responseBean.getBody(), CreditTabBean.class);
                        updateViews();
                        break;
                    default:
                        break;
                }
            }

        }

        @Override
        public void onFailure(int actionCode, ResponseBean responseBean) {
            // A failure still redraws with the current bean, so the previews and the submit button
            // reflect local state.
            dismissLoadingDialog();
            updateViews();
        }
    };

    /**
     * When edit is 2, the submit button is hidden and nothing else changes. Otherwise each native
     * side shows its local file as a 90dp square preview with its delete icon, and any other side
     * has its delete icon hidden. creditTabBean must be set first, since getEdit() is called on it
     * directly.
     */
    private void updateViews() {
        titleBarLayout.title_tv.setText(R.string.credit_identity_card);
        // Disabled first so the button stays off in the edit == 2 branch; the other branch
        // recomputes it in updateSubmitButton.
        submitBtn.setEnabled(false);
        if (creditTabBean.getEdit() == 2) {
            submitBtn.setVisibility(View.GONE);
        } else {
            if (frontageImageStatus != null && frontageImageStatus.isNative) {
                // Converts 90dp to pixels for this screen so the image decodes at the preview's
                // size; centerCrop fills the square.
                final int m90dp = DevUtils.dpToPx(this, 90);
                Picasso.with(this)
                        .load(new File(frontageImageStatus.path))
                        .placeholder(R.mipmap.default_error)
                        .resize(m90dp, m90dp)
                        .centerCrop()
                        .into(frontageIv);
                frontageDelIv.setVisibility(View.VISIBLE);
            } else {
                frontageDelIv.setVisibility(View.GONE);
            }

            if (reverseImageStatus != null && reverseImageStatus.isNative) {
                final int m90dp = DevUtils.dpToPx(this, 90);
                Picasso.with(this)
                        .load(new File(reverseImageStatus.path))
                        .placeholder(R.mipmap.default_error)
                        .resize(m90dp, m90dp)
                        .centerCrop()
                        .into(reverseIv);
                reverseDelIv.setVisibility(View.VISIBLE);
            } else {
                reverseDelIv.setVisibility(View.GONE);
            }
            updateSubmitButton();
        }
    }

    /**
     * Enables submit only when both sides have a record and either edit is 1 or at least one side
     * still needs uploading. Example: edit other than 1 with both sides already uploaded (isNative
     * false) gives a disabled button, and picking a new front makes it enabled. Visibility follows
     * edit alone: hidden at 2, shown otherwise.
     */
    private void updateSubmitButton() {
        if (frontageImageStatus == null || reverseImageStatus == null) {
            submitBtn.setEnabled(false);
        } else {
            if (creditTabBean != null && (creditTabBean.getEdit() == 1 || frontageImageStatus.isNative || reverseImageStatus.isNative)) {
                submitBtn.setEnabled(true);
            } else {
                submitBtn.setEnabled(false);
            }
        }
        if (creditTabBean.getEdit() == 2) {
            submitBtn.setVisibility(View.GONE);
        } else {
            submitBtn.setVisibility(View.VISIBLE);
        }
    }

    final void submitImages() {
        // Reports credit item 3 before any image is sent; 3 is also the id loadDetail passes to
        // getCreditDetail.
        NetHelper.submitCreditItem(3, null);
        // The dismiss listener marks every thread in the queue cancelled whenever this loading
        // dialog closes.
        showLoadingDialog(null, null, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        for (UploadPictureThread uploadPictureThread : uploadThreads) {
                            uploadPictureThread.setCancelled(true);
                        }
                    }
                });
        // Clearing before refilling drops threads left from an earlier submit, so only the current
        // native sides are queued.
        uploadThreads.clear();
        if (frontageImageStatus != null && frontageImageStatus.isNative) {
            UploadPictureThread thread = new UploadPictureThread(frontageImageStatus, handler, this);
            uploadThreads.add(thread);
        }
        if (reverseImageStatus != null && reverseImageStatus.isNative) {
            UploadPictureThread thread = new UploadPictureThread(reverseImageStatus, handler, this);
            uploadThreads.add(thread);
        }
        // Only the head thread is started, and onImageUploadFinished starts each next one, so the
        // sides upload one at a time. With nothing native to send, the dialog closes at once.
        if (!uploadThreads.isEmpty()) {
            uploadThreads.get(0).start();
        } else {
            dismissLoadingDialog();
        }
        // The operation is recorded whether or not any upload was queued.
        UIOperationStatistics.getInstance(JieaApplication.getInstance()).record("1", "6");
    }

    /**
     * Reloads through action 201 only when the status call succeeds with code 1 and body equal
     * to "1". Failures are ignored.
     */
    final void fetchStatus() {
        NetHelper.queryCreditStatus(new IDataListener<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean responseBean, int actionCode) {
                if (1 == responseBean.getCode() && "1".equals(responseBean.getBody())) {
                    sendRequest(null, 201);
                }
            }

            @Override
            public void onFailure(int actionCode, ResponseBean responseBean) {
            }
        });
    }

    /**
     * Shows the loading dialog and fetches the item-3 detail; dataListener receives the answer and
     * closes the dialog.
     */
    private void loadDetail() {
        showLoadingDialog(null, null, null);
        NetHelper.getCreditDetail(3, dataListener);
    }

    /**
     * Wraps dataListener so it receives requestCode instead of the action code NetHelper reports.
     * Example: sendRequest(params, 201) always lands in the 201 branch, which parses the body into
     * creditTabBean and redraws.
     */
    public void sendRequest(Object reqData, final int requestCode) {
        NetHelper.request(requestCode, reqData, new IDataListener<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean responseBean, int actionCode) {
                dataListener.onSuccess(responseBean, requestCode);
            }

            @Override
            public void onFailure(int actionCode, ResponseBean responseBean) {
                dataListener.onFailure(requestCode, responseBean);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // 100: frontage image picked, 101: reverse image picked
            if (100 == requestCode && resultCode == Activity.RESULT_OK) {
                // The picker returns its choices under select_result; only the first entry is used
                // because the picker was opened with max_select_count 1.
                ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
                if (pathList != null && pathList.size() > 0) {
                    if (frontageImageStatus == null) {
                        frontageImageStatus = new ImageStatus();
                    }
                    String _path = pathList.get(0);
                    // A pick whose path equals the back side's path only shows a toast; the front
                    // preview is not changed.
                    if (reverseImageStatus != null && _path.equals(reverseImageStatus.path)) {
                        MToast.show("\u6b63\u53cd\u9762\u56fe\u7247\u4e0d\u80fd\u76f8\u540c");
                    } else {
                        final int m90dp = DevUtils.dpToPx(this, 90);
                        frontageImageStatus.path = pathList.get(0);
                        // Sequence 1 identifies the front in onImageUploadFinished, and isNative
                        // puts it in the queue on the next submit.
                        frontageImageStatus.sequence = 1;
                        frontageImageStatus.isNative = true;
                        // The stored front-image preference is reset to 0 on every accepted front
                        // pick.
                        Const.FRONTAGE_IMAGE_PREF.set(0l);
                        Picasso.with(this)
                                .load(new File(frontageImageStatus.path))
                                .placeholder(R.mipmap.default_error)
                                .resize(m90dp, m90dp)
                                .centerCrop()
                                .into(frontageIv);
                        frontageDelIv.setVisibility(View.VISIBLE);
                        updateSubmitButton();
                    }
                }
            } else if (101 == requestCode && resultCode == Activity.RESULT_OK) {
                ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
                if (pathList != null && pathList.size() > 0) {
                    if (reverseImageStatus == null) {
                        reverseImageStatus = new ImageStatus();
                    }
                    String _path = pathList.get(0);
                    // Same checks as the front branch with the sides swapped; this side uses
                    // sequence 2 and its own preference.
                    if (frontageImageStatus != null && _path.equals(frontageImageStatus.path)) {
                        MToast.show("\u6b63\u53cd\u9762\u56fe\u7247\u4e0d\u80fd\u76f8\u540c");
                    } else {
                        final int m90dp = DevUtils.dpToPx(this, 90);
                        reverseImageStatus.path = pathList.get(0);
                        reverseImageStatus.sequence = 2;
                        reverseImageStatus.isNative = true;
                        Const.REVERSE_IMAGE_PREF.set(0l);
                        Picasso.with(this)
                                .load(new File(reverseImageStatus.path))
                                .placeholder(R.mipmap.default_error)
                                .resize(m90dp, m90dp)
                                .centerCrop()
                                .into(reverseIv);
                        reverseDelIv.setVisibility(View.VISIBLE);
                        updateSubmitButton();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick
    @Override
    public void onClick(View v) {
        // One handler serves every bound view, told apart by id.
        switch (v.getId()) {
            case R.id.title_left_btn:
                finish();
                break;
            case R.id.frontage_iv:
                // The picker opens only when edit is 1, is limited to one image, and its request
                // code tells onActivityResult which side to fill.
                if (creditTabBean != null && creditTabBean.getEdit() == 1) {
                    Intent intent = new Intent(ActCreditIdentityCard.this, MultiImageSelectorActivity.class);
                    intent.putExtra("max_select_count", 1);
                    startActivityForResult(intent, 100);
                }
                break;
            case R.id.reverse_iv:
                if (creditTabBean != null && creditTabBean.getEdit() == 1) {
                    Intent intent = new Intent(ActCreditIdentityCard.this, MultiImageSelectorActivity.class);
                    intent.putExtra("max_select_count", 1);
                    startActivityForResult(intent, 101);
                }
                break;
            case R.id.frontage_del_iv:
                // Deleting drops the whole record, so updateSubmitButton sees null and keeps
                // submit disabled until that side is picked again.
                frontageDelIv.setVisibility(View.GONE);
                frontageImageStatus = null;
                frontageIv.setImageBitmap(null);
                updateSubmitButton();
                break;
            case R.id.reverse_del_iv:
                reverseDelIv.setVisibility(View.GONE);
                reverseImageStatus = null;
                reverseIv.setImageBitmap(null);
                updateSubmitButton();
                break;
            case R.id.submit_btn:
                // Off Wi-Fi, a confirm dialog comes first and submitImages runs only from its
                // confirm button; on Wi-Fi the upload starts at once.
                if (!DevUtils.isWifi(ActCreditIdentityCard.this)) {
                    SweetAlertDialog lDialog = new SweetAlertDialog(ActCreditIdentityCard.this, 6);
                    lDialog.setCancelText("\u53d6\u6d88\u4e0a\u4f20");
                    lDialog.setConfirmText("\u7ee7\u7eed\u4e0a\u4f20");
                    lDialog.setTitleText("\u63d0\u793a");
                    lDialog.setContentText("\u5f53\u524d\u64cd\u4f5c\u8f83\u8017\u6d41\u91cf,\u68c0\u6d4b\u5230\u60a8\u5f53\u524d\u975ewifi\u72b6\u6001,\u662f\u5426\u7ee7\u7eed\u4e0a\u4f20?");
                    lDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            submitImages();
                        }
                    });
                    lDialog.show();
                    return;
                } else {
                    submitImages();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_credit_identity_card);
        // A fresh start takes creditTabBean from the intent's data extra, and a recreated activity
        // restores it along with any saved image records.
        if (savedInstanceState == null) {
            creditTabBean = (CreditTabBean) getIntent().getSerializableExtra("data");
        } else {
            creditTabBean = (CreditTabBean) savedInstanceState.getSerializable("creditTabBean");
            if (savedInstanceState.containsKey("frontageImageStatus")) {
                frontageImageStatus = (ImageStatus) savedInstanceState.getSerializable("frontageImageStatus");
            }
            if (savedInstanceState.containsKey("reverseImageStatus")) {
                reverseImageStatus = (ImageStatus) savedInstanceState.getSerializable("reverseImageStatus");
            }
        }
        // Views must be bound before updateViews, which writes to them.
        ButterKnife.bind(this);
        updateViews();
        // Detail is fetched only for detail status 2, 3 or 5; any other status keeps the bean
        // passed in.
        if (creditTabBean != null && (creditTabBean.getDetailStatus() == 2 || creditTabBean.getDetailStatus() == 3 || creditTabBean.getDetailStatus() == 5)) {
            loadDetail();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
        // Marks each queued upload thread cancelled when the screen is destroyed.
        if (!uploadThreads.isEmpty()) {
            for (UploadPictureThread uploadThread : uploadThreads) {
                uploadThread.setCancelled(true);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("creditTabBean", creditTabBean);
        // Sides are stored only when present, matching the containsKey checks in onCreate; an
        // absent key restores as null.
        if (frontageImageStatus != null) {
            outState.putSerializable("frontageImageStatus", frontageImageStatus);
        }
        if (reverseImageStatus != null) {
            outState.putSerializable("reverseImageStatus", reverseImageStatus);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * One side is on the server: the next queued side is uploaded; after the last, the upload is
     * reported and the screen redrawn from the answer.
     */
    public void onImageUploadFinished(Map<String, Object> params) {
        // Sequence 1 selects the front record and anything else the back;
        // Integer.valueOf(1).equals also handles a missing value without unboxing. Example:
        // sequence 2 clears isNative on the back record.
        ImageStatus status = Integer.valueOf(1).equals(params.get("sequence")) ? frontageImageStatus : reverseImageStatus;
        if (status != null) {
            status.isNative = false;
        }
        if (!uploadThreads.isEmpty()) {
            // Removes the thread that just finished from the head of the queue.
            uploadThreads.remove(0);
        }
        if (uploadThreads.isEmpty()) {
            sendRequest(params, 201);
        } else {
            // Intermediate sides still post their params as action 201, but with a null listener,
            // so the screen is not redrawn mid-chain.
            NetHelper.request(201, params, null);
            uploadThreads.get(0).start();
        }
    }

    /**
     * Closes the dialog and recomputes submit. Sides that did not finish keep isNative true, so
     * the next submit queues them again.
     */
    public void onImageUploadFailure() {
        dismissLoadingDialog();
        updateSubmitButton();
    }

    public void onChunkUploadFail(String msg) {
        MToast.show(msg);
    }

    public void onNetworkError() {
        MToast.show(ErrorMessageViewHelper.DEFAULT_MESSAGE);
    }

    /** The account was signed in elsewhere: its data is cleared and the sign-out screen shown. */
    public void showLoginAnotherDeviceDialog() {
        dismissLoadingDialog();
        Const.clearUserData();
        startActivity(new Intent(this, LoginoutActivity.class));
    }

    /**
     * Serializable so the records can go into the saved-instance bundle. This activity only sets
     * isNative, path and sequence.
     */
    public static class ImageStatus implements Serializable {

        public boolean isNative;
        public String path;
        public int sequence;
        public String url;
        public String iconUrl;
        public int imgId;
    }
}
