/*
 * FavoriteRecord is a BeaconEntity subtype that adds nothing of its own. Its nested Gson
 * TypeAdapter reads and writes the thirteen beacon fields as one JSON object. Reading starts from
 * default values held in the adapter, overwrites them with any recognised non-null keys and builds
 * a record; writing emits every key in a fixed order. Sub-adapters for String, Integer, Boolean
 * and the action list are fetched from the Gson instance on first use and cached in volatile
 * fields.
 */
package app.usher;

import java.util.List;

public final class FavoriteRecord extends BeaconEntity {
   /**
    * The arguments pass straight to BeaconEntity in the order read uses, so a new field must be
    * added to this constructor, to both adapter methods and to the adapter's defaults.
    */
   public FavoriteRecord(String uuid, String proximityId, int major, int minor, boolean enabled, int configType, String actionMessage, String keyName, String message, int orgId, int id, String beaconName, List<Route.Step> actions) {
      super(uuid, proximityId, major, minor, enabled, configType, actionMessage, keyName, message, orgId, id, beaconName, actions);
   }

   public static final class FavoriteRecordAdapter extends com.google.gson.TypeAdapter {
      /**
       * These adapters are cached lazily and stay null until first needed. Being volatile, a
       * stored adapter is visible to other threads, although two threads may both look one up
       * before either stores it.
       */
      public volatile com.google.gson.TypeAdapter<List<Route.Step>> actionsAdapter;
      public volatile com.google.gson.TypeAdapter<Boolean> booleanAdapter;
      public final com.google.gson.Gson gson;
      public volatile com.google.gson.TypeAdapter<Integer> integerAdapter;
      public volatile com.google.gson.TypeAdapter<String> stringAdapter;
      /**
       * Defaults for keys that are absent or null in the input; the constructor sets them to null,
       * zero or false, and read never changes them.
       */
      public String uuid;
      public String proximityId;
      public int major;
      public int minor;
      public boolean enabled;
      public int configType;
      public String actionMessage;
      public String keyName;
      public String message;
      public int orgId;
      public int id;
      public String beaconName;
      public List<Route.Step> actions;

      /**
       * Because every default is set here, a record read from "{}" has null strings and actions,
       * zero ints and enabled false.
       */
      public FavoriteRecordAdapter(com.google.gson.Gson gson) {
         this.uuid = null;
         this.proximityId = null;
         this.major = 0;
         this.minor = 0;
         this.enabled = false;
         this.configType = 0;
         this.actionMessage = null;
         this.keyName = null;
         this.message = null;
         this.orgId = 0;
         this.id = 0;
         this.beaconName = null;
         this.actions = null;
         this.gson = gson;
      }

