package app.usher;

public class LocationResolver implements PlaceholderMarker {
    public final javax.inject.Provider<BadgeApi> provider;
    public final UserProfileMapper service;
    /**
     * provider under the name the badge fetch task reads.
     */
    public final javax.inject.Provider<BadgeApi> apiProvider;

    public LocationResolver(javax.inject.Provider<BadgeApi> provider, UserProfileMapper service) {
        this.provider = provider;
        this.service = service;
        this.apiProvider = provider;
    }

    /**
     * locate and locateCopy behave alike. Both take (id, record) and call fetch with the arguments
     * in (record, id) order.
     */
    public EnrollmentState locate(int id, BaseRecord baseRecord) {
        return fetch(baseRecord, id);
    }

    public EnrollmentState locateCopy(int id, BaseRecord baseRecord) {
        return fetch(baseRecord, id);
    }

    public final EnrollmentState fetch(BaseRecord baseRecord, int id) {
        return this.service.toUser(baseRecord, id);
    }

    public final BaseRecord unwrap(retrofit2.Response<BaseRecord> response) {
        return response.body();
    }

    /**
     * unwrap under the name the badge fetch task calls.
     */
    public final BaseRecord unwrapResponse(retrofit2.Response<BaseRecord> response) {
        return unwrap(response);
    }

    /**
     * locate with the record as the badge fetch task hands it on.
     */
    public EnrollmentState toEnrollmentState(int id, CredentialEntity entity) {
        return locate(id, (BaseRecord) entity);
    }
}
