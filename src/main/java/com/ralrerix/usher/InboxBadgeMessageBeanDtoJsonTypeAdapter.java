/*
 * Turns an inbox JSON object keyed by badge id into an InboxDto. Each key is parsed as an integer
 * badge id, and its value must be an object. The optional "new" and "replied" members of that
 * object are converted with the injected Gson into typed lists. A non-object input, or an object
 * with no entries, yields InboxDto.EMPTY. For example, {"12":{"new":[…]}} yields one InboxBeanList
 * with badge id 12, the parsed new messages and null replied messages.
 */
package com.ralrerix.usher;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import app.usher.InboxBadgeListTypeToken;
import app.usher.InboxBadgeMessageListAdapter;
import app.usher.InboxBeanList;
import app.usher.InboxDto;
import app.usher.core.InboxDtoImpl;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class InboxBadgeMessageBeanDtoJsonTypeAdapter implements JsonDeserializer<InboxDto>  {

    public final  Gson gson;

    public InboxBadgeMessageBeanDtoJsonTypeAdapter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public InboxDto deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // typeOfT and context are ignored; all parsing goes through this adapter's own Gson.
        return parse(json);
    }

    public InboxDto parse(JsonElement json) {

        if (!json.isJsonObject()) {
            return InboxDto.EMPTY;
        }

        final Set<Map.Entry<String, JsonElement>> entries = json.getAsJsonObject().entrySet();
        if (entries == null || entries.size() == 0) {
            return InboxDto.EMPTY;
        }
        // One InboxBeanList is added per entry, in the JSON object's entry order.
        final ArrayList<InboxBeanList> inboxBeans = new ArrayList<>(entries.size());
        for (Map.Entry<String, JsonElement> entry : entries) {

            // A non-numeric key such as "abc" throws NumberFormatException. A value that is not an
            // object throws IllegalStateException from getAsJsonObject.
            final Integer badgeId = Integer.valueOf(entry.getKey());
            final JsonObject object = entry.getValue().getAsJsonObject();
            // A missing member leaves its list null, not empty, and that null is passed to
            // InboxBeanList.create.
            final JsonElement new1 = object.has("new") ? object.get("new") : null;
            final JsonElement replied = object.has("replied") ? object.get("replied") : null;
            List newMessages = null;
            List repliedMessages = null;
            if (new1 != null || replied != null) {

                if (new1 != null) {
                    newMessages = gson.fromJson(new1, new InboxBadgeListTypeToken(this).getType());
                }
                if (replied != null) {
                    repliedMessages = gson.fromJson(replied, new InboxBadgeMessageListAdapter(this).getType());
                }
            }

            final Integer next = badgeId;

            String str = "";
            if (next == null) {
                str += " badgeId";
            }
            if (!str.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + str);
            }
            InboxBeanList individualDto = InboxBeanList.create(newMessages , repliedMessages , next);

            inboxBeans.add(individualDto);
        }

        final InboxDtoImpl.Builder inboxDtoBuilder = (InboxDtoImpl.Builder) InboxDto.builder();
        // The DTO is built directly from the collected list, without calling a build method on the
        // builder.
        inboxDtoBuilder.inboxBeanList = inboxBeans;
        return new InboxDtoImpl(inboxDtoBuilder.inboxBeanList, null);

    }
}
