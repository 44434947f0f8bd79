/*
 * Dagger factory whose shared instance returns a new NtpClient on each get call.
 */
package app.usher;

import dagger.internal.Factory;

@SuppressWarnings("rawtypes")
public final class ProviderFactory implements Factory {
    public static final ProviderFactory instance = new ProviderFactory();

    @Override
    public Object get() {
        return new NtpClient();
    }
}
