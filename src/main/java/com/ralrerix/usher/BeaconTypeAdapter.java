/*
 * Gson deserializer that turns a JSON array of objects into a BeaconDto. For each object, the
 * first key becomes the BeaconEntry key, and its value is parsed as UsherBaseState with the
 * injected Gson. For example, [{"a":{...}},{}] yields one entry, because an empty object adds
 * nothing. A non-array input or a non-object element makes Gson throw IllegalStateException.
 */
package com.ralrerix.usher;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import app.usher.BeaconDto;
import app.usher.core.BeaconEntry;
import app.usher.ConfigSource;
import app.usher.UsherBaseState;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BeaconTypeAdapter implements JsonDeserializer {
    public final Gson gson;

    public BeaconTypeAdapter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return parseBeacons(json);
    }

    public ConfigSource parseBeacons(JsonElement json) {
        List beacons = new ArrayList<>();
        for (JsonElement entry : json.getAsJsonArray()) {
            JsonObject value = entry.getAsJsonObject();
            for (String key : value.keySet()) { // only the first key is read
                JsonElement uidJson = value.get(key);
                Object uid = gson.fromJson(uidJson, UsherBaseState.class);
                beacons.add(new BeaconEntry(key, com.google.gson.internal.Primitives.wrap(UsherBaseState.class).cast(uid)));
                break;
            }
        }
        return new BeaconDto(beacons, null);
    }
}
