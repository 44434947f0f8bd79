/*
 * Holds a period type string and a long period value, with a Gson TypeAdapter that maps them to
 * the JSON keys period_type and period_value. The adapter gets its String and Long adapters from
 * Gson on first use and keeps them for later calls. Its public fields hold the defaults used for
 * keys that are absent or JSON null. Each read returns a new PeriodValueModel.
 */
package app.usher;

public final class PeriodValueModel extends RenewPeriod {
  public PeriodValueModel(String periodType, long periodValue) {
    super(periodType, periodValue);
  }

  public static final class PeriodValueAdapter extends com.google.gson.TypeAdapter<BaseModelB> {
    /**
     * Filled lazily by read or write and then shared by both; volatile lets a stored adapter be
     * seen across threads.
     */
    public volatile com.google.gson.TypeAdapter<String> stringAdapter;
    public volatile com.google.gson.TypeAdapter<Long> longAdapter;
    public final com.google.gson.Gson gson;
    /**
     * Read defaults, null and 0. Changing these public fields changes what every later read
     * returns for a missing or null key.
     */
    public String periodType = null;
    public long periodValue = 0L;

    public PeriodValueAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }

    @Override
    public BaseModelB read(com.google.gson.stream.JsonReader jsonReader) throws java.io.IOException {
      if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The defaults are copied into locals so parsing leaves the adapter's fields untouched.
      String tmpPeriodType = periodType;
      long tmpPeriodValue = this.periodValue;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and keeps the default. For example,
        // {"period_type":"month","period_value":null} gives type "month" and value 0.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "period_type": {
            com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            tmpPeriodType = stringAdapter.read(jsonReader);
            break;
          }
          case "period_value": {
            com.google.gson.TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              longAdapter = gson.getAdapter(Long.class);
              this.longAdapter = longAdapter;
            }
            // The Long is unboxed; it cannot be null here because null tokens were skipped above.
            tmpPeriodValue = longAdapter.read(jsonReader);
            break;
          }
          default:
            // Unknown keys are skipped whole, so extra fields do not break parsing.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new PeriodValueModel(tmpPeriodType, tmpPeriodValue);
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, BaseModelB object) throws java.io.IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("period_type");
      // The object must be a RenewPeriod; its fields are read directly.
      RenewPeriod period = (RenewPeriod) object;
      // A null type is written as an explicit JSON null. Read turns it back into the default type.
      if (period.periodType == null) {
        jsonWriter.nullValue();
      } else {
        com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, period.periodType);
      }
      jsonWriter.name("period_value");
      com.google.gson.TypeAdapter<Long> longAdapter = this.longAdapter;
      if (longAdapter == null) {
        longAdapter = gson.getAdapter(Long.class);
        this.longAdapter = longAdapter;
      }
      // periodValue is primitive, so it is always written, 0 included.
      longAdapter.write(jsonWriter, period.periodValue);
      jsonWriter.endObject();
    }
  }
}
