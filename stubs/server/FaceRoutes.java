/*
 * Stand-in for the app's back end (which can't be had): face identity orders for the Tencent and
 * FPP SDKs and their results.
 */
package server;

import static server.ApiRoutes.api;
import static server.ApiRoutes.md5;
import static server.ApiRoutes.obj;

/**
 * Each params call opens an order for the user; a result is accepted once for a known order, and
 * a passed one marks the user's real name as verified.
 */
final class FaceRoutes {

    private FaceRoutes() {
    }

    static void register(StandInServer server) {
        final Store store = server.getStore();

        api(server, "/api/face/tencent/params", call -> {
            User user = call.user();
            String orderNo = "T" + store.newId();
            String nonce = store.newId();
            synchronized (store) {
                store.faceOrders.put(orderNo, user.userId);
            }
            return obj("sdkData", obj("agreementNo", orderNo, "openApiAppVersion", "1.0.0", "openApiNonce", nonce,
                    "openApiUserId", user.userId, "openApiSign", md5(orderNo + nonce + user.userId),
                    "appid", "stand-in", "licence", "stand-in", "userName", user.realName, "idNo", user.idNo,
                    "idType", "01", "isShowSuccessPage", false, "isShowFailPage", false, "isShowGuide", true,
                    "isRecordVideo", false));
        });

        api(server, "/api/face/fpp/params", call -> {
            User user = call.user();
            String bizToken = "F" + store.newId();
            synchronized (store) {
                store.faceOrders.put(bizToken, user.userId);
            }
            return obj("sdkData", obj("bizToken", bizToken));
        });

        api(server, "/api/face/tencent/result", call -> submit(store, call, call.str("orderNo"), call.str("faceMsg"), "0"));

        api(server, "/api/face/fpp/result", call -> submit(store, call, call.str("bizToken"), call.str("errorMsg"), "1000"));
    }

    /**
     * passCode is the SDK's code for a passed check: 0 for Tencent, 1000 for MegLive.
     */
    private static Object submit(Store store, ApiCall call, String order, String message, String passCode) throws ApiFailure {
        User user = call.user();
        synchronized (store) {
            if (order == null || !user.userId.equals(store.faceOrders.remove(order))) {
                throw ApiFailure.of("人脸识别订单不存在");
            }
            boolean passed = passCode.equals(call.str("resultCode"));
            if (passed) {
                user.realNameVerified = true;
            }
            return obj("finish", passed, "message", passed ? "人脸识别通过" : (message == null ? "人脸识别未通过" : message));
        }
    }
}
