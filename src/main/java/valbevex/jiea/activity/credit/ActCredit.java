/*
 * Shows the credit screen: a wheel indicator, score, beaten-percentage text, remaining borrowable
 * amount and nine rows keyed by detail type 1 to 9. onCreate binds the views, and initViews wraps
 * each row in a MyTab stored in tabs. onResume either resets the rows for a logged-out user
 * (userId -1) or calls loadCreditData. That call's listener parses a CreditBean, merges its detail
 * list into creditTabs, and calls updateTabs to set each row's status icon and enabled state.
 * onClick routes taps: rows 1 and 2 lead to login, real-name authentication or their detail
 * screen, while rows 3 to 9 open only once isPrerequisitesMet finds rows 1 and 2 in status 3 or 5.
 */
package valbevex.jiea.activity.credit;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.JieaApplication;
import valbevex.jiea.R;
import valbevex.jiea.activity.ActBase;
import valbevex.jiea.activity.ActWithdrawals;
import valbevex.jiea.activity.account.ActLogin;
import valbevex.jiea.model.CreditBean;
import valbevex.jiea.model.CreditTabBean;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.utils.FormatUtils;
import valbevex.jiea.utils.MToast;
import valbevex.jiea.utils.statistics.UIOperationStatistics;
import valbevex.jiea.view.DialogStyleEmptyLayout;
import valbevex.jiea.view.EmptyLayout;
import valbevex.jiea.view.TitleBarLayout;
import valbevex.jiea.view.wheelindicatorview.WheelIndicatorView;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This activity is also the click target for the generated binder, so onClick must stay public and
 * keep a case for every id the binder wires.
 */
public class ActCredit extends ActBase {
    /**
     * Bound fields are package-private because ActCredit$$ViewBinder assigns them directly.
     */
    @Bind(R.id.title_bar_layout)
    TitleBarLayout titleBarLayout;
    @Bind(R.id.wheel_indicator_view)
    WheelIndicatorView wheelIndicatorView;
    @Bind(R.id.score_tv)
    TextView scoreTv;
    @Bind(R.id.percent_tv)
    TextView percentTv;
    @Bind(R.id.available_money_tv)
    TextView availableMoneyTv;

    /**
     * Rows for detail types 1 to 9, in the order addTab maps them. Each row's first child must be
     * its left icon and its second child its status icon, as MyTab reads them.
     */
    @Bind(R.id.basic_info_layout)
    RelativeLayout basicInfoLayout;
    @Bind(R.id.bind_card_layout)
    RelativeLayout bindCardLayout;
    @Bind(R.id.identity_card_layout)
    RelativeLayout identityCardLayout;
    @Bind(R.id.phone_layout)
    RelativeLayout phoneLayout;
    @Bind(R.id.taobao_layout)
    RelativeLayout taobaoLayout;
    @Bind(R.id.credit_report_layout)
    RelativeLayout creditReportLayout;
    @Bind(R.id.credit_card_layout)
    RelativeLayout creditCardLayout;
    @Bind(R.id.bank_bill_layout)
    RelativeLayout bankBillLayout;
    @Bind(R.id.contacts_info_layout)
    RelativeLayout contactsInfoLayout;
    @Bind(R.id.empty_layout)
    DialogStyleEmptyLayout emptyLayout;

    /**
     * Row widgets by detail type, filled once in initViews with keys 1 to 9 and never changed
     * afterwards.
     */
    private Map<Integer, MyTab> tabs = new HashMap<Integer, MyTab>();
    /**
     * Server entries by detail type. Each successful load merges into this map without clearing
     * it, so a type missing from a later reply keeps its old entry. It stays empty until the first
     * load succeeds.
     */
    Map<Integer, CreditTabBean> creditTabs = new HashMap<Integer, CreditTabBean>();

    /**
     * String.format fills %s and Html.fromHtml renders the font tag, so the percentage shows in
     * white. initViews seeds it with 0%.
     */
    String percentFormat = "您已击败了全国<font color='#ffffff'>%s</font>的人";


    /**
     * Holds a row and its first two children. Both children must be ImageViews, or the casts throw
     * ClassCastException.
     */
    public static class MyTab {
        ImageView leftIcon;
        ImageView statusIcon;
        RelativeLayout layout;

