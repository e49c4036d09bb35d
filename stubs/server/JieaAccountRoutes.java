/*
 * Stand-in for the app's back end (which can't be had): the earlier generation's credit paths -
 * the credit items and their states, real-name verification, the personal info form and the
 * region tree its address picker offers.
 */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.ApiRoutes.obj;
import static server.JieaRoutes.jiea;

/**
 * A credit item is done when the user's creditDone holds "jiea_item_" + its type (what
 * /customer/submitCreditItem and the forms here record). Item 1 (basic info) is done once its two
 * parts, personal info (101) and contacts (9), are.
 */
final class JieaAccountRoutes {
    /** Type, name and the most it can add to the amount (yuan) of each credit item. */
    private static final Object[][] ITEMS = {
            {1, "基本信息", "3000"}, {2, "银行卡", "0"}, {4, "手机运营商", "2000"}, {5, "淘宝", "1000"},
            {6, "征信报告", "3000"}, {7, "信用卡账单", "2000"}, {8, "网银流水", "2000"}, {9, "联系人信息", "0"},
            {101, "个人信息", "0"}};

    private JieaAccountRoutes() {
    }

    static void register(StandInServer server) {
        final Store store = server.getStore();
        final Map<String, JsonObject> userInfos = store.jieaUserInfos;

        jiea(server, "/customer/getMergeDetailsStatus", call -> credit(store, call.needUser()));

        jiea(server, "/customer/getAnnexList", call -> credit(store, null));

        // Status 1: verified and kept. Status 0: the ID is another account's; its phone is named.
        jiea(server, "/customer/submitRealName", call -> {
            User user = call.needUser();
            String idNo = call.str("idNo");
            synchronized (store) {
                for (User other : store.usersById.values()) {
                    if (other != user && idNo != null && idNo.equals(other.idNo)) {
                        return obj("status", 0, "mobile", other.mobileMask(),
                                "customerServiceNumber", store.globalSettings.get("customerServiceMobile"));
                    }
                }
                user.realName = call.str("realName");
                user.idNo = idNo;
                user.realNameVerified = true;
            }
            return obj("status", 1);
        });

        jiea(server, "/customer/getUserInfo", call -> {
            User user = call.needUser();
            synchronized (userInfos) {
                JsonObject info = userInfos.get(user.userId);
                if (info == null) {
                    info = new JsonObject();
                }
                info = info.deepCopy();
                info.addProperty("realName", user.realName);
                info.addProperty("idNo", user.idNo);
                return info;
            }
        });

        jiea(server, "/customer/submitUserInfo", call -> {
            User user = call.needUser();
            synchronized (userInfos) {
                userInfos.put(user.userId, call.body.deepCopy());
            }
            user.creditDone.add("jiea_item_101");
            return obj();
        });

        jiea(server, "/customer/getRegions", call -> obj("version", 1, "provinces", regions()));
    }

    /**
     * The credit figures and every item with its state: 3 (done, locked for edit) or 1 (to fill);
     * a guest (null) sees all to fill.
     */
    static Map<String, Object> credit(Store store, User user) {
        Map<String, Object> result = user == null ? obj("creditScore", 0, "totalCreditScore",
                JieaRoutes.CREDIT_ITEMS * JieaRoutes.SCORE_PER_ITEM, "percent", "0%", "encashmentAmount", 0.0)
                : JieaRoutes.amounts(store, user);
        List<Object> items = new ArrayList<>();
        for (Object[] item : ITEMS) {
            int type = (Integer) item[0];
            boolean done = user != null && (type == 1
                    ? user.creditDone.contains("jiea_item_101") && user.creditDone.contains("jiea_item_9")
                    : user.creditDone.contains("jiea_item_" + type));
            items.add(obj("detailType", type, "detailName", item[1], "highestMoney", item[2],
                    "isRequired", type == 1 || type == 2 ? 1 : 0, "detailStatus", done ? 3 : 1, "edit", done ? 2 : 1,
                    "updateMsg", done ? "资料已提交，7天内不可修改" : ""));
        }
        result.put("detailList", items);
        return result;
    }

    /** The region tree: provinces, their cities and the cities' districts. */
    static List<Object> regions() {
        List<Object> provinces = new ArrayList<>();
        provinces.add(obj("code", 110000, "name", "北京市", "parentCode", 0, "cities", list(
                obj("code", 110100, "name", "北京市", "parentCode", 110000, "districts", list(
                        obj("code", 110101, "name", "东城区"), obj("code", 110105, "name", "朝阳区"))))));
        provinces.add(obj("code", 440000, "name", "广东省", "parentCode", 0, "cities", list(
                obj("code", 440100, "name", "广州市", "parentCode", 440000, "districts", list(
                        obj("code", 440103, "name", "荔湾区"), obj("code", 440106, "name", "天河区"))),
                obj("code", 440300, "name", "深圳市", "parentCode", 440000, "districts", list(
                        obj("code", 440304, "name", "福田区"), obj("code", 440305, "name", "南山区"))))));
        return provinces;
    }

    private static List<Object> list(Object... items) {
        List<Object> list = new ArrayList<>();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }
}
