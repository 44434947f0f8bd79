package app.usher;

import java.io.IOException;

public final class ActionsBean extends InfoTwoWayBean {

  public ActionsBean(String actions) {
    super(actions);
  }

  /**
   * Handles a single "actions" string field. Any other field name falls to the default branch.
   */
  public static final class ActionsTypeAdapter
      extends f.h.e.c0 {

    public final f.h.e.k_2 gson;
    public volatile f.h.e.c0<String> stringAdapter;
    public String defaultActions = null;

    public ActionsTypeAdapter(f.h.e.k_2 gson) {
      this.gson = gson;
    }

    @Override public void a(f.h.e.h0.c_2 jsonWriter, Object value)
        throws IOException {
      PushMessageBuilder.BadgeInfo object = (PushMessageBuilder.BadgeInfo) value;
      if (object == null) {
        jsonWriter.n();
        return;
      }
      jsonWriter.j();
      jsonWriter.b("actions");
      InfoTwoWayBean bean = (InfoTwoWayBean) object;
      if (bean.actions == null) {
        jsonWriter.n();
      } else {
        // The String adapter is looked up on first use and cached in a volatile field. If two
        // threads race, each may look it up, which only repeats the lookup.
        f.h.e.c0<String> adapter = this.stringAdapter;
        if (adapter == null) {
          adapter = this.gson.a(String.class);
          this.stringAdapter = adapter;
        }
        adapter.a(jsonWriter, bean.actions);
      }
      jsonWriter.l();
    }

    @Override public Object a(f.h.e.h0.a jsonReader)
        throws IOException {
      if (jsonReader.peek() == f.h.e.h0.b.NULL) {
        jsonReader.v();
        return null;
      }
      jsonReader.i();
      // Starts from defaultActions, which is null. A missing or null "actions" field therefore
      // yields an ActionsBean whose actions is null.
      String actions = this.defaultActions;
      while (jsonReader.o()) {
        String _name = jsonReader.u();
        // For every field, a null value is consumed and skipped, so that field keeps its default.
        if (jsonReader.peek() == f.h.e.h0.b.NULL) {
          jsonReader.v();
          continue;
        }
        switch (_name) {
          case "actions":
            f.h.e.c0<String> adapter = this.stringAdapter;
            if (adapter == null) {
              adapter = this.gson.a(String.class);
              this.stringAdapter = adapter;
            }
            actions = adapter.a(jsonReader);
            break;
          default:
            jsonReader.A();
            break;
        }
      }
      jsonReader.m();
      return new ActionsBean(actions);
    }
  }
}
