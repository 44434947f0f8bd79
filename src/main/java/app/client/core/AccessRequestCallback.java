package app.client.core;

import app.usher.Pair2;

/**
 * The answer to a scanned access request, as the scanner reads it back.
 */
public interface AccessRequestCallback {

    /**
     * The type and the message the answer carries.
     */
    Pair2<String, String> parseToken();
}
