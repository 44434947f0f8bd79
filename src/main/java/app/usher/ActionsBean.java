/*
 * Holds an actions string and converts it to and from a JSON object of the form {"actions": ...}
 * through a Gson TypeAdapter. The String adapter is fetched from the supplied Gson on first use
 * and cached in a volatile field that write and read share.
 */
package app.usher;

import java.io.IOException;

public final class ActionsBean extends InfoTwoWayBean {

  public ActionsBean(String actions) {
    super(actions);
  }

  public static final class ActionsTypeAdapter
      extends com.google.gson.TypeAdapter {

    public final com.google.gson.Gson gson;
    public volatile com.google.gson.TypeAdapter<String> stringAdapter;
    public String defaultActions = null;

    public ActionsTypeAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }

    /**
     * value is cast to BadgeInfo and then to InfoTwoWayBean, so only such beans can be written; a
     * null actions is written as a JSON null under the actions name.
     */
    @Override public void write(com.google.gson.stream.JsonWriter jsonWriter, Object value)
        throws IOException {
      PushMessageBuilder.BadgeInfo object = (PushMessageBuilder.BadgeInfo) value;
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("actions");
      InfoTwoWayBean bean = (InfoTwoWayBean) object;
      if (bean.actions == null) {
        jsonWriter.nullValue();
      } else {
        com.google.gson.TypeAdapter<String> adapter = this.stringAdapter;
        if (adapter == null) {
          adapter = this.gson.getAdapter(String.class);
          this.stringAdapter = adapter;
        }
        adapter.write(jsonWriter, bean.actions);
      }
      jsonWriter.endObject();
    }

    @Override public Object read(com.google.gson.stream.JsonReader jsonReader)
        throws IOException {
      if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Starts from defaultActions, which is null, so a missing actions member yields an
      // ActionsBean with null actions. For example, {"actions":"open","extra":1} reads as actions
      // open, with extra skipped.
      String actions = this.defaultActions;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // JSON nulls are consumed and ignored, which leaves the field at its default.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "actions":
            com.google.gson.TypeAdapter<String> adapter = this.stringAdapter;
            if (adapter == null) {
              adapter = this.gson.getAdapter(String.class);
              this.stringAdapter = adapter;
            }
            actions = adapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
            break;
        }
      }
      jsonReader.endObject();
      return new ActionsBean(actions);
    }
  }
}
