/*
 * SQLite helper for the track database. onCreate makes the Location table when the file is first
 * opened, and insertLocation writes one row per fix taken from a model Location.
 */
package com.minovan.datamani.sqlitemani;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.minovan.datamani.sqlitemani.model.Location;

/**
 * 轨迹数据库：Location 表保存每次定位 {uid, objectID, nowTime, latitude, longitude}
 */
public class DBHelper extends SQLiteOpenHelper {
    private static final int VERSION = 1;
    private static final String TABLE_LOCATION = "Location";

    public DBHelper(Context context, String name) {
        super(context, name, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite assigns id. uid holds getLocLtinternalID(), and nowTime is stored as TEXT, so any
        // ordering by it is textual.
        db.execSQL("CREATE TABLE " + TABLE_LOCATION + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " uid TEXT, objectID TEXT, nowTime TEXT, latitude REAL, longitude REAL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * @return 新行的 id，失败时为 -1
     */
    public long insertLocation(Location location) {
        ContentValues values = new ContentValues();
        values.put("uid", location.getLocLtinternalID());
        values.put("objectID", location.getLocObjectID());
        values.put("nowTime", location.getLocNowTime());
        values.put("latitude", location.getLocLatitude());
        values.put("longitude", location.getLocLongitude());
        // getWritableDatabase opens the file, or creates it and runs onCreate first, before the
        // insert.
        return getWritableDatabase().insert(TABLE_LOCATION, null, values);
    }

    public void closeDB() {
        // Closes the open database; a later insertLocation reopens it through getWritableDatabase.
        close();
    }
}
