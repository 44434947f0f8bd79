package app.usher;

public final class ErrorDetail extends ErrorBody {

    public ErrorDetail(
            String name, String code, String shortName) {
        super(name, code, shortName);
    }

    /**
     * Reads and writes the keys "name", "code" and "shortname", and one string adapter serves all
     * three.
     */
    public static final class ErrorDetailTypeAdapter extends f.h.e.c0 {
        /**
         * Looked up from gson on first use and then reused. It is volatile so a value stored by
         * one thread is seen by others, and concurrent first uses may each look it up.
         */
        public volatile f.h.e.c0<String> stringAdapter;
        /**
         * Defaults for keys that are absent from the input or given as null. All three start null.
         */
        public String exception_defaultName = null;
        public String exception_defaultCode = null;
        public String exception_defaultShortname = null;
        public final f.h.e.k_2 gson;

        public ErrorDetailTypeAdapter(f.h.e.k_2 gson) {
            this.gson = gson;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void a(f.h.e.h0.c_2 jsonWriter, Object value) {
            ErrorInfo errorInfo = (ErrorInfo) value;
            // A null value takes its own branch and writes no keys.
            if (errorInfo == null) {
                jsonWriter.n();
                return;
            }
            jsonWriter.j();

            // Keys are written in a fixed order: name, code, shortname. Each is followed by its
            // string, or by the null branch when the field is null.
            jsonWriter.b("name");
            ErrorBody object = (ErrorBody) errorInfo;
            if (object.name == null) {
                jsonWriter.n();
            } else {
                f.h.e.c0<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = this.gson.a(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.a(jsonWriter, object.name);
            }
            jsonWriter.b("code");
            if (object.code == null) {
                jsonWriter.n();
            } else {
                f.h.e.c0<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = this.gson.a(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.a(jsonWriter, object.code);
            }
            jsonWriter.b("shortname");
            if (object.shortname == null) {
                jsonWriter.n();
            } else {
                f.h.e.c0<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = this.gson.a(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.a(jsonWriter, object.shortname);
            }
            jsonWriter.l();
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object a(f.h.e.h0.a jsonReader) {
            // A null input token is consumed and yields null rather than an ErrorDetail.
            if (jsonReader.peek() == f.h.e.h0.b.NULL) {
                jsonReader.v();
                return null;
            }
            jsonReader.i();
            String exception_name = this.exception_defaultName;
            String exception_code = this.exception_defaultCode;
            String exception_shortname = this.exception_defaultShortname;
            while (jsonReader.o()) {
                String _name = jsonReader.u();
                // A key whose value is null is consumed without assignment, so that field keeps
                // its default.
                if (jsonReader.peek() != f.h.e.h0.b.NULL) {
                    switch (_name) {
                        case "name": {
                            f.h.e.c0<String> stringTypeAdapter = this.stringAdapter;
                            if (stringTypeAdapter == null) {
                                stringTypeAdapter = this.gson.a(String.class);
                                this.stringAdapter = stringTypeAdapter;
                            }
                            exception_name = stringTypeAdapter.a(jsonReader);
                            break;
                        }
                        case "code": {
                            f.h.e.c0<String> stringTypeAdapter = this.stringAdapter;
                            if (stringTypeAdapter == null) {
                                stringTypeAdapter = this.gson.a(String.class);
                                this.stringAdapter = stringTypeAdapter;
                            }
                            exception_code = stringTypeAdapter.a(jsonReader);
                            break;
                        }
                        case "shortname": {
                            f.h.e.c0<String> stringTypeAdapter = this.stringAdapter;
                            if (stringTypeAdapter == null) {
                                stringTypeAdapter = this.gson.a(String.class);
                                this.stringAdapter = stringTypeAdapter;
                            }
                            exception_shortname = stringTypeAdapter.a(jsonReader);
                            break;
                        }
                        // Keys other than the three land here and change no field.
                        default:
                            jsonReader.A();
                    }
                } else {
                    jsonReader.v();
                }
            }
            jsonReader.m();
            // Missing keys keep their defaults, so {} gives an ErrorDetail with all three fields
            // null.
            return new ErrorDetail(
                    (exception_name),
                    (exception_code),
                    (exception_shortname));
        }
    }

}
