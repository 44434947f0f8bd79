/*
 * Reads and writes StatusMessage as a JSON object with string fields "status" and "message"
 * through a Gson TypeAdapter. The String adapter is fetched from Gson the first time it is needed
 * and kept in a volatile field, which both directions share. When reading, fields that are missing
 * or null keep the adapter's defaults, and unknown keys are skipped. The object is built only
 * after the closing brace.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class StatusMessage extends BeaconActionResult {
   public StatusMessage(String status, String message) {
      super(status, message);
   }

   /**
    * It is a raw TypeAdapter, so write casts its value to BaseModel6 and read returns a plain
    * Object that is a StatusMessage or null.
    */
   public static final class StatusMessageAdapter extends TypeAdapter {
      public final Gson gson;
      /**
       * Filled in the first time it is used. If two threads race, each may fetch the adapter from
       * gson, and the last write wins.
       */
      public volatile TypeAdapter<String> stringAdapter;
      /**
       * Seed values for fields the JSON leaves out or sets to null; the constructor sets both to
       * null.
       */
      public String defaultStatus;
      public String defaultMessage;

      public StatusMessageAdapter(Gson gson) {
         this.defaultStatus = null;
         this.defaultMessage = null;
         this.gson = gson;
      }

      @Override
      public void write(JsonWriter out, Object value) throws IOException {
         BaseModel6 model = (BaseModel6)value;
         if (model == null) {
            out.nullValue();
         } else {
            out.beginObject();
            out.name("status");
            // A null field is written as an explicit JSON null and is not left out, so both keys
            // always appear.
            if (((BeaconActionResult)model).status == null) {
               out.nullValue();
            } else {
               TypeAdapter tempAdapter1 = this.stringAdapter;
               if (tempAdapter1 == null) {
                  tempAdapter1 = this.gson.getAdapter(String.class);
                  this.stringAdapter = (TypeAdapter)tempAdapter1;
               }

               tempAdapter1.write(out, ((BeaconActionResult)model).status);
            }

            out.name("message");
            if (((BeaconActionResult)model).message == null) {
               out.nullValue();
            } else {
               TypeAdapter tempAdapter1 = this.stringAdapter;
               if (tempAdapter1 == null) {
                  tempAdapter1 = this.gson.getAdapter(String.class);
                  this.stringAdapter = (TypeAdapter)tempAdapter1;
               }

               tempAdapter1.write(out, ((BeaconActionResult)model).message);
            }

            out.endObject();
         }
      }

      @Override
      public Object read(JsonReader in) throws IOException {
         Object result;
         // A JSON null reads as a null result, not as a StatusMessage with null fields.
         if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            result = null;
         } else {
            in.beginObject();
            String tempStatus = this.defaultStatus;
            String tempMessage = this.defaultMessage;

            while(in.hasNext()) {
               String name = in.nextName();
               // A null value keeps the default; for example, {"status":null,"message":"ok"} gives
               // status = defaultStatus and message "ok".
               if (in.peek() == JsonToken.NULL) {
                  in.nextNull();
               } else {
                  int index = -1;
                  // Matches the name by its hash and then confirms it with equals, so a different
                  // key with the same hash still ends with index -1.
                  switch(name.hashCode()) {
                  case -892481550:
                     if (name.equals("status")) {
                        index = 0;
                     }
                     break;
                  case 954925063:
                     if (name.equals("message")) {
                        index = 1;
                     }
                  }

                  TypeAdapter tempAdapter4;
                  switch(index) {
                  case 0:
                     tempAdapter4 = this.stringAdapter;
                     if (tempAdapter4 == null) {
                        tempAdapter4 = this.gson.getAdapter(String.class);
                        this.stringAdapter = (TypeAdapter)tempAdapter4;
                     }

                     tempStatus = (String)tempAdapter4.read(in);
                     break;
                  case 1:
                     tempAdapter4 = this.stringAdapter;
                     if (tempAdapter4 == null) {
                        tempAdapter4 = this.gson.getAdapter(String.class);
                        this.stringAdapter = (TypeAdapter)tempAdapter4;
                     }

                     tempMessage = (String)tempAdapter4.read(in);
                     break;
                  default:
                     // Unknown keys are skipped, so extra fields from the server do not stop the
                     // parse.
                     in.skipValue();
                  }
               }
            }

            in.endObject();
            // Built only after endObject, so a repeated key ends with its last value.
            result = new StatusMessage(tempStatus, tempMessage);
         }

         return result;
      }
   }
}
