/*
 * Puts off getting the Drive client until getDrive is called.
 */
package app.usher;

import com.google.api.services.drive.Drive;

public class DriveHolder {

    public final javax.inject.Provider<Drive> driveProvider;

    public DriveHolder(javax.inject.Provider<Drive> driveProvider) {
        this.driveProvider = driveProvider;
    }

    public Drive getDrive() {
        // Each call asks the provider again, so reuse depends on its scope.
        return this.driveProvider.get();
    }
}
