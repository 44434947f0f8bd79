/*
 * Beacon record with thirteen values, plus a Gson adapter that maps it to and from a JSON object.
 * Write emits all thirteen keys in a fixed order, writing JSON null for a null string or list and
 * plain numbers for the four ints. Read accepts keys in any order, ignores unknown keys and null
 * values, and builds the record only after the object closes, so absent keys keep their starting
 * values. Three delegate adapters, for String, Integer and List<ResultBase>, are fetched from Gson
 * on first use and shared by write and read.
 */
package app.usher;

import java.util.List;

public final class BeaconConfig extends UsherBaseStateData {
   /**
    * Passes every value through to the superclass in the same order; this constructor does no
    * checks of its own.
    */
   public BeaconConfig(String triggerMechanism, int minor, String actionType, String actionMessage, String keyName, String message, int major, String enable, int orgId, int beaconRecordId, String beaconName, String proximityId, List<ResultBase> actions) {
      super(triggerMechanism, minor, actionType, actionMessage, keyName, message, major, enable, orgId, beaconRecordId, beaconName, proximityId, actions);
   }

   public static final class BeaconConfigAdapter extends com.google.gson.TypeAdapter {
      /**
       * Starting values for read; the adapter constructor sets the strings and the list to null
       * and the ints to 0.
       */
      public String triggerMechanism;
      public int minor;
      public String actionType;
      public String actionMessage;
      public String keyName;
      public String message;
      public int major;
      public String enable;
      public int orgId;
      /**
       * Holds the default for the JSON key id, which read stores as beaconRecordId.
       */
      public int id;
      public String beaconName;
      public String proximityId;
      public List<ResultBase> actions;
      // The default of enable that the SDK adapter factory sets, under its name.
      public String defaultFlag = null;
      /**
       * Filled lazily from gson; volatile, so one thread sees an adapter that another stored, and
       * a race costs only a duplicate getAdapter call.
       */
      public volatile com.google.gson.TypeAdapter<String> stringAdapter;
      public volatile com.google.gson.TypeAdapter<Integer> integerAdapter;
      public volatile com.google.gson.TypeAdapter<List<ResultBase>> actionListAdapter;
      public final com.google.gson.Gson gson;

