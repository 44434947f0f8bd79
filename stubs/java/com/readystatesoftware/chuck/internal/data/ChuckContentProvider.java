// Stands in for the Chuck HTTP inspector's ChuckContentProvider as the app's fork of it has it:
// the store of the exchanges that ChuckInterceptor records, which the app reads back as one text
// to attach to a problem report. Entries older than the interceptor's retention period are dropped.
package com.readystatesoftware.chuck.internal.data;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.Date;
import java.util.Deque;

public final class ChuckContentProvider {
    private static final Deque<Entry> ENTRIES = new ArrayDeque<>();

    private static final class Entry {
        final long time;
        final String text;

        Entry(long time, String text) {
            this.time = time;
            this.text = text;
        }
    }

    private ChuckContentProvider() {
    }

    public static synchronized void record(String entry, long retainMillis) {
        long now = System.currentTimeMillis();
        while (!ENTRIES.isEmpty() && ENTRIES.peekFirst().time < now - retainMillis) {
            ENTRIES.removeFirst();
        }
        ENTRIES.addLast(new Entry(now, new Date(now) + " " + entry));
    }

    /** The recorded exchanges, oldest first, one block each. */
    public static synchronized String getLogText(Context context) {
        StringBuilder text = new StringBuilder();
        for (Entry entry : ENTRIES) {
            text.append(entry.text).append('\n');
        }
        return text.toString();
    }
}
