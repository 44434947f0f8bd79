package app.usher;

/**
 * Two values; {@link Pair2} is the one the use cases build, read under this name by the widget
 * presenter.
 */
public class ValuePair<F, S> {
    public final F first;
    public final S second;

    public ValuePair(F first, S second) {
        this.first = first;
        this.second = second;
    }
}
