package app.usher;

/**
 * The session preferences (AppPreferences) as the badge deletion screens name them: the device
 * uuid that the badge lists are matched against.
 */
public interface OrganizationRepository extends TaggedMarker {
}
