/*
 * Stand-in for the app's back end (which can't be had): the earlier generation's credit paths -
 * the credit items and their states, real-name verification, the personal info, contacts, family,
 * work and house forms, the ID-card pictures and the region tree the address pickers offer.
 */
package server;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import static server.ApiRoutes.obj;
import static server.JieaRoutes.jiea;

/**
 * A credit item is done when the user's creditDone holds "jiea_item_" + its type (what
 * /customer/submitCreditItem and the forms here record). Item 1 (basic info) is done once its two
 * parts, personal info (101) and contacts (9), are - or, on the earlier screens, whose basic info
 * is the family (101), work (102) and house (103) forms, those three. Item 3 (ID card) is done
 * once both sides' pictures are in.
 */
final class JieaAccountRoutes {
    /** Type, name and the most it can add to the amount (yuan) of each credit item. */
    private static final Object[][] ITEMS = {
            {1, "基本信息", "3000"}, {2, "银行卡", "0"}, {3, "身份证", "1000"}, {4, "手机运营商", "2000"}, {5, "淘宝", "1000"},
            {6, "征信报告", "3000"}, {7, "信用卡账单", "2000"}, {8, "网银流水", "2000"}, {9, "联系人信息", "0"},
            {101, "个人信息", "0"}, {102, "工作信息", "0"}, {103, "资产信息", "0"}};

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

        form(server, store, "/customer/getContactsInfo", "/customer/submitContactsInfo", "contacts", 9);
        form(server, store, "/customer/getFamilyInfo", "/customer/submitFamilyInfo", "family", 101);
        form(server, store, "/customer/getWorkInfo", "/customer/submitWorkInfo", "work", 102);
        form(server, store, "/customer/getHouseInfo", "/customer/submitHouseInfo", "house", 103);

        jiea(server, "/customer/recordStep", call -> {
            User user = call.needUser();
            synchronized (store) {
                List<Integer> steps = store.jieaSteps.get(user.userId);
                if (steps == null) {
                    steps = new ArrayList<>();
                    store.jieaSteps.put(user.userId, steps);
                }
                steps.add(Integer.valueOf(call.str("step")));
            }
            return obj();
        });

        jiea(server, "/customer/getCreditDetail", call -> item(store, call.needUser(), Integer.parseInt(call.str("itemType"))));

        // "1" once the ID card's pictures are both in, "0" before.
        jiea(server, "/customer/queryCreditStatus", call -> call.needUser().creditDone.contains("jiea_item_3") ? "1" : "0");

        // A chunk (subsection 1: fileStream is the Base64 of chunk fileId of fileName) is kept; the
        // report that follows the last (fileCount chunks) joins them into the side's picture and
        // answers the item's state.
        jiea(server, "/customer/submitPicture", call -> {
            User user = call.needUser();
            String prefix = user.userId + "/" + call.str("fileName") + "/";
            synchronized (store) {
                if ("1".equals(call.str("subsection"))) {
                    store.jieaPictures.put(prefix + call.str("fileId"), Base64.getMimeDecoder().decode(call.str("fileStream")));
                    return obj();
                }
                ByteArrayOutputStream picture = new ByteArrayOutputStream();
                int count = Integer.parseInt(call.str("fileCount"));
                for (int i = 0; i < count; i++) {
                    byte[] chunk = store.jieaPictures.remove(prefix + i);
                    if (chunk == null) {
                        throw new JieaRoutes.Refused(0, 0, "图片上传不完整，请重新上传");
                    }
                    picture.write(chunk, 0, chunk.length);
                }
                store.jieaPictures.put(user.userId + "/" + call.str("sequence"), picture.toByteArray());
                if (store.jieaPictures.containsKey(user.userId + "/1") && store.jieaPictures.containsKey(user.userId + "/2")) {
                    user.creditDone.add("jiea_item_3");
                }
            }
            return item(store, user, Integer.parseInt(call.str("annexType")));
        });
    }

    /** A form kept as submitted (its item then done), answered as kept ({} before any). */
    private static void form(StandInServer server, final Store store, String getPath, String submitPath,
                             final String name, final int itemType) {
        jiea(server, getPath, call -> {
            User user = call.needUser();
            synchronized (store) {
                JsonObject form = store.jieaForms.get(user.userId + "/" + name);
                return form == null ? new JsonObject() : form.deepCopy();
            }
        });
        jiea(server, submitPath, call -> {
            User user = call.needUser();
            synchronized (store) {
                store.jieaForms.put(user.userId + "/" + name, call.body.deepCopy());
            }
            user.creditDone.add("jiea_item_" + itemType);
            return obj();
        });
    }

    /** One credit item with its state, as the overview lists it. */
    @SuppressWarnings("unchecked")
    static Object item(Store store, User user, int type) throws JieaRoutes.Refused {
        for (Object item : (List<Object>) credit(store, user).get("detailList")) {
            if (Integer.valueOf(type).equals(((Map<String, Object>) item).get("detailType"))) {
                return item;
            }
        }
        throw new JieaRoutes.Refused(0, 0, "没有该认证项");
    }

    /**
     * The credit figures and every item with its state: 3 (done, locked for edit) or 1 (to fill);
     * a guest (null) sees all to fill.
     */
    static Map<String, Object> credit(Store store, User user) {
        Map<String, Object> result = user == null ? obj("creditScore", 0, "totalCreditScore",
                JieaRoutes.CREDIT_ITEMS * JieaRoutes.SCORE_PER_ITEM, "percent", "0", "encashmentAmount", 0.0)
                : JieaRoutes.amounts(store, user);
        List<Object> items = new ArrayList<>();
        for (Object[] item : ITEMS) {
            int type = (Integer) item[0];
            boolean done = user != null && done(user, type);
            items.add(obj("detailType", type, "detailName", item[1], "highestMoney", item[2],
                    "isRequired", type == 1 || type == 2 ? 1 : 0, "detailStatus", done ? 3 : 1, "edit", done ? 2 : 1,
                    "updateMsg", done ? "资料已提交，7天内不可修改" : ""));
        }
        result.put("detailList", items);
        return result;
    }

    /** True when the user has done the credit item of that type. */
    static boolean done(User user, int type) {
        return user.creditDone.contains("jiea_item_" + type) || type == 1
                && user.creditDone.contains("jiea_item_101") && (user.creditDone.contains("jiea_item_9")
                || user.creditDone.contains("jiea_item_102") && user.creditDone.contains("jiea_item_103"));
    }

    /** How many of the credit items 1 to 9 the user has done. */
    static int itemsDone(User user) {
        int done = 0;
        for (int type = 1; type <= JieaRoutes.CREDIT_ITEMS; type++) {
            done += done(user, type) ? 1 : 0;
        }
        return done;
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
