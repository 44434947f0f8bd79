/*
 * Dagger factory that builds a new UsherRoomDatabaseHelper on every get, from the Context the
 * provider supplies at that time.
 */
package app.usher;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeviceInfoFactory
    implements Factory
{

    public DeviceInfoFactory(Provider<Context> provider)
    {
        contextProvider = provider;
    }

    @Override
    public final Object get()
    {
        return new UsherRoomDatabaseHelper(contextProvider.get());
    }

    public final Provider<Context> contextProvider;
}