        public MyTab(RelativeLayout layout) {
            leftIcon = (ImageView) layout.getChildAt(0);
            statusIcon = (ImageView) layout.getChildAt(1);
            this.layout = layout;
        }
    }

    /**
     * Maps detail types 1 to 9 to their row. Any other value leaves layout null, and MyTab's
     * constructor would then throw NullPointerException; initViews only passes 1 to 9.
     */
    private void addTab(int detailType) {
        RelativeLayout layout = null;
        switch (detailType) {
            case 1:
                layout = basicInfoLayout;
                break;
            case 2:
                layout = bindCardLayout;
                break;
            case 3:
                layout = identityCardLayout;
                break;
            case 4:
                layout = phoneLayout;
                break;
            case 5:
                layout = taobaoLayout;
                break;
            case 6:
                layout = creditReportLayout;
                break;
            case 7:
                layout = creditCardLayout;
                break;
            case 8:
                layout = bankBillLayout;
                break;
            case 9:
                layout = contactsInfoLayout;
                break;
        }
        MyTab tab = new MyTab(layout);
        tabs.put(detailType, tab);
    }

    /**
     * Reached only when a row's entry is missing or its edit is not 1. It toasts
     * lock_authentication for status 2 with edit 2 and lock_success for status 3 with edit 2, and
     * stays silent otherwise, including for null.
     */
    private void showLockToast(CreditTabBean data) {
        if (data != null) {
            if ((data.getDetailStatus() == 2) && (data.getEdit() == 2)) {
                MToast.show(R.string.lock_authentication);
            } else if ((data.getDetailStatus() == 3) && (data.getEdit() == 2)) {
                MToast.show(R.string.lock_success);
            }
        }
    }

    /**
     * Types with no row are ignored. The status icon is first made visible so a row hidden on an
     * earlier load can show again. Statuses 0 and 1 then hide it and 2 to 5 pick an image; any
     * other status leaves it visible with its previous image.
     */
    private void updateTab(CreditTabBean tab) {
        int key = tab.getDetailType();
        final MyTab myTab = tabs.get(key);
        if (myTab != null) {
            myTab.statusIcon.setVisibility(View.VISIBLE);
            switch (tab.getDetailStatus()) {
                case 0:
                    myTab.statusIcon.setVisibility(View.GONE);
                    break;
                case 1:
                    myTab.statusIcon.setVisibility(View.GONE);
                    break;
                case 2://认证中
                    myTab.statusIcon.setImageResource(R.mipmap.credit_authenticating);
                    break;
                case 3://认证成功
                    myTab.statusIcon.setImageResource(R.mipmap.credit_auth_success);
                    break;
                case 4://认证失败
                    myTab.statusIcon.setImageResource(R.mipmap.credit_auth_fail);
                    break;
                case 5://再认证
                    myTab.statusIcon.setImageResource(R.mipmap.credit_updatable);
                    break;
            }
            // Entries 1 and 2 must be present, or getDetailStatus is called on null. Rows 1 and 2
            // always keep their left icon enabled. The other rows are greyed out unless both
            // statuses are 3 or 5; for example, basic 3 with card 4 disables rows 3 to 9.
            int basicInfoStatus = creditTabs.get(1).getDetailStatus();
            int bindCardStatus = creditTabs.get(2).getDetailStatus();
            if (myTab.layout == basicInfoLayout || myTab.layout == bindCardLayout) {
                myTab.leftIcon.setEnabled(true);
            } else if ((basicInfoStatus != 3 && basicInfoStatus != 5)
                    || (bindCardStatus != 3 && bindCardStatus != 5)) {
                myTab.leftIcon.setEnabled(false);
                myTab.statusIcon.setEnabled(false);
            } else {
                myTab.leftIcon.setEnabled(true);
                myTab.statusIcon.setEnabled(true);
            }
        }
    }

