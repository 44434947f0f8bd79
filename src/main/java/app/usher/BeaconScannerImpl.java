package app.usher;

import android.content.Context;

public class BeaconScannerImpl implements FingerprintService {
    public final AppSettings settings;
    public final ScanState scanState;

    public BeaconScannerImpl(Context context, AppSettings settings, ScanState scanState) {
        this.settings = settings;
        this.scanState = scanState;
        // Runs once per instance in the constructor, with the given context and null as the second
        // argument.
        f.g.b.b.a.f_2.INSTANCE.a(context, null);
    }

    public i.c.r_2<AbstractIdentity> observeScanResults() {
        // Each call creates its own h_2 instance, so every returned stream has a separate one.
        f.g.b.b.a.h_2 retryPolicy = new f.g.b.b.a.h_2(5);
        return i.c.g_2.a(new f.g.b.b.b.b(retryPolicy), i.c.a.LATEST)
                .a(new f.g.b.b.b.a())
                .a((i.c.h0.h_2<f.g.b.b.a.c_2, AbstractIdentity>) this::mapResult)
                .a();
    }

    public boolean isScanning() {
        return f.g.b.b.a.f_2.INSTANCE.b();
    }

    public boolean isBluetoothEnabled() {
        return f.g.b.b.a.f_2.INSTANCE.c();
    }

    /**
     * success is true only for the SUCCESS code, and fatal is true only for FATAL_FAILURE. Any
     * other code gives false for both.
     */
    public final AbstractIdentity mapResult(f.g.b.b.a.c_2 result) {
        f.g.b.b.a.c_2.a code = result.a;
        f.g.b.b.a.c_2.a successCode = ((f.g.b.b.a.c_2.a) null).SUCCESS;
        boolean fatalValue = true;
        Boolean success = code == successCode;
        // result.b must not be null, or toString() throws NullPointerException before the property
        // checks run.
        String message = result.b.toString();
        if (message == null) {
            throw new NullPointerException("Null message");
        }
        Boolean fatal = result.a != ((f.g.b.b.a.c_2.a) null).FATAL_FAILURE ? false : fatalValue;
        String missing = "";
        if (success == null) {
            missing = f.b.a.a.a.a("", " success");
        }
        if (message == null) {
            missing = f.b.a.a.a.a(missing, " message");
        }
        if (fatal == null) {
            missing = f.b.a.a.a.a(missing, " fatal");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException(f.b.a.a.a.a("Missing required properties:", missing));
        }
        return new FingerprintVerificationResult(success, message, fatal, null);
    }
}
