/*
 * Holds one process-wide atomic boolean that any code may read, set or compare-and-set.
 */
package app.flags;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SharedFlags {
    public static final AtomicBoolean flag = new AtomicBoolean();
}
