/*
 * Converts between bytes or text and Base64 through android.util.Base64. decodeString builds its
 * String from the decoded bytes in the platform default charset, and DEFAULT output wraps long
 * lines.
 */
package app.usher;

import android.util.Base64;

/**
 * Encodes and decodes Base64 with the default flags.
 */

public class Base64Helper implements SettingsListener, Base64Codec, app.usher.core.SessionStore {

    public String decodeString(String encodedString) {
        return new String(Base64.decode(encodedString, Base64.DEFAULT));
    }

    public String encodeToString(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    public byte[] decodeBytes(String encodedString) {
        return Base64.decode(encodedString, Base64.DEFAULT);
    }
}
