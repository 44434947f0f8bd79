package app.usher;

import java.util.Comparator;

/**
 * Orders key names by plain String comparison (String.compareTo, case-sensitive). Shared and
 * stateless.
 */
public final class KeyNameComparator implements Comparator<String> {
    public static final KeyNameComparator INSTANCE = new KeyNameComparator();

    private KeyNameComparator() {
    }

    @Override
    public int compare(String name1, String name2) {
        return name1.compareTo(name2);
    }
}
