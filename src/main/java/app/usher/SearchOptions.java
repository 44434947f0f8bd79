/*
 * Turns a set of four privacy switches into a JSON object and back through a Gson type adapter.
 * SearchOptions only hands the four flags to DefaultConfigImpl. SearchOptionsAdapter writes
 * appendRegion, appendTime, allowDiscoveryIdBroadcast and appendLocation in that order and reads
 * them back in any order. All four use one Boolean adapter fetched from Gson on first use and kept
 * for later calls.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class SearchOptions extends DefaultConfigImpl {
  public SearchOptions(boolean appendRegion, boolean appendTime, boolean allowDiscoveryIdBroadcast,
      boolean appendLocation) {
    super(appendRegion, appendTime, allowDiscoveryIdBroadcast, appendLocation);
  }

  /**
   * Raw TypeAdapter: write casts its argument to DefaultConfig and PrivacyConfig, so other values
   * throw ClassCastException.
   */
  public static final class SearchOptionsAdapter extends TypeAdapter {
    /**
     * Volatile cache of Gson's Boolean adapter shared by write and read; threads that find it
     * empty each fetch it, which only repeats work.
     */
    public volatile TypeAdapter<Boolean> booleanAdapter;
    public final Gson gson;
    /**
     * Used for any flag the JSON leaves out or sets to null; all start false, so {} reads as four
     * false flags.
     */
    public boolean defaultAppendRegion = false;
    public boolean defaultAppendTime = false;
    public boolean defaultAllowDiscoveryIdBroadcast = false;
    public boolean defaultAppendLocation = false;

    public SearchOptionsAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override public void write(JsonWriter jsonWriter, Object value) throws IOException {
      DefaultConfig object = (DefaultConfig) value;
      // A null config is written as JSON null, which read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("appendRegion");
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter;
      }
      booleanAdapter.write(jsonWriter, ((PrivacyConfig) object).appendRegion);
      jsonWriter.name("appendTime");
      TypeAdapter<Boolean> booleanAdapter1 = this.booleanAdapter;
      if (booleanAdapter1 == null) {
        booleanAdapter1 = gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter1;
      }
      booleanAdapter1.write(jsonWriter, ((PrivacyConfig) object).appendTime);
      jsonWriter.name("allowDiscoveryIdBroadcast");
      TypeAdapter<Boolean> booleanAdapter2 = this.booleanAdapter;
      if (booleanAdapter2 == null) {
        booleanAdapter2 = gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter2;
      }
      booleanAdapter2.write(jsonWriter, ((PrivacyConfig) object).allowDiscoveryIdBroadcast);
      jsonWriter.name("appendLocation");
      TypeAdapter<Boolean> booleanAdapter3 = this.booleanAdapter;
      if (booleanAdapter3 == null) {
        booleanAdapter3 = gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter3;
      }
      booleanAdapter3.write(jsonWriter, ((PrivacyConfig) object).appendLocation);
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean appendRegion = defaultAppendRegion;
      boolean appendTime = defaultAppendTime;
      boolean allowDiscoveryIdBroadcast = defaultAllowDiscoveryIdBroadcast;
      boolean appendLocation = defaultAppendLocation;
      // Example: {"appendTime":true,"appendLocation":null,"x":{}} gives appendTime true and the
      // other three at their defaults, since the null value and the unknown key are both skipped.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Dropping null values before the switch keeps the unboxing of the Boolean results from
        // ever meeting null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "appendRegion": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            appendRegion = booleanAdapter.read(jsonReader);
            break;
          }
          case "appendTime": {
            TypeAdapter<Boolean> booleanAdapter1 = this.booleanAdapter;
            if (booleanAdapter1 == null) {
              booleanAdapter1 = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter1;
            }
            appendTime = booleanAdapter1.read(jsonReader);
            break;
          }
          case "allowDiscoveryIdBroadcast": {
            TypeAdapter<Boolean> booleanAdapter2 = this.booleanAdapter;
            if (booleanAdapter2 == null) {
              booleanAdapter2 = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter2;
            }
            allowDiscoveryIdBroadcast = booleanAdapter2.read(jsonReader);
            break;
          }
          case "appendLocation": {
            TypeAdapter<Boolean> booleanAdapter3 = this.booleanAdapter;
            if (booleanAdapter3 == null) {
              booleanAdapter3 = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter3;
            }
            appendLocation = booleanAdapter3.read(jsonReader);
            break;
          }
          // skipValue consumes a whole unknown value, nested ones included, so the next nextName
          // lines up.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      // Consumes the closing brace; the options object is built only once every key has been read.
      jsonReader.endObject();
      return new SearchOptions(appendRegion, appendTime, allowDiscoveryIdBroadcast, appendLocation);
    }
  }
}
