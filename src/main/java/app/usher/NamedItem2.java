package app.usher;

public abstract class NamedItem2 {
    /**
     * Subclasses supply the name; this class holds no state.
     */
    public abstract String getName();
}
