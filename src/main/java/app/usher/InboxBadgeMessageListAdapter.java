/*
 * Gson type token for a List of BaseModel4. The constructor ignores its adapter argument, and the
 * token only captures the generic type.
 */
package app.usher;

import com.ralrerix.usher.InboxBadgeMessageBeanDtoJsonTypeAdapter;

import java.util.List;

public class InboxBadgeMessageListAdapter extends com.google.gson.reflect.TypeToken<List<BaseModel4>> {

    public InboxBadgeMessageListAdapter(InboxBadgeMessageBeanDtoJsonTypeAdapter inboxBadgeMessageBeanDtoJsonTypeAdapter) {
    }


}
