/*
 * Supplies the ScanHistoryListActivity kept in a holder as a Dagger Factory, reading the holder's
 * field anew on each get().
 */
package app.usher;

import com.ralrerix.usher.ScanHistoryListActivity;
import dagger.internal.Factory;

public final class ScanHistoryActivityProvider implements Factory {
  public final ScanHistoryListActivity.ActivityHolder activity;

  public ScanHistoryActivityProvider(ScanHistoryListActivity.ActivityHolder holder) {
    activity = holder;
  }

  @Override
  public Object get() {
    ScanHistoryListActivity result = activity.activity;
    // A null activity throws here instead of being returned.
    dagger.internal.Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
