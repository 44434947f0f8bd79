package app.usher;

/**
 * The location cache as the consumed-data remover calls it: deletes the rows stored for a key
 * type (the server) and key id (the badge).
 */
public interface ExtensibleCache {

    /**
     * Returns the number of rows removed, or -1 when the delete failed.
     */
    int deleteEntry(String keyType, int keyId);
}
