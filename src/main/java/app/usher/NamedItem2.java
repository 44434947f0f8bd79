/*
 * Abstract LocationCondition that requires its subclasses to supply a name.
 */
package app.usher;

import app.usher.core.LocationCondition;

public abstract class NamedItem2 implements LocationCondition {
    public abstract String getName();
}
