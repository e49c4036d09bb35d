/*
 * Lists the bank cards tied to a loan in one of two modes read from "int_data". In mode 0 a tapped
 * card opens its details. In mode 1 a tap marks the card as selected, and a confirm button returns
 * it to the caller. Cards are fetched with loanId into the cards list that the adapter shows.
 * Child screens drive reloads: request 100 (add card) reloads the list. Request 200 (details)
 * sends the returned card's record id to the server, then reloads once the reply is accepted. mode
 * and loanId survive recreation through the saved instance state.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.R;
import valbevex.jiea.activity.BaseActivity;
import valbevex.jiea.adapter.MyBankCardAdapter;
import valbevex.jiea.model.BankCardBean;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.utils.GsonUtils;
import valbevex.jiea.utils.MToast;
import valbevex.jiea.view.EmptyLayout;
import valbevex.jiea.view.TitleBarLayout;
import valbevex.jiea.view.recyclerview.divider.ItemDivider;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class MyBankCardActivity extends BaseActivity {

    @Bind(R.id.title_bar_layout)
    TitleBarLayout titleBar;
    @Bind(R.id.no_card_tv)
    TextView noCardText;
    @Bind(R.id.card_rv)
    RecyclerView cardRecycler;
    @Bind(R.id.empty_layout)
    EmptyLayout emptyLayout;
    MyBankCardAdapter adapter;
    /**
     * 0 means browse. Any other value makes a tap select the card, but only 1 shows the confirm
     * button.
     */
    int mode;
    private String loanId;
    /**
     * Null until a card is tapped in selection mode. Confirming while it is null only shows a
     * toast.
     */
    BankCardBean selectedCard;

    /**
     * Owned by the activity and handed to the adapter. loadCards clears and refills it in place,
     * so the adapter always sees the current contents.
     */
    List<BankCardBean> cards = new ArrayList<BankCardBean>();
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent;
            switch (v.getId()) {
                case R.id.card_item_layout:
                    BankCardBean card = null;
                    // The row's tag carries its index into cards. An out-of-range index makes get
                    // throw, which leaves card null, and the tap is then ignored.
                    int position = ((Integer) v.getTag()).intValue();
                    try {
                        card = cards.get(position);
                    } catch (Exception ignored) {
                    }
                    if (card == null) return;
                    if (mode == 0) {
                        intent = new Intent(MyBankCardActivity.this, BankCardDetailsActivity.class);
                        intent.putExtra("data", card);
                        // The result comes back in onActivityResult as request 200, with the card
                        // under "data".
                        startActivityForResult(intent, 200);
                    } else {
                        selectedCard = card;
                        // The adapter marks the selection by record id and redraws every row so
                        // the earlier mark is cleared.
                        adapter.setSelectedId(card.getRecordId());
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case R.id.add_btn:
                    intent = new Intent(MyBankCardActivity.this, AddBankCardActivity.class);
                    intent.putExtra("loanId", loanId);
                    // Request 100 makes onActivityResult reload the list after a card is added.
                    startActivityForResult(intent, 100);
                    break;
            }
        }
    };

    /**
     * Sends the card's record id through setDefDeduct. The list is reloaded only when
     * parseStdResults accepts the reply; on failure the current list stays.
     */
    private void deleteCard(BankCardBean card) {
        NetHelper.setDefDeduct(card.getRecordId(), new IDataListener<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean results) {
                if (parseStdResults(results, "/repayrecord/delRecord", false)) {
                    loadCards();
                }
            }

            @Override
            public void onError(int error_code, String msg) {
                parseStdResults(null, "/repayrecord/delRecord", true);
            }
        });
    }

    private void initViews() {
        titleBar.title_tv.setText(R.string.my_bank_card);
        // The adapter gets the same cards list and the mode, so rows render and react according to
        // the mode read in onCreate.
        adapter = new MyBankCardAdapter(cards, itemClickListener, mode);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        cardRecycler.setLayoutManager(layoutManager);
        ItemDivider dayItemDivider = new ItemDivider(this, R.drawable.divider_shape);
        cardRecycler.addItemDecoration(dayItemDivider);
        cardRecycler.setAdapter(adapter);
        if (mode == 1) {
            titleBar.rightText_tv.setVisibility(View.VISIBLE);
            titleBar.rightText_tv.setText("确定");
        } else {
            titleBar.rightText_tv.setVisibility(View.GONE);
        }

        emptyLayout.setOnRefreshClick(new EmptyLayout.OnRefreshClickListener() {
            @Override
            public void onRefresh() {
                loadCards();
            }
        });
    }

    /**
     * Shows the loading overlay and fetches the cards for loanId. An empty list or a body that
     * doesn't parse clears the list and shows both NODATA and the no-card text. A network error
     * keeps the previous cards and shows NETWORK_ERROR.
     */
    final void loadCards() {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        NetHelper.getBankCards(loanId, new IDataListener<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean results) {
                List<BankCardBean> cs = GsonUtils.fromJsonList(results.getBody(), new TypeToken<ArrayList<BankCardBean>>() {
                }.getType());
                // Clearing happens before the result is checked, so an empty reply really empties
                // the list rather than keeping stale cards.
                cards.clear();
                if (cs != null && cs.size() > 0) {
                    cards.addAll(cs);
                    adapter.setList(cards);
                    adapter.notifyDataSetChanged();
                    emptyLayout.dismiss();
                    noCardText.setVisibility(View.GONE);
                } else {
                    adapter.notifyDataSetChanged();
                    emptyLayout.setErrorType(EmptyLayout.NODATA);
                    noCardText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int error_code, String msg) {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so cancelling from a child screen changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                loadCards();
            } else if (requestCode == 200) {
                // The details screen must return a card under "data" with RESULT_OK for this
                // request.
                BankCardBean card = (BankCardBean) data.getSerializableExtra("data");
                deleteCard(card);
            }
        }
    }

    @Override
    @OnClick({R.id.title_left_btn, R.id.rightText_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_btn:
                finish();
                break;
            case R.id.rightText_tv:
                // Hands the selected card back to the caller under "data" and closes the screen.
                if (null != selectedCard) {
                    Intent intent = new Intent();
                    intent.putExtra("data", selectedCard);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    MToast.showToast("请选择银行卡");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_bankcard);
        // A fresh start reads mode from the intent, defaulting to 0, and loanId, which may be
        // null. After recreation both come from the bundle written in onSaveInstanceState.
        if (savedInstanceState == null) {
            mode = getIntent().getIntExtra("int_data", 0);
            loanId = getIntent().getStringExtra("loanId");
        } else {
            mode = savedInstanceState.getInt("int_data");
            loanId = savedInstanceState.getString("loanId");
        }


        // initViews and loadCards need the bound views, so binding must come first. mode has to be
        // known before initViews builds the adapter.
        ButterKnife.bind(this);
        initViews();
        loadCards();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("int_data", mode);
        // loanId is saved only when present. On restore getString then returns null, the same as
        // when the intent had no extra.
        if (null != loanId) outState.putString("loanId", loanId);
        super.onSaveInstanceState(outState);
    }

}
