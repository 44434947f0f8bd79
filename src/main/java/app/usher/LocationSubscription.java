/*
 * Disposable that, once disposed, reports its request to the provider and stops the listener's
 * location updates.
 */
package app.usher;

import android.location.LocationListener;

public class LocationSubscription implements io.reactivex.disposables.Disposable
{
    public final LocationProvider2 provider;
    public final UsageCounter request;
    public final LocationListener listener;
    public boolean disposed;

    @Override
    public void dispose()
    {
        // The flag makes repeat calls no-ops, so logConfig and removeUpdates run at most once.
        if (disposed) return;
        disposed = true;
        this.provider.logConfig(this.request);
        this.provider.locationManager.removeUpdates(listener);
    }

    public LocationSubscription(LocationProvider2 provider, UsageCounter request, LocationListener listener) {
        this.provider = provider;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public boolean isDisposed()
    {
        return disposed;
    }
}
