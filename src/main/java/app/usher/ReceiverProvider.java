package app.usher;

import com.ralrerix.usher.UsherInternalRegionRegistrationSignalReceiver;

public final class ReceiverProvider implements g.b.b {
    public final UsherInternalRegionRegistrationSignalReceiver.UsherInternalRegionRegistrationSignalReceiverModule module;

    @Override
    public Object get() {
        UsherInternalRegionRegistrationSignalReceiver receiver = module.receiver;
        f.h.b.a.d.e0.a(receiver, "Cannot return null from a non-@Nullable @Provides method");
        return receiver;
    }

    public ReceiverProvider(UsherInternalRegionRegistrationSignalReceiver.UsherInternalRegionRegistrationSignalReceiverModule module) {
        this.module = module;
    }
}
