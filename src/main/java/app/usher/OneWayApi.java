/*
 * Retrofit GET to a full URL passed on each call, sent with the header one_way: true.
 */
package app.usher;

public interface OneWayApi {
   @retrofit2.http.GET
   @retrofit2.http.Headers("one_way: true")
   retrofit2.Call<AbstractMarker2> recoverOneWay(@retrofit2.http.Url String url);
}
