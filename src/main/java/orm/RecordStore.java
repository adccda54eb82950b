package orm;

/** Another invented name of Sugar ORM's static record look-ups: see records.RecordStore. */
public class RecordStore extends records.RecordStore {
    protected RecordStore() {
    }
}
