package app.usher;

/**
 * The access request options under the name AccessService reads the badge id by.
 */
public abstract class SdkOptionsData extends SdkOptions {
    public final int badgeId;

    public SdkOptionsData(int badgeId) {
        this.badgeId = badgeId;
    }
}
