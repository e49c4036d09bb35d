/*
 * Stand-in for the app's back end (which can't be had): the earlier generation's mine and service
 * paths - messages and notices, bank cards, red packets, login password, deal password reset by
 * SMS code, feedback with pictures, invitation and sharing, face scan - and the help, invitation
 * and community pages its web screens open.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.ApiRoutes.obj;
import static server.JieaRoutes.jiea;

/**
 * Messages, red packets and feedback are kept per customer (JieaRoutes.Customer in the Store),
 * cards and the deal password in the customer's JieaMoneyRoutes.Wallet, notices in the Store.
 */
final class JieaServiceRoutes {
    /** How long a deal-password reset stays allowed after its SMS code was checked. */
    static final long RESET_MILLIS = 10 * 60 * 1000L;

    private JieaServiceRoutes() {
    }

    static void register(StandInServer server) {
        final Store store = server.getStore();

        // ---------- messages and notices ----------

        jiea(server, "/customer/getMessageList", call -> {
            JieaRoutes.Customer customer = JieaRoutes.customer(store.jieaCustomers, call.needUser());
            synchronized (customer) {
                return page(customer.messages, "mid", call);
            }
        });

        jiea(server, "/customer/getNoticeList", call -> {
            List<Map<String, Object>> notices = new ArrayList<>();
            synchronized (store) {
                for (Map<String, Object> notice : store.jieaNotices) {
                    Map<String, Object> item = new LinkedHashMap<>(notice);
                    item.put("mid", notice.get("id"));
                    item.put("isRead", 0);
                    notices.add(item);
                }
            }
            return page(notices, "mid", call);
        });

        jiea(server, "/customer/getMessageDetails", call -> {
            JieaRoutes.Customer customer = JieaRoutes.customer(store.jieaCustomers, call.needUser());
            long id = number(call, "messageId");
            synchronized (customer) {
                for (Map<String, Object> message : customer.messages) {
                    if (((Number) message.get("mid")).longValue() == id) {
                        message.put("isRead", 1);
                        return message;
                    }
                }
            }
            throw new JieaRoutes.Refused(0, 0, "消息不存在");
        });

        // ids: "(3,7,9)"
        jiea(server, "/customer/deleteMessage", call -> {
            JieaRoutes.Customer customer = JieaRoutes.customer(store.jieaCustomers, call.needUser());
            List<Long> ids = new ArrayList<>();
            for (String id : String.valueOf(call.str("ids")).replaceAll("[()\\s]", "").split(",")) {
                if (!id.isEmpty()) {
                    ids.add(Long.parseLong(id));
                }
            }
            int deleted = 0;
            synchronized (customer) {
                for (int i = customer.messages.size() - 1; i >= 0; i--) {
                    if (ids.contains(((Number) customer.messages.get(i).get("mid")).longValue())) {
                        customer.messages.remove(i);
                        deleted++;
                    }
                }
            }
            return obj("count", deleted);
        });

        // ---------- bank cards ----------

        jiea(server, "/customer/bindBankCard", call -> {
            JieaMoneyRoutes.Wallet wallet = JieaMoneyRoutes.wallet(call.needUser());
            String cardNo = call.str("bankCardNo");
            if (cardNo == null || !cardNo.matches("\\d{16,19}")) {
                throw new JieaRoutes.Refused(0, 0, "请输入正确的银行卡号");
            }
            synchronized (wallet) {
                for (Map<String, Object> card : wallet.cards) {
                    if (cardNo.equals(card.get("bankCardNO"))) {
                        throw new JieaRoutes.Refused(0, 0, "该银行卡已绑定");
                    }
                }
            }
            return wallet.addCard(call.str("bankName"), cardNo);
        });

        // The card becomes the one repayments are deducted from.
        jiea(server, "/customer/setDefDeduct", call -> {
            JieaMoneyRoutes.Wallet wallet = JieaMoneyRoutes.wallet(call.needUser());
            Map<String, Object> chosen = card(wallet, number(call, "recordId"));
            synchronized (wallet) {
                for (Map<String, Object> card : wallet.cards) {
                    card.put("isDeduct", card == chosen);
                    card.put("deductMark", card == chosen ? 1 : 0);
                }
            }
            return chosen;
        });

        jiea(server, "/customer/unbindBankCard", call -> {
            JieaMoneyRoutes.Wallet wallet = JieaMoneyRoutes.wallet(call.needUser());
            Map<String, Object> card = card(wallet, number(call, "recordId"));
            synchronized (wallet) {
                if (Boolean.TRUE.equals(card.get("isDeduct")) && wallet.cards.size() > 1) {
                    throw new JieaRoutes.Refused(0, 0, "默认扣款卡不能解绑");
                }
                wallet.cards.remove(card);
            }
            return obj();
        });

        // ---------- red packets ----------

        // page counts from 1; status 0: all.
        jiea(server, "/customer/getRedPackets", call -> {
            JieaRoutes.Customer customer = JieaRoutes.customer(store.jieaCustomers, call.needUser());
            int page = (int) number(call, "page");
            int size = (int) number(call, "pageSize");
            int status = (int) number(call, "status");
            List<Map<String, Object>> items = new ArrayList<>();
            synchronized (customer) {
                for (Map<String, Object> packet : customer.redPackets) {
                    if (status == 0 || Integer.valueOf(status).equals(packet.get("status"))) {
                        items.add(packet);
                    }
                }
            }
            int from = Math.min(items.size(), (page - 1) * size);
            return new ArrayList<>(items.subList(from, Math.min(items.size(), from + size)));
        });

        // ---------- passwords ----------

        text(server, "/customer/modifyPassword", (call, answer) -> {
            User user = call.needUser();
            String newPassword = call.str("newPassword");
            synchronized (store) {
                if (user.password == null || !user.password.equals(call.str("oldPassword"))) {
                    answer.put("code", 1);
                    answer.put("msg", "原密码错误");
                } else if (newPassword == null || newPassword.length() < 6) {
                    answer.put("code", 1);
                    answer.put("msg", "新密码至少6位");
                } else {
                    user.password = newPassword;
                }
            }
        });

        jiea(server, "/verify/getUpdateDealVerifyCode", call -> {
            User user = call.needUser();
            JieaRoutes.sendSms(store, user.mobile);
            return obj();
        });

        // A right code lets the customer set a new deal password without the old one.
        jiea(server, "/customer/resetDealPasswordVerify", call -> {
            User user = call.needUser();
            if (!store.useSmsCode(user.mobile, call.str("verifyCode"))) {
                throw new JieaRoutes.Refused(0, 0, "验证码错误");
            }
            JieaMoneyRoutes.Wallet wallet = JieaMoneyRoutes.wallet(user);
            synchronized (wallet) {
                wallet.verifiedUntil = System.currentTimeMillis() + RESET_MILLIS;
            }
            return obj();
        });

        // ---------- feedback ----------

        server.route("/customer/submitFeedback", http -> wrapped(store, http, call -> {
            String content = call.str("content");
            if (content == null || content.trim().length() < 10) {
                throw new JieaRoutes.Refused(0, 0, "反馈内容至少10个字");
            }
            JieaRoutes.Customer customer = JieaRoutes.customer(store.jieaCustomers, call.needUser());
            synchronized (customer) {
                Map<String, Object> item = obj("id", (long) customer.feedback.size() + 1, "content", content,
                        "images", new ArrayList<String>(), "createTime", System.currentTimeMillis());
                customer.feedback.add(item);
                return obj("id", item.get("id"));
            }
        }));

        server.route("/customer/uploadFeedbackImage", http -> wrapped(store, http, call -> {
            JieaRoutes.Customer customer = JieaRoutes.customer(store.jieaCustomers, call.needUser());
            long id = number(call, "itemId");
            String image = call.str("image");
            if (image == null || image.isEmpty()) {
                throw new JieaRoutes.Refused(0, 0, "图片为空");
            }
            synchronized (customer) {
                for (Map<String, Object> item : customer.feedback) {
                    if (((Number) item.get("id")).longValue() == id) {
                        @SuppressWarnings("unchecked")
                        List<String> images = (List<String>) item.get("images");
                        images.add(call.str("suffix") + ":" + image.length());
                        return obj("count", images.size());
                    }
                }
            }
            throw new JieaRoutes.Refused(0, 0, "反馈不存在");
        }));

        // ---------- invitation, sharing, face scan ----------

        server.route("/customer/getInviteInfo", http -> wrapped(store, http, call -> {
            User user = call.needUser();
            String code = JieaRoutes.invitationCode(user);
            return obj("shareTitle", "邀请好友", "shareContent", "我的邀请码 " + code,
                    "shareIconUrl", JieaServiceRoutes.url(http, "/files/share.png"),
                    "shareLinkUrl", JieaServiceRoutes.url(http, "/activity/shareLoad?code=" + code), "invitationCode", code);
        }));

        jiea(server, "/customer/submitShare", call -> {
            User user = call.needUser();
            synchronized (store) {
                store.trackPoints.add(new com.google.gson.JsonPrimitive("share:" + user.userId + ":" + call.str("channel")));
            }
            return obj();
        });

        // ---------- the pages the web screens open ----------

        server.route("/help.jsp", http -> page("帮助中心", "<h3>常见问题</h3><p>借款多久到账？审核通过后当天到账。</p>"
                + "<p>如何还款？在账单页选择还款方式，到期日从默认扣款卡划扣。</p>"));

        // newsToken hands the page the customer's invitation code; the button finishes with success.jsp.
        server.route("/invitation.jsp", http -> page("邀请好友", "<p>我的邀请码：<span id='code'></span></p>"
                + "<a href='success.jsp'>立即邀请</a>"
                + "<script>function newsToken(t){document.getElementById('code').innerText=t.invitationCode||'';}</script>"));

        // The community: the home page lists the posts; a post's share button calls the app's jsInvoke.share.
        server.route("/bbs/", http -> {
            if (http.path().equals("/bbs/index.jsp")) {
                return page("社区", "<a href='post.jsp?id=1'>借款心得：三天到账</a><br><a href='post.jsp?id=2'>如何提升额度</a>"
                        + "<script>function newsToken(t){}</script>");
            }
            if (http.path().equals("/bbs/post.jsp")) {
                String share = "{\"shareTitle\":\"社区精选\",\"shareContent\":\"来看看借款心得\",\"shareLinkUrl\":\""
                        + url(http, "/bbs/index.jsp") + "\"}";
                return page("帖子", "<p>分享一下我的借款心得。</p><a href=\"javascript:jsInvoke.share('1','"
                        + share.replace("\"", "&quot;") + "','bbs','onShared')\">分享</a>"
                        + "<script>var bbs={onShared:function(id){}};function newsToken(t){}</script>");
            }
            return Reply.status(404, "no page " + http.path());
        });

        jiea(server, "/customer/submitFaceScan", call -> {
            User user = call.needUser();
            String pic = call.str("pic");
            if (pic == null || pic.isEmpty()) {
                throw new JieaRoutes.Refused(0, 0, "请上传人脸照片");
            }
            synchronized (store) {
                store.faceOrders.put(user.userId, pic);
                store.locations.put(user.userId, call.body);
            }
            return obj();
        });
    }

