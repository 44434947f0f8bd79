package app.usher;

public final class NamedValueBase extends KeyedValue {

   public NamedValueBase(String value, String name) {
      super(value, name);
   }

   /**
    * Gson adapter for a JSON object with "value" and "name" string fields.
    */
   public static final class NamedValueAdapter extends f.h.e.c0 {
      public String value = null;
      public String name = null;
      public volatile f.h.e.c0<String> stringAdapter;
      public final f.h.e.k_2 gson;

      @Override
      public void a(f.h.e.h0.c_2 out, Object obj) {
         BadgeAttributeValue attribute = (BadgeAttributeValue) obj;

         // A null object is written as JSON null, and a null field is written as an explicit null.
         if (attribute == null) {
            out.n();
         } else {
            out.j();
            out.b("value");
            AttributeValueBase base = (AttributeValueBase) attribute;
            if (base.value == null) {
               out.n();
            } else {
               // The String adapter is looked up once and kept in a volatile field. A concurrent
               // first use only repeats the lookup.
               f.h.e.c0 adapter = this.stringAdapter;

               if (adapter == null) {
                  adapter = this.gson.a(String.class);
                  this.stringAdapter = adapter;
               }

               adapter.a(out, base.value);
            }
            out.b("name");
            if (base.name == null) {
               out.n();
            } else {
               f.h.e.c0 adapter = this.stringAdapter;

               if (adapter == null) {
                  adapter = this.gson.a(String.class);
                  this.stringAdapter = adapter;
               }

               adapter.a(out, base.name);
            }
            out.l();
         }
      }

      @Override
      public Object a(f.h.e.h0.a in) {
         NamedValueBase result;

         if (in.peek() == f.h.e.h0.b.NULL) {
            in.v();
            result = null;
         } else {
            in.i();
            // Fields missing from the input keep the adapter's defaults, which are both null.
            String value = this.value;
            String name = this.name;

            while (in.o()) {
               String fieldName = in.u();
               // A JSON null value is consumed and the field keeps its default.
               if (in.peek() == f.h.e.h0.b.NULL) {
                  in.v();
               } else {
                  int index;
                  // Each case constant is the hash of the literal compared inside it. The equals
                  // check guards against a different name with the same hash.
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
                  f.h.e.c0 adapter;
                  switch(index) {
                     case 0:
                        adapter = this.stringAdapter;
                        if (adapter == null) {
                           adapter = this.gson.a(String.class);
                           this.stringAdapter = adapter;
                        }
                        value = (String) adapter.a(in);
                        break;
                     case 1:
                        adapter = this.stringAdapter;
                        if (adapter == null) {
                           adapter = this.gson.a(String.class);
                           this.stringAdapter = adapter;
                        }
                        name = (String) adapter.a(in);
                        break;
                     default:
                        // Unrecognized field names are passed over rather than treated as an
                        // error.
                        in.A();
                  }
               }
            }

            in.m();
            result = new NamedValueBase(value, name);
         }
         return result;
      }

      public NamedValueAdapter(f.h.e.k_2 gson) {
         this.gson = gson;
      }
   }
}
