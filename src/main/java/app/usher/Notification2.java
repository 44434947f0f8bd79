/*
 * An Action subtype with a Gson TypeAdapter that reads and writes it as a JSON object with id,
 * type and message. Reading starts from the adapter's default field values and fills in whatever
 * keys are present. Writing emits all three keys, using JSON null for absent strings. The Integer
 * and String adapters are fetched from Gson on first use and cached in volatile fields.
 */
package app.usher;

public final class Notification2 extends Action {

  public Notification2(int id, String type, String message) {
    super(id, type, message);
  }

  public static final class NotificationAdapter extends com.google.gson.TypeAdapter {
    public final com.google.gson.Gson gson;
    /**
     * If two threads race on these fields, the worst case is a repeated getAdapter lookup. type
     * and message share stringAdapter.
     */
    public volatile com.google.gson.TypeAdapter<Integer> idAdapter;
    public volatile com.google.gson.TypeAdapter<String> stringAdapter;

    public NotificationAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }

    /**
     * These are the values used for keys that are missing or JSON null. For example,
     * {"id":5,"message":null} reads as Notification2(5, null, null).
     */
    public int id = 0;
    public String type = null;
    public String message = null;

    @SuppressWarnings("unchecked")
    @Override
    public Object read(com.google.gson.stream.JsonReader reader) throws java.io.IOException {
      Notification2 r;
      if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
        reader.nextNull();
        r = null;
      } else {
        reader.beginObject();
        int id = this.id;
        String type = this.type;
        String message = this.message;

        outer:
        while (reader.hasNext()) {
          String name = reader.nextName();
          // A JSON null is consumed and skipped, so the field keeps its default.
          if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
            reader.nextNull();
            continue;
          }
          switch (name) {
            case "id":
              com.google.gson.TypeAdapter<Integer> idAdapter = this.idAdapter;
              if (idAdapter == null) {
                this.idAdapter = idAdapter = this.gson.getAdapter(Integer.class);
              }
              // The Integer that is read is unboxed into the int id.
              id = idAdapter.read(reader);
              continue outer;

            case "type":
              com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
              }
              type = stringAdapter.read(reader);
              continue outer;

            case "message":
              com.google.gson.TypeAdapter<String> stringAdapter1 = this.stringAdapter;
              if (stringAdapter1 == null) {
                this.stringAdapter = stringAdapter1 = this.gson.getAdapter(String.class);
              }
              message = stringAdapter1.read(reader);
              continue outer;

            default:
              // Unknown keys are skipped, so extra JSON fields do not break reading.
              reader.skipValue();
          }
        }
        reader.endObject();
        r = new Notification2(id, type, message);
      }
      return r;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(com.google.gson.stream.JsonWriter writer, Object object) throws java.io.IOException {
      // The object must be both a Route.Step and an Action, since it is cast to each.
      Route.Step step = (Route.Step) object;
      if (step == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("id");
      com.google.gson.TypeAdapter<Integer> idAdapter = this.idAdapter;
      if (idAdapter == null) {
        idAdapter = this.gson.getAdapter(Integer.class);
        this.idAdapter = idAdapter;
      }
      Action action = (Action) step;
      idAdapter.write(writer, action.actionId);
      writer.name("type");
      if (action.actionType == null) {
        writer.nullValue();
      } else {
        com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(writer, action.actionType);
      }
      writer.name("message");
      if (action.message == null) {
        writer.nullValue();
      } else {
        com.google.gson.TypeAdapter<String> stringAdapter1 = this.stringAdapter;
        if (stringAdapter1 == null) {
          stringAdapter1 = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter1;
        }
        stringAdapter1.write(writer, action.message);
      }
      writer.endObject();
    }
  }
}
