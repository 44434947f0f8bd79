package app.usher.core;

import app.usher.CacheItem;
import app.usher.KeyModel;

/**
 * A key model with its badge, org, colour, server and local order (AbstractNetworkRecord is the
 * one the key lists build).
 */
public abstract class AbstractKeyModel extends KeyModel {

    public AbstractKeyModel(CacheItem keyEntity, int orgId, int badgeId, String badgeName, String keyColor,
            String serverUrl, int localKeyOrder) {
        super(keyEntity, orgId, badgeId, badgeName, keyColor, serverUrl, localKeyOrder);
    }
}
