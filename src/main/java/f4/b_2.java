package f4;

import com.orm.SugarRecord;

/**
 * Another invented name of Sugar ORM's static record look-ups (see records.RecordStore), with the
 * conditional delete the CV screen uses.
 */
public class b_2 extends records.RecordStore {
    protected b_2() {
    }

    /** Deletes the records of {@code type} matching the WHERE clause, its '?' bound to whereArgs. */
    public static <T> int deleteAll(Class<T> type, String whereClause, String... whereArgs) {
        return SugarRecord.deleteAll(type, whereClause, whereArgs);
    }
}
