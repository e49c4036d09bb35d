// Stand-in for the JPush SDK's alias/tag result callback (the callback form of setAlias).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
