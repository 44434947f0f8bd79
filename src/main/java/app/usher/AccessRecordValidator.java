package app.usher;

/**
 * Decides whether a stored record is old enough to allow another access, and builds records
 * stamped with the NTP clock.
 */
public class AccessRecordValidator {

    public final Listener3 repository;
    public final JsonListParser builder;
    public final RequestListener clock;
    public final long firstWindowMillis;
    public final long secondWindowMillis;
    /**
     * The record DAO held as {@link #repository}, under the name the event cache reads.
     */
    public final RecordDao dao;
    /**
     * {@link #builder} under the name the event cache reads.
     */
    public final JsonListParser converter;
    /**
     * The record DAO held as {@link #repository}, under the name the entry sync reads.
     */
    public final EntryDao entryDao;
    /**
     * Reads stored inbox entries back with {@link #builder}'s Gson, under the name the entry sync
     * reads.
     */
    public final JsonModelListParser serializer;
    /**
     * The record DAO held as {@link #repository}, under the name the inbox source picker reads.
     */
    public final Listener3 settings;

    public AccessRecordValidator(Listener3 repository, JsonListParser builder,
                                  RequestListener clock, long firstWindowMillis,
                                  long secondWindowMillis) {
        this.repository = repository;
        this.clock = clock;
        this.firstWindowMillis = firstWindowMillis;
        this.secondWindowMillis = secondWindowMillis;
        this.builder = builder;
        this.dao = (RecordDao) repository;
        this.converter = builder;
        this.entryDao = (EntryDao) repository;
        this.serializer = new JsonModelListParser(builder.gson);
        this.settings = repository;
    }

    /**
     * True when no record is stored, or the stored one is older than the window's limit.
     */
    public final boolean isAllowed(int keyHash, int value, int window) {
        CacheConfig record = ((AccessRecordRepository) repository).findEntry(keyHash, value, window);
        if (record == null) {
            return true;
        } else {
            // Window 1 uses firstWindowMillis, and any other window value uses secondWindowMillis.
            long windowMillis = window == 1
                    ? firstWindowMillis
                    : secondWindowMillis;
            // Age of the stored record, taken as current NTP seconds minus the record's stamp.
            long expiredFromWindow = ((NtpClock) clock).getNtpTimeSeconds() - ((CacheEntity) record).cacheTimeStamp;
            // The comparison is strict, so a record whose age exactly equals the limit still
            // blocks.
            return windowMillis < expiredFromWindow;
        }
    }

    /**
     * Builds a record stamped with the current time, holding the content as JSON.
     */
    public final CacheConfig createRecord(int keyHash, int value, Object content, int window) {
        CacheEntity.Builder builder1 = new CacheEntity.Builder();
        builder1.setLimit(keyHash);
        builder1.cacheType = window;
        builder1.badgeId = value;
        builder1.setLimit(keyHash);
        // The stamp comes from the same NTP clock that isAllowed reads, so record ages are
        // measured on one time base.
        builder1.cacheTimeStamp = ((NtpClock) clock).getNtpTimeSeconds();
        String json = this.builder.gson.toJson(content);
        // If serialization gives null, no record is built and the call throws.
        if (json == null) {
            throw new NullPointerException("Null content");
        }
        builder1.content = json;
        return builder1.build();
    }

    public final int getResultCode(boolean validResult) {
        return validResult ? 6 : 5;
    }

    /**
     * {@link #createRecord} under the name the entry sync calls.
     */
    public final CacheConfig createEntry(int keyHash, int value, Object content, int window) {
        return createRecord(keyHash, value, content, window);
    }

    /**
     * {@link #getResultCode} under the name the entry sync calls: 6 for outbound, 5 otherwise.
     */
    public final int directionFlag(boolean outbound) {
        return getResultCode(outbound);
    }

    /**
     * {@link #getResultCode} under the name the inbox source picker calls: 6 for a forced refresh,
     * 5 otherwise.
     */
    public final int getCachePolicy(boolean forceRefresh) {
        return getResultCode(forceRefresh);
    }

}
