/*
 * Stand-in for the SDK vendors' servers (which can't be had): the device fingerprint SDK
 * (cn.lorreren.android) posts its profile and crash reports here, the device-id SDK
 * (com.dorsatec.sdk.security) asks for its device id, and the face-verify SDK
 * (com.webank.faceaction) asks for the action type and uploads its best picture.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import javax.crypto.Cipher;

import static server.ApiRoutes.md5;
import static server.ApiRoutes.obj;

/**
 * What arrives is kept per server (see of); answers are computed from it.
 */
public final class SdkRoutes {
    /** Pairs with the public key in com.dorsatec.sdk.security.base.util.RSAUtil. */
    private static final String DID_PRIVATE_KEY = "MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgEAAoGBAL8CW8zjDck1b0TEYAwe547xz+s++l1R0oKIEDZH87LOaEZdQN0VN75Fm5f9C6TM7aGngNP30UuKLEVvBA3cUcuDDqPDa7fzRiuxuw0v9sPF4teKoItFRexQWbFmvpMtMa6MpOKX1udpjWGKWb6ngnMZo+0F2gK6sQLI3WeSrxglAgMBAAECgYEAlkFiuZ/7Hkbcirn33FELUtVB/AqEpJhTAr/KEQk02XmpaYC+H6wrN5BGP5+dYzyZykqb+yK9D7FX9h7Ij6a66AFXY6rZn6BufGm9Xwsh3hS0WOk2HKPpSbEKucEB+rD3mttzhnnFvby0HQ0ryLqpEQrmIahrpBpGWFzb3aFxpZkCQQDzx7gsHO9HSiu059U6smjWGGGiFmovAIb+QhyHQpCrf8mXnUhKRyrsk0K0uGuhjLRWjWD7qXnkqpkSUs446ubPAkEAyJV2UhcB04zdN4U0PcLf2EqMAf0OLXiVd1Uhyj4b+c2QXeIAybO62OmBrLgHIDWf/rXA5EFgHjQp1rKrZjlOywJAHMPDKolbfoj08UqtsVhd4G1OD+cfLl6cjyHT5e3nziSs79PiNMmC+hlCNLrSEGTe3pueBvPvaxjqKOxWYwbspwJBAJi04T2h8mwCZDBuotUaVZyvNGQXKgIIOZJ+J5l3K4lErNIsy3jD8k5Nh8Hc4N/us34RFWcxNmIISIoBwGe03X0CQFW15H33NIEw/DYxOe5cyOETARE3A7hj5Tu/S5JFxyCTIKhRlM80fqY0tQY9AyvneDeDAskbHoABnk8+Pg283HY=";
    private static final Map<StandInServer, SdkRoutes> BY_SERVER = new WeakHashMap<>();

    /** Fingerprint profiles: the query (partner, bundle, version) and form fields of each post. */
    public final List<Map<String, String>> profiles = new ArrayList<>();
    /** Crash reports: session_id, date, deviceinfo, data. */
    public final List<Map<String, String>> crashes = new ArrayList<>();
    /** Device ids by the uuid issued with them. */
    public final Map<String, String> deviceIds = new HashMap<>();
    /** Face orders: orderNo -> the action type issued for it. */
    public final Map<String, String> faceActiveTypes = new HashMap<>();
    /** The first picture of each face-verify user, which later pictures are compared with. */
    public final Map<String, byte[]> facePictures = new HashMap<>();
    /** Face uploads: orderNo, userId, name, idNo and the result given. */
    public final List<Map<String, String>> faceUploads = new ArrayList<>();

    private SdkRoutes() {
    }

    public static synchronized SdkRoutes of(StandInServer server) {
        return BY_SERVER.get(server);
    }

