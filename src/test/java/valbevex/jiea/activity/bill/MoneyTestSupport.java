package valbevex.jiea.activity.bill;

import static org.robolectric.Shadows.shadowOf;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.dialog.ProgressDialog;
import valbevex.jiea.model.LoginBean;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.net.HttpException;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.net.StringCallback;

import android.app.Dialog;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import server.JieaMoneyRoutes;
import server.Loan;
import server.StandInServer;
import server.User;

/**
 * What the money tests share: a customer on the stand-in server whose credit items are all done and
 * who has a bank card, logged in through NetHelper, and a loan taken and confirmed the app's way.
 */
public final class MoneyTestSupport {

    static final String MOBILE = "13800000009";
    static final String PASSWORD = "abc12345";
    static final String DEAL_PASSWORD = "246810";

    private MoneyTestSupport() {
    }

    /** Adds the customer to the started server: credit items all done, one bank card. */
    public static void addUser(StandInServer server) {
        User user = server.getStore().addUser(MOBILE, PASSWORD);
        for (int item = 1; item <= 9; item++) {
            user.creditDone.add("jiea_item_" + item);
        }
        JieaMoneyRoutes.wallet(user).addCard("招商银行", "6225880212345678");
    }

    public static User user(StandInServer server) {
        return server.getStore().findUser(MOBILE);
    }

    /** Logs in as the customer, as the log-in screen does. */
    public static void logIn() throws Exception {
        AtomicBoolean done = new AtomicBoolean();
        NetHelper.mergeLogin(MOBILE, PASSWORD, new StringCallback() {
            @Override
            public void onSuccess(Object result) {
                Const.saveLoginBean(JSON.parseObject((String) result, LoginBean.class));
                done.set(true);
            }

            @Override
            public void onFailure(HttpException error) {
            }
        });
        waitFor(done::get);
    }

    /**
     * Takes a loan of the amount over the periods and confirms it with the deal password; the
     * stand-in pays it out at once.
     */
    public static Loan takeLoan(StandInServer server, double amount, int periods) throws Exception {
        JieaMoneyRoutes.payOutMillis = 0;
        AtomicBoolean taken = new AtomicBoolean();
        NetHelper.submitEncashment(amount, periods, 14, listener(taken));
        waitFor(taken::get);
        AtomicBoolean set = new AtomicBoolean();
        NetHelper.submitDealPassword(DEAL_PASSWORD, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                set.set(true);
            }

            @Override
            public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg) {
            }
        });
        waitFor(set::get);
        AtomicBoolean confirmed = new AtomicBoolean();
        NetHelper.loanConfirm(Const.userId.get(), "6225880212345678", 1, listener(confirmed));
        waitFor(confirmed::get);
        java.util.List<Loan> loans = server.getStore().loansOf(user(server).userId);
        Loan loan = loans.get(loans.size() - 1);
        Const.loanId.set(Long.parseLong(loan.loanId.substring(1)));
        return loan;
    }

    private static IDataListener<ResponseBean> listener(AtomicBoolean done) {
        return new IDataListener<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean data) {
                done.set(true);
            }
        };
    }

    /** Lets the main looper run (the server answers on other threads) until done, 20 s at most. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** True while a screen's loading dialog shows. */
    public static boolean loadingShown() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }
}
