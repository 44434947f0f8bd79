/*
 * Holds a single constraint string and provides a Gson adapter mapping it to and from a JSON
 * object of the form {"constraint": value}. The string is stored in the status field of its
 * StatusModel base, which is the field the writer reads back. The String adapter is fetched from
 * Gson on first use and kept in a volatile field.
 */
package app.usher;

public final class ConstraintModel extends StatusModel {

  public ConstraintModel(String constraint) {
    super(constraint);
  }

  public static final class ConstraintTypeAdapter extends com.google.gson.TypeAdapter {
    public final com.google.gson.Gson gson;
    public volatile com.google.gson.TypeAdapter<String> constraintAdapter;
    public String defaultConstraint = null;

    public ConstraintTypeAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }

    @Override public void write(com.google.gson.stream.JsonWriter jsonWriter, Object object) throws java.io.IOException {
      NamedObject constraint = (NamedObject) object;
      // A null model writes JSON null; a model with a null status writes {"constraint": null}.
      if (constraint == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("constraint");
      StatusModel model = (StatusModel) constraint;
      if (model.status == null) {
        jsonWriter.nullValue();
      } else {
        com.google.gson.TypeAdapter constraintAdapter = this.constraintAdapter;
        if (constraintAdapter == null) {
          this.constraintAdapter = constraintAdapter = gson.getAdapter(String.class);
        }
        constraintAdapter.write(jsonWriter, model.status);
      }
      jsonWriter.endObject();
    }

    @Override public Object read(com.google.gson.stream.JsonReader jsonReader) throws java.io.IOException {
      if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String defaultConstraint = this.defaultConstraint;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null-valued field is skipped, so {"constraint": null} and {} both produce a model with
        // a null constraint.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "constraint": {
            com.google.gson.TypeAdapter constraintAdapter = this.constraintAdapter;
            if (constraintAdapter == null) {
              this.constraintAdapter = constraintAdapter = gson.getAdapter(String.class);
            }
            defaultConstraint = (String) constraintAdapter.read(jsonReader);
            break;
          }
          default: {
            // Other names are ignored, so extra fields in the JSON do not fail the read.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new ConstraintModel(defaultConstraint);
    }
  }
}
