/*
 * Click listener that makes the given TokenUtilitiesFragment's presenter delete its refresh token,
 * reading the presenter field at click time.
 */
package app.usher;

import android.view.View;

public final class PresenterStartClickListener implements View.OnClickListener {

    private final TokenUtilitiesFragment fragment;

    public PresenterStartClickListener(TokenUtilitiesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.presenter.deleteRefreshToken();
    }
}
