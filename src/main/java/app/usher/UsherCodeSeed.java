package app.usher;

/**
 * A usher code seed under the name the usher code repository reads its code lengths by.
 */
public abstract class UsherCodeSeed extends ConfigBase {
    public UsherCodeSeed(String totpRawKey, String usherCodeRawKey, long sharedKeyExpires, long onlineUsherCodeExpires, int totpCodeLength, int usherCodeAsInt, int usherCodeOnlineCodeLength, int usherCodeOfflineCodeLength) {
        super(totpRawKey, usherCodeRawKey, sharedKeyExpires, onlineUsherCodeExpires, totpCodeLength, usherCodeAsInt, usherCodeOnlineCodeLength, usherCodeOfflineCodeLength);
    }
}
