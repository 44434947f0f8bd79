package app.usher;

/**
 * Decodes the Base64 parts of a scanned code or deep link; {@link Base64Helper} does it.
 */
public interface EncodingHelper {
    String decodeString(String encodedString);

    byte[] decodeBytes(String encodedString);
}
