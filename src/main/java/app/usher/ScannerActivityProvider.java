/*
 * Dagger factory that returns the activity held in the holder's activity field on each get call,
 * and throws a NullPointerException while that field is null.
 */
package app.usher;

import com.ralrerix.usher.ScannerSaveConfirmationActivity;
import dagger.internal.Factory;

public final class ScannerActivityProvider implements Factory<ScannerSaveConfirmationActivity> {
  public final ScannerSaveConfirmationActivity.ActivityHolder module;

  public ScannerActivityProvider(ScannerSaveConfirmationActivity.ActivityHolder module) {
    this.module = module;
  }

  @Override
  public ScannerSaveConfirmationActivity get() {
    ScannerSaveConfirmationActivity activity = module.activity;
    dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }
}
