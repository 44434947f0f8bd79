/*
 * Declares a single call that loads the Route list for a room id as an RxJava Single.
 */
package app.usher;

import java.util.List;

public interface BadgeRepository2 {

  public io.reactivex.Single<List<Route>> loadBadges(int roomId);

}
