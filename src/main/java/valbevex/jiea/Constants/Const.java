/*
 * Static registry of typed preference entries that all share one PreferenceHolder, whose storage
 * JieaApplication.onCreate sets to encrypted preferences. The entries hold the user's profile,
 * credit amounts, push state, location, version flags and image timestamps. saveLoginBean copies a
 * login result into the user entries and tags the analytics user, clearUserData resets that user
 * subset, and resetPushState resets the push subset. isLoggedIn and hasSimCard are read-only
 * checks, and hasSimCard also needs the application singleton to exist.
 */
package valbevex.jiea.Constants;

import valbevex.jiea.JieaApplication;
import valbevex.jiea.model.LoginBean;
import valbevex.jiea.utils.FormatUtils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.growingio.android.sdk.collection.GrowingIO;
import com.gartario.libs.prefs.BooleanPreference;
import com.gartario.libs.prefs.IntPreference;
import com.gartario.libs.prefs.LongPreference;
import com.gartario.libs.prefs.StringPreference;
import com.gartario.libs.prefs.PreferenceHolder;

public class Const {
  /**
   * Shared backing store for every entry below; each get and set goes through it, so it needs its
   * storage before the entries are used.
   */
  public static final PreferenceHolder preferences = new PreferenceHolder();

  /**
   * -1 means no user: clearUserData restores it, and saveLoginBean and
   * JieaApplication.initAnalytics skip analytics tagging while it holds.
   */
  public final static LongPreference userId = new LongPreference(preferences, "user_id", -1L);
  public static final StringPreference userMobile = new StringPreference(preferences, "user_mobile", "");
  public final static IntPreference creditScore = new IntPreference(preferences, "credit_score", 0);
  public final static IntPreference totalCreditScore = new IntPreference(preferences, "total_credit_score", 0);
  public final static StringPreference percent = new StringPreference(preferences, "percent", "");
  /**
   * Amounts are kept as display strings with a "0.00" default, not as numbers.
   */
  public final static StringPreference creditAmount = new StringPreference(preferences, "credit_amount", "0.00");
  public final static StringPreference useAmount = new StringPreference(preferences, "use_amount","0.00");
  public final static StringPreference encashmentAmount = new StringPreference(preferences, "encashment_amount", "0.00");
  public final static StringPreference minAvailableQuotaCash = new StringPreference(preferences, "min_available_quota_cash", "0.00");
  public final static StringPreference consumeAmount = new StringPreference(preferences, "consume_amount", "0.00");
  public final static StringPreference idNo = new StringPreference(preferences, "", "");
  public final static StringPreference realName = new StringPreference(preferences, "real_name", "");

  public final static IntPreference source = new IntPreference(preferences, "source", -1);
  public final static IntPreference isDealPassword = new IntPreference(preferences, "is_deal_password", 0);
  public final static IntPreference isPassword = new IntPreference(preferences, "is_password", 0);
  public final static BooleanPreference firstIn = new BooleanPreference(preferences, "first_in", true);
  public final static BooleanPreference haveUpdateApps = new BooleanPreference(preferences, "haveUpdateApps", false);
  public final static LongPreference loanId = new LongPreference(preferences, "loanId", 0L);
  public final static StringPreference account = new StringPreference(preferences, "account", "0.00");
  public final static StringPreference invitationCode = new StringPreference(preferences, "invitationCode", "");
  public final static IntPreference filledAnnex = new IntPreference(preferences, "filledAnnex", -1);
  public final static IntPreference canEditCount = new IntPreference(preferences, "canEditCount", 0);
  public final static IntPreference annexCount = new IntPreference(preferences, "annexCount", 0);
  public final static BooleanPreference isAppRunning = new BooleanPreference(preferences, "isAppRunning", false);
  public final static IntPreference currentPage = new IntPreference(preferences, "currentpage", -1);
  public final static LongPreference messageId = new LongPreference(preferences, "messageid", 0L);

