/*
 * Wraps a single int, desktopUnlockConfirmation, as a value: equals matches any instance of this
 * type, subclasses included, whose int is the same, and hashCode and toString depend on that int
 * alone.
 */
package app.usher;

public abstract class AutoApproveConfigBean extends AbstractBase {

    public AutoApproveConfigBean(final int desktopUnlockConfirmation) {
        this.desktopUnlockConfirmation = desktopUnlockConfirmation;
    }


    public final int desktopUnlockConfirmation;

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AutoApproveConfigBean)) {
            return false;
        }
        AutoApproveConfigBean other = (AutoApproveConfigBean) obj;
        if (!(desktopUnlockConfirmation == other.desktopUnlockConfirmation))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Seed 1 times 1000003, then XOR with the field: a value of 2 gives 1000003 ^ 2 = 1000001.
        h *= 1000003;
        h ^= this.desktopUnlockConfirmation;
        return h;
    }

    @Override
    public String toString() {
        return "DesktopAutoApproveConfigBean{" + "desktopUnlockConfirmation=" + desktopUnlockConfirmation + "}";
    }
}
