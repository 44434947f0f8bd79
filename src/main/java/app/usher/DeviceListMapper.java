/*
 * Loads badges and regroups their device entries by device, so each device gets a model listing
 * one badge model per badge it holds, and the device models are sorted. createObservable sets the
 * source's forceRefresh flag and maps the loaded list through groupDevices. groupDevices gathers
 * entries in three maps, keyed by device, by badge id and by (badge id, device) pair, then builds
 * the models in a second pass.
 */
package app.usher;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceListMapper extends BaseLoader<List<AbstractRule>> {
    public final AppSettings settings;
    public final ListPageLoader deviceSource;
    public boolean includeRevoked;

    public DeviceListMapper(AppSettings settings, TaskExecutor executor, SchedulerHolder schedulerHolder, ListPageLoader deviceSource) {
        super(executor, schedulerHolder);
        this.settings = settings;
        this.deviceSource = deviceSource;
    }

    @Override
    public io.reactivex.Single<List<AbstractRule>> createObservable() {
        // includeRevoked is copied into the source at build time, so it must be set before
        // createObservable is called; later changes affect only the next call.
        deviceSource.forceRefresh = includeRevoked;
        return deviceSource.createObservable()
                .map(this::groupDevices);
    }

    @SuppressLint("UseSparseArrays")
    public final List<AbstractRule> groupDevices(List<EnrollmentState> sources) {
        // One NTP reading, in seconds, serves as the activity cutoff for every badge in this pass.
        long now = ((TrueTimeClock) settings).getNtpTimeSeconds();
        List<AbstractRule> results = new ArrayList<>();
        Map<BadgeStatus, List<Integer>> deviceMap = new HashMap<>();
        Map<Integer, EnrollmentState> badgeMap = new HashMap<>();
        Map<Pair2<Integer, BadgeStatus>, AuthState> deviceBadgeMap = new HashMap<>();
        for (EnrollmentState badge : sources) {
            int badgeId = ((BadgeSnapshot) badge).badgeId;
            badgeMap.put(badgeId, badge);
            for (AuthState deviceBadge : ((BadgeSnapshot) badge).deviceBadgeItems) {
                // A badge that is not active at now contributes only its entry for the current
                // device. For example, an inactive badge held on a phone and a tablet keeps just
                // the entry of whichever one is current.
                if (!badge.isActiveAt(now)) {
                    if (!((DeviceEntity) ((DeviceBadgeItem) deviceBadge).deviceEntity).current) {
                        continue;
                    }
                }
                BadgeStatus device = ((DeviceBadgeItem) deviceBadge).deviceEntity;
                // Devices are HashMap keys, so entries from different badges merge under one
                // device when their BadgeStatus objects are equal.
                if (!deviceMap.containsKey(device)) {
                    deviceMap.put(device, new ArrayList<>());
                }
                deviceMap.get(device).add(Integer.valueOf(badgeId));
                // The pair key lets the second pass find the exact entry for a given badge on a
                // given device.
                deviceBadgeMap.put(new Pair2<>(badgeId, device), deviceBadge);
            }
        }
        // HashMap key order is unspecified, so only the final sort sets the result order.
        for (BadgeStatus device : deviceMap.keySet()) {
            List<Integer> badgeIds = deviceMap.get(device);
            List<CacheStatus> deviceBadges = new ArrayList<>(badgeIds.size());
            for (int badgeId : badgeIds) {
                String missing = "";
                AuthState deviceBadge = deviceBadgeMap.get(new Pair2<>(badgeId, device));
                EnrollmentState badge = badgeMap.get(badgeId);
                String deviceUuid = ((DeviceEntity) device).deviceUuid;
                LocationConfig orgUi = ((BadgeSnapshot) badge).orgUi;
                // deviceUuid, status and badgeName must be non-null, or a NullPointerException
                // stops the whole mapping. organizationName and logoName may be null.
                if (deviceUuid == null) {
                    throw new NullPointerException("Null deviceUuid");
                }
                Integer badgeIdValue = badgeId;
                DeviceBadgeItem badgeItem = (DeviceBadgeItem) deviceBadge;
                AuthState.Status status = badgeItem.status;
                if (status == null) {
                    throw new NullPointerException("Null status");
                }
                Boolean adminRevoked = badgeItem.adminRevoked;
                OrganizationDetails organization = (OrganizationDetails) orgUi;
                String organizationName = organization.organizationName;
                String badgeName = organization.badgeName;
                if (badgeName == null) {
                    throw new NullPointerException("Null badgeName");
                }
                String logoName = organization.logoName;
                Integer orgId = organization.orgId;
                // A null adminRevoked and a null orgId are both collected before throwing, so both
                // null gives the message "Missing required properties: adminRevoked orgId".
                if (badgeIdValue == null) {
                    missing = "" + " badgeId";
                }
                if (adminRevoked == null) {
                    missing = missing + " adminRevoked";
                }
                if (orgId == null) {
                    missing = missing + " orgId";
                }
                if (!missing.isEmpty()) {
                    throw new IllegalStateException("Missing required properties:" + missing);
                }
                deviceBadges.add(new AutoValue_DeviceBadgeModel(deviceUuid, badgeIdValue.intValue(), (AuthState.AuthStage) status, adminRevoked.booleanValue(), orgId.intValue(), badgeName, organizationName, logoName));
            }
            if (device == null) {
                throw new NullPointerException("Null deviceEntity");
            }
            if (!"".isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + "");
            }
            results.add(new AutoDeviceModel(device, deviceBadges
            ));
        }
        Collections.sort(results, this::compareDevices);
        return results;
    }

    /**
     * Orders current devices first, then devices with more badges, then deviceName ascending, with
     * null names after named ones. It returns -1 whenever device1 is current, and also when
     * device1 has a name and device2 does not. Example: two non-current devices with 3 and 1
     * badges give 3 - 1 = 2, so the result is -1 and the first device sorts earlier.
     */
    public final int compareDevices(AbstractRule device1, AbstractRule device2) {
        if (!((DeviceEntity) ((DeviceModel) device1).deviceEntity).current) {
            if (((DeviceEntity) ((DeviceModel) device2).deviceEntity).current) {
                return 1;
            }
            int cmp = ((DeviceModel) device1).deviceBadgeModelList.size() -
                    ((DeviceModel) device2).deviceBadgeModelList.size();
            if (cmp > 0) {
                return -1;
            } else if (cmp < 0) {
                return 1;
            }
            String a = ((DeviceEntity) ((DeviceModel) device1).deviceEntity).deviceName;
            String b = ((DeviceEntity) ((DeviceModel) device2).deviceEntity).deviceName;
            if (a == null && b == null) {
                return 0;
            } else if (a != null && b != null) {
                // String.compareTo is case-sensitive, so uppercase names sort before lowercase
                // ones.
                return a.compareTo(b);
            } else if (a == null) {
                return 1;
            }
        }
        return -1;
    }
}
