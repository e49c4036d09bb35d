/*
 * Records page-visit events, either by numeric page id or by a page's simple class name looked up
 * in a fixed table. Named visits can also be timed here: record(String, String) keeps each page's
 * show time in shownAt and, when the page is left, sends the elapsed time through recordPageVisit.
 * Every path ends in buildCommonParams and sendStatistics from the base class, one PageVisit event
 * per call.
 */
package valbevex.jiea.utils.statistics;

import com.talrerix.qz.app.ui.launch.LaunchActivity;
import valbevex.jiea.activity.ActWithdrawals;
import valbevex.jiea.activity.account.LoginActivity;
import valbevex.jiea.activity.account.LoginResetPwdActivity;
import valbevex.jiea.activity.account.RegisterActivity;
import valbevex.jiea.activity.account.RegisterPasswordActivity;
import valbevex.jiea.activity.bill.RepayExecuteActivity;
import valbevex.jiea.activity.credit.CreditActivity;
import valbevex.jiea.activity.credit.CreditAuthRealNameActiviy;
import valbevex.jiea.activity.credit.CreditBankBillActivity;
import valbevex.jiea.activity.credit.CreditCardBillActivity;
import valbevex.jiea.activity.credit.ActCreditIdentityCard;
import valbevex.jiea.activity.credit.ActCreditPhone;
import valbevex.jiea.activity.credit.ActCreditReport;
import valbevex.jiea.activity.credit.ActCreditTaobao;
import valbevex.jiea.activity.credit.ActPromoteCreditH5;
import valbevex.jiea.activity.mine.MyBankCardActivity;
import valbevex.jiea.fragment.BillFragment;
import valbevex.jiea.activity.credit.ActCreditContactsInfo;
import valbevex.jiea.fragment.HomeFragment;
import valbevex.jiea.fragment.UserInfoFragment;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PageStatistics extends StatisticsUtils {
    private static PageStatistics instance;
    /**
     * Keys are simple class names, so a page matches only when the caller passes exactly
     * getSimpleName() of its class; values are the pageId strings sent as they are. One key is a
     * literal string rather than a class reference.
     */
    static Map<String, String> pageNames = new HashMap<String, String>() {
        {
            put(LaunchActivity.class.getSimpleName(), "1");
            put(RegisterActivity.class.getSimpleName(), "4");
            put(RegisterPasswordActivity.class.getSimpleName(), "5");
            put(LoginActivity.class.getSimpleName(), "6");
            put(LoginResetPwdActivity.class.getSimpleName(), "9");  //用户忘记密码
            put(HomeFragment.class.getSimpleName(), "10");
            put(ActPromoteCreditH5.class.getSimpleName(), "12");
            put(BillFragment.class.getSimpleName(), "13");  //待还款账单
            put(ActWithdrawals.class.getSimpleName(), "15");   //去借钱
            put(CreditActivity.class.getSimpleName(), "96");  //我的信用
            put(UserInfoFragment.class.getSimpleName(), "97");  // 信息录入
            put(ActCreditContactsInfo.class.getSimpleName(), "98");  // 信息录入

            put(CreditAuthRealNameActiviy.class.getSimpleName(), "18"); // 实名认证
            put(ActCreditIdentityCard.class.getSimpleName(), "23");    //进行身份证认证
            put(ActCreditPhone.class.getSimpleName(), "24");  //进行运营商认证
            put(ActCreditTaobao.class.getSimpleName(), "25");  //进行淘宝认证
            put(ActCreditReport.class.getSimpleName(), "27");  //认证结果页面
            put(CreditCardBillActivity.class.getSimpleName(), "38");
            put("QQLoginH5Activity", "39");     //qq登录
            put(CreditBankBillActivity.class.getSimpleName(), "40");
            put(MyBankCardActivity.class.getSimpleName(), "58");    //银行卡
            put(RepayExecuteActivity.class.getSimpleName(), "73");  //还款
        }
    };

    public PageStatistics(Context context) {
        super(context);
    }

    public static synchronized PageStatistics getInstance(Context context) {
        if (instance == null) {
            instance = new PageStatistics(context);
        }
        return instance;
    }

    /**
     * Sends the given id without checking it against pageNames, so any integer is accepted.
     */
    public void recordPageVisitById(int pageId, long createTime, long length) {
        Map<String, String> params = buildCommonParams("com.puhui.dc.promote.stats.PageVisit");
        //页面ID 根据UI业务整理
        params.put("pageId", pageId + "");
        //访问时间
        params.put("createTime", String.valueOf(createTime));
        //页面访问时长
        params.put("length", String.valueOf(length));
        sendStatistics(params);
    }

    /**
     * Looks the name up in pageNames; an unknown name sends nothing and gives no sign of it.
     */
    public void recordPageVisit(String pageName, long createTime, long length) {
        String pageId = pageNames.get(pageName);
        if (pageId != null) {
            Map<String, String> params = buildCommonParams("com.puhui.dc.promote.stats.PageVisit");
            //页面ID 根据UI业务整理
            params.put("pageId", pageId);
            //访问时间
            params.put("createTime", String.valueOf(createTime));
            //页面访问时长
            params.put("length", String.valueOf(length));
            sendStatistics(params);
        }
    }

    /**
     * Same as recordPageVisitById; both int overloads, this one and recordPageStay, forward their
     * arguments unchanged.
     */
    public void record(int pageId, long createTime, long length) { recordPageVisitById(pageId, createTime, length); }

    public void recordPageStay(int pageId, long createTime, long length) { recordPageVisitById(pageId, createTime, length); }

    /**
     * Show time in milliseconds per page name, held only between a show event and the matching
     * leave event; it is instance state of the shared singleton.
     */
    private final Map<String, Long> shownAt = new HashMap<String, Long>();

    /**
     * "1": the page is shown; "2": it is left, and the stay since it was shown is recorded.
     */
    public void record(String pageName, String event) {
        if ("1".equals(event)) {
            // Showing a page again before it is left overwrites its start time, so only the latest
            // show is timed.
            shownAt.put(pageName, System.currentTimeMillis());
        } else if (shownAt.containsKey(pageName)) {
            // Any event other than "1" counts as leaving, and a leave for a page never shown is
            // ignored; example: shown at 1000 ms and left at 4500 ms gives createTime 1000 and
            // length 3500.
            long createTime = shownAt.remove(pageName);
            // The entry is removed even when the name is missing from pageNames, in which case
            // nothing is sent.
            recordPageVisit(pageName, createTime, System.currentTimeMillis() - createTime);
        }
    }
}
