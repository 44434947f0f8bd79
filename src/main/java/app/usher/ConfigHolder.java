package app.usher;

/**
 * Pairs a gson instance with an EventConfig. Both are fixed at construction.
 */
public class ConfigHolder {
    public final EventConfig marker;
    public final f.h.e.k_2 gson;

    public ConfigHolder(f.h.e.k_2 gson, EventConfig marker) {
        this.marker = marker;
        this.gson = gson;
    }
}
