package app.usher;

import java.io.IOException;

public final class KeyOrder extends KeyFavoriteBean {

  public KeyOrder(BaseResult key, int keyOrder) {
    super(key, keyOrder);
  }

  /**
   * Writes key and then keyOrder. Reading accepts the fields in either order. Absent or null
   * fields keep the defaults: a null key and a keyOrder of 0.
   */
  public static final class KeyOrderTypeAdapter
      extends f.h.e.c0 {

    public final f.h.e.k_2 gson;
    /**
     * Both adapters are looked up from gson on first use and cached in volatile fields. A race
     * between first uses only repeats the lookup.
     */
    public volatile f.h.e.c0<BaseResult> keyAdapter;
    public volatile f.h.e.c0<Integer> keyOrderAdapter;
    public BaseResult defaultKey = null;
    public int defaultKeyOrder = 0;

    public KeyOrderTypeAdapter(f.h.e.k_2 gson) {
      this.gson = gson;
    }

    @Override public void a(f.h.e.h0.c_2 jsonWriter, Object value)
        throws IOException {
      AbstractHolder object = (AbstractHolder) value;
      if (object == null) {
        jsonWriter.n();
        return;
      }
      jsonWriter.j();
      jsonWriter.b("key");
      KeyFavoriteBean bean = (KeyFavoriteBean) object;
      if (bean.key == null) {
        jsonWriter.n();
      } else {
        f.h.e.c0<BaseResult> adapter = this.keyAdapter;
        if (adapter == null) {
          adapter = this.gson.a(BaseResult.class);
          this.keyAdapter = adapter;
        }
        adapter.a(jsonWriter, bean.key);
      }
      jsonWriter.b("keyOrder");
      // keyOrder is written on every call, unlike key, which has a null branch.
      f.h.e.c0<Integer> adapter_1 = this.keyOrderAdapter;
      if (adapter_1 == null) {
        adapter_1 = this.gson.a(Integer.class);
        this.keyOrderAdapter = adapter_1;
      }
      adapter_1.a(jsonWriter, bean.keyOrder);
      jsonWriter.l();
    }

    @Override public Object a(f.h.e.h0.a jsonReader)
        throws IOException {
      if (jsonReader.peek() == f.h.e.h0.b.NULL) {
        jsonReader.v();
        return null;
      }
      jsonReader.i();
      BaseResult key = this.defaultKey;
      int keyOrder = this.defaultKeyOrder;
      while (jsonReader.o()) {
        String _name = jsonReader.u();
        if (jsonReader.peek() == f.h.e.h0.b.NULL) {
          jsonReader.v();
          continue;
        }
        switch (_name) {
          case "key":
            f.h.e.c0<BaseResult> adapter = this.keyAdapter;
            if (adapter == null) {
              adapter = this.gson.a(BaseResult.class);
              this.keyAdapter = adapter;
            }
            key = adapter.a(jsonReader);
            break;
          case "keyOrder":
            f.h.e.c0<Integer> adapter_1 = this.keyOrderAdapter;
            if (adapter_1 == null) {
              adapter_1 = this.gson.a(Integer.class);
              this.keyOrderAdapter = adapter_1;
            }
            // A JSON null never reaches this unboxing, because null values are skipped before the
            // switch.
            keyOrder = adapter_1.a(jsonReader);
            break;
          default:
            jsonReader.A();
            break;
        }
      }
      jsonReader.m();
      return new KeyOrder(key, keyOrder);
    }
  }
}
