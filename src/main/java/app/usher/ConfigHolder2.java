package app.usher;

public class ConfigHolder2 {

    public final f.h.e.k_2 serializer;
    public final UsherEventMarker config;

    public ConfigHolder2(f.h.e.k_2 serializer, UsherEventMarker config)
    {
        this.config = config;
        this.serializer = serializer;
    }
}
