/*
 * Gson value class and stream adapter for a badge report, which holds a list of scanned-data
 * params and two flags, allSuccess and allFailure. write emits one JSON object under the keys
 * badgeReportScannedDataEntityList, allSuccess and allFailure. read takes those keys in any order,
 * skips unknown keys and null values, and builds a BadgeReportResult. Delegate adapters are
 * fetched from the Gson instance on first use and kept in fields, so later calls reuse them.
 */
package app.usher;

import java.util.ArrayList;

public final class BadgeReportResult extends AbstractItemList {
    public BadgeReportResult(
            java.util.ArrayList<ParamBuilders.Param> scannedDataList,
            boolean allSuccess,
            boolean allFailure) {
        // All three values pass unchanged to AbstractItemList.
        super(scannedDataList, allSuccess, allFailure);
    }

    public static final class BadgeReportResultAdapter extends com.google.gson.TypeAdapter {
        /**
         * Delegate adapters are filled in lazily. They are volatile so a value stored by one
         * thread is seen by others, and if two threads race the only cost is a repeated lookup.
         */
        public volatile com.google.gson.TypeAdapter<java.util.ArrayList<ParamBuilders.Param>> scannedDataListAdapter;
        public volatile com.google.gson.TypeAdapter<java.lang.Boolean> booleanAdapter;

        public final com.google.gson.Gson gson;
        /**
         * Defaults that read starts from, and keeps for any key that is missing or null: a null
         * list and two false flags.
         */
        public java.util.ArrayList<ParamBuilders.Param> scannedDataList = null;
        public boolean allSuccess = false;
        public boolean allFailure = false;

        public BadgeReportResultAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter jsonWriter, Object o) throws java.io.IOException {
            // A null value becomes JSON null rather than an empty object.
            if (o == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("badgeReportScannedDataEntityList");
            // The value must be a ScannerResultEntity, or the cast throws ClassCastException.
            ScannerResultEntity object = (ScannerResultEntity) o;
            // A null list is written as an explicit null, so the key is present in every object.
            if (object.badgeReportScannedDataEntityList == null) {
                jsonWriter.nullValue();
            } else {
                // Reads the volatile field once into a local, so the null check and the write use
                // the same adapter.
                com.google.gson.TypeAdapter scannedDataListAdapter = this.scannedDataListAdapter;
                if (scannedDataListAdapter == null) {
                    // Uses a parameterized TypeToken because ArrayList.class alone loses the Param
                    // element type to erasure, and Gson would then not decode the elements as
                    // Param.
                    scannedDataListAdapter = gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(ArrayList.class, ParamBuilders.Param.class));
                    this.scannedDataListAdapter = scannedDataListAdapter;
                }
                scannedDataListAdapter.write(jsonWriter, object.badgeReportScannedDataEntityList);
            }
            jsonWriter.name("allSuccess");
            com.google.gson.TypeAdapter<java.lang.Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
                // allSuccess and allFailure share one cached Boolean adapter.
                this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            booleanAdapter.write(jsonWriter, object.allSuccess);
            jsonWriter.name("allFailure");
            com.google.gson.TypeAdapter<java.lang.Boolean> booleanAdapter2 = this.booleanAdapter;
            if (booleanAdapter2 == null) {
                this.booleanAdapter = booleanAdapter2 = gson.getAdapter(Boolean.class);
            }
            booleanAdapter2.write(jsonWriter, object.allFailure);
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings({"unchecked", "Unused"})
        public Object read(com.google.gson.stream.JsonReader __cursor) throws java.io.IOException {
            // A JSON null at the top level returns null, not an object filled with defaults.
            if (__cursor.peek() == com.google.gson.stream.JsonToken.NULL) {
                __cursor.nextNull();
                return null;
            }
            __cursor.beginObject();
            // Each local starts from its field default and is overwritten only by the keys
            // actually present.
            java.util.ArrayList<ParamBuilders.Param> badgeReportScannedDataEntityList = this.scannedDataList;
            boolean allSuccess = this.allSuccess;
            boolean allFailure = this.allFailure;
            while (__cursor.hasNext()) {
                final String _name = __cursor.nextName();
                // A null value leaves that value at its default. For example, {"allSuccess":null}
                // yields allSuccess false.
                if (__cursor.peek() == com.google.gson.stream.JsonToken.NULL) {
                    __cursor.nextNull();
                    continue;
                }
                switch (_name) {
                    case "badgeReportScannedDataEntityList": {
                        com.google.gson.TypeAdapter scannedDataListAdapter = this.scannedDataListAdapter;
                        if (scannedDataListAdapter == null) {
                            scannedDataListAdapter = gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(ArrayList.class, ParamBuilders.Param.class));
                            this.scannedDataListAdapter = scannedDataListAdapter;
                        }
                        badgeReportScannedDataEntityList =
                                (java.util.ArrayList<ParamBuilders.Param>) scannedDataListAdapter.read(__cursor);
                        continue;
                    }
                    case "allSuccess": {
                        com.google.gson.TypeAdapter<java.lang.Boolean> booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null) {
                            this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
                        }
                        // Unboxing cannot meet null here, because null values were skipped above.
                        allSuccess = booleanAdapter.read(__cursor);
                        continue;
                    }
                    case "allFailure": {
                        com.google.gson.TypeAdapter<java.lang.Boolean> booleanAdapter2 = this.booleanAdapter;
                        if (booleanAdapter2 == null) {
                            this.booleanAdapter = booleanAdapter2 = gson.getAdapter(Boolean.class);
                        }
                        allFailure = booleanAdapter2.read(__cursor);
                        continue;
                    }
                    default: {
                        // Skipping unknown keys means extra fields in the JSON don't stop parsing.
                        __cursor.skipValue();
                    }
                }
            }
            __cursor.endObject();
            // Example: {"allFailure":true,"extra":1} yields BadgeReportResult(null, false, true).
            return new BadgeReportResult(
                    badgeReportScannedDataEntityList,
                    allSuccess,
                    allFailure);
        }
    }
}
