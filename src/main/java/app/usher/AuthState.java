package app.usher;

/**
 * Declares no fields; Builder subclasses supply build().
 */
public abstract class AuthState {

    public abstract static class Builder {
        public abstract AuthState build();
    }

    public enum AuthStage {
        LOGIN_REQUIRED,
        VERIFICATION_REQUIRED,
        ACTIVATED
    }
}
