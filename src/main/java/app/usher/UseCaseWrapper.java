/*
 * Holds the response cache that pending-action lookups load seeds from.
 */
package app.usher;

public class UseCaseWrapper implements UsherModelTag {
    public final ResponseCache cache;

    public UseCaseWrapper(ResponseCache cache) {
        this.cache = cache;
    }
}
