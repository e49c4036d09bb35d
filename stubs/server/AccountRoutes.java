/*
 * Stand-in for the app's back end (which can't be had): picture and SMS codes, logins, sessions,
 * the user's profile and bound third-party accounts.
 */
package server;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.ApiRoutes.api;
import static server.ApiRoutes.md5;
import static server.ApiRoutes.obj;
import static server.ApiRoutes.time;

/**
 * SMS codes are "sent" by printing them (the stand-in's SMS gateway) and kept in the Store, where
 * a test reads them as the phone would.
 */
final class AccountRoutes {
    private static final String WECHAT = "wechat";

    private AccountRoutes() {
    }

    static void register(StandInServer server) {
        final Store store = server.getStore();

        api(server, "/api/captcha/picture", call -> {
            String[] captcha = store.issueCaptcha();
            return obj("captchaId", captcha[0],
                    "captchaContent", Base64.getEncoder().encodeToString(Images.code(captcha[1])));
        });

        api(server, "/api/sms/code/send", call -> {
            String mobile = mobile(call);
            String captchaId = call.str("captchaId");
            boolean captchaOk = false;
            if (captchaId != null && !captchaId.isEmpty()) {
                captchaOk = store.useCaptcha(captchaId, call.str("captchaContent"));
                if (!captchaOk) {
                    throw ApiFailure.of("图形验证码错误");
                }
            }
            long now = System.currentTimeMillis();
            String registered = store.findUser(mobile) != null ? "1" : "0";
            if (store.countSmsRequest(mobile, now) && !captchaOk) {
                return obj("needValidatePic", "1", "userRegistered", registered);
            }
            String code = store.issueSmsCode(mobile, now);
            System.out.println("[stand-in SMS] " + mobile + " <- " + code
                    + ("1".equals(call.str("voiceFlag")) ? " (voice)" : ""));
            return obj("needValidatePic", "0", "userRegistered", registered);
        });

        api(server, "/api/login/sms", call -> {
            String mobile = mobile(call);
            if (!store.useSmsCode(mobile, call.str("verificationCode"))) {
                throw ApiFailure.of("验证码错误或已过期");
            }
            User user = store.findUser(mobile);
            if (user == null) {
                user = store.addUser(mobile, null);
            }
            String openid = call.str("openid");
            String accountType = store.takePendingOpenid(openid);
            if (accountType != null) {
                bind(user, accountType, openid);
            }
            return loginResponse(store, user, accountType != null ? openid : null);
        });

        api(server, "/api/login/pwd", call -> {
            User user = store.findUser(mobile(call));
            String password = call.str("password");
            if (user == null || user.password == null || !user.password.equals(password)) {
                throw ApiFailure.of("手机号或密码错误");
            }
            return loginResponse(store, user, null);
        });

        api(server, "/api/login/flash", call -> {
            JsonElement flashData = call.body().get("flashData");
            String token = flashData != null && flashData.isJsonObject() && flashData.getAsJsonObject().has("token")
                    ? flashData.getAsJsonObject().get("token").getAsString() : null;
            String carrierToken = unseal(token, store.shanYanAppKey);
            String mobile = carrierToken == null ? null : store.carrierNumbers.get(carrierToken);
            if (mobile == null) {
                throw ApiFailure.of("一键登录失败，请使用验证码登录");
            }
            User user = store.findUser(mobile);
            if (user == null) {
                user = store.addUser(mobile, null);
            }
            return loginResponse(store, user, null);
        });

        api(server, "/api/login/third", call -> {
            String openid = store.wechatCodes.get(String.valueOf(call.str("code")));
            if (openid == null) {
                throw ApiFailure.of("微信授权失败");
            }
            User user = store.userForOpenid(openid);
            if (user == null) {
                // Not bound yet: the app binds it with an SMS login that carries the openid.
                store.putPendingOpenid(openid, WECHAT);
                return obj("openid", openid);
            }
            return loginResponse(store, user, openid);
        });

        api(server, "/api/user/logout", call -> {
            String token = call.str("token") != null ? call.str("token") : call.token();
            if (token != null) {
                store.logout(token);
            }
            return null;
        });

        api(server, "/api/user/info", call -> obj("user", userEntity(call.user())));

        api(server, "/api/user/redpoints", call -> obj("redPointId", new ArrayList<>(call.user().redPoints)));

        api(server, "/api/user/renmai/window", call -> {
            call.user();
            return store.renMaiWindow;
        });

        api(server, "/api/shop/token", call -> {
            User user = call.user();
            synchronized (store) {
                String token = store.shopTokens.get(user.userId);
                if (token == null) {
                    token = store.newId();
                    store.shopTokens.put(user.userId, token);
                }
                return obj("token", token);
            }
        });

        api(server, "/api/user/center/info", call -> {
            User user = call.user();
            long days = (System.currentTimeMillis() - user.createTime) / (24 * 3600 * 1000L) + 1;
            return obj("greeting", "您好，" + user.mobileMask(), "desc", "", "hxOpenStatus", false,
                    "labels", new ArrayList<>(), "regTime", time(user.createTime), "regDuration", days + "天");
        });

        api(server, "/api/user/third/account/list", call -> {
            Map<String, String> accounts = accounts(call.user(), WECHAT);
            List<Object> list = new ArrayList<>();
            list.add(obj("name", "微信", "thirdType", WECHAT, "bindStatus", accounts.isEmpty() ? 0 : 1,
                    "bindCount", accounts.size()));
            return list;
        });

        api(server, "/api/user/third/account/bind", call -> {
            User user = call.user();
            String openid = store.wechatCodes.get(String.valueOf(call.str("code")));
            if (openid == null) {
                throw ApiFailure.of("微信授权失败");
            }
            User owner = store.userForOpenid(openid);
            if (owner != null && owner != user) {
                throw ApiFailure.of("该微信已绑定其他账号");
            }
            bind(user, call.str("thirdType") == null ? WECHAT : call.str("thirdType"), openid);
            return null;
        });

        api(server, "/api/user/third/account/unbind", call -> {
            User user = call.user();
            synchronized (store) {
                user.thirdAccounts.remove(call.str("thirdType"));
            }
            return null;
        });

        api(server, "/api/user/third/account/items", call -> {
            String type = call.str("thirdAccountType");
            List<Object> items = new ArrayList<>();
            for (Map.Entry<String, String> account : accounts(call.user(), type).entrySet()) {
                items.add(obj("nickname", account.getValue(), "thirdAccountType", type, "unionid", account.getKey()));
            }
            return items;
        });

        api(server, "/api/user/third/account/item/unbind", call -> {
            User user = call.user();
            synchronized (store) {
                if (accounts(user, call.str("thirdAccountType")).remove(call.str("unionid")) == null) {
                    throw ApiFailure.of("账号未绑定");
                }
            }
            return null;
        });
    }

