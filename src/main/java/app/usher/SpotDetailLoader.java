/*
 * Loads the access group for dayOffset and turns it into a BadgeRestriction describing when and
 * where the badge can be used. Time rules are filtered to today's weekday in the restriction's
 * time zone, sorted, and joined into a display string. They are paired with the current time's
 * position on a 24-hour dial. Location rules are listed only when the provider's last location
 * lies outside all of them, each with its distance, a map zoom and a formatted radius, nearest
 * first. The badge colour is taken from eighthText of the badge entity's orgUi.
 */
package app.usher;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class SpotDetailLoader extends RetryableObservable<AbstractUpdate> {

  /**
   * Must be an NtpClock; createObservable takes the current time in seconds from it.
   */
  public RequestListener clock;

  public LocationProvider locationProvider;

  /**
   * Must be a WeekdayResolver, which maps the current time and a time-zone id to the weekday
   * number matched against each item's days.
   */
  public Tagged2 offsetResolver;

  public ItemOutcomeUseCase dataSource;

  /**
   * Passed to the data source through withIndex each time createObservable runs, so it must be set
   * before the Single is created.
   */
  public int dayOffset;

  public SpotDetailLoader(final TaskExecutor taskExecutor, final RequestListener clock, final LocationProvider _locationProvider, final Tagged2 offsetResolver, final
                   SchedulerHolder _timeProvider, final ItemOutcomeUseCase accessGroupUseCase) {
    super(taskExecutor, _timeProvider);
    this.clock = clock;
    this.locationProvider = _locationProvider;
    this.offsetResolver = offsetResolver;
    this.dataSource = accessGroupUseCase;
  }

  /**
   * The form the restriction screen builds it in: the access group use case as the component's
   * ConditionEvaluator, which must be an ItemOutcomeUseCase.
   */
  public SpotDetailLoader(final TaskExecutor taskExecutor, final RequestListener clock, final LocationProvider _locationProvider, final Tagged2 offsetResolver, final
                   SchedulerHolder _timeProvider, final app.usher.core.ConditionEvaluator accessGroupUseCase) {
    this(taskExecutor, clock, _locationProvider, offsetResolver, _timeProvider, (ItemOutcomeUseCase) accessGroupUseCase);
  }

  /**
   * Inserts a colon into a four-character time, so "0930" becomes "09:30". Null, or any other
   * length such as "930", is returned unchanged.
   */
  public final String formatTime(String time) {
    if (time == null || time.length() != 4) {
      return time;
    } else {
      return time.substring(0, 2) + ":" + time.substring(2);
    }
  }

  @Override
  public io.reactivex.Single<AbstractUpdate> createObservable() {
    ItemOutcomeUseCase entry = dataSource;
    // withIndex must come before createObservable so that the loaded entity belongs to this day
    // offset.
    entry.withIndex(dayOffset);
    return entry.createObservable().map(
        accessGroupEntity -> {
          long nowSeconds = ((NtpClock) clock).getNtpTimeSeconds();
          GeoUtils.TimeRestriction timeRestrictionEntity =
              (GeoUtils.TimeRestriction) ((OrgConfig) ((BadgeSnapshot) ((BadgeModel2) accessGroupEntity).badgeEntity).orgConfig).timeRestrictionEntity;
          List<GeoUtils.GeoBounds> timeRestrictionItemEntityList = timeRestrictionEntity == null ? null :
              ((TimeRestrictionEntity) timeRestrictionEntity).timeRestrictionItems;
          TimeRestrictionModel timeRestrictionModel = null;
          if (timeRestrictionItemEntityList != null) {
            List<TimeRangeItem> items = new ArrayList<>();
            int day =
                ((WeekdayResolver) offsetResolver).getWeekday(nowSeconds, ((TimeRestrictionEntity) timeRestrictionEntity).timeZone);
            for (TimeRestrictionItem item : (List<TimeRestrictionItem>) (List) timeRestrictionItemEntityList) {
              // An item is kept once for each entry in its days that equals today, so a day listed
              // twice yields two identical ranges. Items for other days are dropped.
              for (Integer dayItem : item.days) {
                if (dayItem == day) {
                  String startTime = item.startTime;
                  if (startTime == null) {
                    throw new NullPointerException("Null startTime");
                  }
                  String endTime = item.endTime;
                  if (endTime == null) {
                    throw new NullPointerException("Null endTime");
                  }
                  items.add(new TimeRangeItem(startTime, endTime));
                }
              }
            }
            // Ranges are ordered by plain string comparison of startTime, which matches clock
            // order only for zero-padded times such as "0800".
            Collections.sort(items, this::compareByName);

            // No range for today means access is denied the whole day, and there is no range
            // string.
            boolean isDeniedAllDay = items.size() == 0;

            double radian;
            double angle;
            String timeRangeString;
            String timeZone = ((TimeRestrictionEntity) timeRestrictionEntity).timeZone;
            Date nowWithOffset = new Date(nowSeconds * 1000);
            Calendar calendar = Calendar.getInstance();

            // The calendar reads hour and minute in the restriction's own time zone, not the
            // device's; in Java an unrecognised id gives GMT.
            calendar.setTimeZone(TimeZone.getTimeZone(timeZone));
            calendar.setTime(nowWithOffset);
            int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
            double minuteDecimal = calendar.get(Calendar.MINUTE) / 1.0d / 60;
            // position of the current time on a 24-hour dial, shifted by -90 degrees
            radian = ((minuteDecimal + hourOfDay) / 24 * 360 - 90) * Math.PI / 180;
            // Example: 06:00 gives (6 / 24 * 360 - 90) = 0 degrees, 18:30 gives 277.5 - 90 = 187.5
            // degrees, and midnight gives -90.
            angle = 180 * radian / Math.PI;

            if (isDeniedAllDay) {
              timeRangeString = null;
            } else {
              StringBuilder timeRangeSb = new StringBuilder();
              for (TimeRangeItem timeRangeItem : items) {
                // Each range renders like "08:00-12:00" and is followed by a separator.
                timeRangeSb.append(formatTime(timeRangeItem.startTime) + "-" + formatTime(timeRangeItem.endTime));
                timeRangeSb.append(", ");
              }
              // This branch has at least one range, so there is always a trailing separator to
              // cut.
              timeRangeSb.setLength(timeRangeSb.length() - 2); //remove last ", "
              timeRangeString = timeRangeSb.toString();
            }

            Float degree = (float) angle;
            Double radianValue = radian;
            Boolean deniedAllDay = isDeniedAllDay;
            Long now = nowSeconds;
            String missing = "";
            if (deniedAllDay == null) {
              missing += " isDeniedAllDay";
            }
            if (now == null) {
              missing += " nowInSeconds";
            }
            if (degree == null) {
              missing += " degreeOfNowInSeconds";
            }
            if (radianValue == null) {
              missing += " radianOfNowInSeconds";
            }
            if (!missing.isEmpty()) {
              throw new IllegalStateException("Missing required properties:" + missing);
            }
            timeRestrictionModel = new TimeRestrictionModel(items, deniedAllDay, now, timeRangeString,
                                                            degree, radianValue);
          }

          List<GeoUtils.GeoPoint> locationConditionEntityList =
              ((OrgConfig) ((BadgeSnapshot) ((BadgeModel2) accessGroupEntity).badgeEntity).orgConfig).locationConditionEntityList;

          List<GeoUtils.GeoPoint> originalLocationEntityList = null;
          // If the last location is within any condition's radius, the list is emptied and the
          // scan stops, so no location restriction is shown. Otherwise every condition is
          // collected in order.
          if (locationConditionEntityList != null) {
            Pair2<Double, Double> lastLocation = locationProvider.getLastLocation();
            originalLocationEntityList = new ArrayList<>();
            for (GeoUtils.GeoPoint entity : locationConditionEntityList) {
              double distance = entity.distanceMeters(lastLocation.first, lastLocation.second);
              if (entity.isWithin(distance)) {
                originalLocationEntityList.clear();
                break;
              } else {
                originalLocationEntityList.add(entity);
              }
            }
          }

          List<LocationRestrictionModel> locationRestrictionModelList = null;
          if (originalLocationEntityList != null && originalLocationEntityList.size() != 0) {
            locationRestrictionModelList = new ArrayList<>(originalLocationEntityList.size());
            for (GeoUtils.GeoPoint mLocationEntity : originalLocationEntityList) {
              // The distance is recomputed here from fresh provider calls rather than reused from
              // the scan above.
              double distance = mLocationEntity.distanceMeters((Double) locationProvider.getLastLocation().first,
                                                               (Double) locationProvider.getLastLocation().second);
              LocationConditionEntity location = (LocationConditionEntity) mLocationEntity;
              double latitude = Math.abs(location.latitude);
              // The zoom search looks for the first level where the latitude-scaled span, halved
              // per level, drops below one 120th of the radius. Example at latitude 0 with radius
              // 1200: the target is 10, level 14 gives about 11.62 and level 15 about 5.81, so the
              // loop stops at 15.
              double targetSpan = Math.abs(location.radiusMeters) / 120.0;
              double worldSpan = Math.cos(latitude * Math.PI / 180.0) * 190440.14753876;
              // halve the span per zoom level until it is smaller than the radius
              int zoomLevel = 0;
              double tileSpan;
              while (true) {
                // Past level 20 the search gives up; with tileSpan 0 and a positive target the
                // decrement gives 20, the closest zoom.
                if (zoomLevel > 20) {
                  tileSpan = 0.0;
                  zoomLevel = 21;
                  break;
                }
                tileSpan = worldSpan / Math.pow(2.0, zoomLevel);
                if (tileSpan < targetSpan) {
                  break;
                }
                zoomLevel++;
              }
              // Stepping back one level picks the last level whose span was still at least the
              // target, which is 14 in the example above. A break at level 0 gives -1, which the
              // clamp below raises to 0.
              if (tileSpan < targetSpan) {
                zoomLevel--;
              }
              Float zoom = (float) Math.min(20, Math.max(0, zoomLevel));
              // The cast truncates toward zero, so 12.9 becomes 12.
              Integer distanceValue = (int) distance;
              StringBuilder builder;
              // "m" and "ft" show radiusMeters as it is, with "m"; "km", "mi" and any other unit
              // show it divided by 1000, with "km". Example: radiusMeters 1500, unit "mi" and
              // radiusValue 0.9 give "1.5 km (0.9 mi)", using the decimal separator of the default
              // locale. A null unit throws a NullPointerException in the switch.
              switch (location.unit) {
                case "m":
                case "ft":
                  builder = new StringBuilder();
                  builder.append(String.format(Locale.getDefault(), "%.1f", Float.valueOf(location.radiusMeters)));
                  builder.append(" ");
                  builder.append("m");
                  break;
                case "km":
                case "mi":
                default:
                  builder = new StringBuilder();
                  builder.append(String.format(Locale.getDefault(), "%.1f", Float.valueOf(location.radiusMeters / 1000.0F)));
                  builder.append(" ");
                  builder.append("km");
                  break;
              }
              String displayDistance =
                  builder.toString() + " (" + location.radiusValue + " " + location.unit + ")";
              if (displayDistance == null) {
                throw new NullPointerException("Null displayDistance");
              }
              String missing = "";
              if (distanceValue == null) {
                missing += " distance";
              }
              if (zoom == null) {
                missing += " zoom";
              }
              if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
              }
              locationRestrictionModelList
                  .add(new LocationRestrictionModel(mLocationEntity, displayDistance, distanceValue, zoom));
            }
            // Puts the nearest restriction first.
            Collections.sort(locationRestrictionModelList, this::compareByIndex);
          }

          // A null colour throws a NullPointerException inside map, which makes the Single emit an
          // error.
          String badgeColor =
              ((UsherCodeConfig) ((BadgeSnapshot) ((BadgeModel2) accessGroupEntity).badgeEntity).orgUi).eighthText;
          if (badgeColor == null) {
            throw new NullPointerException("Null badgeColor");
          }
          String missing = "";
          if (badgeColor == null) {
            missing += " badgeColor";
          }
          if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
          }
          return new BadgeRestriction(timeRestrictionModel, locationRestrictionModelList, badgeColor);
        });
  }

  /**
   * Orders by ascending integer distance.
   */
  public final int compareByIndex(NamedItem2 o1, NamedItem2 o2) {
    return ((LocationRestrictionModel) o1).distance - ((LocationRestrictionModel) o2).distance;
  }

  /**
   * Orders ranges by startTime text only, so equal start times compare as 0.
   */
  public final int compareByName(Measurement.Builder o1, Measurement.Builder o2) {
    return ((TimeRangeItem) o1).startTime.compareTo(((TimeRangeItem) o2).startTime);
  }
}
