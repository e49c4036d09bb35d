/*
 * Reports whether the device looks rooted by looking for a file named su in five fixed system
 * directories. For each one found, it reads the first line of a shell ls -l to check that the
 * owner permission is executable. The first call of isRootSystem caches the answer in a static
 * state, so later calls skip the search.
 */
package com.dorsatec.sdk.security.base.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public class RootUtil {
    /**
     * 系统未root
     */
    private static final int kSystemRootStateDisable = 0;
    /**
     * 系统已root
     */
    private static final int kSystemRootStateEnable = 1;
    /**
     * 无法判断是否root
     */
    private static final int kSystemRootStateUnknow = -1;

    private static int systemRootState = kSystemRootStateUnknow;

    private static boolean isExecutable(String filePath) {

        Process p = null;

        try {
            p = Runtime.getRuntime().exec("ls -l " + filePath);
            // 获取返回内容
            String str = new BufferedReader(new InputStreamReader(p.getInputStream())).readLine();
            Log.i("file privilege detail", str);
            // The mode string, such as -rwsr-xr-x, has the owner execute slot at index 3, where x
            // or s (setuid) counts. No output, or a line under four characters, gives false.
            if(str != null && str.length() >= 4) {
                char flag = str.charAt(3);
                if(flag == 's' || flag == 'x')
                    return true;
            }
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if(p != null) {
                p.destroy();
            }
        }
    }

    /**
     * 判断是否为root系统
     * @return true 为root系统
     */
    public static boolean isRootSystem() {
        if (systemRootState == kSystemRootStateEnable) {
            return true;
        } else if (systemRootState == kSystemRootStateDisable) {
            return false;
        } else {
            String[] paths = {"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/"};
            try {
                for (int i=0; i<paths.length; i++) {
                    File file = new File(paths[i] + "su");
                    if (null != file && file.exists()) {
                        if (isExecutable(file.getAbsolutePath())) {
                            systemRootState = RootUtil.kSystemRootStateEnable;
                            return true;
                        }
                    }
                }
            } catch (Exception e) {
            }

            // Also reached when an exception cuts the loop short, so that case is cached as not
            // rooted too.
            systemRootState = RootUtil.kSystemRootStateDisable;
            return false;
        }
    }
}
