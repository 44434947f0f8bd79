/*
 * Value type holding two raw keys, two expiry times and four integer settings for TOTP and usher
 * codes, with equality, hashing and a string form over all eight fields. Only totpRawKey may be
 * null: the constructor rejects a null usherCodeRawKey, so equals and hashCode dereference it
 * without a check.
 */
package app.usher;

public abstract class UsherCodeTotpCodeSeed extends ComponentBase {

    public final String totpRawKey;
    public final String usherCodeRawKey;
    public final long sharedKeyExpires;
    public final long onlineUsherCodeExpires;
    public final int totpCodeLength;
    public final int usherCodeAsInt;
    public final int usherCodeOnlineCodeLength;
    public final int usherCodeOfflineCodeLength;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof accepts any subclass, so instances of two different subclasses with equal
        // fields compare equal.
        if (o instanceof UsherCodeTotpCodeSeed) {
            UsherCodeTotpCodeSeed that = (UsherCodeTotpCodeSeed) o;
            // totpRawKey is compared null-safely, and two nulls count as equal.
            return (totpRawKey == null ? that.totpRawKey == null : totpRawKey.equals(that.totpRawKey))
                && usherCodeRawKey.equals(that.usherCodeRawKey)
                && sharedKeyExpires == that.sharedKeyExpires
                && onlineUsherCodeExpires == that.onlineUsherCodeExpires
                && totpCodeLength == that.totpCodeLength
                && usherCodeAsInt == that.usherCodeAsInt
                && usherCodeOnlineCodeLength == that.usherCodeOnlineCodeLength
                && usherCodeOfflineCodeLength == that.usherCodeOfflineCodeLength;
        }
        return false;
    }

    public UsherCodeTotpCodeSeed(String totpRawKey, String usherCodeRawKey, long sharedKeyExpires,
                                 long onlineUsherCodeExpires, int totpCodeLength, int usherCodeAsInt,
                                 int usherCodeOnlineCodeLength, int usherCodeOfflineCodeLength) {
        this.totpRawKey = totpRawKey;
        if (usherCodeRawKey == null) {
            throw new NullPointerException("Null usherCodeRawKey");
        }
        this.usherCodeRawKey = usherCodeRawKey;
        this.sharedKeyExpires = sharedKeyExpires;
        this.onlineUsherCodeExpires = onlineUsherCodeExpires;
        this.totpCodeLength = totpCodeLength;
        this.usherCodeAsInt = usherCodeAsInt;
        this.usherCodeOnlineCodeLength = usherCodeOnlineCodeLength;
        this.usherCodeOfflineCodeLength = usherCodeOfflineCodeLength;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order, each time multiplying the running value by
        // 1000003 and XORing in the next field; a null totpRawKey contributes 0. Each long is
        // reduced to an int by XORing its high and low halves, e.g. 4294967297 (high 1, low 1)
        // gives 0.
        int hash = (((totpRawKey == null ? 0 : totpRawKey.hashCode()) ^ 0xf4243) * 1000003
            ^ usherCodeRawKey.hashCode()) * 1000003;
        return (((((hash ^ (int) (sharedKeyExpires ^ sharedKeyExpires >>> 32)) * 1000003
            ^ (int) (onlineUsherCodeExpires ^ onlineUsherCodeExpires >>> 32)) * 1000003
            ^ totpCodeLength) * 1000003 ^ usherCodeAsInt) * 1000003
            ^ usherCodeOnlineCodeLength) * 1000003 ^ usherCodeOfflineCodeLength;
    }

    @Override
    public String toString() {
        // Prints every field, both raw keys included, under the name UsherCodeTotpCodeSeedEntity.
        return "UsherCodeTotpCodeSeedEntity{totpRawKey=" + totpRawKey
            + ", usherCodeRawKey=" + usherCodeRawKey
            + ", sharedKeyExpires=" + sharedKeyExpires
            + ", onlineUsherCodeExpires=" + onlineUsherCodeExpires
            + ", totpCodeLength=" + totpCodeLength
            + ", usherCodeAsInt=" + usherCodeAsInt
            + ", usherCodeOnlineCodeLength=" + usherCodeOnlineCodeLength
            + ", usherCodeOfflineCodeLength=" + usherCodeOfflineCodeLength + "}";
    }
}
