/*
 * Dagger factory that makes a new DriveHolder on each get, passing it the Drive provider
 * unresolved, so no Drive client is obtained here.
 */
package app.usher;

import com.google.api.services.drive.Drive;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DriveClientFactory implements Factory {
  public final Provider<Drive> driveProvider;

  public DriveClientFactory(Provider<Drive> driveProvider) {
    this.driveProvider = driveProvider;
  }

  @Override
  public Object get() {
    return new DriveHolder(
        this.driveProvider);
  }
}
