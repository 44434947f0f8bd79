/*
 * Click handler that opens the report-a-problem settings screen from its host fragment, using an
 * intent built from the fragment's current activity and no extra start options.
 */
package app.usher;

import android.view.View;

import com.ralrerix.usher.feature.settings.SettingsReportAProblemActivity;

public final class ReportProblemClickListener implements View.OnClickListener {
  private final SettingsFragment host;

  @Override
  public final void onClick(View v) {
    host.startActivity(SettingsReportAProblemActivity.createIntent(host.getActivity()), null);
  }

  public ReportProblemClickListener(SettingsFragment host) {
    this.host = host;
  }
}
