package app.usher;

import java.util.List;

public final class CloudServerList extends GoogleDriveServerUrlWrapper {


    public CloudServerList(List<CloudServerInstance> cloudServerList) {
        super(cloudServerList);
    }

    /**
     * Reads and writes a CloudServerList as an object with one field, "cloudServerList", holding a
     * List of CloudServerInstance.
     */
    public static final class CloudServerListTypeAdapter extends f.h.e.c0 {
        public final f.h.e.k_2 gson;
        public volatile f.h.e.c0<List<CloudServerInstance>> listAdapter;
        public List<CloudServerInstance> defaultCloudServerList = null;

        public CloudServerListTypeAdapter(f.h.e.k_2 gson) {
            this.gson = gson;
        }

        @Override public void a(f.h.e.h0.c_2 jsonWriter, Object object) {
            // The value must be a ServerListModel that is also a GoogleDriveServerUrlWrapper, or a
            // ClassCastException is thrown.
            ServerListModel serverList = (ServerListModel) object;
            if (serverList == null) {
                jsonWriter.n();
                return;
            }
            jsonWriter.j();
            jsonWriter.b("cloudServerList");
            GoogleDriveServerUrlWrapper wrapper = (GoogleDriveServerUrlWrapper) serverList;
            // The key is always written; a null list takes the n() path in place of a list.
            if (wrapper.cloudServerList == null) {
                jsonWriter.n();
            } else {
                // The list adapter is built once for List<CloudServerInstance> and cached. A race
                // can fetch it twice from the same gson.a call.
                f.h.e.c0 listAdapter = this.listAdapter;
                if (listAdapter == null) {
                    this.listAdapter = listAdapter = gson.a(f.h.e
                            .g0.a.a(List.class, CloudServerInstance.class));
                }
                listAdapter.a(jsonWriter, wrapper.cloudServerList);
            }
            jsonWriter.l();
        }

        @Override public Object a(f.h.e.h0.a jsonReader) {
            if (jsonReader.peek() == f.h.e.h0.b.NULL) {
                jsonReader.v();
                return null;
            }
            jsonReader.i();
            // Starts from defaultCloudServerList, which is null unless set. A missing or null
            // field leaves that value in the result.
            List<CloudServerInstance> defaultCloudServerList = this.defaultCloudServerList;
            while (jsonReader.o()) {
                String _name = jsonReader.u();
                if (jsonReader.peek() == f.h.e.h0.b.NULL) {
                    jsonReader.v();
                    continue;
                }
                switch (_name) {
                    case "cloudServerList": {
                        f.h.e.c0 listAdapter = this.listAdapter;
                        if (listAdapter == null) {
                            this.listAdapter = listAdapter = gson.a(f.h.e
                                    .g0.a.a(List.class, CloudServerInstance.class));
                        }
                        defaultCloudServerList = (List) listAdapter.a(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown fields are skipped.
                        jsonReader.A();
                    }
                }
            }
            jsonReader.m();
            return new CloudServerList(defaultCloudServerList);
        }
    }
}
