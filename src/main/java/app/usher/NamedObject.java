/*
 * toString returns StatusModel's status field, so a subclass that is not a StatusModel throws
 * ClassCastException.
 */
package app.usher;

public abstract class NamedObject {
    @Override
    public String toString() {
        return ((StatusModel) this).status;
    }
}
