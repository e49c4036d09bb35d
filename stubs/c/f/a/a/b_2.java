// Stand-in for the channel-reader library's open reader (shrunk name c.f.a.a.b_2): a() is the
// channel, b() closes the APK.
package c.f.a.a;

import java.io.IOException;
import java.util.zip.ZipFile;

public class b_2 {
    private final ZipFile apk;

    b_2(ZipFile apk) {
        this.apk = apk;
    }

    public String a() {
        String comment = apk == null ? null : apk.getComment();
        if (comment != null && comment.trim().length() > 0) {
            return comment.trim();
        }
        return System.getProperty("channel");
    }

    public void b() {
        if (apk != null) {
            try {
                apk.close();
            } catch (IOException ignored) {
            }
        }
    }
}
