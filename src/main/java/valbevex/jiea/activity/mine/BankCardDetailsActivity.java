/*
 * Shows the card passed in "data", with its bank name and masked number. The deduct button returns
 * that same card object under "data" with RESULT_OK. This screen makes no request itself, so the
 * change happens only if the caller acts on the result.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.R;
import valbevex.jiea.activity.BaseActivity;
import valbevex.jiea.model.BankCardBean;
import valbevex.jiea.utils.BankNumberUtils;
import valbevex.jiea.view.TitleBarLayout;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * 银行卡详情: the card from "data". Making it the deduct card returns it under "data" with
 * RESULT_OK, and MyBankCardActivity sends that to the server.
 */
public class BankCardDetailsActivity extends BaseActivity {

    TitleBarLayout titleBar;
    TextView cardNameText;
    TextView cardNoText;
    Button deductButton;
    BankCardBean card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bank_card_details);
        titleBar = (TitleBarLayout) findViewById(R.id.title_bar_layout);
        cardNameText = (TextView) findViewById(R.id.card_name_tv);
        cardNoText = (TextView) findViewById(R.id.card_no_tv);
        deductButton = (Button) findViewById(R.id.deduct_btn);
        titleBar.title_tv.setText(R.string.my_bank_card);
        titleBar.titleLeft_bt.setOnClickListener(this);
        deductButton.setOnClickListener(this);

        // The card is required: without the extra this is null and the next line fails.
        card = (BankCardBean) getIntent().getSerializableExtra("data");
        cardNameText.setText(card.getBankName());
        cardNoText.setText(BankNumberUtils.maskBankNumber(card.getBankCardNO()));
        // The deduct card already is what the button would make it.
        deductButton.setVisibility(card.isDeduct() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v == titleBar.titleLeft_bt) {
            finish();
        } else if (v.getId() == R.id.deduct_btn) {
            // The result carries the card unchanged, and the caller tells which card was chosen
            // from its fields.
            Intent intent = new Intent();
            intent.putExtra("data", card);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
