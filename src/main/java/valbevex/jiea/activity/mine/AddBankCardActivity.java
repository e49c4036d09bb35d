/*
 * Screen that binds the bank card typed in by the user through NetHelper.bindBankCard. The loan id
 * comes from the "loanId" extra and is null when the caller sends none. On success the screen sets
 * RESULT_OK and finishes. On error it shows the server's message and stays open, so the user can
 * correct the fields and submit again.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.R;
import valbevex.jiea.activity.BaseActivity;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.view.TitleBarLayout;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * 添加银行卡: binds the card typed in for the customer (and the loan in "loanId", if any); the
 * server checks the number. RESULT_OK tells MyBankCardActivity to reload its list.
 */
public class AddBankCardActivity extends BaseActivity {

    TitleBarLayout titleBar;
    EditText bankNameEdit;
    EditText cardNoEdit;
    Button submitButton;
    private String loanId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_add_bank_card);
        titleBar = (TitleBarLayout) findViewById(R.id.title_bar_layout);
        bankNameEdit = (EditText) findViewById(R.id.bank_name_et);
        cardNoEdit = (EditText) findViewById(R.id.card_no_et);
        submitButton = (Button) findViewById(R.id.submit_btn);
        titleBar.title_tv.setText(R.string.my_bank_card);
        titleBar.titleLeft_bt.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        loanId = getIntent().getStringExtra("loanId");
    }

    /**
     * The bank name is trimmed and every space is removed from the card number, so "1234 5678" is
     * sent as "12345678"; the progress is started with the request's path before the call.
     */
    final void bindCard() {
        showProgress("/customer/bindBankCard", null, null);
        NetHelper.bindBankCard(loanId, bankNameEdit.getText().toString().trim(),
                cardNoEdit.getText().toString().replace(" ", ""), new IDataListener<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean results) {
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(int error_code, String msg) {
                        showToast(msg);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The back button is matched by reference and the submit button by id.
        if (v == titleBar.titleLeft_bt) {
            finish();
        } else if (v.getId() == R.id.submit_btn) {
            bindCard();
        }
    }
}
