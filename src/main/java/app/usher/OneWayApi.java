package app.usher;

/**
 * Retrofit-style request whose target comes in the url argument. The one_way: true string marks it
 * apart from the plain recovery call.
 */
public interface OneWayApi {
   @r.d0.f_2
   @r.d0.j_2("one_way: true")
   r.b<AbstractMarker2> recoverOneWay(@r.d0.w String url);
}
