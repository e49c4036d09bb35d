/*
 * Stand-in for the app's back end (which can't be had): the stand-in server's in-memory data.
 */
package server;

import com.google.gson.JsonElement;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Users, the SMS and picture codes issued, login sessions, settings, what the app shows, loans,
 * and what devices sent. All access is synchronized on the store.
 */
public final class Store {
    /** An SMS code stays valid 5 minutes; a third request within 10 minutes needs a picture code. */
    public static final long SMS_CODE_TTL = 5 * 60 * 1000L;
    static final long SMS_WINDOW = 10 * 60 * 1000L;
    static final int SMS_FREE_REQUESTS = 2;
    /** How late the first bill of a loan given as overdue is, unless the loan says. */
    static final int OVERDUE_DAYS = 10;

    private final SecureRandom random = new SecureRandom();
    private long nextUserId = 10001;
    private long nextLoanId = 1;

    final Map<String, User> usersById = new LinkedHashMap<>();
    final Map<String, User> usersByMobile = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Map<String, List<Long>> smsRequests = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, Session> sessionsByToken = new HashMap<>();
    private final Map<String, Session> sessionsByExpiredToken = new HashMap<>();
    private final java.util.Set<String> replacedTokens = new java.util.HashSet<>();
    private final Map<String, String> pendingOpenids = new HashMap<>();

    /** Lifetime of an access token (the start may set it: -Dtoken.ttl=SECONDS) and of the token that renews it. */
    public long tokenTtl = Long.getLong("token.ttl", 7 * 24 * 3600L) * 1000L;
    public long expiredTokenTtl = 30 * 24 * 3600 * 1000L;

    public final Map<String, String> globalSettings = new LinkedHashMap<>();
    public String gpsSwitch = "0";
    public final List<Map<String, Object>> showInfo = new ArrayList<>();
    public final Map<String, Object> latestApp = new LinkedHashMap<>();
    public final Map<String, List<Loan>> loans = new HashMap<>();
    public final List<Map<String, Object>> loanChannels = new ArrayList<>();
    public final List<Map<String, Object>> creditItems = new ArrayList<>();
    public String privacyVersion = "1";
    public final Map<String, JsonElement> devices = new HashMap<>();
    public final Map<String, JsonElement> locations = new HashMap<>();
    public final Map<String, String> pushAliases = new HashMap<>();
    public final Map<String, Integer> pushStatus = new HashMap<>();
    public final List<String> privacyAgreedDevices = new ArrayList<>();
    public final Map<String, String> faceOrders = new HashMap<>();
    public final List<JsonElement> trackPoints = new ArrayList<>();
    public String trackConfig;
    public int trackConfigVersion;
    public final Map<String, String> shopTokens = new HashMap<>();
    /**
     * What the carrier's one-key login tokens and WeChat's authorisation codes stand for (the start
     * gives them as -Dcarrier.numbers=TOKEN:MOBILE,... and -Dwechat.codes=CODE:OPENID,...), and the
     * key ShanYan gave the app, which seals its tokens (the SDK cache's appKey).
     */
    public final Map<String, String> carrierNumbers = pairs(System.getProperty("carrier.numbers"));
    public final Map<String, String> wechatCodes = pairs(System.getProperty("wechat.codes"));
    public String shanYanAppKey = "shanyan-appkey";
    public final Map<String, Object> renMaiWindow = new LinkedHashMap<>();
    /** The earlier generation's per-customer data (messages, cards, red packets...) and its notices. */
    final Map<String, JieaRoutes.Customer> jieaCustomers = new LinkedHashMap<>();
    final List<Map<String, Object>> jieaNotices = new ArrayList<>();
    /** The earlier generation's personal info forms, per user id, as submitted. */
    final Map<String, com.google.gson.JsonObject> jieaUserInfos = new LinkedHashMap<>();
    /** Its other credit forms (contacts, family, work, house) as submitted, under user id + "/" + form. */
    public final Map<String, com.google.gson.JsonObject> jieaForms = new LinkedHashMap<>();
    /** Its ID-card pictures under user id + "/" + sequence (1 front, 2 back); chunks under + "/" + fileName + "/" + index. */
    public final Map<String, byte[]> jieaPictures = new LinkedHashMap<>();
    /** The credit form steps each user recorded, per user id. */
    final Map<String, List<Integer>> jieaSteps = new LinkedHashMap<>();

