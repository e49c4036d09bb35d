// Stand-in for the channel-reader library the app names only by its shrunk name c.f.a.a.g: a(ctx)
// opens the installed APK so the channel written into it (the APK's zip comment) can be read;
// b_2.a() gives it, or the system property "channel" (a setting) when the APK carries none.
package c.f.a.a;

import android.content.Context;

import java.io.IOException;
import java.util.zip.ZipFile;

public class g {
    public static b_2 a(Context context) {
        ZipFile apk = null;
        try {
            String path = context.getApplicationInfo().sourceDir;
            if (path != null) {
                apk = new ZipFile(path);
            }
        } catch (IOException e) {
            apk = null;
        }
        return new b_2(apk);
    }
}
