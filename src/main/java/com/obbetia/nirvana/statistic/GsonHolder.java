/*
 * One shared Gson instance for statistics code; Gson is safe to share across threads.
 */
package com.obbetia.nirvana.statistic;

import com.google.gson.Gson;

public class GsonHolder {

    final static Gson gson = new Gson();

    public static Gson getGson() {
        return  gson;
    }

}
