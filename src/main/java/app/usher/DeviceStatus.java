/*
 * Carries a device entity, an enrollment status and an admin-revoked flag, and converts them to
 * and from JSON with Gson. GsonTypeAdapter reads the three keys in any order into locals seeded
 * from its default fields and writes all three keys in a fixed order; DeviceStatusAdapter only
 * wraps a fresh GsonTypeAdapter. Property adapters are fetched from the Gson instance on first use
 * and cached in volatile fields shared by read and write.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class DeviceStatus extends DeviceBadgeItem {

  public DeviceStatus(DeviceEntity deviceEntity, DeviceEnrollment.Status status, boolean adminRevoked) {
    super(deviceEntity, status, adminRevoked);
  }

  /**
   * The same status under the type the item builder holds it as.
   */
  public DeviceStatus(DeviceEntity deviceEntity, AuthState.AuthStage status, boolean adminRevoked) {
    super(deviceEntity, status, adminRevoked);
  }

  public static final class GsonTypeAdapter extends TypeAdapter {
    // Lazily resolved per property type.
    public volatile TypeAdapter<DeviceEntity> deviceEntityAdapter;
    public volatile TypeAdapter<DeviceEnrollment.Status> statusAdapter;
    public volatile TypeAdapter<Boolean> booleanAdapter;
    /**
     * Starting values for any key that is absent or null in the input; being public and mutable, a
     * change here affects every later read by this adapter.
     */
    public DeviceEntity defaultDeviceEntity = null;
    public DeviceEnrollment.Status defaultStatus = null;
    public boolean defaultAdminRevoked = false;
    public final Gson gson;

    @Override
    public Object read(JsonReader in) throws IOException {
      DeviceStatus deviceStatus;
      // A top-level JSON null yields null, not a DeviceStatus built from defaults.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        deviceStatus = null;
      } else {
        in.beginObject();
        DeviceEntity deviceEntity = this.defaultDeviceEntity;
        DeviceEnrollment.Status status = this.defaultStatus;
        boolean adminRevoked = this.defaultAdminRevoked;
        while (in.hasNext()) {
          String name = in.nextName();
          // A null value is consumed and skipped, so {"status":null} leaves status at
          // defaultStatus rather than setting it to null.
          if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            continue;
          }
          // A repeated key overwrites the earlier value; unknown keys are skipped whole, nested
          // objects or arrays included.
          switch (name) {
            case "deviceEntity": {
              TypeAdapter<DeviceEntity> adapter = deviceEntityAdapter;
              // Two threads can both find the field empty and both call getAdapter; the last store
              // wins and later calls use the stored adapter.
              if (adapter == null) {
                adapter = gson.getAdapter(DeviceEntity.class);
                deviceEntityAdapter = adapter;
              }
              deviceEntity = adapter.read(in);
              break;
            }
            case "status": {
              TypeAdapter<DeviceEnrollment.Status> adapter = statusAdapter;
              if (adapter == null) {
                adapter = gson.getAdapter(DeviceEnrollment.Status.class);
                statusAdapter = adapter;
              }
              status = adapter.read(in);
              break;
            }
            case "adminRevoked": {
              TypeAdapter<Boolean> adapter = booleanAdapter;
              if (adapter == null) {
                adapter = gson.getAdapter(Boolean.class);
                booleanAdapter = adapter;
              }
              // JSON nulls were consumed above, so this Boolean is unboxed only after a non-null
              // token.
              adminRevoked = adapter.read(in);
              break;
            }
            default:
              in.skipValue();
              break;
          }
        }
        in.endObject();
        deviceStatus = new DeviceStatus(deviceEntity, status, adminRevoked);
      }
      return deviceStatus;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
      // A value that is not a DeviceEnrollment fails here before any output; a DeviceEnrollment
      // that is not a DeviceBadgeItem fails at the second cast after the opening brace and first
      // name are written.
      DeviceEnrollment enrollment = (DeviceEnrollment) value;
      if (enrollment == null) {
        out.nullValue();
      } else {
        out.beginObject();
        out.name("deviceEntity");
        DeviceBadgeItem item = (DeviceBadgeItem) enrollment;
        // Unlike read, write emits explicit nulls, so each output object carries all three keys;
        // reading it back turns those nulls into the defaults.
        if (item.deviceEntity == null) {
          out.nullValue();
        } else {
          TypeAdapter<DeviceEntity> adapter = deviceEntityAdapter;
          if (adapter == null) {
            adapter = gson.getAdapter(DeviceEntity.class);
            deviceEntityAdapter = adapter;
          }
          adapter.write(out, (DeviceEntity) item.deviceEntity);
        }
        out.name("status");
        if (item.status == null) {
          out.nullValue();
        } else {
          TypeAdapter<DeviceEnrollment.Status> adapter = statusAdapter;
          if (adapter == null) {
            adapter = gson.getAdapter(DeviceEnrollment.Status.class);
            statusAdapter = adapter;
          }
          adapter.write(out, item.status);
        }
        out.name("adminRevoked");
        TypeAdapter<Boolean> adapter = booleanAdapter;
        if (adapter == null) {
          adapter = gson.getAdapter(Boolean.class);
          booleanAdapter = adapter;
        }
        adapter.write(out, Boolean.valueOf(item.adminRevoked));
        out.endObject();
      }
    }

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }
  }

  /**
   * DeviceStatus's adapter under the name the SDK adapter factory builds it by; reads and
   * writes through {@link GsonTypeAdapter}.
   */
  public static final class DeviceStatusAdapter extends DelegatingTypeAdapter {
    public DeviceStatusAdapter(Gson gson) {
      super(new GsonTypeAdapter(gson));
    }
  }
}