      @Override
      public void write(com.google.gson.stream.JsonWriter out, Object obj) throws java.io.IOException {
         // The object is cast to UsherBaseState and then to BeaconBean, so write works only on
         // BeaconBean instances; a null object writes a bare JSON null.
         UsherBaseState beacon = (UsherBaseState) obj;

         if (beacon == null) {
            out.nullValue();
         } else {
            out.beginObject();
            // fieldName is reused for every key and holds only the next name passed to out.name.
            String fieldName = "trigger_mechanism";

            out.name(fieldName);
            BeaconBean beaconConfig = (BeaconBean) beacon;
            // A null string is written as JSON null directly; the string adapter is fetched only
            // once a non-null string appears.
            if (beaconConfig.triggerMechanism == null) {
               out.nullValue();
            } else {
               com.google.gson.TypeAdapter adapter = this.stringAdapter;

               if (adapter == null) {
                  adapter = this.gson.getAdapter(String.class);
                  this.stringAdapter = adapter;
               }

               adapter.write(out, beaconConfig.triggerMechanism);
            }

            fieldName = "minor";
            out.name(fieldName);
            // Ints can never be null, so minor, major, org_id and id are always written, boxed to
            // Integer; for example, minor 5 appears as "minor":5.
            com.google.gson.TypeAdapter intAdapter = this.integerAdapter;
            if (intAdapter == null) {
               intAdapter = this.gson.getAdapter(Integer.class);
               this.integerAdapter = intAdapter;
            }

            int minor = beaconConfig.minor;
            intAdapter.write(out, minor);
            fieldName = "action_type";
            out.name(fieldName);
            if (beaconConfig.actionType == null) {
               out.nullValue();
            } else {
               com.google.gson.TypeAdapter adapter = this.stringAdapter;

               if (adapter == null) {
                  adapter = this.gson.getAdapter(String.class);
                  this.stringAdapter = adapter;
               }

               adapter.write(out, beaconConfig.actionType);
            }

            fieldName = "action_message";
            out.name(fieldName);
            if (beaconConfig.actionMessage == null) {
               out.nullValue();
            } else {
               com.google.gson.TypeAdapter adapter = this.stringAdapter;

               if (adapter == null) {
                  adapter = this.gson.getAdapter(String.class);
                  this.stringAdapter = adapter;
               }

               adapter.write(out, beaconConfig.actionMessage);
            }

            // keyName and beaconName keep camelCase keys while the other keys use snake_case, so
            // each key must match its case in read exactly.
            fieldName = "keyName";
            out.name(fieldName);
            if (beaconConfig.keyName == null) {
               out.nullValue();
            } else {
               com.google.gson.TypeAdapter adapter = this.stringAdapter;

               if (adapter == null) {
                  adapter = this.gson.getAdapter(String.class);
                  this.stringAdapter = adapter;
               }

               adapter.write(out, beaconConfig.keyName);
            }

            fieldName = "message";
            out.name(fieldName);
            if (beaconConfig.message == null) {
               out.nullValue();
            } else {
               com.google.gson.TypeAdapter adapter = this.stringAdapter;

               if (adapter == null) {
                  adapter = this.gson.getAdapter(String.class);
                  this.stringAdapter = adapter;
               }

               adapter.write(out, beaconConfig.message);
            }

            fieldName = "major";
            out.name(fieldName);
            intAdapter = this.integerAdapter;
            if (intAdapter == null) {
               intAdapter = this.gson.getAdapter(Integer.class);
               this.integerAdapter = intAdapter;
            }

            int major = beaconConfig.major;
            intAdapter.write(out, major);
            fieldName = "enable";
            out.name(fieldName);
            // enable is a string field and is written as text, never as a JSON boolean.
            if (beaconConfig.enable == null) {
               out.nullValue();
            } else {
               com.google.gson.TypeAdapter adapter = this.stringAdapter;

               if (adapter == null) {
                  adapter = this.gson.getAdapter(String.class);
                  this.stringAdapter = adapter;
               }

               adapter.write(out, beaconConfig.enable);
            }

            fieldName = "org_id";
            out.name(fieldName);
            intAdapter = this.integerAdapter;
            if (intAdapter == null) {
               intAdapter = this.gson.getAdapter(Integer.class);
               this.integerAdapter = intAdapter;
            }

            int orgId = beaconConfig.orgId;
            intAdapter.write(out, orgId);
            // The JSON key id carries beaconRecordId.
            fieldName = "id";
            out.name(fieldName);
            intAdapter = this.integerAdapter;
            if (intAdapter == null) {
               intAdapter = this.gson.getAdapter(Integer.class);
               this.integerAdapter = intAdapter;
            }

            int beaconRecordId = beaconConfig.beaconRecordId;
            intAdapter.write(out, beaconRecordId);
            fieldName = "beaconName";
            out.name(fieldName);
            if (beaconConfig.beaconName == null) {
               out.nullValue();
            } else {
               com.google.gson.TypeAdapter adapter = this.stringAdapter;

               if (adapter == null) {
                  adapter = this.gson.getAdapter(String.class);
                  this.stringAdapter = adapter;
               }

               adapter.write(out, beaconConfig.beaconName);
            }

            fieldName = "proximity_id";
            out.name(fieldName);
            if (beaconConfig.proximityId == null) {
               out.nullValue();
            } else {
               com.google.gson.TypeAdapter adapter = this.stringAdapter;

               if (adapter == null) {
                  adapter = this.gson.getAdapter(String.class);
                  this.stringAdapter = adapter;
               }

               adapter.write(out, beaconConfig.proximityId);
            }

            fieldName = "actions";
            out.name(fieldName);
            if (beaconConfig.actions == null) {
               out.nullValue();
            } else {
               com.google.gson.TypeAdapter adapter = this.actionListAdapter;

               if (adapter == null) {
                  // getParameterized builds List<ResultBase>, so each action goes through the
                  // ResultBase adapter.
                  adapter = this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, ResultBase.class));
                  this.actionListAdapter = adapter;
               }

               adapter.write(out, beaconConfig.actions);
            }

