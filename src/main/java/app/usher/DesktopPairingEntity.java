/*
 * Value object pairing a username, computer GUID and password with a badge id, and it can only be
 * created from inside the package because its constructor is package-private. It holds the same
 * three strings as DesktopPairingResponse plus the id, and it compares and hashes on all four
 * fields.
 */
package app.usher;

public final class DesktopPairingEntity extends BaseBadge implements DesktopPairing {
    public final String username;
    public final String computerGuid;
    public final String password;
    public final int badgeId;

    /**
     * No null checks are made here, so callers must pass non-null strings for equals and hashCode
     * to work.
     */
    DesktopPairingEntity(String username, String computerGuid, String password, int badgeId) {
        this.username = username;
        this.computerGuid = computerGuid;
        this.password = password;
        this.badgeId = badgeId;
    }

    @Override
    public String toString() {
        return "DesktopPairingDataEntity{" +
                "username=" + username +
                ", computerGuid=" + computerGuid +
                ", password=" + password +
                ", badgeId=" + badgeId +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DesktopPairingEntity) {
            DesktopPairingEntity that = (DesktopPairingEntity) o;
            return (this.username.equals(that.username))
                    && (this.computerGuid.equals(that.computerGuid))
                    && (this.password.equals(that.password))
                    && (this.badgeId == that.badgeId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Because h$ starts at 1, the first multiply gives 1000003, so after the username step the
        // value matches the compact formula used in the sibling classes.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.username.hashCode();
        h$ *= 1000003;
        h$ ^= this.computerGuid.hashCode();
        h$ *= 1000003;
        h$ ^= this.password.hashCode();
        h$ *= 1000003;
        h$ ^= this.badgeId;
        return h$;
    }
}
