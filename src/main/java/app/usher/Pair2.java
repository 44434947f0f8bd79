/*
 * Pair with value equality: two Pair2s are equal when both of their elements are, with null
 * matching null.
 */
package app.usher;

import java.util.Objects;

public class Pair2<F, S> extends ValuePair<F, S> {

    public Pair2(F first, S second) {
        super(first, second);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair2)) {
            return false;
        }
        Pair2 p = (Pair2) o;
        return Objects.equals(p.first, first) && Objects.equals(p.second, second);
    }

    @Override
    public int hashCode() {
        // XOR of the element hashes, with null counted as 0, so Pair2(a, b) and Pair2(b, a) hash
        // alike, and Pair2(x, x) hashes to 0.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return new StringBuilder("{").append(String.valueOf(first)).append(":").append(String.valueOf(second)).append("}").toString();
    }
}