      @Override
      public Object read(com.google.gson.stream.JsonReader reader) throws java.io.IOException {
         FavoriteRecord record;
         // A top-level JSON null reads as a null record rather than an error.
         if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
            reader.nextNull();
            record = null;
         } else {
            reader.beginObject();
            // The defaults are copied into locals, so each read starts fresh and no value carries
            // over from an earlier document.
            String uuid = this.uuid;
            String proximityId = this.proximityId;
            int major = this.major;
            int minor = this.minor;
            boolean enabled = this.enabled;
            int configType = this.configType;
            String actionMessage = this.actionMessage;
            String keyName = this.keyName;
            String message = this.message;
            int orgId = this.orgId;
            int id = this.id;
            String beaconName = this.beaconName;
            List actions = this.actions;

            // Keys may arrive in any order; if a key is repeated, its last value wins.
            while (reader.hasNext()) {
               String name = reader.nextName();
               // A null value is consumed and skipped, leaving the default. For example, "major":
               // null gives major 0 and "uuid": null gives a null uuid. This also keeps null away
               // from the unboxing casts below.
               if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
                  reader.nextNull();
                  continue;
               }

               com.google.gson.TypeAdapter adapter;
               switch (name) {
                  // Case labels must match the JSON keys exactly, including case; a key such as
                  // "UUID" falls to the default branch and is skipped.
                  case "uuid":
                     adapter = this.stringAdapter;
                     if (adapter == null) {
                        // Fetched once, then shared by every String field in both read and write.
                        adapter = this.gson.getAdapter(String.class);
                        this.stringAdapter = adapter;
                     }

                     uuid = (String) adapter.read(reader);
                     continue;
                  case "proximityId":
                     adapter = this.stringAdapter;
                     if (adapter == null) {
                        adapter = this.gson.getAdapter(String.class);
                        this.stringAdapter = adapter;
                     }

                     proximityId = (String) adapter.read(reader);
                     continue;
                  case "major":
                     adapter = this.integerAdapter;
                     if (adapter == null) {
                        adapter = this.gson.getAdapter(Integer.class);
                        this.integerAdapter = adapter;
                     }

                     // The Integer result is unboxed into the int local; a number outside int
                     // range makes Gson's Integer adapter throw a JsonSyntaxException.
                     major = (Integer) adapter.read(reader);
                     continue;
                  case "minor":
                     adapter = this.integerAdapter;
                     if (adapter == null) {
                        adapter = this.gson.getAdapter(Integer.class);
                        this.integerAdapter = adapter;
                     }

                     minor = (Integer) adapter.read(reader);
                     continue;
                  case "enabled":
                     adapter = this.booleanAdapter;
                     if (adapter == null) {
                        adapter = this.gson.getAdapter(Boolean.class);
                        this.booleanAdapter = adapter;
                     }

                     enabled = (Boolean) adapter.read(reader);
                     continue;
                  case "configType":
                     adapter = this.integerAdapter;
                     if (adapter == null) {
                        adapter = this.gson.getAdapter(Integer.class);
                        this.integerAdapter = adapter;
                     }

                     configType = (Integer) adapter.read(reader);
                     continue;
                  case "actionMessage":
                     adapter = this.stringAdapter;
                     if (adapter == null) {
                        adapter = this.gson.getAdapter(String.class);
                        this.stringAdapter = adapter;
                     }

                     actionMessage = (String) adapter.read(reader);
                     continue;
                  case "keyName":
                     adapter = this.stringAdapter;
                     if (adapter == null) {
                        adapter = this.gson.getAdapter(String.class);
                        this.stringAdapter = adapter;
                     }

                     keyName = (String) adapter.read(reader);
                     continue;
                  case "message":
                     adapter = this.stringAdapter;
                     if (adapter == null) {
                        adapter = this.gson.getAdapter(String.class);
                        this.stringAdapter = adapter;
                     }

                     message = (String) adapter.read(reader);
                     continue;
                  case "orgId":
                     adapter = this.integerAdapter;
                     if (adapter == null) {
                        adapter = this.gson.getAdapter(Integer.class);
                        this.integerAdapter = adapter;
                     }

                     orgId = (Integer) adapter.read(reader);
                     continue;
                  case "id":
                     adapter = this.integerAdapter;
                     if (adapter == null) {
                        adapter = this.gson.getAdapter(Integer.class);
                        this.integerAdapter = adapter;
                     }

                     id = (Integer) adapter.read(reader);
                     // id and orgId share the cached Integer adapter with major, minor and
                     // configType.
                     continue;
                  case "beaconName":
                     adapter = this.stringAdapter;
                     if (adapter == null) {
                        adapter = this.gson.getAdapter(String.class);
                        this.stringAdapter = adapter;
                     }

                     beaconName = (String) adapter.read(reader);
                     continue;
                  case "actions":
                     adapter = this.actionsAdapter;
                     if (adapter == null) {
                        // getParameterized builds the full element type, so Gson resolves an
                        // adapter for a List of Route.Step rather than a raw List.
                        adapter = this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, Route.Step.class));
                        this.actionsAdapter = adapter;
                     }

