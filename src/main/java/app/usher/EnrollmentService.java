package app.usher;

import javax.inject.Provider;

/**
 * The provisioning store (ProvisionRepository) under the name the code screen's wiring gives it:
 * both the provision code task and the server refresh task reach the badge API through it.
 */
public class EnrollmentService extends ProvisionRepository {

    public EnrollmentService(Provider<BadgeApi> api) {
        super(api);
    }
}
