package app.usher;

/**
 * The usher code seed that the usher code repository copies: the seed Gson reads (SecurityConfig)
 * is one.
 */
public abstract class UsherCodeSeedImpl extends UsherCodeSeed {
    public UsherCodeSeedImpl(String totpRawKey, String usherCodeRawKey, long sharedKeyExpires, long onlineUsherCodeExpires, int totpCodeLength, int usherCodeAsInt, int usherCodeOnlineCodeLength, int usherCodeOfflineCodeLength) {
        super(totpRawKey, usherCodeRawKey, sharedKeyExpires, onlineUsherCodeExpires, totpCodeLength, usherCodeAsInt, usherCodeOnlineCodeLength, usherCodeOfflineCodeLength);
    }
}
