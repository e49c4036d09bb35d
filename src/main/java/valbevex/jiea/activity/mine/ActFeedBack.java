/*
 * Lets a user type feedback of up to 200 characters and send it to the server. onCreate binds the
 * views, adds a watcher that shows the current length and warns at the limit, and caps input with
 * a length filter. setupSubmitControl resets the shared SubmitControl singleton before giving it
 * this screen's text field and submit button. A submit click registers the request path with its
 * success text and then sends the text. FeedBackResponseCallback closes the screen when
 * DevUtils.showResultInfo returns true.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.R;
import valbevex.jiea.activity.ActBase;
import valbevex.jiea.model.BaseWrappedBean;
import valbevex.jiea.net.BaseJsonCallBack;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.utils.DevUtils;
import valbevex.jiea.utils.MToast;
import valbevex.jiea.utils.SubmitControl;
import valbevex.jiea.view.TitleBarLayout;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Response;

/**
 * Function:意见反馈
 */
public class ActFeedBack extends ActBase {

    @Bind(R.id.feedback_title_bar_layout)
    TitleBarLayout titleBarLayout;//标题栏

    @Bind(R.id.feedback_et)
    EditText feedbackEt;//内容

    @Bind(R.id.feedback_input_tv)
    TextView inputTv;//输入字数

    @Bind(R.id.feedback_bt)
    Button submitBt;//提交

    @Override
    public void setupSubmitControl() {
        // The singleton is shared across screens, so it is reset before this screen's input and
        // button are registered with it.
        SubmitControl.getInstance().reset();
        SubmitControl.getInstance().setInputs(new TextView[]{feedbackEt});
        SubmitControl.getInstance().setSubmitButton(submitBt);
    }

    @Override
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.feedback_bt:
                // The request is registered before NetHelper sends it, with the endpoint path and
                // the text to show on success.
                registerRequest("/customer/submitFeedback","提交成功",null);
                NetHelper.submitFeedback(feedbackEt.getText().toString(), new FeedBackResponseCallback(this));
                break;
            case R.id.title_left_btn:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_feedback);
        ButterKnife.bind(this);
        feedbackEt.addTextChangedListener(new FeedBackTextWatcher());
        // LengthFilter truncates longer input, pasted text included, so the text never grows past
        // 200 characters; the watcher's check uses the same limit.
        feedbackEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
    }

    private class FeedBackTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The filter caps the length at 200, so equality is the only limit the watcher can
            // see, and the toast shows on any change that leaves the text at that length.
            if (s.length()==200) {
                MToast.show("您输入的字符已经到达上限");
            }
            // Appending an empty string turns the count into text, e.g. 57 characters show as
            // "57"; setText with a bare int would be read as a resource id.
            inputTv.setText(s.length() + "");
        }
    }

    /** The feedback was taken: the screen closes. */
    static class FeedBackResponseCallback extends BaseJsonCallBack<BaseWrappedBean<Object>> {
        private final ActFeedBack activity;

        FeedBackResponseCallback(ActFeedBack activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(BaseWrappedBean<Object> result, Response response) {
            // showResultInfo judges the result and response; only when it returns true does the
            // screen close.
            if (DevUtils.showResultInfo(activity, result, response)) {
                activity.finish();
            }
        }

        /**
         * A failure leaves the screen open with its text in place.
         */
        @Override
        public void onFailure(String msg, Response response, Exception error) {
        }
    }
}