    static void register(StandInServer server) {
        final SdkRoutes sdk = new SdkRoutes();
        synchronized (SdkRoutes.class) {
            BY_SERVER.put(server, sdk);
        }

        server.route("/android/profile.json", call -> {
            Map<String, String> profile = call.form();
            synchronized (sdk) {
                sdk.profiles.add(profile);
                return Reply.json(obj("success", true, "id", sdk.profiles.size()));
            }
        });

        server.route("/ErAndroid", call -> {
            synchronized (sdk) {
                sdk.crashes.add(call.form());
                return Reply.json(obj("success", true, "id", sdk.crashes.size()));
            }
        });

        // A device keeps its uuid and device id; a device without one gets new ones. The values
        // go back RSA-encrypted with the private key.
        server.route("/did", call -> {
            Map<String, String> form = call.form();
            String uuid = form.get("uuid");
            String deviceId;
            synchronized (sdk) {
                deviceId = uuid == null ? null : sdk.deviceIds.get(uuid);
                if (deviceId == null) {
                    uuid = UUID.randomUUID().toString();
                    deviceId = md5(uuid + form.get("android-id") + form.get("package-name"));
                    sdk.deviceIds.put(uuid, deviceId);
                }
            }
            String repScore = "1".equals(form.get("root")) ? "30" : "90";
            return Reply.json(obj("status", "1", "uuid", encrypt(uuid), "deviceId", encrypt(deviceId),
                    "repScore", encrypt(repScore)));
        });

        // The action type is issued once per order and kept.
        server.route("/face/getActiveCompareType", call -> {
            JsonObject body = call.json();
            String orderNo = str(body, "orderNo");
            if (orderNo == null) {
                return Reply.json(obj("code", "66660001", "msg", "订单号为空"));
            }
            String activeType;
            synchronized (sdk) {
                activeType = sdk.faceActiveTypes.get(orderNo);
                if (activeType == null) {
                    activeType = String.valueOf(1 + Math.abs(orderNo.hashCode()) % 3);
                    sdk.faceActiveTypes.put(orderNo, activeType);
                }
            }
            return Reply.json(obj("code", "0", "msg", "成功", "result", obj("activeType", activeType)));
        });

        // A picture for a known order is compared byte by byte with the user's first picture.
        // Passing takes a JPEG picture and 80% similarity.
        server.route("/face/compare", call -> {
            JsonObject body = call.json();
            String orderNo = str(body, "orderNo");
            String userId = str(body, "userId");
            String picture = str(body, "picture");
            byte[] bytes = picture == null ? new byte[0] : Base64.getDecoder().decode(picture);
            String code;
            String msg;
            int liveRate = bytes.length > 2 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8 ? 99 : 0;
            int similarity;
            synchronized (sdk) {
                if (!sdk.faceActiveTypes.containsKey(orderNo)) {
                    return Reply.json(obj("code", "66660002", "msg", "订单不存在"));
                }
                byte[] reference = sdk.facePictures.get(userId);
                if (reference == null && liveRate > 0) {
                    sdk.facePictures.put(userId, bytes);
                    reference = bytes;
                }
                similarity = similarity(reference, bytes);
                boolean passed = liveRate > 0 && similarity >= 80;
                code = passed ? "0" : "66660010";
                msg = passed ? "成功" : (liveRate == 0 ? "活体检测未通过" : "比对不通过");
                Map<String, String> upload = new HashMap<>();
                upload.put("orderNo", orderNo);
                upload.put("userId", userId);
                upload.put("name", str(body, "name"));
                upload.put("idNo", str(body, "idNo"));
                upload.put("code", code);
                sdk.faceUploads.add(upload);
            }
            String sign = md5(orderNo + userId + str(body, "nonce") + code);
            return Reply.json(obj("code", code, "msg", msg, "result", obj("liveRate", String.valueOf(liveRate),
                    "similarity", String.valueOf(similarity), "sign", sign, "isRetry", "1")));
        });
    }

    private static String str(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** Share of equal bytes over the longer picture, in percent. */
    private static int similarity(byte[] a, byte[] b) {
        if (a == null || b == null || Math.max(a.length, b.length) == 0) {
            return 0;
        }
        int same = 0;
        for (int i = 0; i < Math.min(a.length, b.length); i++) {
            if (a[i] == b[i]) {
                same++;
            }
        }
        return same * 100 / Math.max(a.length, b.length);
    }

    private static String encrypt(String text) throws Exception {
        PrivateKey key = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(DID_PRIVATE_KEY)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes("UTF-8")));
    }
}
