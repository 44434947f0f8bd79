/*
 * Completion observer for SDK initialization: errors go to the caller's InitCallback, and
 * completion marks the Usher instance initialized.
 */
package app.usher;

import com.ralrerix.usher.Usher;

public class ConfigurationTask extends AtomicDisposable {

    public final Usher usher;
    /**
     * Callback interface.
     */
    public final Usher.Configuration.InitCallback configuration;

    public ConfigurationTask(Usher usher,
                             Usher.Configuration.InitCallback configuration) {
        this.usher = usher;
        this.configuration = configuration;
    }

    @Override
    public void showError(ErrorCodeException cause) {
        // The callback is optional; without it the error is dropped.
        if (configuration != null) {
            configuration.onError(cause);
        }
    }

    @Override
    public void onComplete() {
        // Runs even when configuration is null; the callback is passed through as is.
        Usher.markInitialized(usher, configuration);
    }
}
