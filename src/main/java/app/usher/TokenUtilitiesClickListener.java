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
        d.k.a.d_2 fragment = presenter;
        fragment.a(TokenUtilitiesActivity.createIntent(fragment.h0()), null);
    }
}
