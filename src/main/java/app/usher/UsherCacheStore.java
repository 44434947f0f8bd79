package app.usher;

/**
 * The Usher cache DAO's type: the access-record store.
 */
public interface UsherCacheStore extends AccessRecordRepository, Listener3, RecordDao, SqliteRecordDao, EntryDaoImpl {
}
