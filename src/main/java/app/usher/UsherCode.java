/*
 * Holds a fixed set of code settings: a totp key, two long expiry values, three code lengths, a
 * key id and a required skey string, with value equality, hashing and a text form over all eight.
 * The constructor rejects a null skey, which lets equals and hashCode use it without null checks.
 * totpKey may stay null and is compared null-safely.
 */
package app.usher;

public abstract class UsherCode extends AbstractMarker {
    public final String totpKey;
    public final long sharedKeyExpires;
    public final long onlineUsherCodeExpires;
    public final int totpCodeLength;
    public final int skeyId;
    public final int onlineCodeLength;
    public final int offlineCodeLength;
    public final String skey;

    public UsherCode(String totpKey,
                     long sharedKeyExpires,
                     long onlineUsherCodeExpires,
                     int totpCodeLength, int skeyId,
                     int onlineCodeLength,
                     int offlineCodeLength,
                     String skey) {
        this.totpKey = totpKey;
        this.sharedKeyExpires = sharedKeyExpires;
        this.onlineUsherCodeExpires = onlineUsherCodeExpires;
        this.totpCodeLength = totpCodeLength;
        this.skeyId = skeyId;
        this.onlineCodeLength = onlineCodeLength;
        this.offlineCodeLength = offlineCodeLength;
        // The check runs after the other fields are assigned, but the throw still leaves callers
        // with no instance, so every constructed object has a non-null skey.
        if (skey == null) {
            throw new NullPointerException("Null skey");
        }
        this.skey = skey;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UsherCode) {
            UsherCode that = (UsherCode) o;
            // The comparison is against this abstract type, so subclasses with equal fields are
            // equal; only totpKey needs the null-safe form.
            return (totpKey == null ? that.totpKey == null : totpKey.equals(that.totpKey))
                    && sharedKeyExpires == that.sharedKeyExpires
                    && onlineUsherCodeExpires == that.onlineUsherCodeExpires
                    && totpCodeLength == that.totpCodeLength
                    && skeyId == that.skeyId
                    && onlineCodeLength == that.onlineCodeLength
                    && offlineCodeLength == that.offlineCodeLength
                    && skey.equals(that.skey);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (totpKey == null) ? 0 : totpKey.hashCode();
        h *= 1000003;
        // Each long is folded by XORing its upper and lower 32 bits before mixing, so an expiry of
        // 1 contributes 1, and so does one of 1L << 32.
        h ^= (int) ((sharedKeyExpires >>> 32) ^ sharedKeyExpires);
        h *= 1000003;
        h ^= (int) ((onlineUsherCodeExpires >>> 32) ^ onlineUsherCodeExpires);
        h *= 1000003;
        h ^= totpCodeLength;
        h *= 1000003;
        h ^= skeyId;
        h *= 1000003;
        h ^= onlineCodeLength;
        h *= 1000003;
        h ^= offlineCodeLength;
        h *= 1000003;
        h ^= skey.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "UsherCodeBean{totpKey=" + totpKey
                + ", sharedKeyExpires=" + sharedKeyExpires
                + ", onlineUsherCodeExpires=" + onlineUsherCodeExpires
                + ", totpCodeLength=" + totpCodeLength
                + ", skeyId=" + skeyId
                + ", onlineCodeLength=" + onlineCodeLength
                + ", offlineCodeLength=" + offlineCodeLength
                + ", skey=" + skey
                + "}";
    }
}
