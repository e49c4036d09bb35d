package com.obbetia.nirvana.data.net;

import android.content.Context;

import com.obbetia.nirvana.data.net.base.ApiCommon;

/**
 * What the network layer takes from the app: the common request parameters, the sign digest, the
 * token store and a context.
 */
public interface NetworkConfig {

    String getToken();

    ApiCommon getCommonParams();

    SecurityConfig getSecurityConfig();

    Context getContext();

    /**
     * Digest used for the request sign.
     */
    String encodeParam(String s);
}
