/*
 * Marker interface that adds nothing to KeyRepository beyond the type itself.
 */
package app.usher;

public interface Repository extends KeyRepository {
    
}
