/*
 * Holds a layout count, four lists of ModelBase items and a batch flag, with a Gson TypeAdapter
 * that reads and writes them as one JSON object. The adapter maps keys one to one to the six
 * values and builds a LayoutGroupKeys on read. It fetches each value adapter from the Gson
 * instance on first use and keeps it for later calls. Its public fields hold the defaults that a
 * read uses for missing or null keys.
 */
package app.usher;

import java.util.List;

/**
 * Adds no state of its own; both constructors hand the six values to GroupKeyEntity.
 */
public final class LayoutGroupKeys extends GroupKeyEntity {

  public LayoutGroupKeys(int layoutCount, List<ModelBase> totalGroupKeyItemEntityList,
      List<ModelBase> groupKeyItemEntity1, List<ModelBase> groupKeyItemEntity2,
      List<ModelBase> groupKeyItemEntity3, boolean isBatchKey) {
    super(layoutCount, totalGroupKeyItemEntityList, groupKeyItemEntity1, groupKeyItemEntity2,
        groupKeyItemEntity3, isBatchKey);
  }

  /**
   * The same values with the item lists given as lists of any ModelBase kind, such as the resource
   * spans the key layout builder collects.
   */
  public LayoutGroupKeys(Integer layoutCount, List<? extends ModelBase> totalGroupKeyItemEntityList,
      List<? extends ModelBase> groupKeyItemEntity1, List<? extends ModelBase> groupKeyItemEntity2,
      List<? extends ModelBase> groupKeyItemEntity3, Boolean isBatchKey) {
    // The casts change only the static type, so the same list objects are passed on. layoutCount
    // and isBatchKey are unboxed here, so neither may be null.
    super(layoutCount, (List<ModelBase>) totalGroupKeyItemEntityList, (List<ModelBase>) groupKeyItemEntity1,
        (List<ModelBase>) groupKeyItemEntity2, (List<ModelBase>) groupKeyItemEntity3, isBatchKey);
  }

  /**
   * write accepts any GroupKeyEntity; read always returns a LayoutGroupKeys.
   */
  public static final class LayoutGroupKeysAdapter extends com.google.gson.TypeAdapter<AbstractUsherModel> {

    /**
     * Filled lazily by whichever of read or write needs them first, and then shared by both.
     * volatile lets an adapter stored by one thread be seen by the others.
     */
    public volatile com.google.gson.TypeAdapter<Integer> integerAdapter;
    public volatile com.google.gson.TypeAdapter<List<ModelBase>> listAdapter;
    public volatile com.google.gson.TypeAdapter<Boolean> booleanAdapter;
    /**
     * Defaults for keys that are absent or JSON null: 0, null lists and false. These fields are
     * public and mutable, so changing them changes the result of every later read.
     */
    public int layoutCount = 0;
    public List<ModelBase> totalGroupKeyItemEntityList = null;
    public List<ModelBase> groupKeyItemEntity1 = null;
    public List<ModelBase> groupKeyItemEntity2 = null;
    public List<ModelBase> groupKeyItemEntity3 = null;
    public boolean isBatchKey = false;
    public final com.google.gson.Gson gson;

