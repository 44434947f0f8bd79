/*
 * Converts action items to and from a JSON object with the keys actionItemType, inboxEntity and
 * pushNotificationEntity, using a Gson TypeAdapter nested in the model class. write casts the
 * value to the shared push-notification model and emits all three keys in a fixed order. It calls
 * nullValue for an absent entity. read takes the keys in any order, starts each field from the
 * adapter's default fields and builds a new ActionItem at the end. Both methods fetch the Integer
 * and the two entity adapters from the Gson instance on first use and cache them in shared
 * volatile fields.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Declares no state of its own and passes the type number and both entities straight to
 * PushNotificationModel.
 */
public final class ActionItem extends PushNotificationModel {
    public ActionItem(int paramInt, JsonModel paramInboxEntity, JsonModel2 paramPushNotificationEntity) {
        super(paramInt, paramInboxEntity, paramPushNotificationEntity);
    }

    public static final class Adapter extends TypeAdapter {
        public final Gson gson;

        /**
         * Starting value for actionItemType when the JSON omits the key or gives it a null value;
         * read copies it into a local before its loop.
         */
        public int actionItemType = 0;

        /**
         * Filled on first use from gson.getAdapter. It is volatile so an adapter cached by one
         * thread is seen by others; concurrent first calls may each do the lookup and store its
         * result.
         */
        public volatile TypeAdapter<Integer> intAdapter;

        /**
         * Starting inboxEntity for read when the key is missing or null.
         */
        public JsonModel inboxEntity = null;

        public volatile TypeAdapter<JsonModel> itemAdapter;

        public volatile TypeAdapter<JsonModel2> notificationAdapter;

        /**
         * Starting pushNotificationEntity for read when the key is missing or null.
         */
        public JsonModel2 pushNotificationEntity = null;

        public Adapter(Gson param1Gson) {
            this.gson = param1Gson;
        }

        @Override
        public void write(JsonWriter param1JsonWriter, Object param1Object) throws IOException {
            // The cast runs before the null check; a null argument passes the cast and is written
            // as a JSON null.
            JsonMapper jsonMapper = (JsonMapper) param1Object;
            if (jsonMapper == null) {
                param1JsonWriter.nullValue();
            } else {
                param1JsonWriter.beginObject();
                param1JsonWriter.name("actionItemType");
                TypeAdapter<Integer> typeAdapter = this.intAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(Integer.class);
                    this.intAdapter = typeAdapter;
                }
                // The fields are read through PushNotificationModel, so a non-null value of any
                // other type throws ClassCastException here.
                PushNotificationModel model = (PushNotificationModel) jsonMapper;
                typeAdapter.write(param1JsonWriter, Integer.valueOf(model.actionItemType));
                param1JsonWriter.name("inboxEntity");
                // A null entity is written with nullValue instead of going through the delegate
                // adapter.
                if (model.inboxEntity == null) {
                    param1JsonWriter.nullValue();
                } else {
                    TypeAdapter<JsonModel> typeAdapter1 = this.itemAdapter;
                    if (typeAdapter1 == null) {
                        typeAdapter1 = this.gson.getAdapter(JsonModel.class);
                        this.itemAdapter = typeAdapter1;
                    }
                    typeAdapter1.write(param1JsonWriter, model.inboxEntity);
                }
                param1JsonWriter.name("pushNotificationEntity");
                if (model.pushNotificationEntity == null) {
                    param1JsonWriter.nullValue();
                } else {
                    TypeAdapter<JsonModel2> typeAdapter2 = this.notificationAdapter;
                    if (typeAdapter2 == null) {
                        typeAdapter2 = this.gson.getAdapter(JsonModel2.class);
                        this.notificationAdapter = typeAdapter2;
                    }
                    typeAdapter2.write(param1JsonWriter, model.pushNotificationEntity);
                }
                param1JsonWriter.endObject();
            }
        }

        @Override
        public Object read(JsonReader param1JsonReader) throws IOException {
            // A JSON null in place of the object yields null, not an item built from the defaults.
            if (param1JsonReader.peek() == JsonToken.NULL) {
                param1JsonReader.nextNull();
                return null;
            }
            param1JsonReader.beginObject();
            // The locals start from the default fields, so a missing key keeps its default. A key
            // that appears twice keeps the last value read.
            int i = this.actionItemType;
            JsonModel inboxEntity = this.inboxEntity;
            JsonModel2 pushNotificationEntity = this.pushNotificationEntity;
            while (param1JsonReader.hasNext()) {
                byte b = -1;
                String str = param1JsonReader.nextName();
                // A null value is consumed and the local keeps its current value, whether the key
                // is known or not.
                if (param1JsonReader.peek() == JsonToken.NULL) {
                    param1JsonReader.nextNull();
                    continue;
                }
                // The hashCode switch narrows the name to one candidate and equals confirms it. A
                // name that matches no case, or fails the equals check, leaves b at -1.
                switch (str.hashCode()) {
                    default:
                        b = -1;
                        break;
                    case 535319912:
                        if (str.equals("pushNotificationEntity"))
                            b = 2;
                        break;
                    case 505378313:
                        if (str.equals("inboxEntity"))
                            b = 1;
                        break;
                    case 1263208771:
                        if (str.equals("actionItemType"))
                            b = 0;
                        break;
                }
                // b picks the field: 0 for actionItemType, 1 for inboxEntity and 2 for
                // pushNotificationEntity. The value of any other key is skipped, so unknown keys
                // do not stop the parse.
                if (b != 0) {
                    if (b != 1) {
                        if (b != 2) {
                            param1JsonReader.skipValue();
                            continue;
                        }
                        TypeAdapter<JsonModel2> typeAdapter = this.notificationAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(JsonModel2.class);
                            this.notificationAdapter = typeAdapter;
                        }
                        pushNotificationEntity = typeAdapter.read(param1JsonReader);
                        continue;
                    }
                    TypeAdapter<JsonModel> typeAdapter1 = this.itemAdapter;
                    if (typeAdapter1 == null) {
                        typeAdapter1 = this.gson.getAdapter(JsonModel.class);
                        this.itemAdapter = typeAdapter1;
                    }
                    inboxEntity = typeAdapter1.read(param1JsonReader);
                    continue;
                }
                TypeAdapter<Integer> typeAdapter = this.intAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(Integer.class);
                    this.intAdapter = typeAdapter;
                }
                i = typeAdapter.read(param1JsonReader).intValue();
            }
            // The loop has consumed every name and value, so the reader is at the closing brace
            // that endObject expects.
            param1JsonReader.endObject();
            return new ActionItem(i, inboxEntity, pushNotificationEntity);
        }
    }
}
