/*
 * Wraps the platform LocationManager: it reports whether the network or GPS provider is on, hands
 * out a cached last known position and turns location updates into shared Rx streams. Each
 * UsageCounter supplies the update settings: getCount sets the Criteria accuracy, and getTimestamp
 * and getLimit are the minimum time and distance given to requestLocationUpdates. Coordinates
 * travel as a Pair2 of latitude then longitude.
 */
package app.usher;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

public class LocationProvider2 implements LocationProvider {
	
	public final Context context;
	/**
	 * Used only by observeEnabled; observeLocation chooses between coarseConfig and fineConfig.
	 */
	public final UsageCounter accuracyConfig;
	public final UsageCounter coarseConfig;
	public final UsageCounter fineConfig;
	
	public final LocationManager locationManager;
	
	/**
	 * Guarded by the lock on getLastLocation; it holds a real fix, or it is cleared after the
	 * fallback is returned.
	 */
	public Pair2<Double, Double> cachedLocation;
	
	public LocationProvider2(Context context, UsageCounter accuracyConfig, UsageCounter coarseConfig, UsageCounter fineConfig) {
		this.context = context;
		this.accuracyConfig = accuracyConfig;
		this.coarseConfig = coarseConfig;
		this.fineConfig = fineConfig;
		
		locationManager = ((LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE));
	}
	
	@Override
	public boolean isTracking() {
		boolean enabled = false;
		
		try {
			// Either provider being on is enough; an exception from the manager is logged and
			// reported as off.
			enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
					|| locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		} catch (Exception e) {
			timber.log.Timber.e(e);
		}
		
		return enabled;
	}
	
	@Override
	public synchronized Pair2<Double, Double> getLastLocation() {
		// A found fix is cached for the object's lifetime. The (0.0, 0.0) fallback is not, so a fix
		// or permission that arrives later is picked up by the next call.
		if (cachedLocation == null) {
			// Without the fine location permission no lookup is made. The passive provider only
			// returns a position that some other request already produced, so the result can be
			// null.
			if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
				Location lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
				cachedLocation = lastKnownLocation == null
						? new Pair2<>(0.0, 0.0)
						: new Pair2<>(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
			} else {
				cachedLocation = new Pair2<>(0.0, 0.0);
			}
		}
		Pair2<Double, Double> found = cachedLocation;
		// A fix at exactly 0.0, 0.0 looks the same as the fallback, so it is also returned without
		// being cached.
		if (found.first == 0.0 && found.second == 0.0) {
			cachedLocation = null;
			return found;
		}

		return cachedLocation;
	}
	
	@Override
	public io.reactivex.Single<Boolean> observeEnabled() {
		UsageCounter config = accuracyConfig;
		
		// ReplayingShare lets concurrent subscribers share one update request and gives late
		// subscribers the last position. The Single gives true at the first position and turns any
		// error, including completion without a position, into false.
		return io.reactivex.Observable.create((io.reactivex.ObservableOnSubscribe<Location>) emitter -> {
			Criteria criteria = new Criteria();
			criteria.setAccuracy(config.getCount());
			
			LocationListener listener = new LocationUpdateListener(this, emitter);
			
			// Location updates stop once the subscription ends
			io.reactivex.functions.Cancellable cancelable = () -> locationManager.removeUpdates(listener);

			emitter.setCancellable(cancelable);
			emitter.setDisposable(new LocationSubscription(this, config, listener));

			// Updates are delivered on the main looper, so the listener runs on the main thread.
			locationManager.requestLocationUpdates(
					config.getTimestamp(),
					config.getLimit(),
					criteria,
					listener,
					Looper.getMainLooper()
			);
		}).compose(com.jakewharton.rx.ReplayingShare.instance()).map(this::toLocationPair)
				.doOnNext(new ProvisionResultConsumer(this))
				.firstElement().toSingle().map(coordinates -> true).onErrorReturnItem(false);
	}
	
	@Override
	public io.reactivex.Observable<Pair2<Double, Double>> observeLocation(boolean isCoarse) {
		// The settings are picked once per call; unlike observeEnabled, this stream keeps emitting
		// every position until it is disposed.
		UsageCounter config = isCoarse
				? coarseConfig
				: fineConfig;

		return io.reactivex.Observable.create((io.reactivex.ObservableOnSubscribe<Location>) emitter -> {
			Criteria criteria = new Criteria();
			criteria.setAccuracy(config.getCount());

			LocationListener listener = new LocationUpdateListener(this, emitter);

			// Location updates stop once the subscription ends
			io.reactivex.functions.Cancellable cancelable = () -> locationManager.removeUpdates(listener);

			emitter.setCancellable(cancelable);
			emitter.setDisposable(new LocationSubscription(this, config, listener));

			locationManager.requestLocationUpdates(
					config.getTimestamp(),
					config.getLimit(),
					criteria,
					listener,
					Looper.getMainLooper()
			);
		}).compose(com.jakewharton.rx.ReplayingShare.instance()).map(this::toLocationPair)
				.doOnNext(
						new ProvisionResultConsumer(this)
				);
	}
	
	@Override
	public io.reactivex.Single<Boolean> observeTracking() {
		// isTracking runs when this method is called, not on subscription, so subscribing again to
		// the same Single repeats the earlier answer.
		return io.reactivex.Single.just(isTracking());
	}
	
	public final void logConfig(UsageCounter config) {
		timber.log.Timber.v(config.toString());
	}
	
	public final Pair2<Double, Double> toLocationPair(Location location) {
		return new Pair2<>(
				location.getLatitude(),
				location.getLongitude()
		);
	}
	
	
}
