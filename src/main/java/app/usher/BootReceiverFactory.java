/*
 * Dagger factory that returns the receiver held by its module; checkNotNull throws
 * NullPointerException with the given message when it is null.
 */
package app.usher;

import com.ralrerix.usher.BootCompletedReceiver;

import dagger.internal.Factory;

public final class BootReceiverFactory implements Factory<BootCompletedReceiver> {

    public final BootCompletedReceiver.ReceiverModule holder;

    public BootReceiverFactory(BootCompletedReceiver.ReceiverModule holder) {
        this.holder = holder;
    }

    @Override
    public BootCompletedReceiver get() {
        // Read on every get, not captured at construction.
        BootCompletedReceiver receiver = holder.receiver;
        dagger.internal.Preconditions.checkNotNull(receiver,
                "Cannot return null from a non-@Nullable @Provides method");
        return receiver;
    }
}
