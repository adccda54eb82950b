package database;

/** Another invented name of Sugar ORM's static record look-ups: see records.RecordStore. */
public class Records extends records.RecordStore {
    protected Records() {
    }
}
