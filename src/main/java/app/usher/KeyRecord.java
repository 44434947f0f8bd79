/*
 * Converts a key record to and from a JSON object with Gson. KeyRecord only forwards its seven
 * values to BaseEvent, and KeyRecordAdapter does the conversion. write reads the values through
 * CacheItem and KeyEntity casts and emits seven named members in a fixed order. read accepts the
 * members in any order, starts each value from the adapter's default fields and builds a new
 * KeyRecord. Both methods fetch Gson delegate adapters on first use and cache them in the volatile
 * fields.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class KeyRecord extends BaseEvent {
  /**
   * All state is held by BaseEvent; the argument order must match the constructor call at the end
   * of read.
   */
  public KeyRecord(int keyId, int badgeId, String name, boolean favoriteKey,
            int keyOrder, CacheItem.LayoutItemType keyLayoutType, AbstractUsherModel groupKeyEntity) {
    super(keyId, badgeId, name, favoriteKey, keyOrder, keyLayoutType, groupKeyEntity);
  }

  /**
   * Raw TypeAdapter: write casts its Object to CacheItem and then to KeyEntity, so anything that
   * is not both fails with ClassCastException.
   */
  public static final class KeyRecordAdapter extends TypeAdapter {
    public final Gson gson;
    /**
     * One Integer delegate serves keyId, badgeId and keyOrder, and whichever of them is handled
     * first fetches it.
     */
    public volatile TypeAdapter<Integer> intAdapter;
    public volatile TypeAdapter<String> stringAdapter;
    public volatile TypeAdapter<Boolean> booleanAdapter;
    public volatile TypeAdapter<CacheItem.LayoutItemType> layoutAdapter;
    public volatile TypeAdapter<AbstractUsherModel> groupEntityAdapter;

    // Initialize to value returned for JSON null.
    public int keyId = 0;
    public int badgeId = 0;
    public String name = null;
    public boolean favoriteKey = false;
    public int keyOrder = 0;
    public CacheItem.LayoutItemType keyLayoutType = null;
    public AbstractUsherModel groupKeyEntity = null;

    public KeyRecordAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * A null object becomes JSON null; otherwise all seven members are always written, with unset
     * references as JSON null, so no key is ever omitted.
     */
    @Override public void write(JsonWriter out, Object obj) throws IOException {
      CacheItem keyObj = (CacheItem) obj;
      if (keyObj == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("keyId");
      // Reads the volatile field once into a local, fetches from Gson only when nothing is cached,
      // and stores it back; each delegate lookup in write and read repeats this.
      TypeAdapter<Integer> intAdapter = this.intAdapter;
      if (intAdapter == null) {
        intAdapter = this.gson.getAdapter(Integer.class);
        this.intAdapter = intAdapter;
      }
      intAdapter.write(out, ((KeyEntity) keyObj).keyId);
      out.name("badgeId");
      TypeAdapter<Integer> intAdapter1 = this.intAdapter;
      if (intAdapter1 == null) {
        intAdapter1 = this.gson.getAdapter(Integer.class);
        this.intAdapter = intAdapter1;
      }
      // The badgeId member is written from getViewType() on the CacheItem, not from a KeyEntity
      // field.
      intAdapter1.write(out, keyObj.getViewType());
      out.name("name");
      // A null reference is written as JSON null without a delegate, so no delegate is fetched for
      // a value that is absent.
      if (((KeyEntity) keyObj).name == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(out, ((KeyEntity) keyObj).name);
      }
      out.name("favoriteKey");
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = this.gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter;
      }
      booleanAdapter.write(out, ((KeyEntity) keyObj).favoriteKey);
      out.name("keyOrder");
      TypeAdapter<Integer> intAdapter2 = this.intAdapter;
      if (intAdapter2 == null) {
        intAdapter2 = this.gson.getAdapter(Integer.class);
        this.intAdapter = intAdapter2;
      }
      intAdapter2.write(out, ((KeyEntity) keyObj).keyOrder);
      out.name("keyLayoutType");
      if (((KeyEntity) keyObj).keyLayoutType == null) {
        out.nullValue();
      } else {
        TypeAdapter<CacheItem.LayoutItemType> layoutAdapter = this.layoutAdapter;
        if (layoutAdapter == null) {
          layoutAdapter = this.gson.getAdapter(CacheItem.LayoutItemType.class);
          this.layoutAdapter = layoutAdapter;
        }
        layoutAdapter.write(out, ((KeyEntity) keyObj).keyLayoutType);
      }
      out.name("groupKeyEntity");
      if (((KeyEntity) keyObj).groupKeyEntity == null) {
        out.nullValue();
      } else {
        TypeAdapter<AbstractUsherModel> groupEntityAdapter = this.groupEntityAdapter;
        if (groupEntityAdapter == null) {
          groupEntityAdapter = this.gson.getAdapter(AbstractUsherModel.class);
          this.groupEntityAdapter = groupEntityAdapter;
        }
        groupEntityAdapter.write(out, ((KeyEntity) keyObj).groupKeyEntity);
      }
      out.endObject();
    }

    /**
     * Returns null for a JSON null token; any other token must start an object or beginObject
     * throws.
     */
    @Override public Object read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      // Use local variables here.
      int keyId = this.keyId;
      int badgeId = this.badgeId;
      String name = this.name;
      boolean favoriteKey = this.favoriteKey;
      int keyOrder = this.keyOrder;
      CacheItem.LayoutItemType keyLayoutType = this.keyLayoutType;
      AbstractUsherModel groupKeyEntity = this.groupKeyEntity;
      // Members may come in any order, and each one overwrites its local, so a repeated name keeps
      // its last value. For example {"keyOrder":2,"name":null,"extra":[1]} gives keyOrder 2,
      // leaves name at its default null, skips extra and keeps every other default.
      while (in.hasNext()) {
        String _name = in.nextName();
        // A JSON null is consumed and skipped, so it keeps the starting value and no int or
        // boolean local is unboxed from a JSON null.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          case "keyId": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              intAdapter = this.gson.getAdapter(Integer.class);
              this.intAdapter = intAdapter;
            }
            // The Integer is unboxed into the int local; a value Gson cannot read as an int makes
            // the delegate throw and ends the read.
            keyId = intAdapter.read(in);
            break;
          }
          case "badgeId": {
            TypeAdapter<Integer> intAdapter1 = this.intAdapter;
            if (intAdapter1 == null) {
              intAdapter1 = this.gson.getAdapter(Integer.class);
              this.intAdapter = intAdapter1;
            }
            badgeId = intAdapter1.read(in);
            break;
          }
          case "name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            name = stringAdapter.read(in);
            break;
          }
          case "favoriteKey": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = this.gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            favoriteKey = booleanAdapter.read(in);
            break;
          }
          case "keyOrder": {
            TypeAdapter<Integer> intAdapter2 = this.intAdapter;
            if (intAdapter2 == null) {
              intAdapter2 = this.gson.getAdapter(Integer.class);
              this.intAdapter = intAdapter2;
            }
            keyOrder = intAdapter2.read(in);
            break;
          }
          case "keyLayoutType": {
            TypeAdapter<CacheItem.LayoutItemType> layoutAdapter = this.layoutAdapter;
            if (layoutAdapter == null) {
              layoutAdapter = this.gson.getAdapter(CacheItem.LayoutItemType.class);
              this.layoutAdapter = layoutAdapter;
            }
            keyLayoutType = layoutAdapter.read(in);
            break;
          }
          case "groupKeyEntity": {
            TypeAdapter<AbstractUsherModel> groupEntityAdapter = this.groupEntityAdapter;
            if (groupEntityAdapter == null) {
              groupEntityAdapter = this.gson.getAdapter(AbstractUsherModel.class);
              this.groupEntityAdapter = groupEntityAdapter;
            }
            groupKeyEntity = groupEntityAdapter.read(in);
            break;
          }
          // Unknown members are skipped whole, nested values included.
          default: {
            in.skipValue();
            break;
          }
        }
      }
      in.endObject();
      // endObject leaves the reader after this object; the locals go to the constructor in its
      // declared order.
      return new KeyRecord(keyId, badgeId, name, favoriteKey, keyOrder, keyLayoutType, groupKeyEntity);
    }
  }
}
