/*
 * Makes generation numbers by MD5-hashing a random UUID joined with the current millisecond time.
 */
package com.obbetia.nirvana.statistic;

import com.obbetia.nirvana.common.crypto.Md5Utils;

import java.util.UUID;

public class TrackIdGenerator {
    public static String generateGenNo() {
        return Md5Utils.md5(UUID.randomUUID().toString() + System.currentTimeMillis());
    }
}
