/*
 * Dagger factory that builds a new EventStore from a validator, an executor and an app-marker data
 * source on every get().
 */
package app.usher;

public final class ManagerFactory2 implements dagger.internal.Factory {
  public final javax.inject.Provider<AppMarker> dataSourceProvider;
  public final javax.inject.Provider<TaskExecutor> executorProvider;
  public final javax.inject.Provider<AccessRecordValidator> validatorProvider;

  @Override
  public Object get() {
    // The providers are read in the order validator, executor, data source, matching the
    // EventStore constructor's arguments.
    AccessRecordValidator validator = this.validatorProvider.get();
    TaskExecutor executor = this.executorProvider.get();
    AppMarker dataSource = this.dataSourceProvider.get();
    return new EventStore(validator, executor, dataSource);
  }

  public ManagerFactory2(javax.inject.Provider<AccessRecordValidator> validators, 
      javax.inject.Provider<TaskExecutor> executors, javax.inject.Provider<AppMarker> dataSources) {
    this.validatorProvider = validators;
    this.executorProvider = executors;
    this.dataSourceProvider = dataSources;
  }
}
