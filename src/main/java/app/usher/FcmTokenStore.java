/*
 * Supplies the Firebase Cloud Messaging token from an encrypted SharedPreferences entry and falls
 * back to asking Firebase when reading that entry fails.
 */
package app.usher;

import android.content.SharedPreferences;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public class FcmTokenStore implements StringSource {

    public final SharedPreferences preferences;

    public final ScreenMarker codec;

    public FcmTokenStore(ScreenMarker codec, SharedPreferences preferences) {
        this.preferences = preferences;
        this.codec = codec;
    }

    @Override
    public io.reactivex.Single<String> get() {
        // Any error from readToken, including the null result that RxJava 2's fromCallable
        // rejects, switches to fetchToken; a fetched token is stored through submit, and a failed
        // fetch is logged and still passed downstream.
        return io.reactivex.Single.fromCallable(this::readToken).onErrorResumeNext(
                error -> io.reactivex.Single.fromCallable(this::fetchToken).doOnSuccess(this::submit)
                        .doOnError(this::logTokenError));
    }

    @Override
    public void submit(String token) {
        // codec must be a StringCipher or the cast throws; apply commits the edit in the
        // background.
        preferences.edit().putString("KEY_FCM_TOKEN", ((StringCipher) codec).encrypt(token)).apply();
    }

    public final String readToken() {
        return ((StringCipher) codec).decrypt(preferences.getString("KEY_FCM_TOKEN", null));
    }

    public final String fetchToken() throws InterruptedException, ExecutionException {
        // Tasks.await blocks until the instance-id task finishes, so the Single has to be
        // subscribed off the main thread.
        return com.google.android.gms.tasks.Tasks.await(FirebaseInstanceId.getInstance().getInstanceId()).getToken();
    }

    public final void logTokenError(Throwable it) {
        timber.log.Timber.e(it, "failed in get fcm token.", new Object[0]);
    }
}
