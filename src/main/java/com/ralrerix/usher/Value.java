/*
 * Wraps a JSON object together with an optional map of named byte arrays. The map is created only
 * when the first binary member is added. The string constructor stores null rather than throwing
 * when the JSON does not parse.
 */
package com.ralrerix.usher;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Value {

    public JSONObject jsonParam;
    /**
     * Stays null until the first addBinaryMember call.
     */
    public HashMap<String, byte[]> binaryParams;

    public Value(JSONObject jsonParam) {
        this.jsonParam = jsonParam;
    }

    public Value(String jsonStr) {
        try {
            this.jsonParam = new JSONObject(jsonStr);
        } catch (JSONException e) {
            // On a parse error jsonParam is null, so getJSONParam callers must check for it.
            this.jsonParam = null;
        }
    }

    public void addBinaryMember(String key, byte[] data) {
        if (binaryParams == null) {
            binaryParams = new HashMap<>();
        }
        // Adding under an existing key replaces the earlier array.
        binaryParams.put(key, data);
    }

    public byte[] getBinaryMember(String key) {
        // Throws NullPointerException when no binary member was ever added; hasBinaryMember guards
        // against that.
        return this.binaryParams.get(key);
    }

    public boolean hasBinaryMember(String key) {
        if (this.binaryParams != null) {
            return this.binaryParams.containsKey(key);
        }

        return false;
    }

    public String[] getBinaryMemberKeys() {
        if (binaryParams == null) {
            // Returns null, not an empty array, when no binary member has been added.
            return null;
        }

        return this.binaryParams.keySet().toArray(new String[0]);
    }

    public JSONObject getJSONParam() {

        return jsonParam;
    }

    public HashMap<String, byte[]> getBinaryParams() {
        return binaryParams;
    }
}
