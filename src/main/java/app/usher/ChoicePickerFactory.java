/*
 * Dagger factory that builds a ChoicePicker from the entry sync manager, beacon repository and
 * message repository providers.
 */
package app.usher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChoicePickerFactory implements Factory {
    public final Provider<BeaconRepositoryImpl> beaconRepositoryProvider;
    public final Provider<EntrySyncManager> entrySyncManagerProvider;
    public final Provider<MessageRepository> messageRepositoryProvider;

    public ChoicePickerFactory(Provider<EntrySyncManager> entrySyncManagerProvider, Provider<BeaconRepositoryImpl> beaconRepositoryProvider, Provider<MessageRepository> messageRepositoryProvider) {
        this.entrySyncManagerProvider = entrySyncManagerProvider;
        this.beaconRepositoryProvider = beaconRepositoryProvider;
        this.messageRepositoryProvider = messageRepositoryProvider;
    }

    @Override
    public Object get() {
        // Each call resolves all three providers and creates a fresh ChoicePicker; nothing is
        // cached here.
        return new ChoicePicker(this.entrySyncManagerProvider.get(), this.beaconRepositoryProvider.get(), this.messageRepositoryProvider.get());
    }
}
