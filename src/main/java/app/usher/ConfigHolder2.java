package app.usher;

public class ConfigHolder2 {

    public final com.google.gson.Gson serializer;
    public final UsherEventMarker config;

    public ConfigHolder2(com.google.gson.Gson serializer, UsherEventMarker config)
    {
        this.config = config;
        this.serializer = serializer;
    }
}
