package app.usher;

import java.util.concurrent.Callable;

public abstract class ErrorHandlingUseCase<T> extends BaseInteractor {
    public ErrorHandlingUseCase(TaskExecutor taskExecutor,
                                ConfigMarker5 configMarker) {
        super(taskExecutor, configMarker);
    }

    public abstract i.c.r_2<T> buildSource();

    /**
     * Replaces any upstream error with the ErrorCodeException from mapError. The result is
     * null-checked before it is re-emitted as an error.
     */
    public final i.c.r_2<? extends T> mapErrors(i.c.r_2<T> source) {
        return source.g(t -> {
            ErrorCodeException error = threadExecutor.mapError(t);
            i.c.i0.b.b.a(error, "e is null");
            Callable callable = i.c.i0.b.a.a(error);
            i.c.i0.b.b.a(callable, "errorSupplier is null");
            return f.h.b.a.d.e0.a(new i.c.i0.e.e.t(callable));
        });
    }

    /**
     * Errors are mapped before scheduling. The observer is kept as the disposable so later
     * disposal reaches this subscription.
     */
    public <S extends i.c.w<T> & i.c.f0.b> void subscribe(S observer) {
        buildSource()
                .a((i.c.v<T, Object>) this::mapErrors)
                .b(i.c.l0.b.a(threadExecutor))
                .a(((MainSchedulerProvider) postExecution).mainThread())
                .a(observer);
        this.disposable = observer;
    }
}
