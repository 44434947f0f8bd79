/*
 * Converts KeyResourceSettingsBean to and from JSON through Gson as a string nested under a
 * "settings" field. Writing produces {"settings":"<bean json>"}. Reading accepts that wrapped form
 * or a bare JSON string and parses the text with the wrapped Gson instance.
 */
package com.ralrerix.usher;

import app.usher.core.KeyResourceSettingsBean;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class KeyResourceSettingsBeanJsonAdapter implements JsonDeserializer<KeyResourceSettingsBean>, JsonSerializer<KeyResourceSettingsBean> {
    /**
     * This Gson instance must not route KeyResourceSettingsBean back to this adapter, or toJson
     * and fromJson would recurse.
     */
    public final Gson gson;

    public KeyResourceSettingsBeanJsonAdapter(Gson gson) {
        this.gson = gson;
    }

    /**
     * For example, {"settings":"{\"a\":1}"} parses the inner string. An object without "settings",
     * or an array, returns null instead of failing.
     */
    public KeyResourceSettingsBean readSettings(JsonElement json) {
        boolean contained = false;

        if (json.isJsonObject() && json.getAsJsonObject().has("settings")) {
            contained = true;
        } else if (json instanceof JsonPrimitive && json.getAsString() != null) {
            contained = true;
        }

        return contained ? gson.fromJson(json.isJsonObject() ? json.getAsJsonObject().get("settings").getAsString() : json.getAsString(), KeyResourceSettingsBean.class) : null;
    }

    /**
     * The bean's JSON is stored as a string value rather than as a nested object, which is the
     * form readSettings expects.
     */
    public JsonElement writeSettings(KeyResourceSettingsBean value) {
        JsonObject element = new JsonObject();

        String settings = gson.toJson(value);
        element.add("settings", settings == null ? JsonNull.INSTANCE : new JsonPrimitive(settings));

        return element;
    }

    @Override
    public JsonElement serialize(KeyResourceSettingsBean src, Type typeOfSrc, JsonSerializationContext context) {
        return writeSettings(src);
    }

    @Override
    public KeyResourceSettingsBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return readSettings(json);
    }
}
