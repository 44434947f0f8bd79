package app.usher;

/**
 * Gives the org the user is signed in to.
 */
public interface OrgHolder {
    OrgInfo getCurrent();
}
