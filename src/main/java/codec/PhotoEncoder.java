package codec;

import android.util.Base64;

/**
 * Encodes a photo (the face scan's JPEG bytes) as Base64 text on one line, for upload.
 */
public class PhotoEncoder {

    public String encode(byte[] photo) {
        return Base64.encodeToString(photo, Base64.NO_WRAP);
    }
}
