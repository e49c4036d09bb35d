/*
 * Stand-in for the app's back end (which can't be had): a user account kept by the stand-in
 * server.
 */
package server;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * A registered user: mobile, optional password, profile, bound third-party accounts (openid to
 * nickname, per account type) and the privacy agreement version accepted.
 */
public final class User {
    public final String userId;
    public final String mobile;
    public final long createTime;
    public String password;
    public String realName;
    public String idNo;
    public String email;
    public boolean realNameVerified;
    public String privacyVersion;
    public final Map<String, Map<String, String>> thirdAccounts = new LinkedHashMap<>();
    public final Set<String> redPoints = new LinkedHashSet<>();
    public final Set<String> creditDone = new LinkedHashSet<>();

    User(String userId, String mobile, long createTime) {
        this.userId = userId;
        this.mobile = mobile;
        this.createTime = createTime;
    }

    public String mobileMask() {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }
}
