/*
 * Concrete server list item plus its Gson adapter, which maps the item to a JSON object with the
 * keys serverInstanceBeanList, uuid and current_server. The adapter looks up the element adapters
 * it needs from its Gson lazily and caches them in volatile fields, so later calls reuse them. On
 * read, a missing key or one set to an explicit JSON null falls back to the adapter's public
 * default fields. Unknown keys are skipped, and the collected values pass through the
 * constructor's null checks.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * json字符串模型类
 */
public final class CloudServerListItemValue extends AbstractCloudServerListItem {

    public CloudServerListItemValue(List<BaseModel5> serverInstanceBeanList, String uuid, int currentServer) {
        super(serverInstanceBeanList, uuid, currentServer);
    }

    /**
     * CloudServerListItem的Gson读写适配器
     */
    public static final class CloudServerListItemTypeAdapter extends TypeAdapter<AbstractModule> {
        public final Gson gson;
        /**
         * Each cached adapter is read once into a local, fetched from gson if still null, and
         * stored back. Concurrent first calls may each do the lookup before one result is kept.
         */
        public volatile TypeAdapter<List<BaseModel5>> listAdapter;
        public volatile TypeAdapter<String> stringAdapter;
        public volatile TypeAdapter<Integer> integerAdapter;
        //读取时缺省字段使用的默认值
        public List<BaseModel5> serverInstanceBeanList = null;
        /**
         * These defaults are shared by every read made through this adapter instance, so changing
         * them changes what later documents with missing keys produce.
         */
        public String uuid = null;
        public int currentServer = 0;

        @SuppressWarnings("unchecked")
        @Override
        public void write(JsonWriter out, AbstractModule value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("serverInstanceBeanList");
            // value must be an AbstractCloudServerListItem. Otherwise this cast throws
            // ClassCastException after the object and its first name have already been written.
            AbstractCloudServerListItem item = (AbstractCloudServerListItem) value;
            if (item.serverInstanceBeanList == null) {
                out.nullValue();
            } else {
                TypeAdapter<List<BaseModel5>> listAdapter = this.listAdapter;
                if (listAdapter == null) {
                    this.listAdapter = listAdapter = (TypeAdapter<List<BaseModel5>>) gson.getAdapter(TypeToken.getParameterized(List.class, BaseModel5.class));
                }
                listAdapter.write(out, item.serverInstanceBeanList);
            }
            out.name("uuid");
            if (item.uuid == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(out, item.uuid);
            }
            // current_server is written on every call because an int field cannot be null.
            out.name("current_server");
            TypeAdapter<Integer> intAdapter = this.integerAdapter;
            if (intAdapter == null) {
                this.integerAdapter = intAdapter = gson.getAdapter(Integer.class);
            }
            intAdapter.write(out, item.currentServer);
            out.endObject();
        }

        @SuppressWarnings("unchecked")
        @Override
        public CloudServerListItemValue read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            List<BaseModel5> serverInstanceBeanList = this.serverInstanceBeanList;
            String uuid = this.uuid;
            int currentServer = this.currentServer;
            while (in.hasNext()) {
                String _name = in.nextName();
                // A JSON null for any key is consumed and ignored, leaving that value at its
                // default. This also keeps the Integer read for current_server from being unboxed
                // from null.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    case "serverInstanceBeanList": {
                        TypeAdapter<List<BaseModel5>> listAdapter = this.listAdapter;
                        if (listAdapter == null) {
                            this.listAdapter = listAdapter = (TypeAdapter<List<BaseModel5>>) gson.getAdapter(TypeToken.getParameterized(List.class, BaseModel5.class));
                        }
                        serverInstanceBeanList = listAdapter.read(in);
                        break;
                    }
                    case "uuid": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        uuid = stringAdapter.read(in);
                        break;
                    }
                    case "current_server": {
                        TypeAdapter<Integer> intAdapter = this.integerAdapter;
                        if (intAdapter == null) {
                            this.integerAdapter = intAdapter = gson.getAdapter(Integer.class);
                        }
                        currentServer = intAdapter.read(in);
                        break;
                    }
                    default: {
                        // skipValue discards the whole value of an unknown key, nested arrays and
                        // objects included, so extra fields do not break parsing.
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            // For example, {"uuid":"a","current_server":2} leaves serverInstanceBeanList at its
            // null default, so this constructor throws NullPointerException "Null
            // serverInstanceBeanList". Adding "serverInstanceBeanList":[] instead yields an item
            // with an empty list, uuid a and currentServer 2.
            CloudServerListItemValue resultListItem = new CloudServerListItemValue(serverInstanceBeanList, uuid, currentServer);
            return resultListItem;
        }

        public CloudServerListItemTypeAdapter(Gson gson) {
            this.gson = gson;
        }
    }
}
