package app.usher;

public final class ConstraintModel extends StatusModel {

  public ConstraintModel(String constraint) {
    super(constraint);
  }

  /**
   * Reads and writes a ConstraintModel as an object with one "constraint" field. The String
   * adapter is fetched on first use and cached in a volatile field.
   */
  public static final class ConstraintTypeAdapter extends f.h.e.c0 {
    public final f.h.e.k_2 gson;
    public volatile f.h.e.c0<String> constraintAdapter;
    public String defaultConstraint = null;

    public ConstraintTypeAdapter(f.h.e.k_2 gson) {
      this.gson = gson;
    }

    @Override public void a(f.h.e.h0.c_2 jsonWriter, Object object) {
      // The value must be a Constraint that is also a StatusModel, or a ClassCastException is
      // thrown.
      Constraint constraint = (Constraint) object;
      if (constraint == null) {
        jsonWriter.n();
        return;
      }
      jsonWriter.j();
      jsonWriter.b("constraint");
      StatusModel model = (StatusModel) constraint;
      if (model.status == null) {
        jsonWriter.n();
      } else {
        // Two threads may both fetch the adapter at once; both get it from the same gson.a call.
        f.h.e.c0 constraintAdapter = this.constraintAdapter;
        if (constraintAdapter == null) {
          this.constraintAdapter = constraintAdapter = gson.a(String.class);
        }
        constraintAdapter.a(jsonWriter, model.status);
      }
      jsonWriter.l();
    }

    @Override public Object a(f.h.e.h0.a jsonReader) {
      if (jsonReader.peek() == f.h.e.h0.b.NULL) {
        jsonReader.v();
        return null;
      }
      jsonReader.i();
      String defaultConstraint = this.defaultConstraint;
      // Fields whose value is null are consumed and skipped, so a null "constraint" leaves the
      // default in place. Unknown fields go through A().
      while (jsonReader.o()) {
        String _name = jsonReader.u();
        if (jsonReader.peek() == f.h.e.h0.b.NULL) {
          jsonReader.v();
          continue;
        }
        switch (_name) {
          case "constraint": {
            f.h.e.c0 constraintAdapter = this.constraintAdapter;
            if (constraintAdapter == null) {
              this.constraintAdapter = constraintAdapter = gson.a(String.class);
            }
            defaultConstraint = (String) constraintAdapter.a(jsonReader);
            break;
          }
          default: {
            jsonReader.A();
          }
        }
      }
      jsonReader.m();
      return new ConstraintModel(defaultConstraint);
    }
  }
}
