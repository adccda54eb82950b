package persistence;

/** Another invented name of Sugar ORM's static record look-ups: see records.RecordStore. */
public class RecordRepository extends records.RecordStore {
    protected RecordRepository() {
    }
}
