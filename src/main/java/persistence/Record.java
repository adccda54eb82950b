package persistence;

/**
 * Base of the résumé and cover-letter records: Sugar ORM's record under the name the entities use
 * (through records.StoredRecord, the name the list code uses).
 */
public class Record extends records.StoredRecord {
}
