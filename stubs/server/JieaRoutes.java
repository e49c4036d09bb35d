/*
 * Stand-in for the app's back end (which can't be had): the paths the earlier generation's
 * NetHelper (valbevex.jiea.net.NetHelper) calls - log in and register with SMS codes, the
 * customer's account and credit figures, banners, notices and messages, versions, statistics.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.ApiRoutes.obj;

/**
 * Requests are {token, comm, body}; answers are {code (1 = success), msg, status, token, body}.
 * A token the store does not know ends a call that needs a user with status 903 (logged out); a
 * token whose session a login on another device ended, any call with status 902.
 * A login answers status 904 with the new token. SMS codes are "sent" by printing them and kept
 * in the Store, where a test reads them as the phone would.
 */
final class JieaRoutes {
    /** The credit items 1 to 9 a customer fills in; each done item adds to score and amount. */
    static final int CREDIT_ITEMS = 9;
    static final int SCORE_PER_ITEM = 70;
    static final long AMOUNT_PER_ITEM_FEN = 50000;
    static final long MIN_WITHDRAW_FEN = 125000;

    private JieaRoutes() {
    }

    /** A refused call: code and message for the app. */
    static final class Refused extends Exception {
        final int code;
        final int status;

        Refused(int code, int status, String message) {
            super(message);
            this.code = code;
            this.status = status;
        }
    }

    /** One call: its body and the user of its token (null when none). */
    static final class JieaCall {
        final JsonObject body;
        final User user;
        final String token;

        JieaCall(JsonObject body, User user, String token) {
            this.body = body;
            this.user = user;
            this.token = token;
        }

        String str(String name) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        User needUser() throws Refused {
            if (user == null) {
                throw new Refused(0, 903, "请先登录");
            }
            return user;
        }
    }

    interface Handler {
        Object handle(JieaCall call) throws Refused;
    }

    /** What the earlier app keeps per customer beyond the Store's user. */
    static final class Customer {
        final List<Map<String, Object>> messages = new ArrayList<>();
        long nextMessageId = 1;
        final List<Map<String, Object>> redPackets = new ArrayList<>();
        final List<Map<String, Object>> feedback = new ArrayList<>();
    }

