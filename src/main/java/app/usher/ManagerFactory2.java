package app.usher;

public final class ManagerFactory2 implements g.b.b {
  public final j.a.a<AppMarker> dataSourceProvider;
  public final j.a.a<TaskExecutor> executorProvider;
  public final j.a.a<AccessRecordValidator> validatorProvider;

  @Override
  public Object get() {
    AccessRecordValidator validator = this.validatorProvider.get();
    TaskExecutor executor = this.executorProvider.get();
    AppMarker dataSource = this.dataSourceProvider.get();
    return new EventStore(validator, executor, dataSource);
  }

  public ManagerFactory2(j.a.a<AccessRecordValidator> validators, 
      j.a.a<TaskExecutor> executors, j.a.a<AppMarker> dataSources) {
    this.validatorProvider = validators;
    this.executorProvider = executors;
    this.dataSourceProvider = dataSources;
  }
}