  public final static IntPreference pushType = new IntPreference(preferences, "pushtype", 0);
  public final static BooleanPreference isHasPush = new BooleanPreference(preferences, "ishaspush", false);
  public final static StringPreference defaultNotice = new StringPreference(preferences, "defaultnotice", "欢迎来到金桥，跟我一起体验信用生活吧");
  public final static LongPreference launchTime = new LongPreference(preferences, "launchTime", -1L);
  public final static LongPreference upgradeReminderTime = new LongPreference(preferences, "upgradeReminderTime",0L);
  public final static BooleanPreference hasNewVersion = new BooleanPreference(preferences, "hasNewVersion", false);
  public final static StringPreference loginName = new StringPreference(preferences, "login_name","");
  public final static LongPreference resendTime = new LongPreference(preferences,"resendTime",0L);
  /**
   * Coordinates are stored as strings and stay "0" until a location that has an address arrives.
   */
  public final static StringPreference longitude = new StringPreference(preferences, "longitude_key","0");
  public final static StringPreference latitude = new StringPreference(preferences,"latitude_key","0");
  public final static StringPreference address = new StringPreference(preferences,"address_key","");
  public final static StringPreference tokenKey = new StringPreference(preferences,"token_key","");
  public final static IntPreference unionpayOverAmount = new IntPreference(preferences, "unionpayoveramount", 0);
  public final static LongPreference billRefresh = new LongPreference(preferences, "bill_refresh", 0L);
  public final static LongPreference FRONTAGE_IMAGE_PREF = new LongPreference(preferences, "frontage_image", 0L);
  public final static LongPreference REVERSE_IMAGE_PREF = new LongPreference(preferences, "reverse_image", 0L);
  //清空用户的个人信息
  public static void clearUserData(){
    // Resets only the user subset; loginName, location, push entries, version flags and image
    // timestamps keep their values. The amount strings become empty here rather than their "0.00"
    // defaults.
    userId.set(-1L);
    userMobile.set("");
    creditScore.set(0);
    totalCreditScore.set(0);
    // percent becomes "0" here, although its default is the empty string.
    percent.set("0");
    creditAmount.set("");
    useAmount.set("");
    encashmentAmount.set("");
    consumeAmount.set("");
    idNo.set("");
    realName.set("");

    source.set(-1);
    isDealPassword.set(0);
    isPassword.set(0);
    // firstIn is set to false, not back to its default of true.
    firstIn.set(false);
    haveUpdateApps.set(false);
    loanId.set(0L);
    account.set("");
    invitationCode.set("");
    filledAnnex.set(-1);
    canEditCount.set(0);
    annexCount.set(0);
    resendTime.set(0L);
    tokenKey.set("");
    unionpayOverAmount.set(0);
    // Clears the analytics user id that saveLoginBean or initAnalytics set.
    GrowingIO.getInstance().setCS1("user_id", "");
  }

  /**
   * Copies a login result field by field into the preferences and then tags the analytics user
   * with the stored uid.
   */
  public static void saveLoginBean(LoginBean bean){
    userId.set(bean.getUid());
    userMobile.set(bean.getMobile());
    // The "%" sign is stripped, so "85%" is stored as "85"; a null percent leaves the earlier
    // value in place.
    if(bean.getPercent()!=null){
      percent.set(bean.getPercent().replace("%",""));
    }
    totalCreditScore.set(bean.getTotalCreditScore());
    creditScore.set(bean.getCreditScore());
    // Null id numbers and names are stored as "", which isLoggedIn treats as missing.
    idNo.set(bean.getIdNo() == null ? "" : bean.getIdNo());
    realName.set(bean.getRealName() == null ? "" : bean.getRealName());

    source.set(bean.getSource());
    isPassword.set(bean.getIsPassword());
    isDealPassword.set(bean.getIsDealPassword());
    encashmentAmount.set(FormatUtils.formatAmount(bean.getEncashmentAmount()));

    // Credit amount is written only when present, while the other amounts go through formatAmount
    // every time.
    if (bean.getCreditAmount()!=null){
      creditAmount.set(FormatUtils.formatAmount(bean.getCreditAmount()));
    }
    useAmount.set(FormatUtils.formatAmount(bean.getUseAmount()));

    consumeAmount.set(FormatUtils.formatAmount(bean.getConsumeAmount()));
    account.set(FormatUtils.formatAmount(bean.getAccount()));
    invitationCode.set(bean.getInvitationCode());
    //GrowingIO 统计用户的uid
    if ((Long) Const.userId.get() != -1) {
      GrowingIO.getInstance().setCS1("user_id", String.valueOf(Const.userId.get()));
    }
  }

  /**
   * True only when both the real name and the id number are non-empty, so a stored uid alone does
   * not count.
   */
  public static boolean isLoggedIn() {
    return !TextUtils.isEmpty((CharSequence) realName.get()) && !TextUtils.isEmpty((CharSequence) idNo.get());
  }

  public static boolean hasSimCard() {
    // Relies on JieaApplication.getInstance(), which is set in onCreate; calling this earlier
    // fails on a null instance.
    TelephonyManager tm = (TelephonyManager) JieaApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
    // Absent, locked or not-yet-ready SIM cards all give false, and so does a missing telephony
    // service.
    return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
  }

  public static void resetPushState() {
    // Returns the push entries to their declared defaults, and also clears isAppRunning.
    messageId.set(0L);
    pushType.set(0);
    isHasPush.set(false);
    isAppRunning.set(false);
  }
}
