package app.usher;

/**
 * The scanner log store under the names the history clearing reads: session gives the current
 * server and cache the table its rows are deleted from. Both the loader's dao and the cache work on
 * the one EncryptedRecordStore that the entries are written to.
 */
public class UrlSettingRepository extends ScannerLogRepository {
    public final DataSource session;
    public final UrlSettingCache cache;

    public UrlSettingRepository(DataSource session, EncryptedRecordStore store) {
        super(session, store::findRecords);
        this.session = session;
        this.cache = new SqliteUrlSettingCache(store.database, store.keyFormatter);
    }
}
