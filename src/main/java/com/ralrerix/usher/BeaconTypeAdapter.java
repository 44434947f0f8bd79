package com.ralrerix.usher;

import f.h.e.k_2;
import f.h.e.o_2;
import f.h.e.p_2;
import f.h.e.q_2;
import f.h.e.t;
import app.usher.BeaconDto;
import app.usher.core.BeaconEntry;
import app.usher.ConfigSource;
import app.usher.UsherBaseState;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Deserializes entries into BeaconEntry values keyed by each entry's first key, wrapped in a
 * BeaconDto.
 */
public class BeaconTypeAdapter implements p_2 {
    public final k_2 gson;

    public BeaconTypeAdapter(k_2 gson) {
        this.gson = gson;
    }

    @Override
    public Object a(q_2 json, Type typeOfT, o_2 context) {
        return parseBeacons(json);
    }

    public ConfigSource parseBeacons(q_2 json) {
        List beacons = new ArrayList<>();
        // An entry with no keys adds nothing. Each value is decoded as UsherBaseState.
        for (q_2 entry : json.h()) {
            t value = entry.i();
            for (String key : value.a.keySet()) { // only the first key is read
                q_2 uidJson = value.a(key);
                Object uid = gson.a(uidJson, UsherBaseState.class);
                beacons.add(new BeaconEntry(key, (UsherBaseState) f.h.e.f0.t.a(UsherBaseState.class).cast(uid)));
                break;
            }
        }
        // The second BeaconDto argument is always null here.
        return new BeaconDto(beacons, null);
    }
}
