package app.usher;

import com.ralrerix.usher.Usher;

/**
 * Once server url is set also indicate that SDK loading is done.
 *
 * Errors are forwarded to the init callback, if there is one.
 */
public class ServerUrlSubscriber extends ErrorAwareObserver<String> {
    public final Usher usher;
    public final Usher.Configuration.InitCallback callback;

    public ServerUrlSubscriber(Usher usher, Usher.Configuration.InitCallback callback) {
        this.usher = usher;
        this.callback = callback;
    }


    @Override
    public void handleFailure(ErrorCodeException e) {
        // The callback is optional. Without one, the failure goes no further here.
        if (callback != null) {
            callback.onError(e);
        }
    }


    @Override
    public void onSuccess(String serverUrl) {
        timber.log.Timber.i("server url %s is being selected", serverUrl);
        // Selecting a server URL completes initialization. The callback is passed on even when
        // null.
        Usher.markInitialized(usher, callback);
    }
}
