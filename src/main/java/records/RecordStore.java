package records;

import com.orm.SugarRecord;

import java.util.List;

/**
 * The static look-ups of Sugar ORM's SugarRecord under the name the decompiled screens use. The
 * other invented names of these look-ups (persistence.RecordStore, orm.RecordStore,
 * persistence.RecordRepository, f4.RecordRepository, database.Records) extend this class.
 */
public class RecordStore {
    protected RecordStore() {
    }

    /** The stored record of {@code type} with this id, or null when there is none. */
    public static <T> T findById(Class<T> type, Long id) {
        return SugarRecord.findById(type, id);
    }

    /** The records of {@code type} matching the WHERE clause, its '?' bound to {@code whereArgs}. */
    public static <T> List<T> find(Class<T> type, String whereClause, String... whereArgs) {
        return SugarRecord.find(type, whereClause, whereArgs);
    }

    /** The records of {@code type} read by a whole SQL query, its '?' bound to {@code arguments}. */
    public static <T> List<T> findWithQuery(Class<T> type, String query, String... arguments) {
        return SugarRecord.findWithQuery(type, query, arguments);
    }
}
