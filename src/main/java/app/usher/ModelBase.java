/*
 * Abstract base whose toString returns the resource name, plus a declared holder of three string
 * lists.
 */
package app.usher;

import java.util.List;

public abstract class ModelBase {

    @Override
    public final String toString() {
        // Works only for subclasses that are ResourceDescriptor; for any other, the cast throws
        // ClassCastException.
        return ((ResourceDescriptor) this).resourceName;
    }

    public abstract static class ListHolder {

        public abstract List<String> getFirstList();

        public abstract List<String> getSecondList();

        public abstract List<String> getThirdList();
    }
}
