package zlc.season.rxdownload3.a;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import zlc.season.rxdownload3.core.i;
import zlc.season.rxdownload3.core.q;

/**
 * Stand-in for RxDownload3's SQLiteActor under its obfuscated names: keeps one row a mission in an
 * SQLite table; subclasses may add columns through the create SQL and the row values.
 */
public class b_2 {

    private final SQLiteOpenHelper helper;

    public b_2(Context context) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "rxdownload3.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL(a());
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** provideCreateSql */
    public String a() {
        return String.format("CREATE TABLE %s (%s TEXT PRIMARY KEY NOT NULL, %s TEXT NOT NULL, %s TEXT, "
                + "%s TEXT, %s INTEGER, %s TEXT, %s TEXT, %s INTEGER)", d(), e(), f(), g(), h(), i(), j(), k(), l());
    }

    /** onCreate: the row values of a mission */
    public ContentValues a(q mission) {
        ContentValues values = new ContentValues();
        values.put(e(), mission.f().getUrl());
        values.put(f(), mission.f().getUrl());
        values.put(g(), mission.getFile().getName());
        values.put(h(), mission.getFile().getParent());
        values.put(i(), 0);
        values.put(j(), String.valueOf(mission.getDownloadSize()));
        values.put(k(), String.valueOf(mission.getTotalSize()));
        values.put(l(), mission.getStatus());
        return values;
    }

    /** onGetAllMission: the mission of one row */
    public i a(Cursor cursor) {
        return new i(cursor.getString(cursor.getColumnIndexOrThrow(f())),
                cursor.getString(cursor.getColumnIndexOrThrow(g())),
                cursor.getString(cursor.getColumnIndexOrThrow(h())));
    }

    /** Writes the mission's row, replacing an earlier one. */
    public void save(q mission) {
        helper.getWritableDatabase().insertWithOnConflict(d(), null, a(mission), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** table name */
    public String d() {
        return "missions";
    }

    /** tag column (the URL) */
    public String e() {
        return "tag";
    }

    public String f() {
        return "url";
    }

    public String g() {
        return "save_name";
    }

    public String h() {
        return "save_path";
    }

    public String i() {
        return "range_flag";
    }

    public String j() {
        return "current_size";
    }

    public String k() {
        return "total_size";
    }

    public String l() {
        return "status_flag";
    }
}
