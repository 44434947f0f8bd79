package app.usher;

import java.util.List;

/**
 * Adds no state or behaviour of its own. All fields and the constructor argument order come from
 * GroupKeyEntity.
 */
public final class LayoutGroupKeys extends GroupKeyEntity {

  public LayoutGroupKeys(int layoutCount, List<ModelBase> totalGroupKeyItemEntityList,
      List<ModelBase> groupKeyItemEntity1, List<ModelBase> groupKeyItemEntity2,
      List<ModelBase> groupKeyItemEntity3, boolean isBatchKey) {
    super(layoutCount, totalGroupKeyItemEntityList, groupKeyItemEntity1, groupKeyItemEntity2,
        groupKeyItemEntity3, isBatchKey);
  }

  /**
   * Reads a JSON object into a LayoutGroupKeys. Writes any GroupKeyEntity with the same six keys.
   */
  public static final class LayoutGroupKeysAdapter extends f.h.e.c0<AbstractUsherModel> {

    /**
     * Delegate adapters are fetched from gson on first use and cached. They are volatile so other
     * threads see a cached adapter; a race only fetches it twice.
     */
    public volatile f.h.e.c0<Integer> integerAdapter;
    public volatile f.h.e.c0<List<ModelBase>> listAdapter;
    public volatile f.h.e.c0<Boolean> booleanAdapter;
    /**
     * Defaults for keys that are absent or null in the JSON: layoutCount 0, lists null, isBatchKey
     * false. They are public and mutable, so changing them changes every later read.
     */
    public int layoutCount = 0;
    public List<ModelBase> totalGroupKeyItemEntityList = null;
    public List<ModelBase> groupKeyItemEntity1 = null;
    public List<ModelBase> groupKeyItemEntity2 = null;
    public List<ModelBase> groupKeyItemEntity3 = null;
    public boolean isBatchKey = false;
    public final f.h.e.k_2 gson;

