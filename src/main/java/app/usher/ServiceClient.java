package app.usher;

/**
 * The server token store as the key-data screen takes it: the client whose current token a server
 * URL is checked against (ServerTokenRepository).
 */
public interface ServiceClient extends AppMarker {
}
