package app.usher;

/**
 * The org details the password hint screen shows, as its presenter hands them on: the
 * BaseMarker3 records (OrgBasicEntity) that OrgDetailsTask loads.
 */
public interface PasswordHint {
}
