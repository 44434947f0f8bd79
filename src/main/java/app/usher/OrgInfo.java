package app.usher;

/**
 * The org the user is signed in to, as the org login use case saves badges under it: id is the
 * current server URL, the key the badge lists are kept under.
 */
public class OrgInfo {
    public final String id;

    public OrgInfo(String id) {
        this.id = id;
    }
}
