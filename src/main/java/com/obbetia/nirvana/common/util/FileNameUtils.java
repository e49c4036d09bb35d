package com.obbetia.nirvana.common.util;

import android.net.Uri;

/**
 * File names taken from URLs.
 */
public class FileNameUtils {

    /**
     * The last path segment of the url, without query or fragment; "" when it has none.
     */
    public static String fromUrl(String url) {
        String segment = url == null ? null : Uri.parse(url).getLastPathSegment();
        return segment == null ? "" : segment;
    }
}
