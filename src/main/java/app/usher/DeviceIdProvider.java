package app.usher;

/**
 * Returns a device UUID string kept in the account's user data. The first call creates it and
 * stores it, and every later call returns the stored value.
 */
public class DeviceIdProvider {

    /**
     * Always return existing one if found.
     */
    public String buildDeviceUuid(final LinkInfo device) {
        UsherAccount usherAccount = (UsherAccount) device.type;
        String uuid = usherAccount.accountManager.getUserData(usherAccount.account, usherAccount.userDataKey("key_device_uuid"));
        if (uuid == null) {
            String userId;
            // For any subtitle except that one, the id is the absolute hash of the subtitle joined
            // with the absolute label hash. For example, subtitle "a" and a label hash of -5 give
            // the absolute hash of "a5". Math.abs leaves Integer.MIN_VALUE negative, so the id can
            // start with a minus sign.
            if (!device.subtitle.equals("com.ralrerix.usher.world2014")) {
                userId = String.valueOf(Math.abs((device.subtitle + Math.abs(device.label.hashCode())).hashCode()));
            } else {
                userId = device.label;
            }
            // The url is the prefix. Storing the result is what makes later calls return this same
            // value.
            uuid = device.url + userId;
            UsherAccount userAccount = (UsherAccount) device.type;
            userAccount.accountManager.setUserData(userAccount.account, userAccount.userDataKey("key_device_uuid"), uuid);
        }
        return uuid;
    }
}
