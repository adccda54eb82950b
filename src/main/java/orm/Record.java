package orm;

/** Another invented name of Sugar ORM's static record look-ups: see records.RecordStore. */
public class Record extends records.RecordStore {
    protected Record() {
    }
}
