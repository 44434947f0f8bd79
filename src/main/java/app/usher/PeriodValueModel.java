package app.usher;

public final class PeriodValueModel extends RenewPeriod {
  public PeriodValueModel(String periodType, long periodValue) {
    super(periodType, periodValue);
  }

  /**
   * Maps the snake_case keys period_type and period_value to a PeriodValueModel and back.
   */
  public static final class PeriodValueAdapter extends f.h.e.c0<BaseModelB> {
    public volatile f.h.e.c0<String> stringAdapter;
    public volatile f.h.e.c0<Long> longAdapter;
    public final f.h.e.k_2 gson;
    /**
     * Defaults for keys that are absent or null: periodType stays null, periodValue stays 0. These
     * fields are public, and changing them affects later reads.
     */
    public String periodType = null;
    public long periodValue = 0L;

    public PeriodValueAdapter(f.h.e.k_2 gson) {
      this.gson = gson;
    }

    @Override
    public BaseModelB a(f.h.e.h0.a jsonReader) {
      // A JSON null for the whole value is consumed and read as null.
      if (jsonReader.peek() == f.h.e.h0.b.NULL) {
        jsonReader.v();
        return null;
      }
      jsonReader.i();
      String tmpPeriodType = periodType;
      long tmpPeriodValue = this.periodValue;
      while (jsonReader.o()) {
        String _name = jsonReader.u();
        // A null member keeps its default. This also avoids unboxing a null Long into the long
        // periodValue.
        if (jsonReader.peek() == f.h.e.h0.b.NULL) {
          jsonReader.v();
          continue;
        }
        switch (_name) {
          case "period_type": {
            f.h.e.c0<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.a(String.class);
              this.stringAdapter = stringAdapter;
            }
            tmpPeriodType = stringAdapter.a(jsonReader);
            break;
          }
          case "period_value": {
            f.h.e.c0<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              longAdapter = gson.a(Long.class);
              this.longAdapter = longAdapter;
            }
            tmpPeriodValue = longAdapter.a(jsonReader);
            break;
          }
          default:
            // Unknown keys are skipped rather than failing the read.
            jsonReader.A();
        }
      }
      jsonReader.m();
      return new PeriodValueModel(tmpPeriodType, tmpPeriodValue);
    }

    @Override
    public void a(f.h.e.h0.c_2 jsonWriter, BaseModelB object) {
      if (object == null) {
        jsonWriter.n();
        return;
      }
      jsonWriter.j();
      jsonWriter.b("period_type");
      // Only RenewPeriod instances can be written; other BaseModelB types throw
      // ClassCastException.
      RenewPeriod period = (RenewPeriod) object;
      // A null periodType is written as an explicit null. periodValue is a primitive, so it is
      // always written.
      if (period.periodType == null) {
        jsonWriter.n();
      } else {
        f.h.e.c0<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.a(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.a(jsonWriter, period.periodType);
      }
      jsonWriter.b("period_value");
      f.h.e.c0<Long> longAdapter = this.longAdapter;
      if (longAdapter == null) {
        longAdapter = gson.a(Long.class);
        this.longAdapter = longAdapter;
      }
      longAdapter.a(jsonWriter, period.periodValue);
      jsonWriter.l();
    }
  }
}