                     // The record keeps the list instance that Gson's collection adapter creates.
                     actions = (List) adapter.read(reader);
                     continue;
                  default:
                     // Unknown keys are skipped whole, nested objects and arrays included, so
                     // extra fields in the input don't break parsing.
                     reader.skipValue();
                     continue;
               }
            }

            // endObject needs every value in the object consumed, which the loop ensures by
            // reading, nulling or skipping each one.
            reader.endObject();
            // The arguments follow the constructor's parameter order; swapping two of the same
            // type, such as major and minor, would compile but mix up the fields.
            record = new FavoriteRecord(uuid, proximityId, major, minor, enabled, configType, actionMessage, keyName, message, orgId, id, beaconName, actions);
         }

         return record;
      }

      @Override
      public void write(com.google.gson.stream.JsonWriter writer, Object value) throws java.io.IOException {
         // value must be a BeaconEntity or null; the cast through Route reaches the entity's
         // fields.
         Route route = (Route) value;
         if (route == null) {
            // A null record is written as a bare JSON null.
            writer.nullValue();
         } else {
            writer.beginObject();
            writer.name("uuid");
            BeaconEntity entity = (BeaconEntity) route;
            com.google.gson.TypeAdapter adapter;
            // Null reference fields are written with nullValue. Whether the key then appears
            // depends on the writer's serializeNulls setting, because JsonWriter drops the pending
            // name when that setting is off.
            if (entity.uuid == null) {
               writer.nullValue();
            } else {
               // Write reuses the adapters that read caches, and fills them on first use if write
               // runs first.
               adapter = this.stringAdapter;
               if (adapter == null) {
                  adapter = this.gson.getAdapter(String.class);
                  this.stringAdapter = adapter;
               }

               adapter.write(writer, entity.uuid);
            }

            writer.name("proximityId");
            if (entity.proximityId == null) {
               writer.nullValue();
            } else {
               adapter = this.stringAdapter;
               if (adapter == null) {
                  adapter = this.gson.getAdapter(String.class);
                  this.stringAdapter = adapter;
               }

               adapter.write(writer, entity.proximityId);
            }

            // The int fields are always written, boxed through the Integer adapter, so a zero
            // major still appears as "major":0.
            writer.name("major");
            adapter = this.integerAdapter;
            if (adapter == null) {
               adapter = this.gson.getAdapter(Integer.class);
               this.integerAdapter = adapter;
            }

            adapter.write(writer, entity.major);
            writer.name("minor");
            adapter = this.integerAdapter;
            if (adapter == null) {
               adapter = this.gson.getAdapter(Integer.class);
               this.integerAdapter = adapter;
            }

            adapter.write(writer, entity.minor);
            writer.name("enabled");
            adapter = this.booleanAdapter;
            if (adapter == null) {
               adapter = this.gson.getAdapter(Boolean.class);
               this.booleanAdapter = adapter;
            }

            // enabled is always written, as true or false.
            adapter.write(writer, entity.enabled);
            writer.name("configType");
            adapter = this.integerAdapter;
            if (adapter == null) {
               adapter = this.gson.getAdapter(Integer.class);
               this.integerAdapter = adapter;
            }

            adapter.write(writer, entity.configType);
            writer.name("actionMessage");
            if (entity.actionMessage == null) {
               writer.nullValue();
            } else {
               adapter = this.stringAdapter;
               if (adapter == null) {
                  adapter = this.gson.getAdapter(String.class);
                  this.stringAdapter = adapter;
               }

               adapter.write(writer, entity.actionMessage);
            }

            writer.name("keyName");
            if (entity.keyName == null) {
               writer.nullValue();
            } else {
               adapter = this.stringAdapter;
               if (adapter == null) {
                  adapter = this.gson.getAdapter(String.class);
                  this.stringAdapter = adapter;
               }

               adapter.write(writer, entity.keyName);
            }

            writer.name("message");
            if (entity.message == null) {
               writer.nullValue();
            } else {
               adapter = this.stringAdapter;
               if (adapter == null) {
                  adapter = this.gson.getAdapter(String.class);
                  this.stringAdapter = adapter;
               }

               adapter.write(writer, entity.message);
            }

            writer.name("orgId");
            adapter = this.integerAdapter;
            if (adapter == null) {
               adapter = this.gson.getAdapter(Integer.class);
               this.integerAdapter = adapter;
            }

            adapter.write(writer, entity.orgId);
            writer.name("id");
            adapter = this.integerAdapter;
            if (adapter == null) {
               adapter = this.gson.getAdapter(Integer.class);
               this.integerAdapter = adapter;
            }

            adapter.write(writer, entity.id);
            writer.name("beaconName");
            if (entity.beaconName == null) {
               writer.nullValue();
            } else {
               adapter = this.stringAdapter;
               if (adapter == null) {
                  adapter = this.gson.getAdapter(String.class);
                  this.stringAdapter = adapter;
               }

               adapter.write(writer, entity.beaconName);
            }

            // The key names match the ones read recognises, so output from write can be read back
            // by this adapter.
            writer.name("actions");
            if (entity.actions == null) {
               writer.nullValue();
            } else {
               adapter = this.actionsAdapter;
               if (adapter == null) {
                  adapter = this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, Route.Step.class));
                  // This is the same parameterized element type read uses, so both directions
                  // share one adapter for the action list.
                  this.actionsAdapter = adapter;
               }

               adapter.write(writer, entity.actions);
            }

            writer.endObject();
         }
      }
   }
}
