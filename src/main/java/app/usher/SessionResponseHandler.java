package app.usher;

public class SessionResponseHandler {
    public final DataSource sessionStore;

    public SessionResponseHandler(final DataSource sessionStore) {
        this.sessionStore = sessionStore;
    }

    /**
     * Handles a token response and saves the updated entity in the store.
     */
    public void handleResponse(final BeaconEvent session) {
        // Assigned in exactly one branch and then saved.
        final Selection entity;
        //get the current entity from the store
        Selection store = ((ServerTokenRepository) sessionStore).getCurrentToken();
        Selection storedTokenEntity = store;
        // A null session on the stored entity means no token has been saved yet.
        ConfigBean storedToken = ((BaseSelection) storedTokenEntity).session;
        if (storedToken == null) {
            //nothing is stored yet, so the response must carry all values

            final RecoveryToken recoveryToken = (RecoveryToken) session;
            // The response must be a RecoveryToken, or the cast throws ClassCastException.
            String accessToken = recoveryToken.accessToken;
            String refreshToken = recoveryToken.refreshToken;
            // On first save all three values are required, so a partial response throws instead of
            // storing an incomplete token.
            if (recoveryToken.discoveryId == null || refreshToken == null || accessToken == null) {
                throw new RuntimeException("Invalid response from server.");
            }
            //set them on the new instance
            final ConfigBean.Builder builder = new BaseTokenEntity.TokenEntityBuilder();
            // The access token is kept as name and the refresh token as description; the else
            // branch reads them back from the same fields.
            builder.setName(accessToken);
            builder.setDescription(recoveryToken.refreshToken);
            ConfigBean BaseTokenEntity = builder.build();

            //add them to the stored entity and save it
            entity = storedTokenEntity.withTokenAndDiscoveryId(BaseTokenEntity, recoveryToken.discoveryId);
            ((ServerTokenRepository) sessionStore).saveToken(entity);

        } else {
            //a token missing from the response keeps the stored value

            final RecoveryToken recoveryToken = (RecoveryToken) session;
            String accessToken = recoveryToken.accessToken;
            String refreshToken = recoveryToken.refreshToken;

            if (accessToken == null) {
                accessToken = ((BaseTokenEntity) storedToken).accessToken;
            }
            if (refreshToken == null) {
                refreshToken = ((BaseTokenEntity) storedToken).refreshToken;
            }


            //set them on the BaseTokenEntity instance
            final ConfigBean.Builder builder = new BaseTokenEntity.TokenEntityBuilder();
            builder.setName(accessToken);
            builder.setDescription(refreshToken);
            ConfigBean BaseTokenEntity = builder.build();

            //add them to the stored entity and save it
            String discoveryId = ((RecoveryToken) session).discoveryId;
            // Without a discoveryId in the response the stored one is kept by using withToken.
            if (discoveryId == null) {
                entity = storedTokenEntity.withToken(BaseTokenEntity);
            } else {
                entity = storedTokenEntity.withTokenAndDiscoveryId(BaseTokenEntity, discoveryId);
            }
            ((ServerTokenRepository) sessionStore).saveToken(entity);
        }
    }

    /**
     * handleResponse under the name the badge recovery task calls it by.
     */
    public void handle(final BeaconEvent session) {
        handleResponse(session);
    }
}
