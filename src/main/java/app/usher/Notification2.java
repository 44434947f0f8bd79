package app.usher;

public final class Notification2 extends Action {

  public Notification2(int id, String type, String message) {
    super(id, type, message);
  }

  /**
   * Reads and writes the keys id, type and message, so written output reads back with the same
   * names.
   */
  public static final class NotificationAdapter extends f.h.e.c0 {
    public final f.h.e.k_2 gson;
    public volatile f.h.e.c0<Integer> idAdapter;
    public volatile f.h.e.c0<String> stringAdapter;

    public NotificationAdapter(f.h.e.k_2 gson) {
      this.gson = gson;
    }

    /**
     * Defaults for fields that are absent or null in the input: 0, null and null.
     */
    public int id = 0;
    public String type = null;
    public String message = null;

    @SuppressWarnings("unchecked")
    @Override
    public Object a(f.h.e.h0.a reader) {
      Notification2 r;
      // A NULL token in place of an object yields a null result.
      if (reader.peek() == f.h.e.h0.b.NULL) {
        reader.v();
        r = null;
      } else {
        reader.i();
        int id = this.id;
        String type = this.type;
        String message = this.message;

        outer:
        while (reader.o()) {
          String name = reader.u();
          // A field whose value is NULL is never assigned, so its default stays.
          if (reader.peek() == f.h.e.h0.b.NULL) {
            reader.v();
            continue;
          }
          switch (name) {
            case "id":
              f.h.e.c0<Integer> idAdapter = this.idAdapter;
              if (idAdapter == null) {
                // Adapters are looked up on first use and cached in volatile fields; type and
                // message share one String adapter.
                this.idAdapter = idAdapter = this.gson.a(Integer.class);
              }
              id = idAdapter.a(reader);
              continue outer;

            case "type":
              f.h.e.c0<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = this.gson.a(String.class);
              }
              type = stringAdapter.a(reader);
              continue outer;

            case "message":
              f.h.e.c0<String> stringAdapter1 = this.stringAdapter;
              if (stringAdapter1 == null) {
                this.stringAdapter = stringAdapter1 = this.gson.a(String.class);
              }
              message = stringAdapter1.a(reader);
              continue outer;

            default:
              reader.A();
          }
        }
        reader.m();
        r = new Notification2(id, type, message);
      }
      return r;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void a(f.h.e.h0.c_2 writer, Object object) {
      // The value must be a Route.Step that is also an Action, or a ClassCastException follows.
      Route.Step step = (Route.Step) object;
      if (step == null) {
        writer.n();
        return;
      }
      writer.j();
      writer.b("id");
      f.h.e.c0<Integer> idAdapter = this.idAdapter;
      if (idAdapter == null) {
        idAdapter = this.gson.a(Integer.class);
        this.idAdapter = idAdapter;
      }
      Action action = (Action) step;
      idAdapter.a(writer, action.id);
      writer.b("type");
      // A null type or message is written as an explicit null rather than left out.
      if (action.type == null) {
        writer.n();
      } else {
        f.h.e.c0<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.a(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.a(writer, action.type);
      }
      writer.b("message");
      if (action.message == null) {
        writer.n();
      } else {
        f.h.e.c0<String> stringAdapter1 = this.stringAdapter;
        if (stringAdapter1 == null) {
          stringAdapter1 = this.gson.a(String.class);
          this.stringAdapter = stringAdapter1;
        }
        stringAdapter1.a(writer, action.message);
      }
      writer.l();
    }
  }
}
