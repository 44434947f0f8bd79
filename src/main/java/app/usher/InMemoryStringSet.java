/*
 * Answers restriction lookups by string equality against a mutable in-memory list.
 */
package app.usher;

import java.util.ArrayList;
import java.util.List;

public class InMemoryStringSet implements RestrictionSet
{
    public final List<String> entries = new ArrayList<>();

    public boolean contains(final String restriction)
    {
        // The lookup runs on a copy of the list taken at call time.
        final List<String> previous = new ArrayList<>(entries);
        return previous.contains(restriction);
    }
}
