package app.usher;

public abstract class ErrorHandlingTask<T> extends BaseInteractor {

  public ErrorHandlingTask(TaskExecutor threadExecutor, SchedulerHolder postExecutionThread) {
    super(threadExecutor, postExecutionThread);
  }

  public abstract i.c.l_2<T> buildSource();

  public <S extends i.c.n_2<T> & i.c.f0.b> void subscribe(S subscriber) {
    this.buildSource()
        .a(this::wrapErrors)
        .b(i.c.l0.b.a(this.threadExecutor))
        .a(((SchedulerHolderImpl) this.postExecution).mainThread())
        .a(subscriber);
    // Kept as the task's disposable; the bound on S guarantees this cast succeeds.
    this.disposable = ((i.c.f0.b) subscriber);
  }

  public final i.c.l_2<? extends T> wrapErrors(i.c.l_2<T> observable) {
    return observable.c(exception -> {
      // Every error is first converted to a ServerException by the thread executor.
      ServerException serverException = threadExecutor.toServerException(exception);
      i.c.i0.b.b.a(serverException, "exception is null");
      return f.h.b.a.d.e0.a(new i.c.i0.e.c.c_2(serverException));
    });
  }

}
