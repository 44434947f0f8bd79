/*
 * Abstract base that joins the PermissionState and GrantResponse types and adds no members.
 */
package app.usher;

public abstract class GeofenceBase implements PermissionState, GrantResponse {
}