            // Every key is written even when its value is null, so the output always has thirteen
            // entries.
            out.endObject();
         }
      }

      @Override
      public Object read(com.google.gson.stream.JsonReader in) throws java.io.IOException {
         BeaconConfig result;

         // A JSON null at the top level reads as a null record rather than throwing.
         if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
            in.nextNull();
            result = null;
         } else {
            // beginObject throws if the next token is not an object, for example an array.
            in.beginObject();
            // Each local starts from the adapter's field, so a key missing from the JSON keeps
            // that value.
            String triggerMechanism = this.triggerMechanism;
            int minor = this.minor;
            String actionType = this.actionType;
            String actionMessage = this.actionMessage;
            String keyName = this.keyName;
            String message = this.message;
            int major = this.major;
            String enable = this.enable;
            // The SDK adapter factory's default, under its name, is what read starts from.
            enable = this.defaultFlag;
            int orgId = this.orgId;
            int beaconRecordId = this.id;
            String beaconName = this.beaconName;
            String proximityId = this.proximityId;
            List actions = this.actions;

            // Keys may arrive in any order, and a repeated key overwrites the earlier value.
            while (in.hasNext()) {
               String fieldName = in.nextName();
               // A null value is consumed and skipped, leaving the local unchanged; this also
               // keeps the Integer casts below from unboxing null.
               if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
                  in.nextNull();
               } else {
                  com.google.gson.TypeAdapter adapter;
                  // A switch on a String compares by hashCode and then equals, and each case label
                  // must match the key that write emits.
                  switch(fieldName) {
                     case "actions":
                        adapter = this.actionListAdapter;
                        if (adapter == null) {
                           adapter = this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, ResultBase.class));
                           this.actionListAdapter = adapter;
                        }

                        // actions replaces the whole starting list, and its elements are read by
                        // the ResultBase adapter.
                        actions = (List) adapter.read(in);
                        break;
                     case "action_message":
                        adapter = this.stringAdapter;
                        if (adapter == null) {
                           adapter = this.gson.getAdapter(String.class);
                           this.stringAdapter = adapter;
                        }

                        actionMessage = (String) adapter.read(in);
                        break;
                     case "action_type":
                        adapter = this.stringAdapter;
                        if (adapter == null) {
                           adapter = this.gson.getAdapter(String.class);
                           this.stringAdapter = adapter;
                        }

                        actionType = (String) adapter.read(in);
                        break;
                     case "beaconName":
                        adapter = this.stringAdapter;
                        if (adapter == null) {
                           adapter = this.gson.getAdapter(String.class);
                           this.stringAdapter = adapter;
                        }

                        beaconName = (String) adapter.read(in);
                        break;
                     case "enable":
                        adapter = this.stringAdapter;
                        if (adapter == null) {
                           adapter = this.gson.getAdapter(String.class);
                           this.stringAdapter = adapter;
                        }

                        // A JSON enable value replaces the starting value taken from defaultFlag.
                        enable = (String) adapter.read(in);
                        break;
                     case "id":
                        adapter = this.integerAdapter;
                        if (adapter == null) {
                           adapter = this.gson.getAdapter(Integer.class);
                           this.integerAdapter = adapter;
                        }

                        // The Integer result is unboxed into the int local; a non-numeric value
                        // makes the Integer adapter fail before this assignment.
                        beaconRecordId = (Integer) adapter.read(in);
                        break;
                     case "keyName":
                        adapter = this.stringAdapter;
                        if (adapter == null) {
                           adapter = this.gson.getAdapter(String.class);
                           this.stringAdapter = adapter;
                        }

                        keyName = (String) adapter.read(in);
                        break;
                     case "major":
                        adapter = this.integerAdapter;
                        if (adapter == null) {
                           adapter = this.gson.getAdapter(Integer.class);
                           this.integerAdapter = adapter;
                        }

                        major = (Integer) adapter.read(in);
                        break;
                     case "message":
                        adapter = this.stringAdapter;
                        if (adapter == null) {
                           adapter = this.gson.getAdapter(String.class);
                           this.stringAdapter = adapter;
                        }

                        message = (String) adapter.read(in);
                        break;
                     case "minor":
                        adapter = this.integerAdapter;
                        if (adapter == null) {
                           adapter = this.gson.getAdapter(Integer.class);
                           this.integerAdapter = adapter;
                        }

                        minor = (Integer) adapter.read(in);
                        break;
                     case "org_id":
                        adapter = this.integerAdapter;
                        if (adapter == null) {
                           adapter = this.gson.getAdapter(Integer.class);
                           this.integerAdapter = adapter;
                        }

                        // org_id maps to orgId; as with id and the snake_case strings, the JSON
                        // key and the local name differ.
                        orgId = (Integer) adapter.read(in);
                        break;
                     case "proximity_id":
                        adapter = this.stringAdapter;
                        if (adapter == null) {
                           adapter = this.gson.getAdapter(String.class);
                           this.stringAdapter = adapter;
                        }

                        proximityId = (String) adapter.read(in);
                        break;
                     case "trigger_mechanism":
                        adapter = this.stringAdapter;
                        if (adapter == null) {
                           adapter = this.gson.getAdapter(String.class);
                           this.stringAdapter = adapter;
                        }

                        triggerMechanism = (String) adapter.read(in);
                        break;
                     default:
                        // An unknown key is skipped together with its whole value, nested objects
                        // included.
                        in.skipValue();
                  }
               }
            }

            in.endObject();
            // Built only after endObject, so read returns nothing until the whole object has been
            // consumed.
            result = new BeaconConfig(triggerMechanism, minor, actionType, actionMessage, keyName, message, major, enable, orgId, beaconRecordId, beaconName, proximityId, actions);
         }

         return result;
      }


      /**
       * The delegate adapters stay null until their first use.
       */
      public BeaconConfigAdapter(com.google.gson.Gson gson) {
         this.triggerMechanism = null;
         this.minor = 0;
         this.actionType = null;
         this.actionMessage = null;
         this.keyName = null;
         this.message = null;
         this.major = 0;
         this.enable = null;
         this.orgId = 0;
         this.id = 0;
         this.beaconName = null;
         this.proximityId = null;
         this.actions = null;
         this.gson = gson;
      }
   }
}
