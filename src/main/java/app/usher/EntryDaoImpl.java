package app.usher;

/**
 * The entry-record DAO under the name the entry sync casts it to.
 */
public interface EntryDaoImpl extends EntryDao {
}
