package valbevex.jiea.dialog;

import valbevex.jiea.R;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

public class NewRuleDialog extends BaseDialog {

    /**
     * The font tags only take effect because initView passes this text through Html.fromHtml.
     */
    private String htmlText = "注：本次升级<font color='#128FD6'>手机运营商</font>为必填项，<font color='#128FD6'>淘宝</font>或<font color='#128FD6'>信用卡</font>必填,才可获取基础额度";
    ImageView ruleImage;
    private TextView desText;
    private TextView sureButton;
    Activity activity;
    Fragment fragment;

    /**
     * Both the activity and the fragment are kept so the listeners, which receive this dialog, can
     * reach them.
     */
    public NewRuleDialog(Activity context,Fragment fragment) {
        super(context, R.style.dialog_style);
        this.activity = context;
        this.fragment = fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        getWindow().setGravity(Gravity.CENTER);
        ruleImage = (ImageView) findViewById(R.id.rule_iv);
        desText = (TextView) findViewById(R.id.des_tv);
        sureButton = (TextView)findViewById(R.id.sure_btn);
        desText.setText(Html.fromHtml(htmlText));
        sureButton.setOnClickListener(new NewRuleSureClickListener(this));
        // This fires after layout, when ruleImage has been measured.
        ruleImage.getViewTreeObserver().addOnGlobalLayoutListener(new RuleImageLayoutListener(this));
        setOnDismissListener(new NewRuleDismissListener(this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, or every findViewById there returns null.
        setContentView(R.layout.dialog_new_rule);
        initView();
    }

}
