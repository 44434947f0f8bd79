/*
 * Checks under Robolectric that UsherRoomDatabaseHelper creates a badge level cache table that
 * keeps what is written, and that a string resource id resolves to packaged text. The first test
 * inserts one row, reads its content column back by badge id, then checks how the shared content
 * column name is derived; the second reads one string through the application context.
 */
package app.usher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.resources.StringIds;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UsherRoomDatabaseHelperTest {

    @Test
    public void cacheTablesAreCreatedAndKeepWhatIsWritten() {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = new UsherRoomDatabaseHelper(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(UsherRoomDatabaseHelper.badgeLevelUrlHashCodeColumn, "h1");
        values.put(UsherRoomDatabaseHelper.badgeIdColumn, "7");
        values.put(UsherRoomDatabaseHelper.badgeContentColumn, "{}");
        // insert returns the new row id, or -1 when the row could not be stored, so a positive
        // value means it was written.
        assertTrue(db.insert(UsherRoomDatabaseHelper.badgeLevelCacheTable, null, values) > 0);

        // Try-with-resources closes the cursor even when an assertion inside it fails.
        try (Cursor cursor = db.query(UsherRoomDatabaseHelper.badgeLevelCacheTable,
                new String[]{UsherRoomDatabaseHelper.badgeContentColumn},
                UsherRoomDatabaseHelper.badgeIdColumn + " = ?", new String[]{"7"}, null, null, null)) {
            // moveToFirst is false when no row has badge id "7", so the test fails here before
            // getString is reached.
            assertTrue(cursor.moveToFirst());
            assertEquals("{}", cursor.getString(0));
        }
        // the tables share the hashed column names, "U" and the name's absolute hash
        assertEquals("U" + Math.abs("content".hashCode()), UsherRoomDatabaseHelper.contentColumn);
    }

    @Test
    public void pinnedStringIdReadsThePackagedResource() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Get started", context.getString(StringIds.get_started));
    }
}
