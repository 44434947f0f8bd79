/*
 * Pairs a key result with its integer position and converts it to and from a JSON object with
 * members key and keyOrder through a Gson TypeAdapter. The BaseResult and Integer adapters are
 * each fetched from the supplied Gson on first use and cached in volatile fields that write and
 * read share.
 */
package app.usher;

import java.io.IOException;

public final class KeyOrder extends KeyFavoriteBean {

  public KeyOrder(BaseResult key, int keyOrder) {
    super(key, keyOrder);
  }

  public static final class KeyOrderTypeAdapter
      extends com.google.gson.TypeAdapter {

    public final com.google.gson.Gson gson;
    public volatile com.google.gson.TypeAdapter<BaseResult> keyAdapter;
    public volatile com.google.gson.TypeAdapter<Integer> keyOrderAdapter;
    public BaseResult defaultKey = null;
    public int defaultKeyOrder = 0;

    public KeyOrderTypeAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }

    /**
     * value must be a KeyFavoriteBean. A null key is written as a JSON null, while keyOrder, a
     * primitive, is written whenever the object is non-null.
     */
    @Override public void write(com.google.gson.stream.JsonWriter jsonWriter, Object value)
        throws IOException {
      AbstractHolder object = (AbstractHolder) value;
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("key");
      KeyFavoriteBean bean = (KeyFavoriteBean) object;
      if (bean.keyBean == null) {
        jsonWriter.nullValue();
      } else {
        com.google.gson.TypeAdapter<BaseResult> adapter = this.keyAdapter;
        if (adapter == null) {
          adapter = this.gson.getAdapter(BaseResult.class);
          this.keyAdapter = adapter;
        }
        adapter.write(jsonWriter, bean.keyBean);
      }
      jsonWriter.name("keyOrder");
      com.google.gson.TypeAdapter<Integer> adapter_1 = this.keyOrderAdapter;
      if (adapter_1 == null) {
        adapter_1 = this.gson.getAdapter(Integer.class);
        this.keyOrderAdapter = adapter_1;
      }
      adapter_1.write(jsonWriter, bean.keyOrder);
      jsonWriter.endObject();
    }

    @Override public Object read(com.google.gson.stream.JsonReader jsonReader)
        throws IOException {
      if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Members that are absent or null in the JSON keep these defaults, so {"keyOrder":3} reads
      // as a null key at position 3 and {} as a null key at position 0.
      BaseResult key = this.defaultKey;
      int keyOrder = this.defaultKeyOrder;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          // Key parsing goes to whatever adapter the Gson instance holds for BaseResult.
          case "key":
            com.google.gson.TypeAdapter<BaseResult> adapter = this.keyAdapter;
            if (adapter == null) {
              adapter = this.gson.getAdapter(BaseResult.class);
              this.keyAdapter = adapter;
            }
            key = adapter.read(jsonReader);
            break;
          case "keyOrder":
            com.google.gson.TypeAdapter<Integer> adapter_1 = this.keyOrderAdapter;
            if (adapter_1 == null) {
              adapter_1 = this.gson.getAdapter(Integer.class);
              this.keyOrderAdapter = adapter_1;
            }
            keyOrder = adapter_1.read(jsonReader);
            break;
          default:
            // Unknown members are skipped, so extra fields in the JSON do not break reading.
            jsonReader.skipValue();
            break;
        }
      }
      jsonReader.endObject();
      return new KeyOrder(key, keyOrder);
    }
  }
}
