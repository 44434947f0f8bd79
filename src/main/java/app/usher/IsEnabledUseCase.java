/*
 * Produces a Boolean from the session marker by running a new CallableLoader on it.
 * Single.fromCallable defers this until subscription on the base loader's schedulers.
 */
package app.usher;

import io.reactivex.Single;

public class IsEnabledUseCase extends BaseLoader<Boolean>
{

    public IsEnabledUseCase(TaskExecutor taskexecutor, MainSchedulerProvider mainschedulerprovider, SessionMarker sessionMarker)
    {
        super(taskexecutor, mainschedulerprovider);
        source = sessionMarker;
    }

    @Override
    public Single<Boolean> createObservable()
    {
        SessionMarker sessionMarker = source;
        return Single.fromCallable(new CallableLoader(sessionMarker));
    }

    public final SessionMarker source;
}
