/*
 * Runs a certificate check each time the Android sync framework calls onPerformSync, blocking the
 * sync thread on the renewer's result and logging one message for it; exceptions are logged rather
 * than thrown out of the sync.
 */
package app.usher;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

public class CertificateSyncAdapter extends AbstractThreadedSyncAdapter {

    public final CertificateRenewer certificateRenewer;

    public CertificateSyncAdapter(Context context, boolean autoInitialize, CertificateRenewer certificateRenewer) {
        super(context, autoInitialize);
        this.certificateRenewer = certificateRenewer;
    }

    // Logs the outcome of the certificate check, chosen by the result's ordinal.
    public final void checkCertificate() {
        // blockingGet waits on the calling thread until the renewer's Single succeeds or throws;
        // only the result's ordinal is used, so reordering the constants of its enum changes which
        // message each outcome logs.
        int ordinal = this.certificateRenewer.createObservable().blockingGet().ordinal();
        switch (ordinal) {
            case 0:
                timber.log.Timber.d("CERTIFICATE VALID", new Object[0]);
                return;
            case 1:
                timber.log.Timber.i("CERTIFICATE RENEWED SUCCESS", new Object[0]);
                return;
            case 2:
                timber.log.Timber.e("CERTIFICATE RENEWED FAILURE", new Object[0]);
                return;
            case 3:
                timber.log.Timber.e("CERTIFICATE RENEWED EXPIRED", new Object[0]);
                return;
            case 4:
                timber.log.Timber.d("CERTIFICATE NOT NEEDED", new Object[0]);
                return;
            // An ordinal above 4 logs nothing.
            default:
                return;
        }
    }

    @Override
    public void onPerformSync(Account account, Bundle bundle, String str, ContentProviderClient contentProviderClient, SyncResult syncResult) {
        try {
            // Any exception from the check, including one rethrown by blockingGet, is logged and
            // swallowed, so the sync returns normally and syncResult is left untouched.
            checkCertificate();
        } catch (Exception e2) {
            timber.log.Timber.e(e2);
        }
    }
}
