package app.usher;

import java.io.IOException;

/**
 * Holds one settings object and its resource type, both passed to KeyResourceBean.
 */
public final class ResourceSettings extends KeyResourceBean {
  public ResourceSettings(ResourceTypeSettings settings, String resourceType) {
    super(settings, resourceType);
  }

  public static final class ResourceSettingsAdapter extends f.h.e.c0<LayoutNode> {
    /**
     * Each field type has its own cached adapter, and resourceTypeAdapter is the String one. Both
     * are volatile so a lookup made on one thread is visible to others.
     */
    public volatile f.h.e.c0<ResourceTypeSettings> settingsAdapter;
    public volatile f.h.e.c0<String> resourceTypeAdapter;
    public final f.h.e.k_2 gson;
    public ResourceTypeSettings defaultSettings = null;
    public String defaultResourceType = null;

    public ResourceSettingsAdapter(f.h.e.k_2 gson) {
      this.gson = gson;
    }

    @Override
    public void a(f.h.e.h0.c_2 out, LayoutNode value) throws IOException {
      if (value == null) {
        out.n();
        return;
      }
      out.j();
      out.b("settings");
        // A null field still writes its key, so both keys are always present.
        if (((KeyResourceBean) value).settings == null) {
          out.n();
        } else {
          f.h.e.c0<ResourceTypeSettings> settings = this.settingsAdapter;
          if (settings == null) {
            this.settingsAdapter = settings = this.gson.a(ResourceTypeSettings.class);
          }
          // The nested object's JSON form comes from the adapter registered for
          // ResourceTypeSettings.
          settings.a(out, ((KeyResourceBean) value).settings);
        }
      out.b("resource_type");
        if (((KeyResourceBean) value).resourceType == null) {
          out.n();
        } else {
          f.h.e.c0<String> stringAdapter = this.resourceTypeAdapter;
          if (stringAdapter == null) {
            this.resourceTypeAdapter = stringAdapter = this.gson.a(String.class);
          }
          stringAdapter.a(out, ((KeyResourceBean) value).resourceType);
        }
      out.l();
    }

    @Override
    public LayoutNode a(f.h.e.h0.a in) throws IOException {
      if (in.peek() == f.h.e.h0.b.NULL) {
        in.v();
        return null;
      }
      in.i();
      // Missing keys keep these defaults, which are null unless set. A repeated key keeps its last
      // value.
      ResourceTypeSettings defaultSettings = this.defaultSettings;
      String defaultResourceType = this.defaultResourceType;
      while (in.o()) {
        String _name = in.u();
        // An explicit JSON null is skipped and leaves the default unchanged.
        if (in.peek() == f.h.e.h0.b.NULL) {
          in.v();
          continue;
        }
        switch (_name) {
          case "settings": {
            f.h.e.c0<ResourceTypeSettings> settings = this.settingsAdapter;
            if (settings == null) {
              this.settingsAdapter = settings = this.gson.a(ResourceTypeSettings.class);
            }
            defaultSettings = settings.a(in);
            continue;
          }
          case "resource_type": {
            f.h.e.c0<String> stringAdapter = this.resourceTypeAdapter;
            if (stringAdapter == null) {
              this.resourceTypeAdapter = stringAdapter = this.gson.a(String.class);
            }
            defaultResourceType = stringAdapter.a(in);
            continue;
          }
          default:
            // Unrecognised keys take this branch, so extra fields do not stop parsing.
            in.A();
        }
      }
      in.m();
      // Always builds a ResourceSettings, whatever LayoutNode subtype was written.
      return new ResourceSettings(defaultSettings, defaultResourceType);
    }
  }
}
