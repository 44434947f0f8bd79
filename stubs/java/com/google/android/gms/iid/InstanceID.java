// Stands in for com.google.android.gms.iid.InstanceID of play-services-gcm (and play-services-iid),
// which no registry serves: one instance ID per app, and one token per sender and scope made from
// it, both kept in the app's shared preferences.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.IOException;
import java.util.UUID;

public class InstanceID {
    private static InstanceID instance;

    private final SharedPreferences preferences;

    private InstanceID(Context context) {
        preferences = context.getSharedPreferences("com.google.android.gms.iid.InstanceID", Context.MODE_PRIVATE);
    }

    public static synchronized InstanceID getInstance(Context context) {
        if (instance == null) {
            instance = new InstanceID(context.getApplicationContext());
        }
        return instance;
    }

    private String getId() {
        String id = preferences.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("id", id).apply();
        }
        return id;
    }

    /** The token for a sender and scope stays the same until the app's data is cleared. */
    public String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
        String key = authorizedEntity + "|T|" + scope;
        String token = preferences.getString(key, null);
        if (token == null) {
            token = getId() + ":" + UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(key, token).apply();
        }
        return token;
    }
}
