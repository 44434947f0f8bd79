package app.usher;

/**
 * The one value the key validation loader's triggers carry: only the fact of a change matters.
 */
public final class Signal {
    public static final Signal INSTANCE = new Signal();

    private Signal() {
    }
}
