package valbevex.jiea.host;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

/**
 * The host's part for ARouter: on a phone ARouter lists its generated route tables from the APK's
 * dex files; here they are listed from the class path (the build's classes folder).
 */
@Implements(ClassUtils.class)
public class ShadowClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> names = new HashSet<>();
        Enumeration<URL> folders = ShadowClassUtils.class.getClassLoader().getResources(packageName.replace('.', '/'));
        while (folders.hasMoreElements()) {
            URL folder = folders.nextElement();
            File[] files = "file".equals(folder.getProtocol()) ? new File(folder.toURI()).listFiles() : null;
            for (int i = 0; files != null && i < files.length; i++) {
                if (files[i].getName().endsWith(".class")) {
                    names.add(packageName + "." + files[i].getName().replace(".class", ""));
                }
            }
        }
        return names;
    }
}
