package app.usher;

import java.util.List;

/**
 * This loader fetches the org info with fallback to the local org cache on failure.
 */
public class OrgInfoLoader extends BaseLoader<LocationConfig> {
    public int orgId;
    public ItemLoader2 orgSource;
    public OrgListTask orgRepository;

    public OrgInfoLoader(TaskExecutor taskExecutors, SchedulerHolder schedulerHolder, ItemLoader2 orgSource,
                         OrgListTask orgRepository) {
        super(taskExecutors, schedulerHolder);
        this.orgSource = orgSource;
        this.orgRepository = orgRepository;
    }

    public OrgInfoLoader setOrgId(int orgId) {
        // Integer.MIN_VALUE is the only id rejected; zero and other negative ids are stored as
        // given.
        if (orgId == Integer.MIN_VALUE) {
            throw new RuntimeException("Invalid Org Id");
        } else {
            this.orgId = orgId;
        }
        return this;
    }

    @Override public io.reactivex.Single<LocationConfig> createObservable() {
        // The repository holds its own org id, so it is rebound to this loader's id before every
        // createObservable call.
        orgRepository.setOrgId(orgId);
        return orgRepository.createObservable()
            .toObservable()
            .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<List, io.reactivex.Observable>) io.reactivex.Observable::fromIterable)
            .map(FieldExtractor.INSTANCE)
            .firstOrError()
            .map((io.reactivex.functions.Function<LocationConfig, LocationConfig>) this::fillName)
            .onErrorResumeNext((io.reactivex.functions.Function<Throwable, io.reactivex.SingleSource<LocationConfig>>) this::fallbackOnError);
    }

    /**
     * if there is an entity is generated, and its name is null, load the org name from org list
     * cache and fill the name
     *
     * @param orgInfo the original org info request result
     */
    public LocationConfig fillName(LocationConfig orgInfo) {
        // Only a config with no org name is rebuilt; a config that already has a name is returned
        // unchanged.
        if (((UsherCodeConfig) orgInfo).orgName == null) {
            orgSource.setId(orgId);
            OrgBasicEntity loadOrg = (OrgBasicEntity) orgSource.createObservable().blockingGet();
            return ((SettingsBase) orgInfo).toBuilder().setOrgName(loadOrg.orgName).build();
        } else {
            return orgInfo;
        }

    }

    /**
    * On any error, the org info is loaded from the local org cache and returned as result.
    *
    * @param throwable Error
    * @return an observable of {@link LocationConfig}
    */
    public io.reactivex.SingleSource<LocationConfig> fallbackOnError(Throwable throwable) {
        // Errors of every type are replaced by a config built from the org source, and the
        // original error is dropped.
        return io.reactivex.Single.fromCallable(this::loadOrg);
    }

    public LocationConfig loadOrg() {
        orgSource.setId(orgId);
        OrgBasicEntity orgEntity = (OrgBasicEntity) orgSource.createObservable().blockingGet();
        LocationConfig.Builder builder = LocationConfig.createDefault();
        ((UsherCodeConfig.Builder) builder).setOrgName(orgEntity.orgName);
        // The default config carries only the org name and the org id, which is passed through
        // setThreshold.
        builder.setThreshold(orgEntity.orgId);

        return builder.build();
    }
}
