package com.garvovex.tonggaobao.app;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import zlc.season.rxdownload3.a.b_2;
import zlc.season.rxdownload3.core.i;
import zlc.season.rxdownload3.core.q;

/**
 * @describe 下载图片单元
 */

public class ImageTable extends b_2 {
    private String imgColumn = "img";
    public ImageTable(Context context) {
        super(context);
    }

    @Override
    public ContentValues a(q info) {
        ContentValues cv = super.a(info);
        if (info.f() instanceof ImageMission) {
            ImageMission mission = (ImageMission) info.f();
            cv.put(this.imgColumn, mission.getImg());
        }
        return cv;
    }

    /**
     * Ten arguments fill the slots in order: table name, nine columns, and img last, which is
     * nullable. Changing one list without the other breaks the schema.
     */
    @Override
    public String a() {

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
                d(), e(), f(), g(), h(), i(), j(), k(), l(), imgColumn);
    }

    @Override
    public i a(Cursor c) {
        i mission = super.a(c);
        String extra = c.getString(c.getColumnIndexOrThrow(imgColumn));
        // Rows without an image, including missions not of ImageMission type, read back as "no
        // img".
        extra = extra == null || extra.isEmpty() ? "no img" : extra;
        return new ImageMission(mission, extra);
    }
}
