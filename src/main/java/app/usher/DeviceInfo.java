/*
 * Reads and writes a device record as a JSON object with six fields through a Gson type adapter.
 * DeviceInfo only hands its six values to DeviceInfoBase. DeviceInfoAdapter writes them under the
 * names deviceUuid, deviceId, deviceType, current, deviceName and deviceOs, and reads them back
 * into a new DeviceInfo. The adapter fetches Gson's own String, Integer and Boolean adapters the
 * first time each is needed and keeps them in shared fields for later calls. Reading starts every
 * value from the adapter's default fields, so absent keys fall back to those.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class DeviceInfo extends DeviceInfoBase {
  public DeviceInfo(String deviceUuid, int deviceId, int deviceType, boolean current, String deviceName,
      String deviceOs) {
    super(deviceUuid, deviceId, deviceType, current, deviceName, deviceOs);
  }

  /**
   * Raw TypeAdapter, so write takes Object and read returns Object; write casts its argument to
   * BadgeStatus and DeviceEntity, and any other value throws ClassCastException.
   */
  public static final class DeviceInfoAdapter extends TypeAdapter {
    /**
     * Lazily filled caches of Gson's adapters, shared by write and read; volatile makes a filled
     * value visible to other threads, and two threads that both find a field empty only repeat the
     * lookup.
     */
    public volatile TypeAdapter<String> stringAdapter;
    public volatile TypeAdapter<Integer> integerAdapter;
    public volatile TypeAdapter<Boolean> booleanAdapter;
    public final Gson gson;
    /**
     * Values used for any field the JSON omits or gives as null; they start at null, 0 and false,
     * and read copies them on every call, so changing one affects only later reads.
     */
    public String defaultDeviceUuid = null;
    public int defaultDeviceId = 0;
    public int defaultDeviceType = 0;
    public boolean defaultCurrent = false;
    public String defaultDeviceName = null;
    public String defaultDeviceOs = null;
    // Set by the SDK adapter factory; the fields above keep their own defaults.
    public int defaultCode = 0;

    public DeviceInfoAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override public void write(JsonWriter jsonWriter, Object value) throws IOException {
      BadgeStatus object = (BadgeStatus) value;
      // A null device becomes a JSON null instead of an object, and read turns that back into
      // null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("deviceUuid");
      // A null string field is written as an explicit JSON null, which read skips, leaving the
      // default in place.
      if (((DeviceEntity) object).deviceUuid == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, ((DeviceEntity) object).deviceUuid);
      }
      jsonWriter.name("deviceId");
      TypeAdapter<Integer> integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        integerAdapter = gson.getAdapter(Integer.class);
        this.integerAdapter = integerAdapter;
      }
      integerAdapter.write(jsonWriter, object.getType());
      jsonWriter.name("deviceType");
      TypeAdapter<Integer> integerAdapter1 = this.integerAdapter;
      if (integerAdapter1 == null) {
        integerAdapter1 = gson.getAdapter(Integer.class);
        this.integerAdapter = integerAdapter1;
      }
      integerAdapter1.write(jsonWriter, ((DeviceEntity) object).deviceType);
      jsonWriter.name("current");
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter;
      }
      booleanAdapter.write(jsonWriter, ((DeviceEntity) object).current);
      jsonWriter.name("deviceName");
      if (((DeviceEntity) object).deviceName == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter1 = this.stringAdapter;
        if (stringAdapter1 == null) {
          stringAdapter1 = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter1;
        }
        stringAdapter1.write(jsonWriter, ((DeviceEntity) object).deviceName);
      }
      jsonWriter.name("deviceOs");
      if (((DeviceEntity) object).deviceOs == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter2 = this.stringAdapter;
        if (stringAdapter2 == null) {
          stringAdapter2 = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter2;
        }
        stringAdapter2.write(jsonWriter, ((DeviceEntity) object).deviceOs);
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields null without opening an object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String deviceUuid = defaultDeviceUuid;
      int deviceId = defaultDeviceId;
      int deviceType = defaultDeviceType;
      boolean current = defaultCurrent;
      String deviceName = defaultDeviceName;
      String deviceOs = defaultDeviceOs;
      // Keys may come in any order and may repeat, with a later value overwriting an earlier one;
      // with unchanged defaults, {"deviceUuid":"a","deviceId":7,"x":[1]} gives DeviceInfo("a", 7,
      // 0, false, null, null).
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Dropping null values before the switch keeps the unboxing of the Integer and Boolean
        // results below from ever meeting null; such keys keep their default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "deviceUuid": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            deviceUuid = stringAdapter.read(jsonReader);
            break;
          }
          case "deviceId": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              integerAdapter = gson.getAdapter(Integer.class);
              this.integerAdapter = integerAdapter;
            }
            deviceId = integerAdapter.read(jsonReader);
            break;
          }
          case "deviceType": {
            TypeAdapter<Integer> integerAdapter1 = this.integerAdapter;
            if (integerAdapter1 == null) {
              integerAdapter1 = gson.getAdapter(Integer.class);
              this.integerAdapter = integerAdapter1;
            }
            deviceType = integerAdapter1.read(jsonReader);
            break;
          }
          case "current": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            current = booleanAdapter.read(jsonReader);
            break;
          }
          case "deviceName": {
            TypeAdapter<String> stringAdapter1 = this.stringAdapter;
            if (stringAdapter1 == null) {
              stringAdapter1 = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter1;
            }
            deviceName = stringAdapter1.read(jsonReader);
            break;
          }
          case "deviceOs": {
            TypeAdapter<String> stringAdapter2 = this.stringAdapter;
            if (stringAdapter2 == null) {
              stringAdapter2 = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter2;
            }
            deviceOs = stringAdapter2.read(jsonReader);
            break;
          }
          // skipValue consumes an unknown value whole, nested objects and arrays included, so the
          // next nextName lines up.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      // Must follow the loop to consume the closing brace; the record is built only after every
      // key has been read.
      jsonReader.endObject();
      return new DeviceInfo(deviceUuid, deviceId, deviceType, current, deviceName, deviceOs);
    }
  }
}