    /**
     * Must run after ButterKnife.bind because it uses the bound fields. It sets the title texts,
     * shows 0%, hooks the empty layout's refresh to loadCreditData, and builds the row map.
     */
    private void initViews() {
        titleBarLayout.title_tv.setText(R.string.credit_score);
        titleBarLayout.rightText_tv.setText(R.string.withdrawals);

        percentTv.setText(Html.fromHtml(String.format(percentFormat, "0%")));

        emptyLayout.setOnRefreshClick(new DialogStyleEmptyLayout.OnRefreshClick() {
            @Override
            public void onClick() {
                loadCreditData();
            }
        });

        // Runs i from 1 to 9 inclusive, matching the nine cases in addTab.
        for (int i = 1; i < 10; i++) {
            addTab(i);
        }
    }

    /**
     * With no server data yet, only rows 1 and 2 are enabled, both layout and left icon, and the
     * rest are disabled. Otherwise each stored entry goes through updateTab. Rows without an entry
     * keep their current state.
     */
    final void updateTabs() {
        if (creditTabs.isEmpty()) {
            for (Map.Entry<Integer, MyTab> entry : tabs.entrySet()) {
                MyTab value = entry.getValue();
                if (value.layout == basicInfoLayout || value.layout == bindCardLayout) {
                    value.layout.setEnabled(true);
                    value.leftIcon.setEnabled(true);
                } else {
                    value.layout.setEnabled(false);
                    value.leftIcon.setEnabled(false);
                }
            }
        } else {
            for (Map.Entry<Integer, CreditTabBean> entry : creditTabs.entrySet()) {
                updateTab(entry.getValue());
            }
        }
    }

    /**
     * True only when basic info (type 1) and bind card (type 2) are both in status 3 or 5, the
     * statuses updateTab draws with the auth-success and updatable images. For example, 5 and 3
     * gives true, and 3 and 2 gives false. Entries 1 and 2 must already be loaded.
     */
    private boolean isPrerequisitesMet() {
        int basicInfoStatus = creditTabs.get(1).getDetailStatus();
        int bindCardStatus = creditTabs.get(2).getDetailStatus();
        return (basicInfoStatus == 3 || basicInfoStatus == 5) && (bindCardStatus == 3 || bindCardStatus == 5);
    }

    /**
     * The empty layout is set to state 2 before the request. The listener either dismisses it or
     * switches it to NETWORK_ERROR. A successful reply while logged out leaves it in state 2.
     */
    final void loadCreditData() {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        NetHelper.getCreditInfo(creditListener);
    }

    /**
     * A field initializer, so the listener exists before onResume first calls loadCreditData.
     */
    private IDataListener<ResponseBean> creditListener = new IDataListener<ResponseBean>() {
        @Override
        public void onDataChanged(boolean success, String msg, ResponseBean data) {
            if (success) {
                // Rechecked when the reply arrives: if userId now reads -1, the reply is dropped
                // and the loading state is not dismissed.
                if (((Long) Const.userId.getValue()).longValue() != -1L) {
                    emptyLayout.dismiss();
                    CreditBean overview = JSON.parseObject(data.getBody(), CreditBean.class);
                    scoreTv.setText(String.valueOf(overview.getCreditScore()));
                    // For example, getPercent() 85 gives "85%" inside the white font tag.
                    percentTv.setText(Html.fromHtml(String.format(percentFormat, overview.getPercent() + "%")));
                    availableMoneyTv.setText("剩余可借额度" + FormatUtils.formatAmount(overview.getEncashmentAmount()) + "元");
                    // The wheel gets ten times the score; for example, a score of 65 draws 650.
                    wheelIndicatorView.reDraw(overview.getCreditScore() * 10);
                    List<CreditTabBean> tabBeans = overview.getDetailList();
                    // Entries are keyed by detail type, so a later entry in the list overwrites an
                    // earlier one of the same type.
                    for (CreditTabBean bean : tabBeans) {
                        creditTabs.put(bean.getDetailType(), bean);
                    }
                    updateTabs();
                }
            } else {
                // On failure the layout switches to its error state, and its refresh callback from
                // initViews calls loadCreditData again.
                emptyLayout.setErrorType(DialogStyleEmptyLayout.Status.NETWORK_ERROR);
            }
        }
    };