    /**
     * The items after the cursor "minId" (0: from the newest), newest first, at most "pageSize";
     * total is how many remain from the cursor on, so a short total tells the app it has all.
     */
    static Map<String, Object> page(List<Map<String, Object>> all, final String idKey, JieaRoutes.JieaCall call) {
        long minId = number(call, "minId");
        int size = (int) number(call, "pageSize");
        List<Map<String, Object>> rest = new ArrayList<>();
        for (Map<String, Object> item : all) {
            long id = ((Number) item.get(idKey)).longValue();
            if (minId == 0 || id < minId) {
                rest.add(item);
            }
        }
        Collections.sort(rest, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return Long.compare(((Number) b.get(idKey)).longValue(), ((Number) a.get(idKey)).longValue());
            }
        });
        return obj("total", rest.size(), "items", new ArrayList<>(rest.subList(0, Math.min(size, rest.size()))));
    }

    static long number(JieaRoutes.JieaCall call, String name) {
        JsonElement e = call.body.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsNumber().longValue();
    }

    static Map<String, Object> card(JieaMoneyRoutes.Wallet wallet, long recordId) throws JieaRoutes.Refused {
        synchronized (wallet) {
            for (Map<String, Object> card : wallet.cards) {
                if (((Number) card.get("recordId")).longValue() == recordId) {
                    return card;
                }
            }
        }
        throw new JieaRoutes.Refused(0, 0, "银行卡不存在");
    }

    static Reply page(String title, String body) {
        return Reply.bytes("text/html; charset=utf-8", ("<html><head><meta charset='utf-8'><title>" + title + "</title></head><body>"
                + body + "</body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    static String url(Call http, String path) {
        return http.baseUrl() + path;
    }

    /** The OkHttp calls' form: {code (1 = success), msg, data}. */
    static Reply wrapped(Store store, Call http, JieaRoutes.Handler handler) throws Exception {
        JsonObject request = http.json();
        JsonObject body = request.has("body") && request.get("body").isJsonObject()
                ? request.getAsJsonObject("body") : new JsonObject();
        String token = request.has("token") && !request.get("token").isJsonNull() ? request.get("token").getAsString() : null;
        Map<String, Object> answer = new LinkedHashMap<>();
        try {
            Object data = handler.handle(new JieaRoutes.JieaCall(body, store.userForToken(token), token));
            answer.put("code", 1);
            answer.put("msg", "成功");
            answer.put("data", data);
        } catch (JieaRoutes.Refused refused) {
            answer.put("code", refused.status == 903 ? 903 : 0);
            answer.put("msg", refused.getMessage());
        }
        return Reply.json(answer);
    }

    static void text(StandInServer server, String path, JieaMoneyRoutes.TextHandler handler) {
        JieaMoneyRoutes.text(server, path, handler);
    }
}
