package app.usher;

/**
 * The change-number link at the end of the code hint (ItemClickListener), under the name the code
 * screen builds it by.
 */
public class ChangeNumberSpan extends ItemClickListener {

    public ChangeNumberSpan(final DeviceProvisionVerifyCodeFragment fragment, final String text) {
        super(fragment, text);
    }
}
