/*
 * Opens the token utilities screen from the debug settings fragment, building the intent with the
 * fragment's host activity.
 */
package app.usher;

import android.view.View;

import com.ralrerix.usher.TokenUtilitiesActivity;

public final class TokenUtilitiesClickListener implements View.OnClickListener
{
    private final DebugSettingsFragment presenter;

    public TokenUtilitiesClickListener(DebugSettingsFragment presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View it)
    {
        androidx.fragment.app.Fragment fragment = presenter;
        // getActivity is read when the click happens, so it reflects the fragment's attachment at
        // that moment.
        fragment.startActivity(TokenUtilitiesActivity.createIntent(fragment.getActivity()), null);
    }
}
