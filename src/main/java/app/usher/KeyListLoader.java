/*
 * Picks one location tracking setting from the enrolments a ListPageLoader returns and stores it
 * whenever it differs from the saved one. createObservable keeps an enrolment only when fine
 * location permission is granted, its tracking mode is not NONE and it is active at the current
 * NTP time. It maps each survivor to a setting, filters the results, and takes the one with the
 * smallest minimum distance, then the smallest minimum time. When nothing survives, a default
 * built setting is used instead. isFlagged runs this pipeline synchronously.
 */
package app.usher;

import java.util.Comparator;
import java.util.List;

public class KeyListLoader extends RetryableObservable<ExpiringSettings> {

  public final RequestListener clock;

  public final ListPageLoader sourceProvider;

  public final AccessEventListener featureFlags;

  public final ConfigStore configStore;

  public KeyListLoader(final TaskExecutor taskExecutor, final ConfigMarker5 timeProvider, final RequestListener clock,
                final ListPageLoader sourceProvider, final AccessEventListener featureFlags, final ConfigStore configStore) {
    super(taskExecutor, timeProvider);
    this.clock = clock;
    this.sourceProvider = sourceProvider;
    this.featureFlags = featureFlags;
    this.configStore = configStore;
  }

  public final boolean isInRange(EnrollmentState badgeEntity) {
    // Uses NTP seconds rather than device time for the active-window check.
    return badgeEntity.isActiveAt(((NtpClock) clock).getNtpTimeSeconds());
  }

  public final boolean hasActiveStatus(EnrollmentState badgeEntity) {
    return ((LocationPermissionChecker) featureFlags).hasFineLocationPermission()
        && ((UsherCodeConfig) ((BadgeSnapshot) badgeEntity).orgUi).locationTrackingConfig != LocationConfig.LocationTrackingMode.NONE;
  }

  @Override
  public io.reactivex.Single<ExpiringSettings> createObservable() {
    return sourceProvider.createObservable()
        .toObservable()
        .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<List, io.reactivex.Observable>) io.reactivex.Observable::fromIterable)
        .filter((io.reactivex.functions.Predicate<EnrollmentState>) this::hasActiveStatus)
        .filter((io.reactivex.functions.Predicate<EnrollmentState>) this::isInRange)
        .map(ValueExtractor3.INSTANCE)
        .map(ProximityIdExtractor.INSTANCE)
        .filter(NonNullFilter.INSTANCE)
        .sorted((Comparator<ExpiringSettings>) this::compareEntries)
        .first(ExpiringSettings.builder().build())
        .doOnSuccess((io.reactivex.functions.Consumer<ExpiringSettings>) this::applyConfigure);
  }

  /**
   * Blocks the calling thread on the full pipeline, so it also saves the chosen setting as a side
   * effect, then reports its alwaysTrackingLocation flag.
   */
  public boolean isFlagged() {
    LocationTrackingParam locationParamModel =
        (LocationTrackingParam) createObservable().blockingGet();
    return locationParamModel.alwaysTrackingLocation;
  }

  /**
   * Writes to the store and logs the update only when the chosen setting does not equal the saved
   * one, as decided by the setting's equals.
   */
  public final void applyConfigure(ExpiringSettings locationParamModel) {
    ExpiringSettings paramModel = ((ConfigStoreImpl) configStore).loadSettings();
    if (!locationParamModel.equals(paramModel)) {
      ((ConfigStoreImpl) configStore).saveSettings(locationParamModel);
      timber.log.Timber.v("dynamic configure updated:" + locationParamModel, new Object[0]);
    } else {
      timber.log.Timber.v("kept same configure :" + paramModel, new Object[0]);
    }
  }

  /**
   * Sorts ascending by subtraction: distances 50 and 100 give -50, so the 50 entry comes first;
   * equal distances fall back to minimumTimeInternal in the same way.
   */
  public final int compareEntries(ExpiringSettings locationParamModel, ExpiringSettings locationParamModel2) {
    LocationTrackingParam first = (LocationTrackingParam) locationParamModel;
    LocationTrackingParam second = (LocationTrackingParam) locationParamModel2;
    if (first.minimumDistance != second.minimumDistance) {
      return first.minimumDistance - second.minimumDistance;
    } else {
      return first.minimumTimeInternal - second.minimumTimeInternal;
    }
  }
}
