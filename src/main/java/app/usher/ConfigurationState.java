package app.usher;

/**
 * A parsed push request as the remote approval task holds it (JsonModel2).
 */
public interface ConfigurationState {
}
