package app.usher;

import java.util.ArrayList;
import java.util.List;

/**
 * The badges of the current server (the data source's token) that belong to one organisation, as
 * the beacon client keeps them.
 */
public class BadgeLookup {
    public final DataSource dataSource;
    public final BeaconClient beaconClient;

    public BadgeLookup(DataSource dataSource, BeaconClient beaconClient) {
        this.dataSource = dataSource;
        this.beaconClient = beaconClient;
    }

    public List<DefaultSettings> badgesOf(int orgId) {
        String serverUrl = ((ServerConfig2) ((ServerTokenRepository) dataSource).getCurrentToken()).serverUrl;
        List<DefaultSettings> badges = new ArrayList<>();
        for (DefaultSettings badge : beaconClient.loadBadges(serverUrl)) {
            if (((BadgeIdOrgIdEntity) badge).orgId == orgId) {
                badges.add(badge);
            }
        }
        return badges;
    }
}