    public LayoutGroupKeysAdapter(f.h.e.k_2 gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public AbstractUsherModel a(f.h.e.h0.a jsonReader) {
      // A JSON null in place of the object is consumed and read as null rather than an empty
      // instance.
      if (jsonReader.peek() == f.h.e.h0.b.NULL) {
        jsonReader.v();
        return null;
      }
      jsonReader.i();
      // Each read starts from the defaults and overrides only the keys present. If a key repeats,
      // the last value wins.
      int tmpLayoutCount = layoutCount;
      java.util.List<ModelBase> tmptotalGroupKeyItemEntityList = totalGroupKeyItemEntityList;
      List<ModelBase> tmpgroupKeyItemEntity1 = groupKeyItemEntity1;
      List<ModelBase> tmpgroupKeyItemEntity2 = groupKeyItemEntity2;
      List<ModelBase> tmpgroupKeyItemEntity3 = groupKeyItemEntity3;
      boolean tmpisBatchKey = isBatchKey;
      while (jsonReader.o()) {
        String _name = jsonReader.u();
        // A null member is skipped, so the default survives. For example, "layoutCount": null
        // leaves 0 instead of unboxing null into an int.
        if (jsonReader.peek() == f.h.e.h0.b.NULL) {
          jsonReader.v();
          continue;
        }
        switch (_name) {
          case "layoutCount": {
            f.h.e.c0<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              integerAdapter = gson.a(Integer.class);
              this.integerAdapter = integerAdapter;
            }
            // Unboxing is safe here because null values were skipped above.
            tmpLayoutCount = integerAdapter.a(jsonReader);
            break;
          }
          case "totalGroupKeyItemEntityList": {
            f.h.e.c0<List<ModelBase>> listAdapter = this.listAdapter;
            if (listAdapter == null) {
              // One list adapter serves all four list keys because they share the element type
              // ModelBase.
              listAdapter = (f.h.e.c0<List<ModelBase>>) (f.h.e.c0) gson.a(f.h.e.g0.a.a(List.class, ModelBase.class));
              this.listAdapter = listAdapter;
            }
            tmptotalGroupKeyItemEntityList = listAdapter.a(jsonReader);
            break;
          }
          case "groupKeyItemEntity1": {
            f.h.e.c0<List<ModelBase>> listAdapter = this.listAdapter;
            if (listAdapter == null) {
              listAdapter = (f.h.e.c0<List<ModelBase>>) (f.h.e.c0) gson.a(f.h.e.g0.a.a(List.class, ModelBase.class));
              this.listAdapter = listAdapter;
            }
            tmpgroupKeyItemEntity1 = listAdapter.a(jsonReader);
            break;
          }
          case "groupKeyItemEntity2": {
            f.h.e.c0<List<ModelBase>> listAdapter = this.listAdapter;
            if (listAdapter == null) {
              listAdapter = (f.h.e.c0<List<ModelBase>>) (f.h.e.c0) gson.a(f.h.e.g0.a.a(List.class, ModelBase.class));
              this.listAdapter = listAdapter;
            }
            tmpgroupKeyItemEntity2 = listAdapter.a(jsonReader);
            break;
          }
          case "groupKeyItemEntity3": {
            f.h.e.c0<List<ModelBase>> listAdapter = this.listAdapter;
            if (listAdapter == null) {
              listAdapter = (f.h.e.c0<List<ModelBase>>) (f.h.e.c0) gson.a(f.h.e.g0.a.a(List.class, ModelBase.class));
              this.listAdapter = listAdapter;
            }
            tmpgroupKeyItemEntity3 = listAdapter.a(jsonReader);
            break;
          }
          case "isBatchKey": {
            f.h.e.c0<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.a(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            tmpisBatchKey = booleanAdapter.a(jsonReader);
            break;
          }
          // Unknown keys are skipped, so extra fields in the input don't fail the read.
          default:
            jsonReader.A();
        }
      }
      // Closes the object opened before the loop. Without it the reader is left inside this
      // object.
      jsonReader.m();
      return new LayoutGroupKeys(tmpLayoutCount, tmptotalGroupKeyItemEntityList,
          tmpgroupKeyItemEntity1, tmpgroupKeyItemEntity2, tmpgroupKeyItemEntity3, tmpisBatchKey);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void a(f.h.e.h0.c_2 jsonWriter, AbstractUsherModel object) {
      // A null model is written as JSON null, which the reader maps back to null.
      if (object == null) {
        jsonWriter.n();
        return;
      }
      jsonWriter.j();
      jsonWriter.b("layoutCount");
      f.h.e.c0<Integer> integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        integerAdapter = gson.a(Integer.class);
        this.integerAdapter = integerAdapter;
      }
      // Only GroupKeyEntity instances can be written; any other AbstractUsherModel throws
      // ClassCastException here.
      GroupKeyEntity entity = (GroupKeyEntity) object;
      integerAdapter.a(jsonWriter, entity.layoutCount);
      jsonWriter.b("totalGroupKeyItemEntityList");
      // Null lists are written as explicit nulls, not omitted. The reader treats both the same, so
      // a null list round-trips as null.
      if(entity.totalGroupKeyItemEntityList == null) {
        jsonWriter.n();
      }else {
        f.h.e.c0<List<ModelBase>> listAdapter = this.listAdapter;
        if (listAdapter == null) {
          listAdapter = (f.h.e.c0<List<ModelBase>>) (f.h.e.c0) gson.a(f.h.e.g0.a.a(List.class, ModelBase.class));
          this.listAdapter = listAdapter;
        }
        listAdapter.a(jsonWriter, entity.totalGroupKeyItemEntityList);
      }
      jsonWriter.b("groupKeyItemEntity1");
      if(entity.groupKeyItemEntity1 == null) {
        jsonWriter.n();
      }else {
        f.h.e.c0<List<ModelBase>> listAdapter = this.listAdapter;
        if (listAdapter == null) {
          listAdapter = (f.h.e.c0<List<ModelBase>>) (f.h.e.c0) gson.a(f.h.e.g0.a.a(List.class, ModelBase.class));
          this.listAdapter = listAdapter;
        }
        listAdapter.a(jsonWriter, entity.groupKeyItemEntity1);
      }
      jsonWriter.b("groupKeyItemEntity2");
      if(entity.groupKeyItemEntity2 == null) {
        jsonWriter.n();
      }else {
        f.h.e.c0<List<ModelBase>> listAdapter = this.listAdapter;
        if (listAdapter == null) {
          listAdapter = (f.h.e.c0<List<ModelBase>>) (f.h.e.c0) gson.a(f.h.e.g0.a.a(List.class, ModelBase.class));
          this.listAdapter = listAdapter;
        }
        listAdapter.a(jsonWriter, entity.groupKeyItemEntity2);
      }
      jsonWriter.b("groupKeyItemEntity3");
      if(entity.groupKeyItemEntity3 == null) {
        jsonWriter.n();
      }else {
        f.h.e.c0<List<ModelBase>> listAdapter = this.listAdapter;
        if (listAdapter == null) {
          listAdapter = (f.h.e.c0<List<ModelBase>>) (f.h.e.c0) gson.a(f.h.e.g0.a.a(List.class, ModelBase.class));
          this.listAdapter = listAdapter;
        }
        listAdapter.a(jsonWriter, entity.groupKeyItemEntity3);
      }
      jsonWriter.b("isBatchKey");
      f.h.e.c0<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = gson.a(Boolean.class);
        this.booleanAdapter = booleanAdapter;
      }
      booleanAdapter.a(jsonWriter, entity.isBatchKey);
      jsonWriter.l();
    }
  }
}
