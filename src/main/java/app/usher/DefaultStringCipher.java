package app.usher;

/**
 * The text cipher as UserDataStore uses it: StringCipher.
 */
public interface DefaultStringCipher {
    String encrypt(String plainText);

    String decrypt(String encryptedText);
}
