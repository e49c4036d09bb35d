/*
 * Maps a Volley request failure to a short user-facing message by its error class: a timeout, no
 * connection and a server error each get their own text. Any other error, or null, gets the
 * general fallback.
 */
package valbevex.jiea.utils;

import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

public class VolleyErrorHelper {

    public static String getMessage(VolleyError error) {
        if (error instanceof TimeoutError) {
            return "网络请求超时，请稍后尝试";
        } else if (error instanceof NoConnectionError) {
            return "网络连接失败，请检查网络";
        } else if (error instanceof ServerError) {
            return "服务器异常，请稍后尝试";
        }
        return "获取数据失败，请稍后尝试";
    }
}
