/*
 * Click listener that opens the FAQ screen from a settings fragment, building the intent from the
 * fragment's activity at click time.
 */
package app.usher;

import android.view.View;

import com.ralrerix.usher.FaqActivity;

public final class FaqClickListener implements View.OnClickListener {
    private final SettingsFragment fragment;

    public FaqClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        androidx.fragment.app.Fragment settingsFragment = this.fragment;
        // A null options bundle starts the activity with default options.
        settingsFragment.startActivity(FaqActivity.createIntent(settingsFragment.getActivity()), null);
    }
}
