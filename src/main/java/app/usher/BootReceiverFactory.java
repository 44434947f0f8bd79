package app.usher;

import com.ralrerix.usher.BootCompletedReceiver;

import dagger.internal.Factory;

/**
 * Returns the receiver already held by the module. Every call gives the same instance.
 */
public final class BootReceiverFactory implements Factory<BootCompletedReceiver> {

    public final BootCompletedReceiver.ReceiverModule holder;

    public BootReceiverFactory(BootCompletedReceiver.ReceiverModule holder) {
        this.holder = holder;
    }

    @Override
    public BootCompletedReceiver get() {
        BootCompletedReceiver receiver = holder.receiver;
        f.h.b.a.d.e0.a(receiver,
                "Cannot return null from a non-@Nullable @Provides method");
        return receiver;
    }
}
