// Stand-in for the MiPush SDK's received message: its content and extra key/value pairs.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MiPushMessage implements Serializable {
    private String content;
    private HashMap<String, String> extra;

    public MiPushMessage(String content, Map<String, String> extra) {
        this.content = content;
        this.extra = extra == null ? null : new HashMap<>(extra);
    }

    public String getContent() {
        return content;
    }

    public Map<String, String> getExtra() {
        return extra;
    }
}
