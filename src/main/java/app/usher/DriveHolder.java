package app.usher;

import com.google.api.services.drive.Drive;

public class DriveHolder {

    public final j.a.a<Drive> driveProvider;

    public DriveHolder(j.a.a<Drive> driveProvider) {
        this.driveProvider = driveProvider;
    }

    /**
     * Asks the provider again on every call.
     */
    public Drive getDrive() {
        return this.driveProvider.get();
    }
}
