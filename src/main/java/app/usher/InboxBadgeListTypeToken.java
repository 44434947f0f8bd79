/*
 * Subclassing TypeToken records List<BaseModel4> as the generic type, so Gson can read a JSON
 * array into that list type.
 */
package app.usher;

import com.google.gson.reflect.TypeToken;
import com.ralrerix.usher.InboxBadgeMessageBeanDtoJsonTypeAdapter;

import java.util.List;

public class InboxBadgeListTypeToken extends TypeToken<List<BaseModel4>> {
    public InboxBadgeListTypeToken(InboxBadgeMessageBeanDtoJsonTypeAdapter inboxBadgeMessageBeanDtoJsonTypeAdapter) {
    }
}
