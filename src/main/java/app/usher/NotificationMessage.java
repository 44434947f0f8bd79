/*
 * Gson type adapter that turns an inbox notification into a JSON object with nine fixed keys and
 * builds a NotificationMessage back from such an object. Writing emits every key in a set order,
 * using JSON null for null strings and lists. Reading lets keys arrive in any order, overwrites a
 * per-field default only for keys present with a non-null value, and skips unknown keys. Delegate
 * adapters for Integer, Long, String and List<String> are looked up from the shared Gson on first
 * use and cached in volatile fields that write and read share.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class NotificationMessage extends InboxBean {
    public NotificationMessage(final int notificationId, final String message, final List<String> responses, final long createdTimestamp, final int senderBadgeId, final String senderTitle, final String senderName, final long repliedTimestamp, final String repliedOption) {
        super(notificationId, message, responses, createdTimestamp, senderBadgeId, senderTitle, senderName, repliedTimestamp, repliedOption);
    }

    /**
     * Raw TypeAdapter: write takes Object and casts it, and read returns Object.
     */
    public static final class NotificationMessageAdapter extends TypeAdapter {

        public NotificationMessageAdapter(final Gson gson) {
            this.gson = gson;
        }

        public final Gson gson;
        /**
         * One cached delegate per value type serves several keys: the Integer one for
         * notification_id and sender_badge_id, the Long one for both timestamps, and the String
         * one for all four text fields.
         */
        public volatile TypeAdapter<Integer> integer_adapter;
        /**
         * Built from TypeToken.getParameterized(List.class, String.class), because
         * List<String>.class cannot be written under erasure.
         */
        public volatile TypeAdapter<List<String>> responses_adapter;
        public volatile TypeAdapter<Long> long_adapter;
        public volatile TypeAdapter<String> string_adapter;

        /**
         * The default fields seed read; any key missing from the input, or given as null, keeps
         * its default, which is 0 or null unless set.
         */
        public int defaultNotificationId;

        public String defaultMessage;

        public List<String> defaultResponses;

        public long defaultCreatedTimestamp;

        public int defaultSenderBadgeId;

        public String defaultSenderTitle;

        public String defaultSenderName;

        public long defaultRepliedTimestamp;

        public String defaultRepliedOption;

        // Set by the SDK adapter factory; the timestamps above keep their own defaults.
        public long defaultTimestamp;

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void write(final JsonWriter jsonWriter, final Object object) throws IOException {
            // The argument is cast to BaseModel4 and then to InboxBean for each field read, so it
            // must be an InboxBean or null.
            final BaseModel4 inboxItem = (BaseModel4) object;
            if (inboxItem == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Keys are written in a fixed order: notification_id, message, responses,
            // created_timestamp, sender_badge_id, sender_title, sender_name, replied_timestamp,
            // replied_option.
            jsonWriter.name("notification_id");
            Object integer_adapter = this.integer_adapter;
            // Lazy lookup: the first write or read fetches the adapter and stores it, and later
            // calls reuse the stored one.
            if (integer_adapter == null) {
                integer_adapter = gson.getAdapter(Integer.class);
                this.integer_adapter = (TypeAdapter<Integer>) integer_adapter;
            }
            ((TypeAdapter) integer_adapter).write(jsonWriter, ((InboxBean) inboxItem).notificationId);
            jsonWriter.name("message");
            final String message = ((InboxBean) inboxItem).message;
            // Null text fields are written as a JSON null rather than passed to the String
            // adapter.
            if (message == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, message);
            }
            jsonWriter.name("responses");
            final List<String> responses = ((InboxBean) inboxItem).responses;
            // A null list writes JSON null; an empty list goes through the list adapter and comes
            // out as [].
            if (responses == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter responses_adapter = this.responses_adapter;
                if (responses_adapter == null) {
                    responses_adapter = gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                    this.responses_adapter = responses_adapter;
                }
                // The list adapter writes the elements as a JSON array of strings.
                responses_adapter.write(jsonWriter, responses);
            }
            jsonWriter.name("created_timestamp");
            Object long_adapter = this.long_adapter;
            if (long_adapter == null) {
                long_adapter = gson.getAdapter(Long.class);
                this.long_adapter = (TypeAdapter<Long>) long_adapter;
            }
            ((TypeAdapter) long_adapter).write(jsonWriter, ((InboxBean) inboxItem).createdTimestamp);
            jsonWriter.name("sender_badge_id");
            Object integer_adapter2 = this.integer_adapter;
            if (integer_adapter2 == null) {
                integer_adapter2 = gson.getAdapter(Integer.class);
                this.integer_adapter = (TypeAdapter<Integer>) integer_adapter2;
            }
            ((TypeAdapter) integer_adapter2).write(jsonWriter, ((InboxBean) inboxItem).senderBadgeId);
            jsonWriter.name("sender_title");
            final String senderTitle = ((InboxBean) inboxItem).senderTitle;
            if (senderTitle == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter string_adapter2 = this.string_adapter;
                if (string_adapter2 == null) {
                    string_adapter2 = gson.getAdapter(String.class);
                    this.string_adapter = string_adapter2;
                }
                string_adapter2.write(jsonWriter, senderTitle);
            }
            jsonWriter.name("sender_name");
            final String senderName = ((InboxBean) inboxItem).senderName;
            if (senderName == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter string_adapter3 = this.string_adapter;
                if (string_adapter3 == null) {
                    string_adapter3 = gson.getAdapter(String.class);
                    this.string_adapter = string_adapter3;
                }
                string_adapter3.write(jsonWriter, senderName);
            }
            jsonWriter.name("replied_timestamp");
            Object long_adapter2 = this.long_adapter;
            if (long_adapter2 == null) {
                long_adapter2 = gson.getAdapter(Long.class);
                this.long_adapter = (TypeAdapter<Long>) long_adapter2;
            }
            ((TypeAdapter) long_adapter2).write(jsonWriter, ((InboxBean) inboxItem).repliedTimestamp);
            jsonWriter.name("replied_option");
            final String repliedOption = ((InboxBean) inboxItem).repliedOption;
            if (repliedOption == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter string_adapter4 = this.string_adapter;
                if (string_adapter4 == null) {
                    string_adapter4 = gson.getAdapter(String.class);
                    this.string_adapter = string_adapter4;
                }
                string_adapter4.write(jsonWriter, repliedOption);
            }
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public Object read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start from the defaults, so {"message":"hi"} yields message hi with the other
            // eight values taken from the default fields.
            int defaultNotificationId = this.defaultNotificationId;
            String defaultMessage = this.defaultMessage;
            List<String> defaultResponses = this.defaultResponses;
            long defaultCreatedTimestamp = this.defaultCreatedTimestamp;
            int defaultSenderBadgeId = this.defaultSenderBadgeId;
            String defaultSenderTitle = this.defaultSenderTitle;
            String defaultSenderName = this.defaultSenderName;
            long defaultRepliedTimestamp = this.defaultRepliedTimestamp;
            String defaultRepliedOption = this.defaultRepliedOption;
            while (jsonReader.hasNext()) {
                final String name = jsonReader.nextName();
                // A null value is consumed and skipped, so {"sender_name":null} keeps
                // defaultSenderName instead of setting null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                }
                else {
                    // Matching by key name makes the input order irrelevant.
                    switch (name) {
                        case "sender_badge_id": {
                            TypeAdapter<Integer> integer_adapter = this.integer_adapter;
                            if (integer_adapter == null) {
                                integer_adapter = gson.getAdapter(Integer.class);
                                this.integer_adapter = integer_adapter;
                            }
                            // Auto-unboxing of the read Integer cannot meet null here, since NULL
                            // tokens were consumed before the switch.
                            defaultSenderBadgeId = integer_adapter.read(jsonReader);
                            // break leaves only the switch; the while loop then reads the next
                            // name, the same effect continue has in the default branch.
                            break;
                        }
                        case "message": {
                            TypeAdapter<String> string_adapter = this.string_adapter;
                            if (string_adapter == null) {
                                string_adapter = gson.getAdapter(String.class);
                                this.string_adapter = string_adapter;
                            }
                            defaultMessage = string_adapter.read(jsonReader);
                            break;
                        }
                        case "replied_timestamp": {
                            TypeAdapter<Long> long_adapter2 = this.long_adapter;
                            if (long_adapter2 == null) {
                                long_adapter2 = gson.getAdapter(Long.class);
                                this.long_adapter = long_adapter2;
                            }
                            // Both timestamp keys share one Long adapter; whichever key is met
                            // first caches it.
                            defaultRepliedTimestamp = (long) long_adapter2.read(jsonReader);
                            break;
                        }
                        case "replied_option": {
                            TypeAdapter<String> string_adapter4 = this.string_adapter;
                            if (string_adapter4 == null) {
                                string_adapter4 = gson.getAdapter(String.class);
                                this.string_adapter = string_adapter4;
                            }
                            defaultRepliedOption = string_adapter4.read(jsonReader);
                            break;
                        }
                        case "sender_title": {
                            TypeAdapter<String> string_adapter3 = this.string_adapter;
                            if (string_adapter3 == null) {
                                string_adapter3 = gson.getAdapter(String.class);
                                this.string_adapter = string_adapter3;
                            }
                            defaultSenderTitle = string_adapter3.read(jsonReader);
                            break;
                        }
                        case "sender_name": {
                            TypeAdapter<String> string_adapter2 = this.string_adapter;
                            if (string_adapter2 == null) {
                                string_adapter2 = gson.getAdapter(String.class);
                                this.string_adapter = string_adapter2;
                            }
                            defaultSenderName = string_adapter2.read(jsonReader);
                            break;
                        }
                        case "responses": {
                            TypeAdapter responses_adapter = this.responses_adapter;
                            if (responses_adapter == null) {
                                // The same parameterized token as in write, so both paths ask Gson
                                // for the same adapter type.
                                responses_adapter = gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                                this.responses_adapter = responses_adapter;
                            }
                            // Unchecked cast of the List<String> adapter's result; the list object
                            // is whatever that Gson adapter builds.
                            defaultResponses = (List<String>) responses_adapter.read(jsonReader);
                            break;
                        }
                        case "notification_id": {
                            Object integer_adapter2 = this.integer_adapter;
                            if (integer_adapter2 == null) {
                                integer_adapter2 = gson.getAdapter(Integer.class);
                                this.integer_adapter = (TypeAdapter<Integer>) integer_adapter2;
                            }
                            // The raw read result is cast to Integer and unboxed into the int
                            // local.
                            defaultNotificationId = (Integer) ((TypeAdapter) integer_adapter2).read(jsonReader);
                            break;
                        }
                        case "created_timestamp": {
                            Object long_adapter = this.long_adapter;
                            if (long_adapter == null) {
                                long_adapter = gson.getAdapter(Long.class);
                                this.long_adapter = (TypeAdapter<Long>) long_adapter;
                            }
                            // Same cast-and-unbox pattern for created_timestamp as for
                            // notification_id.
                            defaultCreatedTimestamp = (Long) ((TypeAdapter) long_adapter).read(jsonReader);
                            break;
                        }
                        default: {
                            // skipValue consumes the whole value, including nested arrays or
                            // objects, so unknown keys are tolerated.
                            jsonReader.skipValue();
                            continue;
                        }
                    }
                }
            }
            jsonReader.endObject();
            // A key that repeats overwrites its local each time, so the last occurrence wins.
            return new NotificationMessage(defaultNotificationId, defaultMessage, defaultResponses, defaultCreatedTimestamp, defaultSenderBadgeId, defaultSenderTitle, defaultSenderName, defaultRepliedTimestamp, defaultRepliedOption);
        }
    }
}