    static void register(StandInServer server) {
        final Store store = server.getStore();
        final Map<String, Customer> customers = store.jieaCustomers;
        final List<Map<String, Object>> notices = store.jieaNotices;
        notices.add(obj("id", 1L, "type", 2, "title", "系统维护通知", "context", "本周日凌晨2点至4点系统维护，期间暂停借款服务。",
                "createTime", System.currentTimeMillis(), "url", null));
        notices.add(obj("id", 2L, "type", 3, "title", "新手引导", "context", "三步完成资料填写，快速获得额度。",
                "createTime", System.currentTimeMillis(), "url", null));

        // ---------- account ----------

        jiea(server, "/customer/mergeLogin", call -> {
            User user = store.findUser(call.str("mobile"));
            if (user == null || user.password == null || !user.password.equals(call.str("password"))) {
                throw new Refused(0, 0, "手机号或密码错误");
            }
            return login(store, customers, user);
        });

        jiea(server, "/verify/getVerifyCode", call -> {
            String mobile = call.str("mobile");
            if ("0".equals(call.str("type")) && store.findUser(mobile) == null) {
                throw new Refused(0, 0, "该手机号未注册");
            }
            sendSms(store, mobile);
            return obj();
        });

        jiea(server, "/verify/getRegisterVerifyCode", call -> {
            String mobile = call.str("mobile");
            if (store.findUser(mobile) != null) {
                throw new Refused(0, 0, "该手机号已注册");
            }
            sendSms(store, mobile);
            return obj();
        });

        jiea(server, "/customer/verifyCodeLogin", call -> {
            String mobile = call.str("mobile");
            if (!store.useSmsCode(mobile, call.str("verifyCode"))) {
                throw new Refused(0, 0, "验证码错误");
            }
            User user = store.findUser(mobile);
            if (user == null) {
                user = store.addUser(mobile, null);
            }
            return login(store, customers, user);
        });

        // The code is checked here and used up by the step that follows (password or register).
        jiea(server, "/customer/checkVerifyCode", call -> {
            if (!codeMatches(store, call.str("mobile"), call.str("verifyCode"))) {
                throw new Refused(0, 0, "验证码错误");
            }
            return obj();
        });

        jiea(server, "/customer/checkRegisterVerify", call -> {
            if (!codeMatches(store, call.str("mobile"), call.str("verifyCode"))) {
                throw new Refused(0, 0, "验证码错误");
            }
            return obj();
        });

        // Answers {success, error_code} in the body, as the register screen reads it.
        jiea(server, "/customer/checkInvitationCode", call -> {
            String code = call.str("invitationCode");
            synchronized (store) {
                for (User user : store.usersById.values()) {
                    if (invitationCode(user).equals(code)) {
                        return obj("success", 1);
                    }
                }
            }
            return obj("success", 0, "error_code", 1002);
        });

        jiea(server, "/customer/register", call -> {
            String mobile = call.str("mobile");
            if (store.findUser(mobile) != null) {
                throw new Refused(0, 0, "该手机号已注册");
            }
            if (store.lastSmsCode(mobile) == null) {
                throw new Refused(0, 0, "验证码已失效，请重新获取");
            }
            store.useSmsCode(mobile, store.lastSmsCode(mobile));
            User user = store.addUser(mobile, call.str("password"));
            customer(customers, user).messages.add(message(customer(customers, user), "欢迎注册", "欢迎来到金桥，完善资料即可获得额度。"));
            return login(store, customers, user);
        });

        // Answers {success, error_code} in the body, as the reset screen reads it.
        jiea(server, "/customer/modifyPasswordByPhone", call -> {
            String mobile = call.str("mobile");
            User user = store.findUser(mobile);
            if (user == null) {
                return obj("success", 0, "error_code", 1003);
            }
            if (!store.useSmsCode(mobile, call.str("verifyCode"))) {
                return obj("success", 0, "error_code", 1001);
            }
            user.password = call.str("password");
            return obj("success", 1);
        });

        jiea(server, "/customer/loginOut", call -> {
            call.needUser();
            store.logout(call.token);
            return obj();
        });

        // ---------- customer, account and credit ----------

        jiea(server, "/customer/getCustomerInfo", call -> customerInfo(call.needUser()));

        jiea(server, "/customer/getAccountInfo", call -> {
            User user = call.needUser();
            Map<String, Object> info = amounts(store, user);
            info.put("items", new ArrayList<>());
            info.put("status", 1);
            info.put("scale", 0);
            return info;
        });

        jiea(server, "/customer/getMessageCount", call -> {
            int unread = 0;
            for (Map<String, Object> message : customer(customers, call.needUser()).messages) {
                if (Integer.valueOf(0).equals(message.get("isRead"))) {
                    unread++;
                }
            }
            return obj("count", unread);
        });

        jiea(server, "/customer/getBanners", call -> {
            List<Object> banners = new ArrayList<>();
            for (Map<String, Object> info : new ArrayList<>(store.showInfo)) {
                if (Integer.valueOf(2).equals(info.get("stage")) && Integer.valueOf(1).equals(info.get("type"))) {
                    banners.add(obj("title", info.get("name"), "imgUrl", server.getUrl() + info.get("path"), "imageRes", 0,
                            "linkUrl", info.get("link")));
                }
            }
            return banners;
        });

        jiea(server, "/customer/getCreditAndMessage", call -> {
            Map<String, Object> result = call.user == null ? obj() : amounts(store, call.user);
            result.put("annexCount", CREDIT_ITEMS);
            result.put("filledAnnex", call.user == null ? 0 : JieaAccountRoutes.itemsDone(call.user));
            result.put("canEditCount", call.user == null ? 0 : CREDIT_ITEMS - JieaAccountRoutes.itemsDone(call.user));
            result.put("message", notices);
            synchronized (store) {
                result.put("userCount", String.valueOf(store.usersById.size()));
            }
            return result;
        });

        jiea(server, "/customer/reportWithdrawClick", call -> obj());

        jiea(server, "/customer/submitCreditItem", call -> {
            User user = call.needUser();
            user.creditDone.add("jiea_item_" + call.str("itemType"));
            return obj();
        });

        // ---------- app ----------

        jiea(server, "/version/getVersion", call -> obj("version", store.latestApp.get("version"),
                "versionCode", store.latestApp.get("versionCode"), "updateMsg", store.latestApp.get("memo"),
                "force", store.latestApp.get("force"), "url", store.latestApp.containsKey("url") ? store.latestApp.get("url")
                        : server.getUrl() + "/files/app-" + store.latestApp.get("versionCode") + ".apk"));

        jiea(server, "/customer/submitAppInfo", call -> {
            JsonElement items = call.body.get("items");
            synchronized (store) {
                store.trackPoints.add(items);
            }
            return obj();
        });

        jiea(server, "/customer/uploadLocation", call -> {
            synchronized (store) {
                store.locations.put(call.user == null ? "guest" : call.user.userId, call.body);
            }
            return obj();
        });
    }

