/*
 * A database actor for the download library that adds an img column to its mission table. onCreate
 * writes the image value when a mission is an ImageMission, and provideCreateSql declares the
 * table with img as its last column. onGetAllMission wraps every stored row back into an
 * ImageMission.
 */
package com.garvovex.tonggaobao.app;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import zlc.season.rxdownload3.database.SQLiteActor;
import zlc.season.rxdownload3.core.Mission;
import zlc.season.rxdownload3.core.RealMission;

/**
 * @describe 下载图片单元
 */

public class ImageTable extends SQLiteActor {
    private String imgColumn = "img";
    public ImageTable(Context context) {
        super(context);
    }

    @Override
    public ContentValues onCreate(RealMission info) {
        ContentValues cv = super.onCreate(info);
        // A plain Mission skips the put, which leaves img null in its row.
        if (info.getActual() instanceof ImageMission) {
            ImageMission mission = (ImageMission) info.getActual();
            cv.put(this.imgColumn, mission.getImg());
        }
        return cv;
    }

    @Override
    public String provideCreateSql() {

        // Creates the table
        return String.format("CREATE TABLE %s (\n"
                        + "%s TEXT PRIMARY KEY NOT NULL,\n"
                        + "%s TEXT NOT NULL,\n"
                        + "%s TEXT,\n"
                        + "%s TEXT,\n"
                        + "%s INTEGER,\n"
                        + "%s TEXT,\n"
                        + "%s TEXT,\n"
                        + "%s INTEGER,\n"
                        + "%s TEXT)",
                getTABLE_NAME(), getTAG(), getURL(), getSAVE_NAME(), getSAVE_PATH(), getRANGE_FLAG(), getCURRENT_SIZE(), getTOTAL_SIZE(), getSTATUS_FLAG(), imgColumn);
    }

    @Override
    public Mission onGetAllMission(Cursor c) {
        Mission mission = super.onGetAllMission(c);
        // getColumnIndexOrThrow throws if the cursor has no img column.
        String extra = c.getString(c.getColumnIndexOrThrow(imgColumn));
        // A null or empty value becomes "no img"; for example, a row saved from a plain Mission
        // comes back as an ImageMission whose getImg() returns "no img".
        extra = extra == null || extra.isEmpty() ? "no img" : extra;
        return new ImageMission(mission, extra);
    }
}
