package app.usher;

/**
 * The desktop auto-approve config bean as the auto-approve status the desktop approval store
 * reads: status is the bean's desktopUnlockConfirmation.
 */
public final class AutoApproveStatusImpl extends AutoApproveConfigBean implements AutoApproveStatus {

    public final int status;

    public AutoApproveStatusImpl(final int desktopUnlockConfirmation) {
        super(desktopUnlockConfirmation);
        this.status = desktopUnlockConfirmation;
    }
}
