/*
 * Concrete KeyBean plus its Gson adapter, which maps an int id, a name string and a LayoutNode
 * resource to a JSON object under the keys id, name and resource. Element adapters are fetched
 * from the adapter's Gson on first use and cached in volatile fields. Reading starts from the
 * adapter's public default fields and overwrites each one with the matching non-null JSON value.
 * It then skips unknown keys and builds a new IdentifiedResourceBean from the result.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class IdentifiedResourceBean extends KeyBean {

    public IdentifiedResourceBean(int resourceId, String name, LayoutNode resource) {
        super(resourceId, name, resource);
    }

    /**
     * IdentifiedResourceBean的Gson读写适配器
     */
    public static final class IdentifiedResourceBeanTypeAdapter extends TypeAdapter<BaseResult> {
        public final Gson gson;
        public volatile TypeAdapter<Integer> idAdapter;
        public volatile TypeAdapter<String> nameAdapter;
        public volatile TypeAdapter<LayoutNode> resourceAdapter;
        /**
         * Start values for read: a document without id yields 0, and one without name or resource
         * passes null for those to the constructor.
         */
        public int resourceId = 0;
        public String name = null;
        public LayoutNode resource = null;

        @SuppressWarnings("unchecked")
        @Override
        public void write(JsonWriter out, BaseResult value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("id");
            TypeAdapter<Integer> idAdapter = this.idAdapter;
            if (idAdapter == null) {
                this.idAdapter = idAdapter = gson.getAdapter(Integer.class);
            }
            // value must be a KeyBean. Otherwise this cast throws ClassCastException after the
            // object has already been opened.
            KeyBean bean = (KeyBean) value;
            idAdapter.write(out, bean.id);
            out.name("name");
            if (bean.name == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> nameAdapter = this.nameAdapter;
                if (nameAdapter == null) {
                    this.nameAdapter = nameAdapter = gson.getAdapter(String.class);
                }
                nameAdapter.write(out, bean.name);
            }
            out.name("resource");
            if (bean.resource == null) {
                out.nullValue();
            } else {
                TypeAdapter<LayoutNode> resourceAdapter = this.resourceAdapter;
                if (resourceAdapter == null) {
                    // resource is serialized by whatever adapter Gson resolves for LayoutNode, so
                    // its JSON shape is decided there and not here.
                    this.resourceAdapter = resourceAdapter = gson.getAdapter(LayoutNode.class);
                }
                resourceAdapter.write(out, bean.resource);
            }
            out.endObject();
        }

        @SuppressWarnings("unchecked")
        @Override
        public IdentifiedResourceBean read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // The default for the JSON key id comes from the field named resourceId.
            int id = resourceId;
            String name = this.name;
            LayoutNode resource = this.resource;
            while (in.hasNext()) {
                String _name = in.nextName();
                // An explicit JSON null is consumed and treated like a missing key. This also
                // keeps the Integer read for id from being unboxed from null.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    case "id": {
                        TypeAdapter<Integer> idAdapter = this.idAdapter;
                        if (idAdapter == null) {
                            this.idAdapter = idAdapter = gson.getAdapter(Integer.class);
                        }
                        id = idAdapter.read(in);
                        break;
                    }
                    case "name": {
                        TypeAdapter<String> nameAdapter = this.nameAdapter;
                        if (nameAdapter == null) {
                            this.nameAdapter = nameAdapter = gson.getAdapter(String.class);
                        }
                        name = nameAdapter.read(in);
                        break;
                    }
                    case "resource": {
                        TypeAdapter<LayoutNode> adapter = this.resourceAdapter;
                        if (adapter == null) {
                            this.resourceAdapter = adapter = gson.getAdapter(LayoutNode.class);
                        }
                        resource = adapter.read(in);
                        break;
                    }
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            // Example: {"id":7,"extra":true} reads id 7, skips extra, and builds the bean with
            // name and resource left at their null defaults.
            return new IdentifiedResourceBean(id, name, resource);
        }

        public IdentifiedResourceBeanTypeAdapter(Gson gson) {
            this.gson = gson;
        }
    }
}
