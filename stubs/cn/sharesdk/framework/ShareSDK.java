// Stand-in for ShareSDK's entry point. Sharing hands the content to the platform's client app
// on the device (WeChat, Weibo, QQ); ShareSDK's own server is not used here.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, String> clientPackages = new HashMap<>();
    private static Context context;

    static {
        clientPackages.put(Wechat.NAME, "com.tencent.mm");
        clientPackages.put(WechatMoments.NAME, "com.tencent.mm");
        clientPackages.put(SinaWeibo.NAME, "com.sina.weibo");
        clientPackages.put(QQ.NAME, "com.tencent.mobileqq");
        clientPackages.put(QZone.NAME, "com.qzone");
    }

    public static void initSDK(Context context) {
        ShareSDK.context = context.getApplicationContext();
    }

    public static Platform getPlatform(String name) {
        String clientPackage = clientPackages.get(name);
        return clientPackage == null ? null : new Platform(context, name, clientPackage);
    }
}