    Store() {
        globalSettings.put("oneKeyLogin", "1");
        globalSettings.put("customerServiceMobile", "4001234567");
        renMaiWindow.put("flag", false);
        // The start may offer a newer app: -Dapp.latest.version=2.0 -Dapp.latest.versionCode=2 [-Dapp.latest.force=true]
        latestApp.put("version", System.getProperty("app.latest.version", "1.0"));
        latestApp.put("versionCode", Integer.getInteger("app.latest.versionCode", 1));
        latestApp.put("force", Boolean.getBoolean("app.latest.force"));
        latestApp.put("memo", "");
        latestApp.put("displayInterval", "24");
        addShowInfo(1, 7, "launch", "启动图", "/files/launch.png", null, null, 0);
        addShowInfo(1, 8, "splash", "开屏", "/files/splash.png", "https://m.app.example/page/splash.html", null, 0);
        addShowInfo(2, 1, "banner_1", "banner", "/files/banner1.png", "https://m.app.example/page/banner1.html", null, 0);
        addShowInfo(2, 1, "banner_2", "banner", "/files/banner2.png", "https://m.app.example/page/banner2.html", null, 0);
        addShowInfo(2, 10, "home_popup", "首页弹窗", "/files/popup.png", "https://m.app.example/page/popup.html", "home_popup", 1);
        // The home popup is the loan-confirm dialog: its text, button and countdown (seconds) in extData.
        showInfo.get(showInfo.size() - 1).put("extData", "{\"title\":\"您的借款额度将在倒计时结束后失效\",\"btnText\":\"继续申请\","
                + "\"showBtn\":true,\"expiredTime\":1800,\"url\":\"https://m.app.example/page/popup.html\"}");
        addShowInfo(25, 1, "loan_list_ad", "借款列表广告", "/files/loan_ad.png", "https://m.app.example/page/loan.html", null, 0);
        Map<String, Object> channel = new LinkedHashMap<>();
        channel.put("channelName", "自营");
        channel.put("logoUrl", "/files/channel.png");
        channel.put("platUrl", "https://m.app.example/page/apply.html");
        channel.put("channelState", 1);
        channel.put("openAmountRange", "1000-50000");
        channel.put("applyTerm", "3-12个月");
        channel.put("loanPoundage", "0.05%/日");
        channel.put("remark", "");
        channel.put("subBtnDes", "立即申请");
        loanChannels.add(channel);
        addCreditItem("base_info", "基本信息", 1, "https://m.app.example/page/credit/base.html");
        addCreditItem("contacts", "联系人", 1, "https://m.app.example/page/credit/contacts.html");
        addCreditItem("operator", "运营商", 0, "https://m.app.example/page/credit/operator.html");
        // The start may give users their loans: -Dloans=MOBILE:AMOUNT_FEN:MONTHS:STATE[:DAYS_LATE],...
        for (String loan : System.getProperty("loans", "").split(",")) {
            String[] field = loan.split(":");
            if (field.length == 4 || field.length == 5) {
                addLoan(given(field[0]).userId, Long.parseLong(field[1]), Integer.parseInt(field[2]), field[3],
                        field.length == 5 ? Integer.parseInt(field[4]) : OVERDUE_DAYS);
            }
        }
        // ... the earlier generation's messages and red packets: -Djiea.messages=MOBILE:TITLE:TEXT,...
        // -Djiea.redPackets=MOBILE:AMOUNT_YUAN:MONTHS,...
        for (String message : System.getProperty("jiea.messages", "").split(",")) {
            String[] field = message.split(":", 3);
            if (field.length == 3) {
                sendJieaMessage(given(field[0]), field[1], field[2]);
            }
        }
        for (String packet : System.getProperty("jiea.redPackets", "").split(",")) {
            String[] field = packet.split(":");
            if (field.length == 3) {
                giveJieaRedPacket(given(field[0]), field[1], Integer.parseInt(field[2]));
            }
        }
        // ... the home page's red packet of coupons (-Dhome.redPacket=TITLE:YUAN:DAYS,...), its float ad
        // and animation entry (-Dhome.floatAd=LINK, -Dhome.animAd=LINK)
        List<Object> coupons = new ArrayList<>();
        long total = 0;
        for (String coupon : System.getProperty("home.redPacket", "").split(",")) {
            String[] field = coupon.split(":");
            if (field.length == 3) {
                total += Long.parseLong(field[1]);
                coupons.add(ApiRoutes.obj("title", field[0], "value", field[1], "effective", "有效期至"
                        + ApiRoutes.time(System.currentTimeMillis() + Long.parseLong(field[2]) * 24 * 3600 * 1000L).substring(0, 10)));
            }
        }
        if (!coupons.isEmpty()) {
            addShowInfo(2, 11, "red_package", "红包弹窗", "/files/red_package.png", "https://m.app.example/page/coupon.html", "red_package", 1);
            showInfo.get(showInfo.size() - 1).put("extData", new com.google.gson.Gson().toJson(ApiRoutes.obj("title", "送您" + total + "元红包",
                    "tipText", "共" + coupons.size() + "张券，已放入您的账户", "btnText", "去使用", "couponList", coupons)));
        }
        if (System.getProperty("home.floatAd") != null) {
            addShowInfo(2, 5, "float_ad", "首页广告", "/files/float_ad.png", System.getProperty("home.floatAd"), null, 0);
        }
        if (System.getProperty("home.animAd") != null) {
            addShowInfo(2, 12, "anim_ad", "广告动画", "/files/anim_ad.png", System.getProperty("home.animAd"), null, 0);
        }
        // ... and a newer tracking config: -Dtrack.config.version=N -Dtrack.config.file=PATH (its XML)
        trackConfigVersion = Integer.getInteger("track.config.version", 0);
        if (System.getProperty("track.config.file") != null) {
            try {
                trackConfig = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(System.getProperty("track.config.file"))),
                        java.nio.charset.StandardCharsets.UTF_8);
            } catch (java.io.IOException e) {
                throw new IllegalArgumentException("track.config.file: " + e);
            }
        }
    }

    /** The user with the mobile, registered without a password when new. */
    private User given(String mobile) {
        return findUser(mobile) != null ? findUser(mobile) : addUser(mobile, null);
    }

    private static Map<String, String> pairs(String list) {
        Map<String, String> pairs = new HashMap<>();
        for (String pair : list == null ? new String[0] : list.split(",")) {
            if (pair.indexOf(':') > 0) {
                pairs.put(pair.substring(0, pair.indexOf(':')), pair.substring(pair.indexOf(':') + 1));
            }
        }
        return pairs;
    }

    private void addShowInfo(int stage, int type, String code, String name, String path, String link, String itemKey, int maxShows) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("id", showInfo.size() + 1);
        entry.put("stage", stage);
        entry.put("type", type);
        entry.put("code", code);
        entry.put("name", name);
        entry.put("path", path);
        entry.put("link", link);
        entry.put("itemKey", itemKey);
        entry.put("maxShows", maxShows);
        showInfo.add(entry);
    }

    private void addCreditItem(String code, String name, int required, String url) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("code", code);
        item.put("name", name);
        item.put("required", required);
        item.put("url", url);
        creditItems.add(item);
    }

    String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private String digits(int n) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < n; i++) {
            code.append(random.nextInt(10));
        }
        return code.toString();
    }

    /* ---------- the earlier generation's back office ---------- */

    /** Sends the customer a message (it shows in the message center, unread). */
    public void sendJieaMessage(User user, String title, String context) {
        JieaRoutes.Customer customer = JieaRoutes.customer(jieaCustomers, user);
        synchronized (customer) {
            customer.messages.add(JieaRoutes.message(customer, title, context));
        }
    }

    public int jieaMessageCount(User user) {
        JieaRoutes.Customer customer = JieaRoutes.customer(jieaCustomers, user);
        synchronized (customer) {
            return customer.messages.size();
        }
    }

    /** The customer's feedback, oldest first: {id, content, images ("suffix:length" each), createTime}. */
    public List<Map<String, Object>> jieaFeedback(User user) {
        JieaRoutes.Customer customer = JieaRoutes.customer(jieaCustomers, user);
        synchronized (customer) {
            return new ArrayList<>(customer.feedback);
        }
    }

    /** Gives the customer a red packet of amount yuan, usable for a loan of period months. */
    public void giveJieaRedPacket(User user, String amount, int period) {
        JieaRoutes.Customer customer = JieaRoutes.customer(jieaCustomers, user);
        synchronized (customer) {
            customer.redPackets.add(ApiRoutes.obj("id", customer.redPackets.size() + 1, "amount", amount,
                    "period", period, "status", 1, "createTime", System.currentTimeMillis()));
        }
    }

    /* ---------- users ---------- */

    public synchronized User findUser(String mobile) {
        return usersByMobile.get(mobile);
    }

    public synchronized User getUser(String userId) {
        return usersById.get(userId);
    }

    public synchronized User addUser(String mobile, String password) {
        User user = new User(String.valueOf(nextUserId++), mobile, System.currentTimeMillis());
        user.password = password;
        usersById.put(user.userId, user);
        usersByMobile.put(mobile, user);
        return user;
    }

    /* ---------- SMS and picture codes ---------- */

    /**
     * Counts a code request for the mobile; true when this one needs a picture code first.
     */
    synchronized boolean countSmsRequest(String mobile, long now) {
        List<Long> times = smsRequests.get(mobile);
        if (times == null) {
            times = new ArrayList<>();
            smsRequests.put(mobile, times);
        }
        for (int i = times.size() - 1; i >= 0; i--) {
            if (now - times.get(i) > SMS_WINDOW) {
                times.remove(i);
            }
        }
        times.add(now);
        return times.size() > SMS_FREE_REQUESTS;
    }

    synchronized String issueSmsCode(String mobile, long now) {
        String code = digits(6);
        smsCodes.put(mobile, new String[]{code, String.valueOf(now + SMS_CODE_TTL)});
        return code;
    }

    /**
     * The code last sent to the mobile while it is still valid (what the phone received), or null.
     */
    public synchronized String lastSmsCode(String mobile) {
        String[] entry = smsCodes.get(mobile);
        return entry == null || Long.parseLong(entry[1]) < System.currentTimeMillis() ? null : entry[0];
    }

    /**
     * True when the code is the valid one for the mobile; a matching code is used up.
     */
    synchronized boolean useSmsCode(String mobile, String code) {
        String valid = lastSmsCode(mobile);
        if (valid != null && valid.equals(code)) {
            smsCodes.remove(mobile);
            return true;
        }
        return false;
    }

    synchronized String[] issueCaptcha() {
        String id = newId();
        String code = digits(4);
        captchas.put(id, code);
        return new String[]{id, code};
    }

    /**
     * True when the answer matches the picture code; the picture code is used up either way.
     */
    synchronized boolean useCaptcha(String id, String answer) {
        String code = id == null ? null : captchas.remove(id);
        return code != null && code.equals(answer);
    }

    /* ---------- sessions ---------- */

    public synchronized Session login(User user) {
        long now = System.currentTimeMillis();
        Session session = new Session(user.userId, newId(), now + tokenTtl, newId(), now + expiredTokenTtl);
        sessionsByToken.put(session.token, session);
        sessionsByExpiredToken.put(session.expiredToken, session);
        return session;
    }

    /**
     * The user of a token that is known and not expired, or null.
     */
    public synchronized User userForToken(String token) {
        Session session = token == null ? null : sessionsByToken.get(token);
        if (session == null || session.tokenExpiredTime <= System.currentTimeMillis()) {
            return null;
        }
        return usersById.get(session.userId);
    }

    /**
     * Ends the user's sessions (a login on another device follows); their tokens are remembered
     * as replaced.
     */
    synchronized void replaceSessions(String userId) {
        for (Session session : new ArrayList<>(sessionsByToken.values())) {
            if (session.userId.equals(userId)) {
                sessionsByToken.remove(session.token);
                sessionsByExpiredToken.remove(session.expiredToken);
                replacedTokens.add(session.token);
            }
        }
    }

    /**
     * True when the token's session was ended by a login on another device.
     */
    synchronized boolean wasReplaced(String token) {
        return token != null && replacedTokens.contains(token);
    }

    synchronized void logout(String token) {
        Session session = sessionsByToken.remove(token);
        if (session != null) {
            sessionsByExpiredToken.remove(session.expiredToken);
        }
    }

    /**
     * Remembers which openid a third-party code stood for, until it is bound to a mobile.
     */
    synchronized void putPendingOpenid(String openid, String accountType) {
        pendingOpenids.put(openid, accountType);
    }

    /**
     * The account type of an openid that a code stood for and nobody has bound yet, or null.
     */
    synchronized String takePendingOpenid(String openid) {
        return openid == null ? null : pendingOpenids.remove(openid);
    }

    synchronized User userForOpenid(String openid) {
        for (User user : usersById.values()) {
            for (Map<String, String> accounts : user.thirdAccounts.values()) {
                if (accounts.containsKey(openid)) {
                    return user;
                }
            }
        }
        return null;
    }

    /* ---------- loans ---------- */

    public synchronized List<Loan> loansOf(String userId) {
        List<Loan> list = loans.get(userId);
        if (list == null) {
            list = new ArrayList<>();
            loans.put(userId, list);
        }
        return list;
    }

    public synchronized Loan addLoan(String userId, long amountFen, int periodMonths, String state) {
        return addLoan(userId, amountFen, periodMonths, state, OVERDUE_DAYS);
    }

    /**
     * A loan paid out now; an overdue one was paid out so long ago that its first bill is daysLate
     * days past its date.
     */
    public synchronized Loan addLoan(String userId, long amountFen, int periodMonths, String state, int daysLate) {
        long payOut = System.currentTimeMillis();
        if ("FRONT_OVERDUE".equals(state)) {
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            calendar.setTimeInMillis(payOut - daysLate * 24 * 3600 * 1000L + 12 * 3600 * 1000L);
            calendar.add(java.util.Calendar.MONTH, -1);
            payOut = calendar.getTimeInMillis();
        }
        Loan loan = new Loan("L" + (nextLoanId++), userId, amountFen, periodMonths, payOut, state);
        loansOf(userId).add(loan);
        return loan;
    }
}
