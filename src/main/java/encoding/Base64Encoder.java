package encoding;

import android.util.Base64;

/**
 * Encodes one chunk of a file as Base64 text on one line, as sent in a JSON body.
 */
public class Base64Encoder {

    public String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
