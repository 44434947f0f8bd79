package app.usher;

/**
 * Maps the server's basic information about an org to the org entity BadgeSyncRepository caches.
 * OrganizationBuilder does it.
 */
public interface DeviceInfoMapper {
    BaseMarker3 toSnapshot(NotificationBase response, int orgId);
}
