package app.usher;

import com.ralrerix.usher.InboxBadgeMessageBeanDtoJsonTypeAdapter;

import java.util.List;

/**
 * Carries the generic type List<InboxBadgeMessage> to its superclass.
 */
public class InboxBadgeMessageListAdapter extends f.h.e.g0.a<List<InboxBadgeMessage>> {

    public InboxBadgeMessageListAdapter(InboxBadgeMessageBeanDtoJsonTypeAdapter inboxBadgeMessageBeanDtoJsonTypeAdapter) {
    }


}
