package app.usher;

/**
 * Marker interface with no members.
 * It declares none of its own: the location cache's delete comes from {@link ExtensibleCache}.
 */
public interface Extensible
        extends ExtensibleCache
{

}