    public LayoutGroupKeysAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public AbstractUsherModel read(com.google.gson.stream.JsonReader jsonReader) throws java.io.IOException {
      if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The defaults are copied into locals, so parsing never writes to the adapter's own fields
      // and each read starts from the same values.
      int tmpLayoutCount = layoutCount;
      java.util.List<ModelBase> tmptotalGroupKeyItemEntityList = totalGroupKeyItemEntityList;
      List<ModelBase> tmpgroupKeyItemEntity1 = groupKeyItemEntity1;
      List<ModelBase> tmpgroupKeyItemEntity2 = groupKeyItemEntity2;
      List<ModelBase> tmpgroupKeyItemEntity3 = groupKeyItemEntity3;
      boolean tmpisBatchKey = isBatchKey;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value for any key, known or not, is consumed and leaves the default. For example,
        // {"layoutCount":null,"isBatchKey":true} reads as layoutCount 0 and isBatchKey true.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "layoutCount": {
            com.google.gson.TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              integerAdapter = gson.getAdapter(Integer.class);
              this.integerAdapter = integerAdapter;
            }
            // The Integer is unboxed into an int; it cannot be null here because null tokens were
            // skipped above.
            tmpLayoutCount = integerAdapter.read(jsonReader);
            break;
          }
          case "totalGroupKeyItemEntityList": {
            com.google.gson.TypeAdapter<List<ModelBase>> listAdapter = this.listAdapter;
            if (listAdapter == null) {
              // All four list keys share one adapter for List<ModelBase>, looked up from a
              // parameterized TypeToken. getAdapter returns a wildcard adapter here, so the cast
              // goes through the raw TypeAdapter.
              listAdapter = (com.google.gson.TypeAdapter<List<ModelBase>>) (com.google.gson.TypeAdapter) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, ModelBase.class));
              this.listAdapter = listAdapter;
            }
            tmptotalGroupKeyItemEntityList = listAdapter.read(jsonReader);
            break;
          }
          case "groupKeyItemEntity1": {
            com.google.gson.TypeAdapter<List<ModelBase>> listAdapter = this.listAdapter;
            if (listAdapter == null) {
              listAdapter = (com.google.gson.TypeAdapter<List<ModelBase>>) (com.google.gson.TypeAdapter) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, ModelBase.class));
              this.listAdapter = listAdapter;
            }
            tmpgroupKeyItemEntity1 = listAdapter.read(jsonReader);
            break;
          }
          case "groupKeyItemEntity2": {
            com.google.gson.TypeAdapter<List<ModelBase>> listAdapter = this.listAdapter;
            if (listAdapter == null) {
              listAdapter = (com.google.gson.TypeAdapter<List<ModelBase>>) (com.google.gson.TypeAdapter) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, ModelBase.class));
              this.listAdapter = listAdapter;
            }
            tmpgroupKeyItemEntity2 = listAdapter.read(jsonReader);
            break;
          }
          case "groupKeyItemEntity3": {
            com.google.gson.TypeAdapter<List<ModelBase>> listAdapter = this.listAdapter;
            if (listAdapter == null) {
              listAdapter = (com.google.gson.TypeAdapter<List<ModelBase>>) (com.google.gson.TypeAdapter) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, ModelBase.class));
              this.listAdapter = listAdapter;
            }
            tmpgroupKeyItemEntity3 = listAdapter.read(jsonReader);
            break;
          }
          case "isBatchKey": {
            com.google.gson.TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            tmpisBatchKey = booleanAdapter.read(jsonReader);
            break;
          }
          default:
            // Unknown keys are skipped whole, nested objects and arrays included, so extra fields
            // from the server do not break parsing.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // The primitive locals select the int and boolean constructor.
      return new LayoutGroupKeys(tmpLayoutCount, tmptotalGroupKeyItemEntityList,
          tmpgroupKeyItemEntity1, tmpgroupKeyItemEntity2, tmpgroupKeyItemEntity3, tmpisBatchKey);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, AbstractUsherModel object) throws java.io.IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("layoutCount");
      com.google.gson.TypeAdapter<Integer> integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        integerAdapter = gson.getAdapter(Integer.class);
        this.integerAdapter = integerAdapter;
      }
      // Fields are read straight from the GroupKeyEntity, so the object passed must be one.
      GroupKeyEntity entity = (GroupKeyEntity) object;
      // layoutCount is an int and is always written; isBatchKey below is the same.
      integerAdapter.write(jsonWriter, entity.layoutCount);
      jsonWriter.name("totalGroupKeyItemEntityList");
      // A null list is written as an explicit JSON null rather than left out. Read turns it back
      // into the default, which is null unless the field was changed.
      if(entity.totalGroupKeyItemEntityList == null) {
        jsonWriter.nullValue();
      }else {
        com.google.gson.TypeAdapter<List<ModelBase>> listAdapter = this.listAdapter;
        if (listAdapter == null) {
          listAdapter = (com.google.gson.TypeAdapter<List<ModelBase>>) (com.google.gson.TypeAdapter) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, ModelBase.class));
          this.listAdapter = listAdapter;
        }
        listAdapter.write(jsonWriter, entity.totalGroupKeyItemEntityList);
      }
      jsonWriter.name("groupKeyItemEntity1");
      if(entity.groupKeyItemEntity1 == null) {
        jsonWriter.nullValue();
      }else {
        com.google.gson.TypeAdapter<List<ModelBase>> listAdapter = this.listAdapter;
        if (listAdapter == null) {
          listAdapter = (com.google.gson.TypeAdapter<List<ModelBase>>) (com.google.gson.TypeAdapter) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, ModelBase.class));
          this.listAdapter = listAdapter;
        }
        listAdapter.write(jsonWriter, entity.groupKeyItemEntity1);
      }
      jsonWriter.name("groupKeyItemEntity2");
      if(entity.groupKeyItemEntity2 == null) {
        jsonWriter.nullValue();
      }else {
        com.google.gson.TypeAdapter<List<ModelBase>> listAdapter = this.listAdapter;
        if (listAdapter == null) {
          listAdapter = (com.google.gson.TypeAdapter<List<ModelBase>>) (com.google.gson.TypeAdapter) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, ModelBase.class));
          this.listAdapter = listAdapter;
        }
        listAdapter.write(jsonWriter, entity.groupKeyItemEntity2);
      }
      jsonWriter.name("groupKeyItemEntity3");
      if(entity.groupKeyItemEntity3 == null) {
        jsonWriter.nullValue();
      }else {
        com.google.gson.TypeAdapter<List<ModelBase>> listAdapter = this.listAdapter;
        if (listAdapter == null) {
          listAdapter = (com.google.gson.TypeAdapter<List<ModelBase>>) (com.google.gson.TypeAdapter) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, ModelBase.class));
          this.listAdapter = listAdapter;
        }
        listAdapter.write(jsonWriter, entity.groupKeyItemEntity3);
      }
      jsonWriter.name("isBatchKey");
      com.google.gson.TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter;
      }
      booleanAdapter.write(jsonWriter, entity.isBatchKey);
      jsonWriter.endObject();
    }
  }
}
