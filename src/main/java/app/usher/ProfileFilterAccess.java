package app.usher;

/**
 * The extra argument type of the {@link ProfileFilter} constructors. It carries nothing; callers
 * pass null.
 */
public final class ProfileFilterAccess {
    private ProfileFilterAccess() {
    }
}
