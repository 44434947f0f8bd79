/*
 * Pairs a nested ResourceTypeSettings object with a resource type string and maps the pair to and
 * from JSON under the keys settings and resource_type. Each key has its own lazily fetched
 * adapter: the settings value is handed whole to gson's adapter for ResourceTypeSettings, the type
 * string to gson's String adapter.
 */
package app.usher;

import java.io.IOException;

public final class ResourceSettings extends KeyResourceBean {
  public ResourceSettings(ResourceTypeSettings settings, String resourceType) {
    // Both values are forwarded unchanged to KeyResourceBean.
    super(settings, resourceType);
  }

  public static final class ResourceSettingsAdapter extends com.google.gson.TypeAdapter<LayoutNode> {
    /**
     * Two separate cached adapters, one per value type, each fetched from gson on first use and
     * volatile for visibility across threads.
     */
    public volatile com.google.gson.TypeAdapter<ResourceTypeSettings> settingsAdapter;
    public volatile com.google.gson.TypeAdapter<String> resourceTypeAdapter;
    public final com.google.gson.Gson gson;
    public ResourceTypeSettings defaultSettings = null;
    public String defaultResourceType = null;

    public ResourceSettingsAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter out, LayoutNode value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("settings");
        // A null settings value still writes the settings name, then nullValue.
        if (((KeyResourceBean) value).settings == null) {
          out.nullValue();
        } else {
          com.google.gson.TypeAdapter<ResourceTypeSettings> settings = this.settingsAdapter;
          if (settings == null) {
            this.settingsAdapter = settings = this.gson.getAdapter(ResourceTypeSettings.class);
          }
          // The stored settings are cast to ResourceTypeSettings so the matching adapter can write
          // them as a nested object.
          settings.write(out, (ResourceTypeSettings) ((KeyResourceBean) value).settings);
        }
      out.name("resource_type");
        if (((KeyResourceBean) value).resourceType == null) {
          out.nullValue();
        } else {
          com.google.gson.TypeAdapter<String> stringAdapter = this.resourceTypeAdapter;
          if (stringAdapter == null) {
            this.resourceTypeAdapter = stringAdapter = this.gson.getAdapter(String.class);
          }
          stringAdapter.write(out, ((KeyResourceBean) value).resourceType);
        }
      out.endObject();
    }

    @Override
    public LayoutNode read(com.google.gson.stream.JsonReader in) throws IOException {
      if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      // Locals start from the defaults, so {"resource_type":"x"} yields a ResourceSettings with
      // null settings and type x.
      ResourceTypeSettings defaultSettings = this.defaultSettings;
      String defaultResourceType = this.defaultResourceType;
      while (in.hasNext()) {
        String _name = in.nextName();
        // Explicit nulls are consumed and leave the default in place.
        if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          case "settings": {
            com.google.gson.TypeAdapter<ResourceTypeSettings> settings = this.settingsAdapter;
            if (settings == null) {
              this.settingsAdapter = settings = this.gson.getAdapter(ResourceTypeSettings.class);
            }
            // The nested adapter consumes the whole settings object, so the loop resumes at the
            // next key of the outer object.
            defaultSettings = settings.read(in);
            continue;
          }
          case "resource_type": {
            com.google.gson.TypeAdapter<String> stringAdapter = this.resourceTypeAdapter;
            if (stringAdapter == null) {
              this.resourceTypeAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            defaultResourceType = stringAdapter.read(in);
            continue;
          }
          default:
            // Unknown keys are skipped with their whole value.
            in.skipValue();
        }
      }
      in.endObject();
      return new ResourceSettings(defaultSettings, defaultResourceType);
    }
  }
}
