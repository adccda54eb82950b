package records;

import com.orm.SugarRecord;

/**
 * Sugar ORM's record under the name the list code uses for the résumé and cover-letter records;
 * persistence.Record (their base) extends it.
 */
public class StoredRecord extends SugarRecord {
}
