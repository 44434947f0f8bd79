/*
 * Resolves a badge against its access rules and reports which rules the present badge and device
 * state fail. It fetches the rules from rulesSource and parks them in the shared stateHolder. It
 * reads each device value through the holder's session providers and each badge flag from the
 * badge record, throwing IllegalStateException that names every absent value in one message. The
 * gathered values form one BadgeConditionDecidingFactor that each rule is matched against, and the
 * badge's activation is judged at the time read from timeSource.
 */
package app.usher;

import java.util.ArrayList;
import java.util.List;

public class BadgeAccessResolver {
    /**
     * Read only as an NtpClock, to obtain the moment at which the badge's activation is checked.
     */
    public final RequestListener timeSource;
    public final SensorListBuilder rulesSource;
    /**
     * Shared holder whose entries list each resolve call overwrites, and whose source session
     * supplies every device value.
     */
    public final EntryHolder stateHolder;

    public BadgeAccessResolver(RequestListener timeSource, SensorListBuilder rulesSource, EntryHolder stateHolder) {
        this.timeSource = timeSource;
        this.rulesSource = rulesSource;
        this.stateHolder = stateHolder;
    }

    /**
     * Throws NullPointerException on a null argument or a null location, and IllegalStateException
     * when any required device or badge value is null. Otherwise it returns a BadgeModel2 holding
     * the badge, the rules it fails and whether it is active.
     */
    public Outcome resolve(EnrollmentState enrollmentState) {
        if (enrollmentState == null) {
            throw new NullPointerException("Null badgeEntity");
        }
        // The cast needs the concrete EnrollmentStateData; any other implementation throws
        // ClassCastException here.
        EnrollmentStateData enrollmentData = (EnrollmentStateData) enrollmentState;
        BaseUsherRecord badgeStatus = enrollmentData.badgeStatus;
        List<ProcessFilter> entries = rulesSource.buildSensorList(enrollmentState);
        GeoUtils.GeoRegion timeRestrictionEntity = ((OrganizationConfig) enrollmentData.orgConfig).timeRestrictionEntity;
        EntryHolder stateHolder = this.stateHolder;
        // With no time restriction the time zone stays null and is passed as null to the weekday
        // lookup below.
        String timeZoneId = timeRestrictionEntity != null ? ((TimeRestrictionEntity) timeRestrictionEntity).timeZone : null;
        // The filtering loop further down iterates stateHolder.entries, not the local list, so
        // this assignment must come before it.
        stateHolder.entries = entries;
        AuthSession source = stateHolder.source;
        DeviceStatusProviders userProfile = source.userProfile;
        Boolean bluetoothStatus = ((BluetoothStatusHolder) userProfile.bluetooth).status;
        // This clock belongs to the user profile and is a separate read from the timeSource clock
        // used for activation at the end.
        Long nowInSeconds = ((NtpClock) userProfile.clock).getNtpTimeSeconds();
        Boolean gpsStatus = ((DeviceSettingsChecker) userProfile.deviceSettings).isGpsEnabled();
        Pair2<Double, Double> location = userProfile.locationProvider.getLocation();
        if (location == null) {
            throw new NullPointerException("Null location");
        }
        Boolean locationPermissionGranted = ((DeviceSettingsChecker) userProfile.deviceSettings).isLocationPermissionGranted();
        Boolean fingerprintSupported = ((FingerprintHelper) userProfile.fingerprint).isSupported();
        Boolean bluetoothSupported = ((DeviceSettingsChecker) userProfile.deviceSettings).isBluetoothSupported();
        Boolean fingerprintEnrolled = ((FingerprintHelper) userProfile.fingerprint).isEnrolled();
        Long fingerprintAuthenticatedTimestamp = userProfile.fingerprint.scanState.lastSyncTime;
        Boolean passcodeEnrolled = ((PasscodeHelper) userProfile.passcode).isEnrolled();
        Long passcodeAuthenticatedTimestamp = ((PasscodeStore) userProfile.passcode).passcodeSettings.passcodeEnabled;
        String missingResult = "";
        // Every absent device value is appended with a leading space, so all of them are reported
        // together; for example, null bluetoothStatus and gpsStatus give "Missing required
        // properties: bluetoothStatus gpsStatus".
        String missingDevice = "";
        if (bluetoothStatus == null) {
            missingDevice += " bluetoothStatus";
        }
        if (nowInSeconds == null) {
            missingDevice += " nowInSeconds";
        }
        if (gpsStatus == null) {
            missingDevice += " gpsStatus";
        }
        if (passcodeEnrolled == null) {
            missingDevice += " passcodeEnrolled";
        }
        if (locationPermissionGranted == null) {
            missingDevice += " locationPermissionGranted";
        }
        if (fingerprintSupported == null) {
            missingDevice += " fingerprintSupported";
        }
        if (fingerprintEnrolled == null) {
            missingDevice += " fingerprintEnrolled";
        }
        if (passcodeAuthenticatedTimestamp == null) {
            missingDevice += " passcodeAuthenticatedTimestampInSeconds";
        }
        if (fingerprintAuthenticatedTimestamp == null) {
            missingDevice += " fingerprintAuthenticatedTimestampInSeconds";
        }
        if (bluetoothSupported == null) {
            missingDevice += " bluetoothSupported";
        }
        if (!missingDevice.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missingDevice);
        }
        PhysicalDeviceStatusModel physicalDeviceStatus = new PhysicalDeviceStatusModel(bluetoothStatus,
                nowInSeconds, gpsStatus, passcodeEnrolled, locationPermissionGranted, fingerprintSupported,
                fingerprintEnrolled, passcodeAuthenticatedTimestamp, fingerprintAuthenticatedTimestamp, location,
                bluetoothSupported, null);
        // Unboxing cannot throw here because a null nowInSeconds was already rejected above.
        long now = physicalDeviceStatus.nowInSeconds;
        // A null weekday does not fail here; it is reported below as currentWeekDay together with
        // the other badge values.
        Integer currentWeekday = ((WeekdayResolver) source.authState).getWeekday(now, timeZoneId);
        // The record must be an UsherRecord, otherwise ClassCastException.
        UsherRecord record = (UsherRecord) badgeStatus;
        Boolean admin = record.admin;
        Boolean photoAvailable = record.photoAvailable;
        Boolean passwordAuthenticated = record.passwordAuthenticated;
        Boolean phoneNumberEnrolled = record.phoneNumberEnrolled;
        Boolean termOfUseAcknowledged = record.termOfUseAcknowledged;
        Boolean privacyPolicyAcknowledged = record.privacyPolicyAcknowledged;
        Boolean phoneNumberVerified = record.phoneNumberVerified;
        String missingBadge = "";
        if (phoneNumberEnrolled == null) {
            missingBadge += " phoneNumberEnrolled";
        }
        if (phoneNumberVerified == null) {
            missingBadge += " phoneNumberVerified";
        }
        if (termOfUseAcknowledged == null) {
            missingBadge += " termOfUseAcknowledged";
        }
        if (currentWeekday == null) {
            missingBadge += " currentWeekDay";
        }
        if (privacyPolicyAcknowledged == null) {
            missingBadge += " privacyPolicyAcknowledged";
        }
        if (photoAvailable == null) {
            missingBadge += " photoAvailable";
        }
        if (passwordAuthenticated == null) {
            missingBadge += " passwordAuthenticated";
        }
        if (admin == null) {
            missingBadge += " admin";
        }
        if (!missingBadge.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missingBadge);
        }
        BadgeConditionDecidingFactor statusToFilter = new BadgeConditionDecidingFactor(
                phoneNumberEnrolled, phoneNumberVerified, termOfUseAcknowledged, currentWeekday,
                privacyPolicyAcknowledged, photoAvailable, passwordAuthenticated, admin, physicalDeviceStatus, null);

        // keep the rules that the current status does not satisfy
        List<ProcessFilter> failedEntries = new ArrayList<>();
        // A rule is kept when matches returns false, so an empty rule list or a fully satisfied
        // status yields an empty failure list.
        for (ProcessFilter failedEntry : stateHolder.entries) {
            if (!failedEntry.matches(statusToFilter)) {
                failedEntries.add(failedEntry);
            }
        }

        // Activation is tested at the instant read from timeSource, taken after the rules have
        // been filtered.
        Boolean activated = enrollmentState.isActiveAt(((NtpClock) timeSource).getNtpTimeSeconds());
        if (enrollmentState == null) {
            missingResult += " badgeEntity";
        }
        if (activated == null) {
            missingResult += " activated";
        }
        if (!missingResult.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missingResult);
        }
        // The outcome pairs the badge with the failing rules, in their original order, and its
        // activation flag.
        return new BadgeModel2(enrollmentState, failedEntries, activated);
    }
}
