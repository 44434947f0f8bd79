package app.usher;

/**
 * The backed-up server list as its Gson adapter writes it.
 */
public interface ServerListModel {
}
