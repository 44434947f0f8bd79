/*
 * Abstract enrollment state with a Builder and three stages: login required, verification
 * required, activated.
 */
package app.usher;

public abstract class AuthState implements DeviceEnrollment {

    public abstract static class Builder {
        public abstract AuthState build();
    }

    public enum AuthStage implements DeviceEnrollment.Status {
        LOGIN_REQUIRED,
        VERIFICATION_REQUIRED,
        ACTIVATED
    }
}
