package persistence;

import com.orm.SugarRecord;

/** Base of the résumé and cover-letter records: Sugar ORM's record under the name the entities use. */
public class Record extends SugarRecord {
}
