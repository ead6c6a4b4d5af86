package zlc.season.rxdownload3.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import zlc.season.rxdownload3.core.Mission;
import zlc.season.rxdownload3.core.RealMission;

/**
 * Stand-in for RxDownload3's SQLiteActor: keeps one row a mission in an SQLite table; subclasses may add columns through the create SQL and the row values.
 */
public class SQLiteActor {

    private final SQLiteOpenHelper helper;

    public SQLiteActor(Context context) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "rxdownload3.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL(provideCreateSql());
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public String provideCreateSql() {
        return String.format("CREATE TABLE %s (%s TEXT PRIMARY KEY NOT NULL, %s TEXT NOT NULL, %s TEXT, "
                + "%s TEXT, %s INTEGER, %s TEXT, %s TEXT, %s INTEGER)", getTABLE_NAME(), getTAG(), getURL(), getSAVE_NAME(), getSAVE_PATH(), getRANGE_FLAG(), getCURRENT_SIZE(), getTOTAL_SIZE(), getSTATUS_FLAG());
    }

    /** The row values of a mission. */
    public ContentValues onCreate(RealMission mission) {
        ContentValues values = new ContentValues();
        values.put(getTAG(), mission.getActual().getUrl());
        values.put(getURL(), mission.getActual().getUrl());
        values.put(getSAVE_NAME(), mission.getFile().getName());
        values.put(getSAVE_PATH(), mission.getFile().getParent());
        values.put(getRANGE_FLAG(), 0);
        values.put(getCURRENT_SIZE(), String.valueOf(mission.getDownloadSize()));
        values.put(getTOTAL_SIZE(), String.valueOf(mission.getTotalSize()));
        values.put(getSTATUS_FLAG(), mission.getStatus());
        return values;
    }

    /** The mission of one row. */
    public Mission onGetAllMission(Cursor cursor) {
        return new Mission(cursor.getString(cursor.getColumnIndexOrThrow(getURL())),
                cursor.getString(cursor.getColumnIndexOrThrow(getSAVE_NAME())),
                cursor.getString(cursor.getColumnIndexOrThrow(getSAVE_PATH())));
    }

    /** Writes the mission's row, replacing an earlier one. */
    public void save(RealMission mission) {
        helper.getWritableDatabase().insertWithOnConflict(getTABLE_NAME(), null, onCreate(mission), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public String getTABLE_NAME() {
        return "missions";
    }

    /** The tag column holds the URL. */
    public String getTAG() {
        return "tag";
    }

    public String getURL() {
        return "url";
    }

    public String getSAVE_NAME() {
        return "save_name";
    }

    public String getSAVE_PATH() {
        return "save_path";
    }

    public String getRANGE_FLAG() {
        return "range_flag";
    }

    public String getCURRENT_SIZE() {
        return "current_size";
    }

    public String getTOTAL_SIZE() {
        return "total_size";
    }

    public String getSTATUS_FLAG() {
        return "status_flag";
    }
}
