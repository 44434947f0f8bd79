/*
 * Concrete DeviceModel plus a Gson adapter that maps it to and from a JSON object with the keys
 * deviceEntity and deviceBadgeModelList. Write emits both keys in that order. Read accepts them in
 * any order, skips unknown keys and JSON nulls, and builds the model only after endObject.
 * Delegate adapters for BadgeStatus and List<CacheStatus> are fetched from the shared Gson on
 * first use and cached in volatile fields that write and read both use.
 */
package app.usher;

import java.util.List;

public final class AutoDeviceModel extends DeviceModel {
   /**
    * Passes both values to DeviceModel, whose constructor throws NullPointerException if either is
    * null.
    */
   public AutoDeviceModel(BadgeStatus deviceEntity, List<CacheStatus> deviceBadgeModelList) {
      super(deviceEntity, deviceBadgeModelList);
   }

   public static final class AutoDeviceModelAdapter extends com.google.gson.TypeAdapter {
      /**
       * Starting values that read uses for each key; the constructor sets both to null.
       */
      public BadgeStatus deviceModel;
      public List<CacheStatus> badgeModels;
      /**
       * Filled lazily by write or read; if two threads race, each may call getAdapter once and
       * either result ends up stored.
       */
      public volatile com.google.gson.TypeAdapter<BadgeStatus> deviceEntityAdapter;
      public volatile com.google.gson.TypeAdapter<List<CacheStatus>> badgeModelListAdapter;
      public final com.google.gson.Gson gson;

      @Override
      public void write(com.google.gson.stream.JsonWriter out, Object obj) throws java.io.IOException {
         AbstractRule rule = (AbstractRule) obj;

         if (rule == null) {
            out.nullValue();
         } else {
            out.beginObject();
            out.name("deviceEntity");
            // The object is cast to DeviceModel, so write accepts only DeviceModel instances.
            DeviceModel model = (DeviceModel) rule;
            if (model.deviceEntity == null) {
               out.nullValue();
            } else {
               com.google.gson.TypeAdapter adapter = this.deviceEntityAdapter;

               if (adapter == null) {
                  adapter = this.gson.getAdapter(BadgeStatus.class);
                  this.deviceEntityAdapter = adapter;
               }

               adapter.write(out, model.deviceEntity);
            }
            out.name("deviceBadgeModelList");
            if (model.deviceBadgeModelList == null) {
               out.nullValue();
            } else {
               com.google.gson.TypeAdapter adapter = this.badgeModelListAdapter;

               if (adapter == null) {
                  // TypeToken.getParameterized builds the List<CacheStatus> type, so Gson picks an
                  // adapter that reads and writes CacheStatus elements rather than a raw list.
                  adapter = this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, CacheStatus.class));
                  this.badgeModelListAdapter = adapter;
               }

               adapter.write(out, model.deviceBadgeModelList);
            }
            out.endObject();
         }
      }

      @Override
      public Object read(com.google.gson.stream.JsonReader in) throws java.io.IOException {
         AutoDeviceModel result;

         if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
            in.nextNull();
            result = null;
         } else {
            in.beginObject();
            BadgeStatus deviceEntity = this.deviceModel;
            List deviceBadgeModelList = this.badgeModels;

            while (in.hasNext()) {
               String fieldName = in.nextName();
               // A JSON null for any key is consumed and ignored, which leaves that local at its
               // starting value.
               if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
                  in.nextNull();
               } else {
                  int index;
                  // Each hashCode case is followed by an equals check, so a different name with
                  // the same hash still ends at index -1 and is skipped.
                  switch(fieldName.hashCode()) {
                     case -1334356519:
                        if (fieldName.equals("deviceEntity")) {
                           index = 0;
                        } else {
                           index = -1;
                        }
                        break;
                     case -467637510:
                        if (fieldName.equals("deviceBadgeModelList")) {
                           index = 1;
                        } else {
                           index = -1;
                        }
                        break;
                     default:
                        index = -1;
                  }
                  com.google.gson.TypeAdapter adapter;
                  switch(index) {
                     case 0:
                        adapter = this.deviceEntityAdapter;
                        if (adapter == null) {
                           adapter = this.gson.getAdapter(BadgeStatus.class);
                           this.deviceEntityAdapter = adapter;
                        }

                        deviceEntity = (BadgeStatus) adapter.read(in);
                        break;
                     case 1:
                        adapter = this.badgeModelListAdapter;
                        if (adapter == null) {
                           adapter = this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, CacheStatus.class));
                           this.badgeModelListAdapter = adapter;
                        }

                        deviceBadgeModelList = (List) adapter.read(in);
                        break;
                     default:
                        in.skipValue();
                  }
               }
            }

            in.endObject();
            // If a key was absent or null, its local is still null and this constructor call
            // throws NullPointerException; for example, an object holding only deviceEntity fails
            // here.
            result = new AutoDeviceModel(deviceEntity, deviceBadgeModelList);
         }

         return result;
      }


      public AutoDeviceModelAdapter(com.google.gson.Gson gson) {
         this.deviceModel = null;
         this.badgeModels = null;
         this.gson = gson;
      }
   }
}
