/*
 * Dagger factory that builds a new BeaconScannerImpl on every get from the current Context,
 * RequestListener and ScanState providers, passed in that constructor order. Nothing is cached
 * here, so two calls yield two separate scanners.
 */
package app.usher;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextStorageProvider implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<RequestListener> settingsProvider;
    public final Provider<ScanState> managerProvider;

    public ContextStorageProvider(Provider<Context> contextProvider, Provider<RequestListener> settingsProvider,
            Provider<ScanState> managerProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.managerProvider = managerProvider;
    }

    @Override
    public Object get() {
        return new BeaconScannerImpl(contextProvider.get(), settingsProvider.get(), managerProvider.get());
    }
}
