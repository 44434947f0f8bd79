package app.usher;

/**
 * The one value of an update whose content does not matter, only that it happened.
 */
public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }
}