    /**
     * Registers path: the request's token names the user, the handler's result goes out as body.
     */
    static void jiea(final StandInServer server, String path, final Handler handler) {
        server.route(path, http -> {
            JsonObject request = http.json();
            JsonElement body = request.get("body");
            JsonElement tokenElement = request.get("token");
            String token = tokenElement == null || tokenElement.isJsonNull() ? null : tokenElement.getAsString();
            User user = server.getStore().userForToken(token);
            Map<String, Object> answer = new LinkedHashMap<>();
            try {
                if (user == null && server.getStore().wasReplaced(token)) {
                    throw new Refused(0, 902, "您的账号已在其他设备登录");
                }
                Object result = handler.handle(new JieaCall(body != null && body.isJsonObject()
                        ? body.getAsJsonObject() : new JsonObject(), user, token));
                answer.put("code", 1);
                answer.put("msg", "成功");
                if (result instanceof LoggedIn) {
                    answer.put("status", 904);
                    answer.put("token", ((LoggedIn) result).token);
                    answer.put("body", ((LoggedIn) result).customer);
                } else {
                    answer.put("status", 0);
                    answer.put("body", result);
                }
            } catch (Refused refused) {
                answer.put("code", refused.code);
                answer.put("msg", refused.getMessage());
                answer.put("status", refused.status);
            }
            return Reply.json(answer);
        });
    }

    /** A login's answer: the new token and the customer. */
    static final class LoggedIn {
        final String token;
        final Map<String, Object> customer;

        LoggedIn(String token, Map<String, Object> customer) {
            this.token = token;
            this.customer = customer;
        }
    }

    static LoggedIn login(Store store, Map<String, Customer> customers, User user) {
        customer(customers, user);
        Map<String, Object> bean = customerInfo(user);
        bean.putAll(amounts(store, user));
        bean.put("invitationCode", invitationCode(user));
        store.replaceSessions(user.userId);
        return new LoggedIn(store.login(user).token, bean);
    }

    static Customer customer(Map<String, Customer> customers, User user) {
        synchronized (customers) {
            Customer customer = customers.get(user.userId);
            if (customer == null) {
                customer = new Customer();
                customers.put(user.userId, customer);
            }
            return customer;
        }
    }

    static Map<String, Object> message(Customer customer, String title, String context) {
        return obj("mid", customer.nextMessageId++, "title", title, "context", context,
                "createTime", System.currentTimeMillis(), "isRead", 0);
    }

    static Map<String, Object> customerInfo(User user) {
        return obj("uid", Long.parseLong(user.userId), "mobile", user.mobile,
                "realName", user.realName == null ? "" : user.realName, "idNo", user.idNo == null ? "" : user.idNo, "nickName", user.mobileMask(), "source", 1,
                "isPassword", user.password == null ? 0 : 1, "isDealPassword", JieaMoneyRoutes.hasDealPassword(user) ? 1 : 0);
    }

    /**
     * The customer's figures, from the credit items done and the loans taken.
     */
    static Map<String, Object> amounts(Store store, User user) {
        int done = JieaAccountRoutes.itemsDone(user);
        long credit = done * AMOUNT_PER_ITEM_FEN;
        long used = 0;
        for (Loan loan : new ArrayList<>(store.loansOf(user.userId))) {
            if (!loan.isFinished()) {
                used += loan.amountFen - loan.repaidFen;
            }
        }
        return obj("creditScore", done * SCORE_PER_ITEM, "totalCreditScore", CREDIT_ITEMS * SCORE_PER_ITEM,
                "percent", String.valueOf(done * 100 / CREDIT_ITEMS), "creditAmount", (credit - used) / 100.0,
                "useAmount", used / 100.0, "encashmentAmount", (credit - used) / 100.0, "consumeAmount", 0.0,
                "account", JieaMoneyRoutes.wallet(user).accountFen / 100.0, "minAvailableQuotaCash", MIN_WITHDRAW_FEN / 100.0);
    }

    static String invitationCode(User user) {
        return String.format("%06d", Long.parseLong(user.userId) % 1000000);
    }

    /** True when code is the valid SMS code of mobile (it stays valid for the step that follows). */
    static boolean codeMatches(Store store, String mobile, String code) {
        return code != null && code.equals(store.lastSmsCode(mobile));
    }

    static void sendSms(Store store, String mobile) {
        String code = store.issueSmsCode(mobile, System.currentTimeMillis());
        System.out.println("[stand-in SMS] " + mobile + " <- " + code);
    }
}
