package persistence;

/** Another invented name of Sugar ORM's static record look-ups: see records.RecordStore. */
public class RecordFinder extends records.RecordStore {
    protected RecordFinder() {
    }
}
