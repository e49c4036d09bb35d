// Stand-in for ShareSDK's Sina Weibo platform: its name, by which ShareSDK.getPlatform finds it.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
