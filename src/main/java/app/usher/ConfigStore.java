/*
 * Empty interface; KeyListLoader casts its instances to ConfigStoreImpl.
 */
package app.usher;

public interface ConfigStore {
}
