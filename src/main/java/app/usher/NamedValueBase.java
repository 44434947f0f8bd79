/*
 * Record of a value string and a name string, with a Gson adapter that maps it to and from a JSON
 * object with the keys value and name. Write emits both keys in that order and writes null as JSON
 * null. Read accepts either order, skips nulls and unknown keys, and builds the record after the
 * object closes. One String adapter from Gson, fetched on first use, serves both keys.
 */
package app.usher;

public final class NamedValueBase extends KeyedValue {

   /**
    * The order is value first, then name, which matches how read passes its locals.
    */
   public NamedValueBase(String value, String name) {
      super(value, name);
   }

   public static final class NamedValueAdapter extends com.google.gson.TypeAdapter {
      /**
       * Starting values for read; a key absent from the JSON leaves the result's field at this
       * null.
       */
      public String value = null;
      public String name = null;
      // Set by the SDK adapter factory; value and name keep their own defaults.
      public java.util.List<String> defaultValues = null;
      public volatile com.google.gson.TypeAdapter<String> stringAdapter;
      public final com.google.gson.Gson gson;

      @Override
      public void write(com.google.gson.stream.JsonWriter out, Object obj) throws java.io.IOException {
         // The object is cast to BadgeAttributeValue, so only such instances can be written; a
         // null object writes a bare JSON null.
         BadgeAttributeValue attribute = (BadgeAttributeValue) obj;

         if (attribute == null) {
            out.nullValue();
         } else {
            out.beginObject();
            out.name("value");
            BadgeAttributeValue base = attribute;
            if (base.value == null) {
               out.nullValue();
            } else {
               com.google.gson.TypeAdapter adapter = this.stringAdapter;

               if (adapter == null) {
                  adapter = this.gson.getAdapter(String.class);
                  this.stringAdapter = adapter;
               }

               adapter.write(out, base.value);
            }
            out.name("name");
            if (base.name == null) {
               out.nullValue();
            } else {
               com.google.gson.TypeAdapter adapter = this.stringAdapter;

               if (adapter == null) {
                  adapter = this.gson.getAdapter(String.class);
                  this.stringAdapter = adapter;
               }

               adapter.write(out, base.name);
            }
            out.endObject();
         }
      }

      @Override
      public Object read(com.google.gson.stream.JsonReader in) throws java.io.IOException {
         NamedValueBase result;

         if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
            in.nextNull();
            result = null;
         } else {
            in.beginObject();
            String value = this.value;
            String name = this.name;

            while (in.hasNext()) {
               String fieldName = in.nextName();
               if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
                  in.nextNull();
               } else {
                  int index;
                  // Each hashCode case is checked again with equals, so only the exact keys reach
                  // index 0 or 1, and anything else is skipped.
                  switch (fieldName.hashCode()) {
                     case 3373707:
                        if (fieldName.equals("name")) {
                           index = 1;
                        } else {
                           index = -1;
                        }
                        break;
                     case 111972721:
                        if (fieldName.equals("value")) {
                           index = 0;
                        } else {
                           index = -1;
                        }
                        break;
                     default:
                        index = -1;
                  }
                  com.google.gson.TypeAdapter adapter;
                  // Both indices use the same String adapter; index 0 fills value and 1 fills
                  // name, so {"name":"a","value":"b"} gives value b and name a.
                  switch(index) {
                     case 0:
                        adapter = this.stringAdapter;
                        if (adapter == null) {
                           adapter = this.gson.getAdapter(String.class);
                           this.stringAdapter = adapter;
                        }
                        value = (String) adapter.read(in);
                        break;
                     case 1:
                        adapter = this.stringAdapter;
                        if (adapter == null) {
                           adapter = this.gson.getAdapter(String.class);
                           this.stringAdapter = adapter;
                        }
                        name = (String) adapter.read(in);
                        break;
                     default:
                        in.skipValue();
                  }
               }
            }

            in.endObject();
            // The locals reach the constructor even when they are still null; for example, {}
            // passes (null, null).
            result = new NamedValueBase(value, name);
         }
         return result;
      }

      /**
       * Only gson is set here; value and name start as null from their initializers.
       */
      public NamedValueAdapter(com.google.gson.Gson gson) {
         this.gson = gson;
      }
   }
}
