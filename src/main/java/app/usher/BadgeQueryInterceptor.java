package app.usher;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * An interceptor to append badge, location, time and region query parameters to the API request.
 */
public class BadgeQueryInterceptor implements o.w {
  public final RequestListener timeSource;
  public final LocationProvider locationProvider;
  /**
   * Default config applies until the settings stream delivers one.
   */
  public DefaultConfig config = DefaultConfig.newBuilder().build();

  /**
   * Subscribes to the settings config, so the config field is replaced whenever new settings
   * arrive.
   */
  public BadgeQueryInterceptor(
      RequestListener timeSource,
      LocationProvider locationProvider,
      AppMarker settings
  ) {
    this.timeSource = timeSource;
    this.locationProvider = locationProvider;

    ((DefaultAppMarker) settings).config.f(this::configFrom).f().c(new EventSubscriber(this));
  }

  /**
   * Falls back to a default config when appVersion or its privacyConfig is missing, so this never
   * returns null.
   */
  public final DefaultConfig configFrom(Selection selection) {
    final MetaDataEntity metaDataEntity = ((ServerConfig2) selection).appVersion;
    final DefaultConfig packageConfig = (metaDataEntity != null) ? ((MetaDataEntityImpl) metaDataEntity)
        .privacyConfig : null;

    return (packageConfig == null)
        ? DefaultConfig.newBuilder().build()
        : packageConfig;
  }

  @Override
  public o.g0 intercept(o.w.a chain) {
    final o.c0 source = ((o.l0.e.g_2) chain).f_3;
    o.u headers = source.d;

    o.v.a urlBuilder = source.b_3.f();

    // A caller-supplied current_badge_id is kept. Otherwise the badge_id header is used, or "-1"
    // when that header is absent.
    if (source.b_3.b("current_badge_id").size() == 0) {
      String beaconId = "-1";
      if (headers.f().contains("badge_id")) {
        beaconId = headers.a("badge_id");
      }
      urlBuilder.a("current_badge_id", beaconId);
    }

    final Pair2 location = locationProvider.getLastLocation();

    // When enabled, lat and lon from the caller are kept, and geo is 201 while tracking, otherwise
    // 401. When disabled, lat and lon are stripped.
    if (((DefaultConfigImpl) config).appendLocation) {
      List<String> lat = source.b_3.b("lat");
      List<String> lon = source.b_3.b("lon");

      if (lat.size() == 0) {
        urlBuilder.a("lat", String.valueOf(location.first));
      }

      if (lon.size() == 0) {
        urlBuilder.a("lon", String.valueOf(location.second));
      }

      urlBuilder.a("geo", String.valueOf(
          locationProvider.isTracking() ? 201 : 401
      ));
    } else {
      urlBuilder.d("lat");

      urlBuilder.d("lon");
    }

    // Adds unix_time in NTP seconds only if the request does not already carry one.
    if (((DefaultConfigImpl) config).appendTime && source.b_3.b("unix_time").size() == 0) {
      urlBuilder.a("unix_time", String.valueOf(((TimeRequestListener) timeSource).getNtpTimeSeconds()));
    }

    // Locale is sent as a language tag such as "en-US". The short timezone name uses daylight time
    // as judged at the NTP time.
    if (((DefaultConfigImpl) config).appendRegion) {
      urlBuilder.a("locale", Locale.getDefault().toLanguageTag());

      final TimeZone timeZone = TimeZone.getDefault();
      timeZone.setID("gmt");
      final String timeZoneName = timeZone.getDisplayName(timeZone
              .inDaylightTime(new Date(((TimeRequestListener) timeSource).getNtpTime())),
          TimeZone.SHORT);
      urlBuilder.a("timezone", timeZoneName);
    }

    // Proceeds with the request rebuilt around the rewritten URL.
    o.v url = urlBuilder.a();
    o.c0.a result = source.d();
    result.a(url);

    return ((o.l0.e.g_2) chain).a(result.a());
  }
}
