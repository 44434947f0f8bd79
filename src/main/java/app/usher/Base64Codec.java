package app.usher;

/**
 * Decodes a Base64 section of a scanned code to text, under the name the usher data loader calls;
 * {@link Base64Helper} does it.
 */
public interface Base64Codec extends EncodingHelper {
    String encodeToString(byte[] bytes);

    default String decode(String encodedString) {
        return decodeString(encodedString);
    }
}
