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

    /**
     * The stored token is read first; fetchToken, submit and logTokenError appear only inside the
     * handler passed for the read's error.
     */
    @Override
    public i.c.y<String> get() {
        return i.c.y.a((Callable<String>) this::readToken).e(
                error -> i.c.y.a((Callable<String>) this::fetchToken).b((i.c.h0.f_2<String>) this::submit)
                        .a((i.c.h0.f_2<Throwable>) this::logTokenError));
    }

    /**
     * Tokens are stored encrypted under KEY_FCM_TOKEN; readToken decrypts the same key.
     */
    @Override
    public void submit(String token) {
        preferences.edit().putString("KEY_FCM_TOKEN", ((StringCipher) codec).encrypt(token)).apply();
    }

    /**
     * With nothing stored, decrypt is given the null default.
     */
    public final String readToken() {
        return ((StringCipher) codec).decrypt(preferences.getString("KEY_FCM_TOKEN", null));
    }

    public final String fetchToken() throws InterruptedException, ExecutionException {
        return ((f.h.d.g.z0) d.u.v.a(FirebaseInstanceId.k().a())).a;
    }

    public final void logTokenError(Throwable it) {
        s.a.a.d.a(it, "failed in get fcm token.", new Object[0]);
    }
}
