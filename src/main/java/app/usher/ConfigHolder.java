/*
 * Carries a Gson instance and an EventConfig together as two final fields.
 */
package app.usher;

public class ConfigHolder {
    public final EventConfig marker;
    public final com.google.gson.Gson gson;

    public ConfigHolder(com.google.gson.Gson gson, EventConfig marker) {
        this.marker = marker;
        this.gson = gson;
    }
}
