package app.usher;

/**
 * A client's request record as its Gson adapter reads and writes it.
 */
public interface ClientRecord {
    int getOrgId();
}
