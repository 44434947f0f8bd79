/*
 * Represents a notification with two int ids, two long times, a message, a list of options, a
 * chosen option, a server URL and a sender config, and converts it to and from a flat JSON object.
 * The nested Gson adapter writes all nine names in constructor order, fetching each value adapter
 * from gson on first use and caching it in a volatile field. Reading starts from the adapter's
 * default fields, overwrites those that appear with non-null values, skips unknown names and
 * returns a new NotificationMessage2 built in the same argument order.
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

/**
 * Concrete class that only forwards its nine values, unchanged and in the same order, to
 * IdentifiedModel.
 */
public final class NotificationMessage2 extends IdentifiedModel {

    /**
     * Both ids are ints and both times are longs, so a swapped argument would still compile; read
     * must pass values in exactly this order.
     */
    public NotificationMessage2(int notificationId,
            int badgeId,
            long createdTime,
            long repliedTime,
            String message,
            List<String> optionList,
            String option,
            String serverUrl,
            JsonModel.Config senderEntity) {
        super(notificationId,
                badgeId,
                createdTime,
                repliedTime,
                message,
                optionList,
                option,
                serverUrl,
                senderEntity);
    }

    /**
     * Typeadapter for (@link NotificationMessage2)
     */
    public static final class NotificationMessageTypeAdapter extends TypeAdapter<JsonModel> {
        /**
         * Gson instance whose adapters are looked up once for each field type.
         */
        public final Gson gson;
        /**
         * The cache is shared by all fields of one type: the Integer adapter serves both ids, the
         * Long adapter both times, and the String adapter message, option and serverUrl.
         */
        public volatile TypeAdapter<Integer> integerAdapter;
        public volatile TypeAdapter<Long> longAdapter;
        public volatile TypeAdapter<String> stringAdapter;
        /**
         * The List<String> adapter is kept apart because its element type has to be supplied
         * through a parameterized TypeToken.
         */
        public volatile TypeAdapter<List<String>> listAdapter;
        /**
         * Whatever adapter gson holds for JsonModel.Config, built in or registered, handles
         * senderEntity.
         */
        public volatile TypeAdapter<JsonModel.Config> senderAdapter;

        /**
         * Defaults used by read when a name is absent or null: zeros for the four numbers and null
         * for the five object fields.
         */
        public int notificationId = 0;
        public int badgeId = 0;
        public long createdTime = 0L;
        public long repliedTime = 0L;
        public String message = null;
        public List<String> optionList = null;
        public String option = null;
        public String serverUrl = null;
        public JsonModel.Config senderEntity = null;

        public NotificationMessageTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, JsonModel object) throws IOException {
            // A null model becomes JSON null, which read maps back to a null result.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("notificationId");
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
                integerAdapter = this.gson.getAdapter(Integer.class);
                this.integerAdapter = integerAdapter;
            }
            // The object must be an InboxEntity, since every field is read through that cast; the
            // ints are boxed before reaching the Integer adapter.
            integerAdapter.write(jsonWriter, ((InboxEntity) object).notificationId);

            jsonWriter.name("badgeId");
            TypeAdapter<Integer> badgeId = this.integerAdapter;
            if (badgeId == null) {
                badgeId = this.gson.getAdapter(Integer.class);
                this.integerAdapter = badgeId;
            }
            badgeId.write(jsonWriter, ((InboxEntity) object).badgeId);

            jsonWriter.name("createdTime");
            TypeAdapter<Long> longAdapterCreated = this.longAdapter;
            if (longAdapterCreated == null) {
                longAdapterCreated = this.gson.getAdapter(Long.class);
                this.longAdapter = longAdapterCreated;
            }
            // The two long times share one cached Long adapter, so only the first of them can
            // trigger a gson lookup.
            longAdapterCreated.write(jsonWriter, ((InboxEntity) object).createdTime);

            jsonWriter.name("repliedTime");
            TypeAdapter<Long> longAdapterRepliedTime = this.longAdapter;
            if (longAdapterRepliedTime == null) {
                longAdapterRepliedTime = this.gson.getAdapter(Long.class);
                this.longAdapter = longAdapterRepliedTime;
            }
            longAdapterRepliedTime.write(jsonWriter, ((InboxEntity) object).repliedTime);

