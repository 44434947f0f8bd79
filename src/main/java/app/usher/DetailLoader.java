/*
 * Retryable single that runs the access-resource use case with the pending request, then maps the
 * result to an enrollment state by badge id.
 */
package app.usher;

public class DetailLoader extends RetryableObservable<EnrollmentState> {
  public final TaskRunner mapper;
  public final AccessResourceUseCase repository;
  public BaseRequest request;

  public DetailLoader(TaskExecutor executor, ConfigMarker5 config, AccessResourceUseCase useCase, TaskRunner taskRunner) {
    super(executor, config);
    repository = useCase;
    mapper = taskRunner;
  }

  public final EnrollmentState mapItem(DefaultSettings settings) {
    // Assumes the settings are a BadgeIdOrgIdEntity; any other type throws ClassCastException
    // inside the stream.
    return mapper.loadItem(((BadgeIdOrgIdEntity) settings).badgeId);
  }

  @Override
  public io.reactivex.Single<EnrollmentState> createObservable() {
    AccessResourceUseCase useCase = repository;
    // The request must be set beforehand, since it is copied into the shared use case when the
    // single is built.
    useCase.pendingRequest = request;
    return useCase.createObservable().map(this::mapItem);
  }
}
