/*
 * The page loader is given regionId, and its result is mapped by FieldExtractor to a
 * LocationConfig. That config's orgId and usher code version go, with deviceUuid and regionId, to
 * the API from the repository's provider. The reply is unwrapped and converted into an
 * EnrollmentState for that orgId. regionId is read when createObservable runs and deviceUuid when
 * the config arrives.
 */
package app.usher;

/**
 * Fetches region information for a device.
 */
public class FetchRegionUseCase extends RetryableObservable<EnrollmentState> {

  public int regionId;

  public String deviceUuid;
  public PageLoader requestSource;

  public PlaceholderMarker repository;

  public FetchRegionUseCase(TaskExecutor executionContext,
                            SchedulerHolder errorHandler,
                            PlaceholderMarker repository, PageLoader requestSource) {
    super(executionContext, errorHandler);
    this.repository = repository;
    this.requestSource = requestSource;
  }

  @Override
  public io.reactivex.Single<EnrollmentState> createObservable() {
    PageLoader requestSource = this.requestSource;
    requestSource.page(regionId);
    return requestSource.createObservable().map(FieldExtractor.INSTANCE)
        .flatMap((io.reactivex.functions.Function<LocationConfig, io.reactivex.SingleSource<? extends EnrollmentState>>) this::fetchRegion);
  }

  public final io.reactivex.SingleSource<EnrollmentState> fetchRegion(LocationConfig config) {
    String deviceUuid = this.deviceUuid;
    // The config must be a UsherCodeConfig and the repository a LocationResolver, or these casts
    // throw ClassCastException.
    int orgId = ((UsherCodeConfig) config).orgId;
    int usherCodeVersion = ((UsherCodeConfig) config).usherCodeVersion;
    int regionId = this.regionId;
    LocationResolver repository = (LocationResolver) this.repository;
    // regionId fills two parameters of the API's fetchRegion.
    return repository.apiProvider.get().fetchRegion(deviceUuid, orgId, usherCodeVersion, regionId, regionId)
        .map(response -> repository.unwrapResponse(response))
        .map(region -> repository.toEnrollmentState(orgId, (RegionResponse) region));
  }

}
