/*
 * Shows the user's bound bank cards in a vertical list and lets the user add a card or unbind one.
 * onCreate restores intData, binds the views, builds the adapter over the shared bankCards list
 * and starts loadCards. The loadCards callback swaps the list contents and sets the hint and the
 * empty layout. Card taps open a confirm dialog and footer taps open the add screen, both for a
 * result. onActivityResult then reloads the list (request 100) or sends the unbind request
 * (request 200), which reloads again on success.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.R;
import valbevex.jiea.activity.ActBase;
import valbevex.jiea.activity.DlgActivity;
import valbevex.jiea.adapter.MyBankCardAdapter;
import valbevex.jiea.model.BankCardArrayBean;
import valbevex.jiea.model.BankCardBean;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.net.Response;
import valbevex.jiea.net.StringResponseCallback;
import valbevex.jiea.utils.MToast;
import valbevex.jiea.view.EmptyLayout;
import valbevex.jiea.view.TitleBarLayout;
import valbevex.jiea.view.recyclerview.divider.ItemDivider;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:我的银行卡
 */
public class ActMyBankCard extends ActBase {

    /** 标题栏 */
    @Bind(R.id.title_bar_layout)
    TitleBarLayout titleBarLayout;

    /** 没有绑定银行卡提示语 */
    @Bind(R.id.no_card_tv)
    TextView noCardTv;

    /** 列表 */
    @Bind(R.id.card_rv)
    RecyclerView cardRv;

    @Bind(R.id.empty_layout)
    EmptyLayout emptyLayout;

    MyBankCardAdapter adapter;
    /**
     * Taken from the "int_data" extra on first creation (0 when absent), and from the saved state
     * after recreation.
     */
    int intData;

    /** 银行卡列表 */
    List<BankCardBean> bankCards = new ArrayList<>();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_bankcard);
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            intData = intent.getIntExtra("int_data", 0);
        } else {
            intData = savedInstanceState.getInt("int_data");
        }
        // Must run before initView, which dereferences the bound fields.
        ButterKnife.bind(this);
        initView();
        loadCards();
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("int_data", intData);
        super.onSaveInstanceState(outState);
    }

    /** 点击银行卡时弹出解绑确认框 */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            // The footer's add button opens the add screen (request 100 reloads the list); the
            // clicked card's row carries its position as the tag.
            if (v.getId() == R.id.add_btn) {
                startActivityForResult(new Intent(ActMyBankCard.this, AddBankCardActivity.class), 100);
                return;
            }
            // The tag is cast to Integer, so every clickable card row must carry its adapter
            // position as an Integer tag.
            BankCardBean bankCard = adapter.getCard((Integer) v.getTag());
            Intent i = new Intent(ActMyBankCard.this, DlgActivity.class);
            i.putExtra("type", DlgActivity.CONFIRM_CANCEL);
            i.putExtra("data", "确定解绑?");
            i.putExtra("data2", bankCard);
            // The card travels as "data2". onActivityResult expects the dialog to hand it back
            // under "data" with RESULT_OK when the user confirms.
            startActivityForResult(i, 200);
        }
    };

    private void initView() {
        titleBarLayout.title_tv.setText(R.string.my_bank_card);
        // The adapter holds the same list object that loadCards clears and refills, so only
        // notifyDataSetChanged is needed after each change.
        adapter = new MyBankCardAdapter(bankCards, clickListener, 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        cardRv.setLayoutManager(layoutManager);
        cardRv.addItemDecoration(new ItemDivider(this, R.drawable.divider_shape));
        cardRv.setAdapter(adapter);
        // The refresh button of the error state simply repeats the query.
        emptyLayout.setOnRefreshClick(new View.OnClickListener() {
            @Override public void onClick(View v) {
                loadCards();
            }
        });
    }

    /**
     * 查询银行卡列表
     */
    final void loadCards() {
        // Shows the loading state first; every path of the callback below replaces it.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        NetHelper.queryBankCards(new StringResponseCallback() {
            @Override public void onResponse(Response response, Exception e) {
                // A request failure empties the list and hides the no-card hint, so only the error
                // layout with its refresh button remains.
                if (e != null) {
                    bankCards.clear();
                    adapter.notifyDataSetChanged();
                    noCardTv.setVisibility(View.GONE);
                    emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    return;
                }
                BankCardArrayBean bankCardArrayBean = null;
                try {
                    bankCardArrayBean = JSON.parseObject(response.getResults(), BankCardArrayBean.class);
                } catch (Exception e1) {
                    // 解析失败时按无数据处理
                }
                // A parse failure leaves the bean null and lands here too. Unparseable, missing or
                // empty results all show the no-card hint, not the error layout.
                if (bankCardArrayBean == null || bankCardArrayBean.getBanks() == null
                    || bankCardArrayBean.getBanks().size() == 0) {
                    noCardTv.setVisibility(View.VISIBLE);
                    bankCards.clear();
                    adapter.notifyDataSetChanged();
                    emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                } else {
                    noCardTv.setVisibility(View.GONE);
                    bankCards.clear();
                    bankCards.addAll(bankCardArrayBean.getBanks());
                    adapter.notifyDataSetChanged();
                    emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }
            }
        });
    }

    /**
     * 解绑已绑定的银行卡
     * @param bankCard 需要解绑的银行卡
     */
    private void unbindCard(final BankCardBean bankCard) {
        NetHelper.unbindBankCard(bankCard.getRecordId(), new StringResponseCallback() {
            @Override public void onResponse(Response response, Exception e) {
                // On failure nothing is shown and the list is not reloaded.
                if (e != null) {
                    return;
                }
                MToast.show("银行卡解绑成功!");
                loadCards();
            }
        });
    }

    /**
     * Results other than RESULT_OK, and request codes other than 100 and 200, are ignored.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                loadCards();
            } else if (requestCode == 200) {
                // Assumes data is non-null and holds a BankCardBean under "data" whenever the
                // dialog returned RESULT_OK.
                BankCardBean bankCard = (BankCardBean) data.getSerializableExtra("data");
                unbindCard(bankCard);
            }
        }
    }

    /**
     * The generated binder routes only the title bar's back button here.
     */
    @Override
    @OnClick public void onClick(View v) {
        switch (v.getId()) {
        case R.id.title_left_btn:
            finish();
            break;
        }
    }
}
