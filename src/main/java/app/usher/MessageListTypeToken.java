/*
 * Subclassing TypeToken records List<BadgeExceedLimit> so Gson can parse JSON arrays into it.
 */
package app.usher;

import com.google.gson.reflect.TypeToken;
import java.util.List;

public class MessageListTypeToken extends TypeToken<List<BadgeExceedLimit>> {
    public MessageListTypeToken(BadgeRepository badgeRepository) {
    }
}
