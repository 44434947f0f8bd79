package app.usher;

/**
 * An entry record's stored data: {@link CacheEntity#content} under the name the entry sync reads.
 */
public abstract class EntryRecordData implements EntryRecord {
    /**
     * The record's content as JSON; set by {@link CacheEntity} to its content.
     */
    public String json;
}
