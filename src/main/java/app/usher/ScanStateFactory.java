/*
 * Dagger factory that creates a new ScanState on every get call, reached through a shared
 * singleton INSTANCE.
 */
package app.usher;

import dagger.internal.Factory;

public final class ScanStateFactory implements Factory {
    public static final ScanStateFactory INSTANCE = new ScanStateFactory();

    @Override
    public Object get() {
        ScanState scanState = new ScanState();
        dagger.internal.Preconditions.checkNotNull(scanState, "Cannot return null from a non-@Nullable @Provides method");
        return scanState;
    }
}
