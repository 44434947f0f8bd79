package app.usher;

/**
 * Sends a badge's privacy policy and terms of use acknowledgements to the server.
 */
public interface ConsentClient {
}
