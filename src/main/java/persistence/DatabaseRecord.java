package persistence;

import com.orm.SugarRecord;

/** Base of the section, item, colour and font-size records: Sugar ORM's record under the name the entities use. */
public class DatabaseRecord extends SugarRecord {
}
