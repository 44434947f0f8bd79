/*
 * Builds location-report requests and inspects their responses: buildRequest wraps one timestamped
 * coordinate, isDone checks the result text, and failures go to the error reporter.
 */
package app.usher;

import java.util.Collections;

public class FavoriteRequestBuilder implements FavoriteKeysListener {
   public final javax.inject.Provider<BadgeApi> dataSource;
   public final Callback4 errorReporter;
   public final RequestListener sessionStore;

   public FavoriteRequestBuilder(javax.inject.Provider<BadgeApi> dataSource, RequestListener sessionStore, Callback4 errorReporter) {
      this.dataSource = dataSource;
      this.sessionStore = sessionStore;
      this.errorReporter = errorReporter;
   }

   public final QueryBuilder buildRequest(int count, Pair2<Double, Double> location) {
      // The request holds exactly one location item; count is stored as given.
      QueryBuilder.Builder builder = new LocationParam.Builder();
      builder.setCount(count);
      Location2.Builder locationBuilder = Location2.builder();
      // first is the latitude and second the longitude; a null in either fails when unboxed.
      locationBuilder.setLatitude(location.first.doubleValue());
      locationBuilder.setLongitude(location.second.doubleValue());
      // The timestamp comes from the session store's getNtpTimeSeconds, in seconds.
      locationBuilder.setTimeStamp(((TrueTimeClock) this.sessionStore).getNtpTimeSeconds());
      builder.setItems(Collections.singletonList(locationBuilder.build()));
      return builder.build();
   }

   public final boolean isDone(retrofit2.Response<DeviceEventBase> response) {
      DeviceEventBase body = response.body();
      boolean done;
      // True only for a non-null body whose result is exactly "done"; a null result or "DONE"
      // gives false, and putting the constant first avoids dereferencing a null result.
      if (body != null && "done".equals(((LocationReportBean) body).result)) {
         done = true;
      } else {
         done = false;
      }

      return done;
   }

   public final void reportError(Throwable error) {
      ((AppLogger) this.errorReporter).logThrowable(error);
   }

   /**
    * The name the location reporter hands a failed upload's error by; it is logged as reportError
    * does.
    */
   public final void process(Throwable error) {
      reportError(error);
   }
}
