package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The lottery-check page's database: CheckLotto keeps one row of prizes per draw date, HistoryLotto every number
 * checked with its result (StrResult T, F or P) and text.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "db_sv_check_lotto";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE CheckLotto (id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT, one TEXT, one_by TEXT, "
                + "two TEXT, two_end TEXT, three TEXT, first_three_end TEXT, three_end TEXT, four TEXT, five TEXT, "
                + "linklotto TEXT, form_new TEXT)");
        db.execSQL("CREATE TABLE HistoryLotto (id INTEGER PRIMARY KEY AUTOINCREMENT, StrDate TEXT, StrResult TEXT, "
                + "StrNumber TEXT, StrText TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        db.execSQL("DROP TABLE IF EXISTS CheckLotto");
        db.execSQL("DROP TABLE IF EXISTS HistoryLotto");
        onCreate(db);
    }
}
