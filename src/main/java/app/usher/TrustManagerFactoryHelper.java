/*
 * Picks the trust manager that goes into a TrustManagerBuilder. It uses the platform's default
 * X509 trust manager when the config asks for it and that manager can be loaded. Otherwise it uses
 * a MemorizingTrustManager, whose store location depends on the first saved server. Any failure
 * while loading the default manager is logged and falls back to the memorizing one.
 */
package app.usher;

import android.content.Context;

import com.commonsware.cwac.netsecurity.MemorizingTrustManager;
import com.commonsware.cwac.netsecurity.TrustManagerBuilder;
import com.ralrerix.usher.AppInternalConfig;

import java.io.File;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustManagerFactoryHelper {
    public TrustManagerBuilder buildTrustManager(Context context, DataSource dataSource, String password, AppInternalConfig appInternalConfig) {
        if (!appInternalConfig.useX509TrustManager()) {
            return new TrustManagerBuilder().add(createMemorizingTrustManager(context, dataSource, password));
        }
        X509TrustManager x509TrustManager = null;
        try {
            TrustManagerFactory instance = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default CA certificates.
            instance.init((KeyStore) null);
            TrustManager[] trustManagers = instance.getTrustManagers();
            // Anything other than exactly one X509 manager throws here; the exception is caught
            // below and logged, leaving x509TrustManager null.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
            x509TrustManager = (X509TrustManager) trustManagers[0];
        } catch (Exception exception) {
            timber.log.Timber.e(exception);
        }
        TrustManagerBuilder builder = new TrustManagerBuilder();
        if (x509TrustManager == null) {
            return builder.add(createMemorizingTrustManager(context, dataSource, password));
        }
        return builder.add(x509TrustManager);
    }

    public TrustManager createMemorizingTrustManager(Context context, DataSource dataSource, String password) {
        MemorizingTrustManager.Builder builder = new MemorizingTrustManager.Builder();
        List<Selection> loadTokens = ((ServerTokenRepository) dataSource).loadTokens();
        // A file named after the first server's address (without scheme prefix and port) selects the files dir store
        boolean storeExists = false;
        if (loadTokens.size() > 0) {
            String serverUrl = ((ServerConfig2) loadTokens.get(0)).serverUrl;
            int schemeEnd = serverUrl.indexOf("://");
            int hostStart = schemeEnd < 0 ? 0 : schemeEnd + 3;
            int portStart = serverUrl.lastIndexOf(':');
            String host = serverUrl.substring(hostStart, portStart >= hostStart ? portStart : serverUrl.length());
            storeExists = new File(context.getFilesDir(), host).exists();
        }
        if (storeExists) {
            builder.saveTo(context.getFilesDir(), password.toCharArray());
        } else {
            // Otherwise the store is a PKCS12 store in the memo_ca directory, which is created
            // first if absent. This branch also covers the case where no server is saved.
            File file = new File(context.getFilesDir(), "memo_ca");
            if (!file.exists()) {
                file.mkdirs();
            }
            builder.saveTo(file, password.toCharArray(), "PKCS12");
        }
        return builder.build();
    }
}
