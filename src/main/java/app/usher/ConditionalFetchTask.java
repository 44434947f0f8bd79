/*
 * Checks whether push is enabled for the badge in request and, if so, fetches a push token.
 * createObservable runs the feature-gate check on subscription and waits one second. It then
 * either passes request to pushTokenRepository and returns that Single, or fails with
 * ErrorCodeException. request is not set by the constructor and must be assigned, as a KeyParam,
 * before the task runs.
 */
package app.usher;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import java.util.concurrent.TimeUnit;

/**
 * 检查 org 是否支持 push，支持时获取 pushToken.
 */
public class ConditionalFetchTask extends RetryableObservable<Pair2<Boolean, String>> {

    /**
     * isFeatureEnabled casts this to KeyParam to read badgeId, so any other request type throws
     * ClassCastException.
     */
    public RequestConfig request;
    public ZeroCountChecker featureGate;
    public KeySyncUseCase pushTokenRepository;

    public ConditionalFetchTask(TaskExecutor taskExecutor,
                                ConfigMarker5 postExecutionThread,
                                ZeroCountChecker featureGate,
                                KeySyncUseCase pushTokenRepository) {
        super(taskExecutor, postExecutionThread);
        this.featureGate = featureGate;
        this.pushTokenRepository = pushTokenRepository;
    }

    @Override
    public Single<Pair2<Boolean, String>> createObservable() {
        return Single.fromCallable(this::isFeatureEnabled)
                .delay(1000L, TimeUnit.MILLISECONDS)
                .flatMap(this::fetchTokenIfEnabled);
    }

    public final SingleSource<Pair2<Boolean, String>> fetchTokenIfEnabled(Boolean enabled) {
        Single<Pair2<Boolean, String>> result;
        if (enabled) {
            KeySyncUseCase pushTokenRepository = this.pushTokenRepository;
            pushTokenRepository.setRequest(request);
            result = pushTokenRepository.createObservable();
        } else {
            // When the gate is closed the stream errors with code 10020 instead of emitting a
            // pair.
            result = Single.error(new ErrorCodeException(10020));
        }
        return result;
    }

    public final boolean isFeatureEnabled() {
        return featureGate.checkCount(((KeyParam) request).badgeId);
    }

    /**
     * Runs the task under the name the widget presenter calls it by.
     */
    public <S extends io.reactivex.SingleObserver<Pair2<Boolean, String>> & io.reactivex.disposables.Disposable> void fetch(S observer) {
        execute(observer);
    }
}
