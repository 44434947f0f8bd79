package app.usher;

import java.util.List;

/**
 * The inbox pages of a badge as NotificationCache reads and rewrites them; RoomDataSource
 * implements it.
 */
public interface DefaultAccessCallback extends AccessCallback {

    io.reactivex.Single<List<JsonModel>> loadNextPage(int badgeId);

    void dispatchPage(int badgeId, List<JsonModel> items);
}
