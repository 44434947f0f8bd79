package app.usher;

/**
 * A stored server as the server list loader builds this installation's entry from it: url is its
 * serverUrl and current tells whether it is the selected server.
 */
public abstract class ServerEntryData extends ServerEntry {
    public String url;
    public boolean current;
}
