/*
 * Converts a beacon event entry to and from a flat JSON object with the keys beaconId, badgeId,
 * nowInSeconds, isExit, lat and lon. The nested adapter writes those six keys in that fixed order
 * and reads them in any order, skipping unknown keys and leaving missing or null ones at the
 * adapter's default field values. Integer, Long, Boolean and Double adapters come from the
 * supplied Gson on first use and are cached in volatile fields; beaconId and badgeId share the
 * Integer adapter, and lat and lon share the Double one.
 */
package app.usher;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class BeaconRecord extends BeaconEventCacheEntity {
    public BeaconRecord(int beaconId, int badgeId, long nowInSeconds, boolean isExit, double lat, double lon) {
        super(beaconId, badgeId, nowInSeconds, isExit, lat, lon);
    }

    /**
     * A new adapter over a plain Gson, for registering beacon records with a Gson builder.
     */
    public static TypeAdapter typeAdapter() {
        // Each call builds a new Gson and a new adapter, so the cached sub-adapters start empty
        // every time.
        return new BeaconRecordAdapter(new Gson());
    }

    public static final class BeaconRecordAdapter extends TypeAdapter {
        /**
         * Defaults for read: a key that is absent or JSON null yields 0, 0L, false or 0.0; because
         * these fields are public and mutable, changing one changes what later reads produce.
         */
        public int beaconId = 0;
        public int badgeId = 0;
        public long nowInSeconds = 0L;
        public boolean isExit = false;
        public double lat = 0.0D;
        public double lon = 0.0D;
        public volatile TypeAdapter<Integer> intAdapter;
        public volatile TypeAdapter<Double> doubleAdapter;
        public final Gson gson;
        public volatile TypeAdapter<Boolean> booleanAdapter;
        public volatile TypeAdapter<Long> longAdapter;

        public BeaconRecordAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, Object object) throws IOException {
            // The object must be a BeaconEventCacheEntity or the casts throw ClassCastException;
            // null writes a JSON null and no object.
            UsherBase usherBase = (UsherBase) object;
            if (usherBase == null) {
                jsonWriter.nullValue();
                return;
            }

            // Example: beacon 5, badge 2, time 1000, not an exit, lat 1.5, lon -2.0 writes
            // {"beaconId":5,"badgeId":2,"nowInSeconds":1000,"isExit":false,"lat":1.5,"lon":-2.0}.
            jsonWriter.beginObject();
            jsonWriter.name("beaconId");

            TypeAdapter<Integer> intAdapter = this.intAdapter;

            if (intAdapter == null) {
                intAdapter = this.gson.getAdapter(Integer.class);
                this.intAdapter = intAdapter;
            }

            // Primitive fields are boxed for the adapter, so every one of the six keys gets a
            // value and none is written as JSON null.
            intAdapter.write(jsonWriter, ((BeaconEventCacheEntity) usherBase).beaconId);
            jsonWriter.name("badgeId");

            intAdapter = this.intAdapter;
            if (intAdapter == null) {
                intAdapter = this.gson.getAdapter(Integer.class);
                this.intAdapter = intAdapter;
            }

            intAdapter.write(jsonWriter, ((BeaconEventCacheEntity) usherBase).badgeId);
            jsonWriter.name("nowInSeconds");

            TypeAdapter<Long> longAdapter = this.longAdapter;

            if (longAdapter == null) {
                longAdapter = this.gson.getAdapter(Long.class);
                this.longAdapter = longAdapter;
            }

            longAdapter.write(jsonWriter, ((BeaconEventCacheEntity) usherBase).nowInSeconds);
            jsonWriter.name("isExit");

            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;

            if (booleanAdapter == null) {
                booleanAdapter = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanAdapter;
            }

            booleanAdapter.write(jsonWriter, ((BeaconEventCacheEntity) usherBase).isExit);
            jsonWriter.name("lat");

            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;

            if (doubleAdapter == null) {
                doubleAdapter = this.gson.getAdapter(Double.class);
                this.doubleAdapter = doubleAdapter;
            }

            doubleAdapter.write(jsonWriter, ((BeaconEventCacheEntity) usherBase).lat);
            jsonWriter.name("lon");

            TypeAdapter<Double> lonAdapter = this.doubleAdapter;

            if (lonAdapter == null) {
                lonAdapter = this.gson.getAdapter(Double.class);
                this.doubleAdapter = lonAdapter;
            }

            lonAdapter.write(jsonWriter, ((BeaconEventCacheEntity) usherBase).lon);
            jsonWriter.endObject();
        }

        @Override
        public Object read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }

            // Reading requires an object here; beginObject throws if the next token is an array or
            // a bare value.
            jsonReader.beginObject();

            int beaconId = this.beaconId;

            int badgeId = this.badgeId;
            long nowInSeconds = this.nowInSeconds;
            boolean isExit = this.isExit;
            double lat = this.lat;
            double lon = this.lon;

            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();

                // A JSON null is consumed and the loop moves to the next key, so that local keeps
                // its default.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }

                int field = -1;

                // The first switch maps the key name to a field index, -1 for unknown names; the
                // second switch reads the value for that index, so every unknown key falls to
                // skipValue in one place.
                switch (name) {
                    default: {
                        break;
                    }
                    case "beaconId": {
                        field = 0;
                        break;
                    }
                    case "badgeId": {
                        field = 1;
                        break;
                    }
                    case "nowInSeconds": {
                        field = 2;
                        break;
                    }
                    case "isExit": {
                        field = 3;
                        break;
                    }
                    case "lat": {
                        field = 4;
                        break;
                    }
                    case "lon": {
                        // No break is needed since "lon" is the last case.
                        field = 5;
                    }
                }

                switch (field) {
                    default: {
                        // Unknown keys have their whole value skipped, nested objects or arrays
                        // included, so the reader stays positioned on the next name.
                        jsonReader.skipValue();
                        break;
                    }
                    case 5: {
                        TypeAdapter<Double> doubleAdapter = this.doubleAdapter;

                        if (doubleAdapter == null) {
                            doubleAdapter = this.gson.getAdapter(Double.class);
                            this.doubleAdapter = doubleAdapter;
                        }

                        // The value is read as a double, so a JSON integer such as 3 is accepted
                        // as 3.0.
                        lon = ((Double) doubleAdapter.read(jsonReader)).doubleValue();
                        break;
                    }
                    case 4: {
                        TypeAdapter<Double> latAdapter = this.doubleAdapter;

                        if (latAdapter == null) {
                            latAdapter = this.gson.getAdapter(Double.class);
                            this.doubleAdapter = latAdapter;
                        }

                        lat = ((Double) latAdapter.read(jsonReader)).doubleValue();
                        break;
                    }
                    case 3: {
                        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;

                        if (booleanAdapter == null) {
                            booleanAdapter = this.gson.getAdapter(Boolean.class);
                            this.booleanAdapter = booleanAdapter;
                        }

                        isExit = ((Boolean) booleanAdapter.read(jsonReader)).booleanValue();
                        break;
                    }
                    case 2: {
                        TypeAdapter<Long> longAdapter = this.longAdapter;

                        if (longAdapter == null) {
                            longAdapter = this.gson.getAdapter(Long.class);
                            this.longAdapter = longAdapter;
                        }

                        nowInSeconds = ((Long) longAdapter.read(jsonReader)).longValue();
                        break;
                    }
                    case 1: {
                        TypeAdapter<Integer> intAdapter = this.intAdapter;

                        if (intAdapter == null) {
                            intAdapter = this.gson.getAdapter(Integer.class);
                            this.intAdapter = intAdapter;
                        }

                        badgeId = ((Integer) intAdapter.read(jsonReader)).intValue();
                        break;
                    }
                    case 0: {
                        TypeAdapter<Integer> intAdapter2 = this.intAdapter;

                        if (intAdapter2 == null) {
                            intAdapter2 = this.gson.getAdapter(Integer.class);
                            this.intAdapter = intAdapter2;
                        }

                        beaconId = ((Integer) intAdapter2.read(jsonReader)).intValue();
                    }
                }
            }

            jsonReader.endObject();
            // Example: {"beaconId":3,"lat":null,"isExit":true,"x":1} gives beaconId 3, badgeId 0,
            // nowInSeconds 0, isExit true, lat 0.0 and lon 0.0.
            return new BeaconRecord(beaconId, badgeId, nowInSeconds, isExit, lat, lon);
        }
    }
}
