package com.talrerix.qz;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * ARouter finds its generated route tables by listing the APK's dex files, which the JVM host has
 * not: here they are listed from the class path's folders.
 */
@Implements(ClassUtils.class)
public class ArouterRouteTableShadow {
    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, final String packageName) {
        Set<String> names = new HashSet<>();
        for (String root : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File dir = new File(root, packageName.replace('.', '/'));
            String[] files = dir.list();
            if (files == null) continue;
            for (String f : files) if (f.endsWith(".class")) names.add(packageName + "." + f.substring(0, f.length() - 6));
        }
        return names;
    }
}