    private static String mobile(ApiCall call) throws ApiFailure {
        String mobile = call.str("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw ApiFailure.of("手机号格式错误");
        }
        return mobile;
    }

    private static Map<String, String> accounts(User user, String type) {
        Map<String, String> accounts = user.thirdAccounts.get(type);
        if (accounts == null) {
            accounts = new LinkedHashMap<>();
            user.thirdAccounts.put(type, accounts);
        }
        return accounts;
    }

    private static void bind(User user, String type, String openid) {
        accounts(user, type).put(openid, "微信用户" + openid.substring(Math.max(0, openid.length() - 4)));
    }

    static Map<String, Object> loginResponse(Store store, User user, String openid) {
        Session session = store.login(user);
        return obj("md5Uid", md5(user.userId), "openid", openid, "user", userEntity(user),
                "token", obj("token", session.token,
                        "tokenExpiredTime", String.valueOf(session.tokenExpiredTime),
                        "expiredToken", session.expiredToken,
                        "expiredTokenExpiredTime", String.valueOf(session.expiredTokenExpiredTime)));
    }

    static Map<String, Object> userEntity(User user) {
        String realName = user.realName;
        String idNo = user.idNo;
        return obj("userId", user.userId, "coreCustomerId", user.userId, "createTime", time(user.createTime),
                "mobile", user.mobile, "mobileMask", user.mobileMask(), "email", user.email,
                "realName", realName, "realNameMask", realName == null ? null : "*" + realName.substring(realName.length() - 1),
                "idNo", idNo, "idNoMask", idNo == null || idNo.length() < 8 ? idNo : idNo.substring(0, 3) + "***********" + idNo.substring(idNo.length() - 4),
                "isId5", user.realNameVerified ? "1" : "0");
    }

    /**
     * ShanYan's part: its SDK seals the carrier's token ("A", the carrier's number, optionally the
     * app id, "-", then the JSON with "tk" in AES/CBC under the MD5 of the app key, URL-safe
     * Base64); the carrier's token, or null when it does not open.
     */
    static String unseal(String token, String appKey) {
        if (token == null || !token.startsWith("A") || token.indexOf('-') < 0 || appKey == null) {
            return null;
        }
        try {
            String key = md5(appKey);
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE,
                    new javax.crypto.spec.SecretKeySpec(key.substring(0, 16).getBytes("UTF-8"), "AES"),
                    new javax.crypto.spec.IvParameterSpec(key.substring(16).getBytes("UTF-8")));
            byte[] json = cipher.doFinal(Base64.getUrlDecoder().decode(token.substring(token.indexOf('-') + 1)));
            JsonElement sealed = new com.google.gson.JsonParser().parse(new String(json, "UTF-8"));
            return sealed.getAsJsonObject().has("tk") ? sealed.getAsJsonObject().get("tk").getAsString() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
