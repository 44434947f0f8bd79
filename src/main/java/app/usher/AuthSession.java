/*
 * Pairs an auth-state object with a user-profile store, both fixed at construction.
 */
package app.usher;

public class AuthSession {
    public final Tagged2 authState;
    public final UserProfileStore userProfile;

    public AuthSession(Tagged2 authState, UserProfileStore userProfile) {
        this.authState = authState;
        this.userProfile = userProfile;
    }
}
