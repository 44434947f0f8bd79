/*
 * Logs a badge user in through the authentication provider's API and turns the response into the
 * current user's settings. createObservable sends the login, parses the redirect into a
 * BadgeLoginModel, stores its recovery token, then passes the model to getNtpTimeAndUpdateSession.
 * That step merges the cached settings, stamps them with NTP time, saves them under the current
 * org and notifies listeners with the user's position in the list. pendingRequest must hold a
 * BadgeLoginParam before createObservable is called.
 */
package app.usher;

public class AccessResourceUseCase extends BaseLoader<DefaultSettings> {
    public final SessionResponseHandler store;
    public final LocationMarker serviceProvider;
    public final UserDataUpdaterHelper sessionContext;
    public final DeviceItemLookup accountCache;
    public BaseRequest pendingRequest;

    public AccessResourceUseCase(
            TaskExecutor TaskExecutor,
            ConfigMarker5 BaseInteractor,
            SessionResponseHandler authenticationStore,
            LocationMarker authenticationServiceProvider,
            UserDataUpdaterHelper userDataUpdaterHelper,
            DeviceItemLookup userDataManager) {
        super(TaskExecutor, BaseInteractor);
        store = authenticationStore;
        serviceProvider = authenticationServiceProvider;
        sessionContext = userDataUpdaterHelper;
        accountCache = userDataManager;
    }

    public final void saveUserIdInTempStorage(final CountSource loginUserIdParam) {
        // Runs as a doOnSuccess side effect, so it happens before the settings update and does not
        // change the value passed on.
        store.handleResponse(((BadgeLoginModel) loginUserIdParam).recoveryToken);
    }

    public final DefaultSettings getNtpTimeAndUpdateSession(CountSource loginUserIdParam) {
        BadgeLoginModel param = (BadgeLoginModel) loginUserIdParam;
        DefaultSettings settings = accountCache.findByKey(param.badgeId);
        // With no cached entry, new settings are built from the login model. A cached entry only
        // has its credential replaced when the login supplied one, and keeps its other fields.
        if (settings == null) {
            DefaultSettings.Builder newSettings = DefaultSettings.createDefault();
            newSettings.setPriority(loginUserIdParam.getCount());
            newSettings.setMaxRetries(param.badgeId);
            newSettings.setName(param.credential);
            settings = newSettings.build();
        } else if (param.credential != null) {
            DefaultSettingsBase cached = (AbstractDefaultSettings) settings;
            settings = new DefaultSettingsImpl(cached.badgeId, cached.orgId, param.credential,
                    cached.sortOrder, cached.createdAt, cached.updatedAt);
        }

        // The NTP time is read once, so every stamped field below gets the same value.
        long ntpTime = ((NtpClock) sessionContext.timeSource).getNtpTime();
        DefaultSettings.Builder builder = DefaultSettings.createDefault();
        DefaultSettingsBase current = (DefaultSettingsBase) settings;
        builder.setMaxRetries(current.badgeId);
        builder.setPriority(current.orgId);
        builder.setName(current.credential);
        builder.setTimeoutMillis(ntpTime);
        // A zero createdAt counts as never set. For example, createdAt 0 with NTP 5000 gives an
        // interval of 5000, while createdAt 1200 keeps 1200.
        builder.setIntervalMillis(current.createdAt == 0L ? ntpTime : current.createdAt);
        // The start falls back to NTP time only when both sortOrder and createdAt are zero. With
        // createdAt 1200 and sortOrder 0 it stays 0.
        builder.setStartTimeMillis(current.sortOrder == 0 && current.createdAt == 0L ? ntpTime : current.sortOrder);
        DefaultSettings updatedCurrentUser = builder.build();
        sessionContext.userStore.save(
                ((OrgInfo) ((OrgHolder) sessionContext.currentOrgProvider).getCurrent()).id, updatedCurrentUser);
        // indexOf uses equals, so a user not found in the list is reported with index -1.
        int indexOf = sessionContext.userList.getAll().indexOf(updatedCurrentUser);
        sessionContext.changeNotifier.notifyChanged(new Pair2<Integer, Integer>(
                indexOf, ((DefaultSettingsBase) updatedCurrentUser).badgeId));
        return updatedCurrentUser;
    }

    @Override
    public io.reactivex.Single<DefaultSettings> createObservable() {
        BadgeLoginParam request = (BadgeLoginParam) pendingRequest;
        AuthenticationServiceProvider provider = (AuthenticationServiceProvider) serviceProvider;
        return provider.apiProvider.get().login(request.organizationId, 1, request.username,
                request.password, "Sign+In")
                .map(response -> provider.parseRedirect(response))
                .doOnSuccess(this::saveUserIdInTempStorage)
                .map(this::getNtpTimeAndUpdateSession);
    }
}
