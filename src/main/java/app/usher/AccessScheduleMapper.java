/*
 * Turns badge recovery or invitation data into a pair of a RecoveryToken and a list of
 * DefaultSettings schedule entries, one entry per badge. toScheduleList sends both badge lists of
 * a recovery bean through mergeSchedules into one shared list, so a badge whose entry equals an
 * earlier one replaces it instead of adding a second copy. toScheduleEntry builds the same kind of
 * pair for a single badge, with credentials read from an invitation bean.
 */
package app.usher;

import java.util.ArrayList;
import java.util.List;

public class AccessScheduleMapper {

    /**
     * Map recovered badges to a {@link Pair2}.
     *
     * @param event recovery data containing the tokens and the badges.
     * @param latestSettings time set on every created schedule entry.
     * @return {@link Pair2} instance, containing a token and new monitoring parameters.
     */
    public Pair2<BeaconEvent, List<DefaultSettings>> toScheduleList(DeviceUserInfo event,
                                                                long latestSettings) {
        List< DefaultSettings > parameters = new ArrayList<>();
        // Authorized badges are merged first, then unauthorized ones, so an unauthorized badge
        // that yields an entry equal to an authorized one overwrites it at the same position.
        mergeSchedules(((BadgeRecoveryBean) event).badgesAuth, parameters, latestSettings);
        mergeSchedules(((BadgeRecoveryBean) event).badgesNoauth, parameters, latestSettings);
        // The token side is built from the recovery bean's access token, refresh token and
        // discovery id, in that argument order.
        return new Pair2(new RecoveryToken(
            ((BadgeRecoveryBean) event).accessToken,
            ((BadgeRecoveryBean) event).refreshToken,
            ((BadgeRecoveryBean) event).discoveryId
        ),
            parameters);
    }

    /**
     * Adds one DefaultSettings per record to parameters, which the caller owns and which is
     * changed in place; when AppHelper.isEmpty reports records empty, nothing is added.
     */
    public final void mergeSchedules(List<BaseRecord> records,
                                List< DefaultSettings > parameters,
                                long latestSettingsTime) {
        if (!AppHelper.isEmpty(records)) {
            for (BaseRecord wrapper: records) {
                DefaultSettings.Builder parameter = DefaultSettings.createDefault();
                // The badge id goes in through setMaxRetries and the organization id through
                // setPriority.
                parameter.setMaxRetries(((BadgeBean) wrapper).id);
                parameter.setPriority(((BadgeBean) wrapper).organizationId);
                // The interval and the timeout both take the same time value.
                parameter.setIntervalMillis(latestSettingsTime);
                parameter.setTimeoutMillis(latestSettingsTime);
                final DefaultSettings toAdd = parameter.build();
                // indexOf compares with DefaultSettings.equals, so an entry equal to one already
                // in the list replaces it at that index rather than being appended again.
                int index = parameters.indexOf(toAdd);
                if (index < 0) {
                    parameters.add(toAdd);
                } else {
                    parameters.set(index, toAdd);
                }
            }
        }
    }

    /**
     * Builds a one-entry schedule list for a single recovered badge; unlike mergeSchedules there
     * is no lookup for an equal existing entry.
     */
    public Pair2<BeaconEvent, List<DefaultSettings>> toScheduleEntry(
        BadgeInfo token,
        long monitoringMillis,
        BaseRecord recovered) {
        List<DefaultSettings> schedules = new ArrayList<>();

        DefaultSettings.Builder parameter = DefaultSettings.createDefault();
        parameter.setMaxRetries(((BadgeBean) recovered).id);
        parameter.setPriority(((BadgeBean) recovered).organizationId);
        parameter.setTimeoutMillis(monitoringMillis);
        parameter.setIntervalMillis(monitoringMillis);

        schedules.add(parameter.build());
        RecoveryToken credentials = new RecoveryToken(
            ((BadgeInvitationBean) token).accessToken,
            ((BadgeInvitationBean) token).refreshToken,
            ((BadgeInvitationBean) token).discoveryId
        );
        return new Pair2<>(credentials, schedules);
    }
}
