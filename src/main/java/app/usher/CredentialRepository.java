package app.usher;

/**
 * Finds a device's binding on a badge, as the other-device deletion screen names it.
 */
public class CredentialRepository extends ApprovalChecker {
    public CredentialRepository(PageLoader dataSource) {
        super(dataSource);
    }
}
