/*
 * Link span for DeviceProvisionVerifyCodeFragment text that, when clicked, calls onChangeNumber on
 * the fragment's host.
 */
package app.usher;

import android.view.View;

public class ItemClickListener extends DeviceProvisionVerifyCodeFragment.NoUnderlineUrlSpan {

    public final DeviceProvisionVerifyCodeFragment fragment;

    public ItemClickListener(final DeviceProvisionVerifyCodeFragment fragment, final String s) {
        // The span is an inner class of the fragment, so its constructor needs the enclosing
        // fragment instance.
        fragment.super(s);
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        DeviceProvisionVerifyCodeFragment.hostOf(this.fragment).onChangeNumber();
    }
}
