/*
 * Shows a six-digit grid for a trade password, either to set a new one or to check one against the
 * server. The constructor flag decides in onCreate which listeners are attached to the grid. In
 * set mode a finished six-character entry goes straight to the set listener; in input mode it is
 * stored in dealPwdValue and sent with NetHelper.checkDealPassword. DealPwdCheckCallback reads the
 * reply and passes either the stored password to the input listener or the remaining attempt count
 * to showInputError. Both listeners are called without null checks, so the caller must register
 * the one for its mode before the user finishes typing.
 */
package valbevex.jiea.dialog;

import valbevex.jiea.R;
import valbevex.jiea.activity.BaseActivity;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.utils.MToast;
import valbevex.jiea.view.GridPasswordView.GridPasswordView;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

public class SetOrInputDealpwdDialog extends Dialog{


    @Bind(R.id.set_deal_gpv)
    public GridPasswordView dealPwdGrid;

    @Bind(R.id.reset_dealpwd)
    public TextView resetDealPwdView;

    @Bind(R.id.pwdinput_tv)
    TextView pwdInputTv;

    @Bind(R.id.pwdinput_title)
    TextView pwdInputTitle;

    private boolean setMode;


    BaseActivity baseActivity;

    /**
     * Reports a wrong password, given the attempts the server says are left. A count of 0 hands
     * null to the input listener as the out-of-attempts signal, 1 shows the last-chance text, and
     * any other count, for example 3, shows "还有3次尝试机会". In every case the forgot-password link is
     * shown and the grid is cleared for a new try.
     */
    public void showInputError(int time){
        if(time == 0){
            inputCompletedListener.onInputCompleted(null);
        }else if(time == 1){
            MToast.showToast("交易密码输入错误，还有最后一次尝试机会");
            pwdInputTv.setText("还有最后一次尝试机会");
        }else{
            MToast.showToast("交易密码输入错误，还有"+time+"次尝试机会");
            pwdInputTv.setText("还可以输入"+time+"次");
        }
        resetDealPwdView.setVisibility(View.VISIBLE);
        resetDealPwdView.setText("忘记交易密码");
        dealPwdGrid.clearPasswordEmpty();
    }



    /**
     * Last finished entry from the grid, kept so the server callback can pass it on after a
     * successful check.
     */
    String dealPwdValue;

    /**
     * Attempt count from the last failed check, taken from the reply's "count" field.
     */
    public int retryCount;


    OnDealPwdSetCompletedListener setCompletedListener;
    public void setOnDealPwdSetCompletedListener(OnDealPwdSetCompletedListener listener){
        this.setCompletedListener = listener;
    }





    onDealPwdInputCompletedListener inputCompletedListener;
    public void setOnDealPwdInputCompletedListener(onDealPwdInputCompletedListener listener){
        this.inputCompletedListener = listener;
    }



    /**
     * The activity must be a BaseActivity because of the cast, which input mode needs to show its
     * progress indicator; set picks the mode applied in onCreate.
     */
    public SetOrInputDealpwdDialog(Activity activity,boolean set) {
        super(activity, R.style.DialogWithdraw);
        baseActivity = (BaseActivity) activity;
        this.setMode = set;
    }

    public interface OnDealPwdSetCompletedListener{
        void onSetCompleted(String dealPwd);
    }

    public interface onDealPwdInputCompletedListener{
        void onInputCompleted(String dealPwd);
    }

    private void bindSetListeners(){

        resetDealPwdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GridPasswordView gridPasswordView = dealPwdGrid;
                gridPasswordView.clearPasswordEmpty();
            }
        });


        dealPwdGrid.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {

            }

            @Override
            public void onInputFinish(String psw) {
                dealPwdValue = psw;
                // Only a full six-character entry counts; shorter finishes are ignored.
                if( dealPwdValue != null && psw.length() == 6){
                    setCompletedListener.onSetCompleted(dealPwdValue);
                }


            }
        });
    }

    private void bindInputListeners() {

        resetDealPwdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GridPasswordView gridPasswordView = (GridPasswordView) dealPwdGrid;
                gridPasswordView.clearPasswordEmpty();
            }
        });

        dealPwdGrid.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {

            }

            @Override
            public void onInputFinish(String psw) {
                dealPwdValue = psw;
                if( dealPwdValue != null && psw.length() == 6){
                    baseActivity.showProgress("/customer/checkDealPassword", null, null);
                    // The callback gets this dialog so it can read dealPwdValue and reach the
                    // listener and views once the server replies.
                    NetHelper.checkDealPassword(dealPwdValue, new DealPwdCheckCallback(SetOrInputDealpwdDialog.this));
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_setdealpwd);
        // Binding must come before the listener setup below, which dereferences the bound grid and
        // reset view.
        ButterKnife.bind(this);
        applyWindowSize();
        if(setMode ){
            bindSetListeners();
            pwdInputTitle.setText("设置交易密码");
        }else{
            bindInputListeners();
            pwdInputTitle.setText("输入交易密码");
        }

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
            }
        });

    }

    private void applyWindowSize(){
        int windowWidth = 480;
        try {
            WindowManager manager = getWindow().getWindowManager();
            // Width follows the shorter screen side so it fits either orientation, and the dialog
            // takes 85% of it: 1080 × 1920 gives 918 px, and the 480 fallback gives 408.
            windowWidth = Math.min(manager.getDefaultDisplay().getHeight(), manager.getDefaultDisplay().getWidth());
        } catch (Exception e) {
            // Fall back to the default width.
        }

        getWindow().setLayout((int) (0.85 * windowWidth), ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
    }

    /**
     * The server checked the password entered: when right ("code" 0) it goes to the input
     * listener; when wrong the attempts left ("count") are shown.
     */
    static class DealPwdCheckCallback extends RequestCallBack<String> {
        private final SetOrInputDealpwdDialog dialog;

        DealPwdCheckCallback(SetOrInputDealpwdDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onSuccess(ResponseInfo<String> responseInfo) {
            JSONObject answer = JSON.parseObject(responseInfo.result);
            if (answer.getIntValue("code") == 0) {
                dialog.inputCompletedListener.onInputCompleted(dialog.dealPwdValue);
            } else {
                dialog.retryCount = answer.getIntValue("count");
                dialog.showInputError(dialog.retryCount);
            }
        }

        @Override
        public void onFailure(HttpException error, String msg) {
            // A transport failure only shows the message; the grid keeps its entry and no listener
            // is called.
            MToast.show(msg);
        }
    }
}
