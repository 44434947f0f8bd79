/*
 * Concrete scanner log entry plus its Gson adapter, which maps seven values to a flat JSON object
 * and back: a long creation time, three ints, two strings and a ParamBuilders result. Write emits
 * every key in a fixed order, using JSON null for absent strings and an absent result. Read starts
 * from the adapter's public defaults, replaces each with a matching non-null JSON value, skips
 * unknown keys, and passes the seven values to the constructor in its parameter order. Element
 * adapters are looked up from Gson on first use and cached.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class UniversalActionRecord extends BaseScannerLogEntity {

    public UniversalActionRecord(long createdAt, int actionType, String resourceName, String badgeName, int badgeCount, ParamBuilders scanResult, int resultType) {
        super(createdAt, actionType, resourceName, badgeName, badgeCount, scanResult, resultType);
    }

    public static final class UniversalActionRecordTypeAdapter extends TypeAdapter<ScannerLogEntity> {
        public final Gson gson;
        public volatile TypeAdapter<Long> createdAtAdapter;
        /**
         * One Integer adapter serves actionType, badgeCount and resultType, and one String adapter
         * serves resourceName and badgeName. Each type therefore needs only one lookup per adapter
         * instance, apart from concurrent first use.
         */
        public volatile TypeAdapter<Integer> intAdapter;
        public volatile TypeAdapter<String> stringAdapter;
        public volatile TypeAdapter<ParamBuilders> entityAdapter;
        /**
         * Start values for read: numbers default to 0, and the strings and result default to null.
         * A document of just {} therefore passes zeros and nulls to the constructor.
         */
        public long createdAt2 = 0L;
        public int actionType2 = 0;
        public String resourceName2 = null;
        public String badgeName2 = null;
        public int badgeCount2 = 0;
        public ParamBuilders entity = null;
        public int resultType2 = 0;

        public UniversalActionRecordTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, ScannerLogEntity value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            // createdAt goes first through the Long adapter. The keys follow the same order on
            // every call, which matches the order of the constructor parameters.
            out.name("createdAt");
            TypeAdapter<Long> createdAtAdapter = this.createdAtAdapter;
            if (createdAtAdapter == null) {
                this.createdAtAdapter = createdAtAdapter = gson.getAdapter(Long.class);
            }
            // value must be a BaseScannerLogEntity, or this cast throws ClassCastException after
            // the object has been opened.
            BaseScannerLogEntity entry = (BaseScannerLogEntity) value;
            createdAtAdapter.write(out, entry.createdAt);
            out.name("actionType");
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
                this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
            }
            intAdapter.write(out, entry.actionType);
            out.name("resourceName");
            if (entry.resourceName == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(out, entry.resourceName);
            }
            out.name("badgeName");
            if (entry.badgeName == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(out, entry.badgeName);
            }
            out.name("badgeCount");
            intAdapter = this.intAdapter;
            if (intAdapter == null) {
                this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
            }
            intAdapter.write(out, entry.badgeCount);
            // The ParamBuilders value goes out under the key universalDataScannerResultEntity and
            // is serialized by whatever adapter Gson resolves for that type.
            out.name("universalDataScannerResultEntity");
            if (entry.universalDataScannerResultEntity == null) {
                out.nullValue();
            } else {
                TypeAdapter<ParamBuilders> entityAdapter = this.entityAdapter;
                if (entityAdapter == null) {
                    this.entityAdapter = entityAdapter = gson.getAdapter(ParamBuilders.class);
                }
                entityAdapter.write(out, entry.universalDataScannerResultEntity);
            }
            out.name("resultType");
            intAdapter = this.intAdapter;
            if (intAdapter == null) {
                this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
            }
            intAdapter.write(out, entry.resultType);
            out.endObject();
        }

        @SuppressWarnings("unchecked")
        @Override
        public UniversalActionRecord read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Local names differ from the JSON keys: name holds resourceName, badgeValue holds
            // badgeName, badgeId holds badgeCount, result holds universalDataScannerResultEntity
            // and type holds resultType.
            long createdAt = this.createdAt2;
            int actionType = this.actionType2;
            String name = this.resourceName2;
            String badgeValue = this.badgeName2;
            int badgeId = this.badgeCount2;
            ParamBuilders result = this.entity;
            int type = this.resultType2;
            while (in.hasNext()) {
                String _name = in.nextName();
                // A JSON null is consumed and treated as a missing key. The default stays, and the
                // Long and Integer results below are not unboxed from a JSON null.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    case "createdAt": {
                        TypeAdapter<Long> createdAtAdapter = this.createdAtAdapter;
                        if (createdAtAdapter == null) {
                            this.createdAtAdapter = createdAtAdapter = gson.getAdapter(Long.class);
                        }
                        createdAt = createdAtAdapter.read(in);
                        break;
                    }
                    case "actionType": {
                        TypeAdapter<Integer> adapter = this.intAdapter;
                        if (adapter == null) {
                            this.intAdapter = adapter = gson.getAdapter(Integer.class);
                        }
                        actionType = adapter.read(in);
                        break;
                    }
                    case "resourceName": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        name = stringAdapter.read(in);
                        break;
                    }
                    case "badgeName": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        badgeValue = stringAdapter.read(in);
                        break;
                    }
                    case "badgeCount": {
                        TypeAdapter<Integer> adapter = this.intAdapter;
                        if (adapter == null) {
                            this.intAdapter = adapter = gson.getAdapter(Integer.class);
                        }
                        badgeId = adapter.read(in);
                        break;
                    }
                    case "universalDataScannerResultEntity": {
                        TypeAdapter<ParamBuilders> stringAdapter = this.entityAdapter;
                        if (stringAdapter == null) {
                            this.entityAdapter = stringAdapter = gson.getAdapter(ParamBuilders.class);
                        }
                        result = stringAdapter.read(in);
                        break;
                    }
                    case "resultType": {
                        TypeAdapter<Integer> adapter = this.intAdapter;
                        if (adapter == null) {
                            this.intAdapter = adapter = gson.getAdapter(Integer.class);
                        }
                        type = adapter.read(in);
                        break;
                    }
                    default: {
                        // Unknown keys, nested objects or arrays included, are skipped whole, so
                        // added fields in the JSON do not stop the read.
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            // Example: {"createdAt":5,"badgeName":"b","resultType":2} gives createdAt 5, badgeName
            // b and resultType 2, with the adapter defaults of 0 or null for the other four
            // arguments.
            return new UniversalActionRecord(createdAt, actionType, name, badgeValue, badgeId, result, type);
        }
    }
}
