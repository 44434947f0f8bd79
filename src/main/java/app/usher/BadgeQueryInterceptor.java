/*
 * OkHttp interceptor that rewrites each request URL with a current badge id and, depending on the
 * current config flags, location, time and region parameters. Config comes from the app version
 * metadata in the token stream, via configFrom. Location and time come from the two injected
 * sources.
 */
package app.usher;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * An interceptor to append badge, location, time and region query parameters to the API request.
 */
public class BadgeQueryInterceptor implements okhttp3.Interceptor {
  /**
   * Cast to TimeRequestListener in intercept to read NTP time in seconds and in milliseconds.
   */
  public final RequestListener timeSource;
  public final LocationProvider locationProvider;
  /**
   * Starts as a freshly built default config. intercept reads its appendLocation, appendTime and
   * appendRegion flags on every request.
   */
  public DefaultConfig config = DefaultConfig.newBuilder().build();

  /**
   * Maps each token-stream emission through configFrom, and distinctUntilChanged passes on only
   * configs unequal to the previous one to the EventSubscriber.
   */
  public BadgeQueryInterceptor(
      RequestListener timeSource,
      LocationProvider locationProvider,
      AppMarker settings
  ) {
    this.timeSource = timeSource;
    this.locationProvider = locationProvider;

    ((ServerTokenRepository) settings).tokenSubject.map(this::configFrom).distinctUntilChanged().subscribe(new EventSubscriber(this));
  }

  /**
   * Takes the privacy config from the selection's app version metadata. It falls back to a
   * default-built config when either the metadata or its privacy config is null.
   */
  public final DefaultConfig configFrom(Selection selection) {
    final MetaDataEntity metaDataEntity = (MetaDataEntity) ((ServerConfig2) selection).appVersion;
    final DefaultConfig packageConfig = (metaDataEntity != null) ? ((MetaDataEntityImpl) metaDataEntity)
        .privacyConfig : null;

    return (packageConfig == null)
        ? DefaultConfig.newBuilder().build()
        : packageConfig;
  }

  @Override
  public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws java.io.IOException {
    final okhttp3.Request source = chain.request();
    okhttp3.Headers headers = source.headers();

    okhttp3.HttpUrl.Builder urlBuilder = source.url().newBuilder();

    // Adds current_badge_id only if the URL lacks it, using the badge_id header or "-1". For
    // example, header badge_id=7 on a URL without the parameter gives current_badge_id=7.
    if (source.url().queryParameterValues("current_badge_id").size() == 0) {
      String beaconId = "-1";
      if (headers.names().contains("badge_id")) {
        beaconId = headers.get("badge_id");
      }
      urlBuilder.addQueryParameter("current_badge_id", beaconId);
    }

    // The last location is fetched on every request, even when location is not appended.
    final Pair2 location = locationProvider.getLastLocation();

    if (((DefaultConfigImpl) config).appendLocation) {
      List<String> lat = source.url().queryParameterValues("lat");
      List<String> lon = source.url().queryParameterValues("lon");

      // Lat and lon that the caller already set are kept; only a missing one is filled from the
      // location's first or second value.
      if (lat.size() == 0) {
        urlBuilder.addQueryParameter("lat", String.valueOf(location.first));
      }

      if (lon.size() == 0) {
        urlBuilder.addQueryParameter("lon", String.valueOf(location.second));
      }

      // geo is 201 while location tracking is on and 401 otherwise, and it is added whenever
      // location is appended.
      urlBuilder.addQueryParameter("geo", String.valueOf(
          locationProvider.isTracking() ? 201 : 401
      ));
    } else {
      // With location off, lat and lon are stripped, including any the caller put on the URL.
      urlBuilder.removeAllQueryParameters("lat");

      urlBuilder.removeAllQueryParameters("lon");
    }

    // unix_time is added only when the time flag is on and the URL has none yet, taken from NTP
    // seconds.
    if (((PrivacyConfig) config).appendTime && source.url().queryParameterValues("unix_time").size() == 0) {
      urlBuilder.addQueryParameter("unix_time", String.valueOf(((TimeRequestListener) timeSource).getNtpTimeSeconds()));
    }

    // Locale and timezone are appended each time the region flag is on, without checking for
    // existing values.
    if (((DefaultConfigImpl) config).appendRegion) {
      urlBuilder.addQueryParameter("locale", Locale.getDefault().toLanguageTag());

      final TimeZone timeZone = TimeZone.getDefault();
      timeZone.setID("gmt");
      // Short display name. Whether the daylight form is used depends on the NTP time, not the
      // device clock.
      final String timeZoneName = timeZone.getDisplayName(timeZone
              .inDaylightTime(new Date(((TimeRequestListener) timeSource).getNtpTime())),
          TimeZone.SHORT);
      urlBuilder.addQueryParameter("timezone", timeZoneName);
    }

    // Only the URL changes; the method, headers and body of the source request carry over through
    // newBuilder.
    okhttp3.HttpUrl url = urlBuilder.build();
    okhttp3.Request.Builder result = source.newBuilder();
    result.url(url);

    return chain.proceed(result.build());
  }
}
