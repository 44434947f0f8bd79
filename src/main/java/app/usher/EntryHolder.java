/*
 * Pairs an auth session fixed at construction with a process-filter list that stays null until
 * assigned.
 */
package app.usher;

import java.util.List;

public class EntryHolder {
    public List<ProcessFilter> entries;
    public final AuthSession source;

    public EntryHolder(AuthSession source) {
        this.source = source;
    }
}
