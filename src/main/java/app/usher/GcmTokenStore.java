/*
 * Keeps a push registration token encrypted in SharedPreferences under KEY_GCM_TOKEN. get tries
 * the stored value first and, if reading or decrypting it fails, requests a new token from
 * InstanceID for senderId and stores it through submit.
 */
package app.usher;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.concurrent.Callable;

import com.google.android.gms.iid.InstanceID;
import io.reactivex.Single;

public class GcmTokenStore implements StringSource {
    public final Context context;
    public final ScreenMarker cipher;
    public final SharedPreferences preferences;
    public final String senderId;

    public GcmTokenStore(String senderId, Context context, ScreenMarker cipher, SharedPreferences preferences) {
        this.context = context;
        this.senderId = senderId;
        this.preferences = preferences;
        this.cipher = cipher;
    }

    public final String fetchToken() {
        try {
            return InstanceID.getInstance(this.context).getToken(this.senderId, "GCM", null);
        } catch (IOException e) {
            // Wrapping lets the checked exception leave the callable, so the fallback Single in
            // get fails with it.
            throw new RuntimeException(e);
        }
    }

    public final String loadToken() {
        return ((StringCipher) this.cipher).decrypt(this.preferences.getString("KEY_GCM_TOKEN", null));
    }

    // Falls back to fetching and storing a fresh token when the stored one cannot be read
    @Override
    public Single<String> get() {
        return Single.fromCallable(this::loadToken)
                .onErrorResumeNext(e -> Single.fromCallable(this::fetchToken).doOnSuccess(this::submit));
    }

    @Override
    public void submit(String str) {
        // apply writes in the background, so the Single may succeed before the value is on disk.
        this.preferences.edit().putString("KEY_GCM_TOKEN", ((StringCipher) this.cipher).encrypt(str)).apply();
    }
}