    /**
     * Continues after CreditAuthRealNameActiviy returns RESULT_OK. Request 100 came from the
     * basic-info row and opens ActCreditBasicInfo; request 101 came from the bind-card row and
     * opens CreditBindCardActivity. Any other result does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                Intent intent = new Intent(this, ActCreditBasicInfo.class);
                ArrayList<CreditTabBean> arrayList = new ArrayList<CreditTabBean>();
                // Entries under keys 101 to 103 are sent as an ArrayList extra, and any missing
                // key adds null to the list.
                arrayList.add(creditTabs.get(101));
                arrayList.add(creditTabs.get(102));
                arrayList.add(creditTabs.get(103));
                intent.putExtra("data", arrayList);
                startActivity(intent);
            } else if (requestCode == 101) {
                Intent intent = new Intent(this, CreditBindCardActivity.class);
                // Unlike the direct path in onClick, this start sends only int_data 1 and no data
                // extra.
                intent.putExtra("int_data", 1);
                startActivity(intent);
            }
        }
    }

    @Override
    @OnClick
    public void onClick(View v) {
        // Ids with no case fall to default and do nothing.
        switch (v.getId()) {
            case R.id.title_left_btn:
                // Mirrors onKeyDown: sets RESULT_OK and then finishes.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.rightText_tv:
                // The tap is recorded with the statistics helper before ActWithdrawals opens with
                // int_data 102.
                UIOperationStatistics.getInstance(JieaApplication.getInstance()).recordOperation("1", "17");
                //跳转到提现
                Intent intent2 = new Intent(this, ActWithdrawals.class);
                intent2.putExtra("int_data", 102);
                startActivity(intent2);
                break;
            case R.id.basic_info_layout:
                // Three outcomes. userId -1 opens ActLogin. If Const.isLoggedIn() is true, the
                // basic-info screen opens with entries 101 to 103. Otherwise real-name
                // authentication runs first with request code 100, which onActivityResult picks
                // up.
                if (((Long) Const.userId.getValue()).longValue() == -1L) {
                    startActivity(new Intent(this, ActLogin.class));
                } else if (Const.isLoggedIn()) {
                    Intent intent = new Intent(this, ActCreditBasicInfo.class);
                    ArrayList<CreditTabBean> arrayList = new ArrayList<CreditTabBean>();
                    arrayList.add(creditTabs.get(101));
                    arrayList.add(creditTabs.get(102));
                    arrayList.add(creditTabs.get(103));
                    intent.putExtra("data", arrayList);
                    startActivity(intent);
                } else {
                    startActivityForResult(new Intent(this, CreditAuthRealNameActiviy.class), 100);
                }
                break;
            case R.id.bind_card_layout:
                if (((Long) Const.userId.getValue()).longValue() == -1L) {
                    startActivity(new Intent(this, ActLogin.class));
                } else if (Const.isLoggedIn()) {
                    // With no type-2 entry yet, that is, no successful load, the tap does nothing.
                    if (creditTabs.get(2) != null) {
                        Intent intent = new Intent(this, CreditBindCardActivity.class);
                        intent.putExtra("data", creditTabs.get(2));
                        intent.putExtra("int_data", 1);
                        startActivity(intent);
                    }
                } else {
                    startActivityForResult(new Intent(this, CreditAuthRealNameActiviy.class), 101);
                }
                break;
            case R.id.identity_card_layout:
                // A logged-out user (userId -1) gets no response from rows 3 to 9, while rows 1
                // and 2 send them to login.
                if (((Long) Const.userId.getValue()).longValue() != -1L) {
                    if (isPrerequisitesMet()) {
                        Intent intent = new Intent(this, ActCreditIdentityCard.class);
                        // This row has no edit check; the entry is passed as is, even if absent.
                        intent.putExtra("data", creditTabs.get(3));
                        startActivity(intent);
                    } else {
                        MToast.show(R.string.credit_previous_notice);
                    }
                }
                break;
            case R.id.phone_layout:
                if (((Long) Const.userId.getValue()).longValue() != -1L) {
                    if (isPrerequisitesMet()) {
                        // Rows 4 to 8 follow one pattern: open only when the entry exists with
                        // edit 1. Otherwise showLockToast explains the lock, or says nothing for a
                        // missing entry or another state.
                        if (creditTabs.get(4) != null && creditTabs.get(4).getEdit() == 1) {
                            Intent intent = new Intent(this, ActCreditPhone.class);
                            intent.putExtra("data", creditTabs.get(4));
                            startActivity(intent);
                        } else {
                            showLockToast(creditTabs.get(4));
                        }
                    } else {
                        MToast.show(R.string.credit_previous_notice);
                    }
                }
                break;
            case R.id.taobao_layout:
                if (((Long) Const.userId.getValue()).longValue() != -1L) {
                    if (isPrerequisitesMet()) {
                        if (creditTabs.get(5) != null && creditTabs.get(5).getEdit() == 1) {
                            Intent intent = new Intent(this, ActCreditTaobao.class);
                            intent.putExtra("data", creditTabs.get(5));
                            startActivity(intent);
                        } else {
                            showLockToast(creditTabs.get(5));
                        }
                    } else {
                        MToast.show(R.string.credit_previous_notice);
                    }
                }
                break;
            case R.id.credit_report_layout:
                if (((Long) Const.userId.getValue()).longValue() != -1L) {
                    if (isPrerequisitesMet()) {
                        if (creditTabs.get(6) != null && creditTabs.get(6).getEdit() == 1) {
                            Intent intent = new Intent(this, ActCreditReport.class);
                            intent.putExtra("data", creditTabs.get(6));
                            startActivity(intent);
                        } else {
                            showLockToast(creditTabs.get(6));
                        }
                    } else {
                        MToast.show(R.string.credit_previous_notice);
                    }
                }
                break;
            case R.id.credit_card_layout:
                if (((Long) Const.userId.getValue()).longValue() != -1L) {
                    if (isPrerequisitesMet()) {
                        if (creditTabs.get(7) != null && creditTabs.get(7).getEdit() == 1) {
                            Intent intent = new Intent(this, CreditCardBillActivity.class);
                            intent.putExtra("data", creditTabs.get(7));
                            startActivity(intent);
                        } else {
                            showLockToast(creditTabs.get(7));
                        }
                    } else {
                        MToast.show(R.string.credit_previous_notice);
                    }
                }
                break;
            case R.id.bank_bill_layout:
                if (((Long) Const.userId.getValue()).longValue() != -1L) {
                    if (isPrerequisitesMet()) {
                        if (creditTabs.get(8) != null && creditTabs.get(8).getEdit() == 1) {
                            Intent intent = new Intent(this, CreditBankBillActivity.class);
                            intent.putExtra("data", creditTabs.get(8));
                            startActivity(intent);
                        } else {
                            showLockToast(creditTabs.get(8));
                        }
                    } else {
                        MToast.show(R.string.credit_previous_notice);
                    }
                }
                break;
            case R.id.contacts_info_layout:
                if (((Long) Const.userId.getValue()).longValue() != -1L) {
                    if (isPrerequisitesMet()) {
                        // Like row 3, the contacts row opens whatever its edit value.
                        Intent intent = new Intent(this, ActCreditContactsInfo.class);
                        intent.putExtra("data", creditTabs.get(9));
                        startActivity(intent);
                    } else {
                        MToast.show(R.string.credit_previous_notice);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_credit);
        // bind must follow setContentView so the views exist, and initViews must follow bind
        // because it uses the bound fields.
        ButterKnife.bind(this);

        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back returns RESULT_OK to the caller instead of the default RESULT_CANCELED that a
            // plain back finish would give.
            setResult(RESULT_OK);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // a user id of -1 means nobody is logged in
        if (((Long) Const.userId.getValue()).longValue() == -1L) {
            // Logged out: the withdraw text is hidden, any loading state is dismissed, and only
            // rows 1 and 2 keep an enabled left icon. creditTabs is not cleared, so earlier data
            // remains until the next load.
            titleBarLayout.rightText_tv.setVisibility(View.GONE);
            emptyLayout.dismiss();
            for (Map.Entry<Integer, MyTab> entry : tabs.entrySet()) {
                if (entry.getKey() == 1 || entry.getKey() == 2) {
                    entry.getValue().leftIcon.setEnabled(true);
                } else {
                    entry.getValue().leftIcon.setEnabled(false);
                }
            }
        } else {
            titleBarLayout.rightText_tv.setVisibility(View.VISIBLE);
            // Runs on every resume, so returning from a detail screen reloads the score and row
            // statuses.
            loadCreditData();
        }
    }
}