            jsonWriter.name("message");
            // Each object field is checked for null first; a null goes to nullValue() and its
            // adapter is neither fetched nor called.
            if (((InboxEntity) object).message == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, ((InboxEntity) object).message);
            }

            jsonWriter.name("optionList");
            if (((InboxEntity) object).optionList == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<String>> stringAdapterOption = this.listAdapter;
                if (stringAdapterOption == null) {
                    // getParameterized builds the List<String> type, so gson supplies a list
                    // adapter whose elements are written and read as strings.
                    stringAdapterOption = (TypeAdapter<List<String>>) this.gson.getAdapter(TypeToken
                            .getParameterized(List.class,
                                    String.class));
                    this.listAdapter = stringAdapterOption;
                }
                stringAdapterOption.write(jsonWriter, ((InboxEntity) object).optionList);
            }

            jsonWriter.name("option");
            // A null option is written as JSON null and read back as the default null, so null
            // fields survive a write followed by a read.
            if (((InboxEntity) object).option == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> option = this.stringAdapter;
                if (option == null) {
                    option = this.gson.getAdapter(String.class);
                    this.stringAdapter = option;
                }
                option.write(jsonWriter, ((InboxEntity) object).option);
            }

            jsonWriter.name("serverUrl");
            if (((InboxEntity) object).serverUrl == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> serverUrl = this.stringAdapter;
                if (serverUrl == null) {
                    serverUrl = this.gson.getAdapter(String.class);
                    this.stringAdapter = serverUrl;
                }
                serverUrl.write(jsonWriter, ((InboxEntity) object).serverUrl);
            }

            jsonWriter.name("senderEntity");
            // senderEntity is written last, after serverUrl, matching the constructor's final
            // parameter.
            if (((InboxEntity) object).senderEntity == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<JsonModel.Config> senderEntity = this.senderAdapter;
                if (senderEntity == null) {
                    senderEntity = this.gson.getAdapter(JsonModel.Config.class);
                    this.senderAdapter = senderEntity;
                }
                senderEntity.write(jsonWriter, ((InboxEntity) object).senderEntity);
            }
            // endObject closes the object opened at the start; every model is written with the
            // same nine names in the same order.
            jsonWriter.endObject();
        }


        @Override
        public JsonModel read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the whole object is consumed and returned as null.
            JsonToken jsonToken = jsonReader.peek();

            if (jsonToken == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }

            // beginObject throws IllegalStateException when the next token is not an object, such
            // as an array or a string.
            jsonReader.beginObject();

            // Each local starts from the adapter's defaults and is replaced only if its name
            // appears with a non-null value.
            int notificationId = this.notificationId;
            int badgeId = this.badgeId;
            long createdTime = this.createdTime;
            long repliedTime = this.repliedTime;
            String message = this.message;
            List<String> optionList = this.optionList;
            String option = this.option;
            String serverUrl = this.serverUrl;
            JsonModel.Config senderEntity = this.senderEntity;

            // Names may come in any order; if a name repeats, the last value wins.
            while (jsonReader.hasNext()) {
                String id = jsonReader.nextName();

                // JSON null is consumed and skipped, so a null never replaces a default and is
                // never unboxed into an int or long local.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (id) {
                    case "notificationId":
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = this.gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        // The adapter returns an Integer that is unboxed into the int; it cannot
                        // be null because JSON nulls were skipped above.
                        notificationId = integerAdapter.read(jsonReader);
                        break;
                    case "badgeId":
                        TypeAdapter<Integer> integerAdapterBadgeId = this.integerAdapter;
                        if (integerAdapterBadgeId == null) {
                            integerAdapterBadgeId = this.gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapterBadgeId;
                        }
                        badgeId = integerAdapterBadgeId.read(jsonReader);
                        break;
                    case "createdTime":
                        TypeAdapter<Long> longAdapter = this.longAdapter;
                        if (longAdapter == null) {
                            longAdapter = this.gson.getAdapter(Long.class);
                            this.longAdapter = longAdapter;
                        }
                        createdTime = longAdapter.read(jsonReader);
                        break;
                    case "repliedTime":
                        TypeAdapter<Long> longAdapterRepliedTime = this.longAdapter;
                        if (longAdapterRepliedTime == null) {
                            longAdapterRepliedTime = this.gson.getAdapter(Long.class);
                            this.longAdapter = longAdapterRepliedTime;
                        }
                        repliedTime = longAdapterRepliedTime.read(jsonReader);
                        break;
                    case "message":
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        message = stringAdapter.read(jsonReader);
                        break;
                    case "optionList":
                        TypeAdapter<List<String>> listOptionListAdapter = this.listAdapter;
                        if (listOptionListAdapter == null) {
                            listOptionListAdapter = (TypeAdapter<List<String>>) this.gson.getAdapter(TypeToken
                                    .getParameterized(List.class,
                                            String.class));
                            this.listAdapter = listOptionListAdapter;
                        }
                        // An empty JSON array yields an empty list, not null; only a JSON null or
                        // a missing name leaves optionList null.
                        optionList = listOptionListAdapter.read(jsonReader);
                        break;
                    case "option":
                        TypeAdapter<String> stringAdapterOption = this.stringAdapter;
                        if (stringAdapterOption == null) {
                            stringAdapterOption = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapterOption;
                        }
                        option = stringAdapterOption.read(jsonReader);
                        break;
                    case "serverUrl":
                        TypeAdapter<String> stringAdapterServerUrl = this.stringAdapter;
                        if (stringAdapterServerUrl == null) {
                            stringAdapterServerUrl = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapterServerUrl;
                        }
                        serverUrl = stringAdapterServerUrl.read(jsonReader);
                        break;
                    case "senderEntity":
                        TypeAdapter<JsonModel.Config> senderEntityAdapter = this.senderAdapter;
                        if (senderEntityAdapter == null) {
                            senderEntityAdapter = this.gson.getAdapter(JsonModel.Config.class);
                            this.senderAdapter = senderEntityAdapter;
                        }
                        // The nested sender object is read completely here, so the loop resumes at
                        // the next top-level name.
                        senderEntity = senderEntityAdapter.read(jsonReader);
                        break;
                    default:
                        // Unknown names are skipped with their whole value, nested arrays and
                        // objects included.
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // Example: {"notificationId":7,"message":"hi","optionList":["yes","no"],"x":1} yields
            // id 7, badgeId 0, both times 0, message hi, options [yes, no], and null option,
            // serverUrl and senderEntity.
            return new NotificationMessage2(notificationId,
                    badgeId,
                    createdTime,
                    repliedTime,
                    message,
                    optionList,
                    option,
                    serverUrl,
                    senderEntity);
        }
    }
}
