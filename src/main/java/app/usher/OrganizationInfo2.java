/*
 * Concrete OrgBean plus its Gson adapter, which writes the login flag and the organization name
 * under org_requires_login and org_name. Reading begins from the adapter's defaults and replaces
 * each with a matching non-null JSON value. Other keys are skipped, and a new OrganizationInfo2 is
 * built from the pair.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class OrganizationInfo2 extends OrgBean {

    public OrganizationInfo2(boolean orgRequiresLogin, String orgName) {
        super(orgRequiresLogin, orgName);
    }

    public static final class OrganizationInfoTypeAdapter extends TypeAdapter<Organization> {
        public final Gson gson;
        public volatile TypeAdapter<Boolean> booleanAdapter;
        public volatile TypeAdapter<String> stringAdapter;
        public boolean orgRequiresLogin = false;
        // The default of orgRequiresLogin that the SDK adapter factory sets, under its name.
        public boolean defaultEnabled = false;
        /**
         * Default for org_name: a document without it, or with it set to null, yields an object
         * whose orgName is null.
         */
        public String orgName = null;

        public OrganizationInfoTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, Organization value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("org_requires_login");
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
                this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            // value must be an OrgBean, or this cast throws ClassCastException after the object
            // has been opened. Every object written carries both keys, with org_name written as
            // JSON null when absent.
            OrgBean org = (OrgBean) value;
            booleanAdapter.write(out, org.orgRequiresLogin);
            out.name("org_name");
            if (org.orgName == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(out, org.orgName);
            }
            out.endObject();
        }

        @SuppressWarnings("unchecked")
        @Override
        public OrganizationInfo2 read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            boolean orgRequiresLogin = this.orgRequiresLogin;
            // The SDK adapter factory's default, under its name, is what read starts from.
            orgRequiresLogin = this.defaultEnabled;
            String orgName = this.orgName;
            while (in.hasNext()) {
                String _name = in.nextName();
                // A JSON null is consumed and treated as missing. This keeps the Boolean from the
                // adapter from being unboxed from null into orgRequiresLogin.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    case "org_requires_login": {
                        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null) {
                            this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
                        }
                        orgRequiresLogin = booleanAdapter.read(in);
                        break;
                    }
                    case "org_name": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        orgName = stringAdapter.read(in);
                        break;
                    }
                    default: {
                        // An unknown key has its whole value discarded, nested structures
                        // included.
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            // Example: {"org_name":"x","other":[1]} returns a login flag equal to defaultEnabled
            // and the name x, while {"org_requires_login":true} returns true and a null name.
            return new OrganizationInfo2(orgRequiresLogin, orgName);

        }
    }
}
