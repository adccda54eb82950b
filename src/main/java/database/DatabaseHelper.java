package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.orm.SugarDb;

/**
 * The database helper of the application's database context (CallbackHolder kind 18): Sugar ORM's
 * SQLiteOpenHelper, which creates the tables of the app's records. database caches the writable
 * database once it has been opened.
 */
public class DatabaseHelper extends SugarDb {
    public SQLiteDatabase database;

    public DatabaseHelper(Context context) {
        super(context);
    }
}
