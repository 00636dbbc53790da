/*
 * Writes track points to a local SQLite database through DBHelper. Each method creates DBContext
 * and DBHelper for the named database when they are missing, so callers need not call initSQL
 * first. closeSQL closes the helper and clears both fields, so the next call opens them again.
 * insertSQL is the only method that reads its argument or stores data, and it reports the row
 * result to JS as an insertSQL event. The search and delete methods only make sure the database is
 * open.
 */
package com.minovan.baidumap;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.minovan.datamani.sqlitemani.DBContext;
import com.minovan.datamani.sqlitemani.DBHelper;
import com.minovan.datamani.sqlitemani.model.Location;

/**
 * 轨迹追踪
 */

public class BDSqliteModule extends BaseModule {
    private ReactApplicationContext mReactContext;
    private static final String REACT_CLASS = "BDSqliteModule";
    /**
     * Every helper this module creates opens this single database name.
     */
    private static final String DBNAME = "ZHCJ_DB";
    private static final String UID = "uid";
    private static final String OBJECT_ID = "objectID";
    private static final String NOW_TIME = "nowTime";
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";

    DBContext dbContext;
    DBHelper dbHelper;

    public BDSqliteModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mReactContext = reactContext;
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    /**
     * 初始化数据库
     */
    @ReactMethod
    public void initSQL(ReadableMap option) {
        // Unlike the other methods, this checks each field on its own, so an existing context is
        // reused when only the helper is missing.
        if (dbContext == null)
            dbContext = new DBContext(mReactContext);
        if (dbHelper == null)
            dbHelper = new DBHelper(dbContext, DBNAME);
    }

    /**
     * 插入操作
     * {uid},{objectID},{nowTime},{latitude},{longitude}
     */
    @ReactMethod
    public void insertSQL(ReadableMap option) {
        // When the helper is missing, as after closeSQL, a new context and helper are built
        // together.
        if (dbHelper == null) {
            dbContext = new DBContext(mReactContext);
            dbHelper = new DBHelper(dbContext, DBNAME);
        }
        String nuid = option.getString(UID);
        String nobjectID = option.getString(OBJECT_ID);
        String ntime = option.getString(NOW_TIME);
        double nlatitude = option.getDouble(LATITUDE);
        double nlontitude = option.getDouble(LONGITUDE);
        //非空判断
        if (nuid == null || nobjectID == null || ntime == null)
            return;
        // Reached only when uid, objectID and nowTime are all present; otherwise the method
        // returns without inserting or sending an event.
        Location location = new Location(nuid, nobjectID, ntime, nlatitude, nlontitude);
        long result = dbHelper.insertLocation(location);
        //返回插入操作的结果
        WritableMap ans = Arguments.createMap();
        // The long result is sent as text, for example 42 becomes "42".
        ans.putString("result", String.valueOf(result));
        sendEvent("insertSQL", ans);
    }

    /**
     * 查询指定运输信息（目前仅确保数据库已初始化）
     */
    @ReactMethod
    public void searchSQL(ReadableMap option) {
        if (dbHelper == null) {
            dbContext = new DBContext(mReactContext);
            dbHelper = new DBHelper(dbContext, DBNAME);
        }
    }

    /**
     * 清空轨迹数据（目前仅确保数据库已初始化）
     */
    @ReactMethod
    public void deleteSQL(ReadableMap option) {
        if (dbHelper == null) {
            dbContext = new DBContext(mReactContext);
            dbHelper = new DBHelper(dbContext, DBNAME);
        }
    }

    /**
     * 查询所有轨迹列表（目前仅确保数据库已初始化）
     */
    @ReactMethod
    public void searchAllSQL() {
        if (dbHelper == null) {
            dbContext = new DBContext(mReactContext);
            dbHelper = new DBHelper(dbContext, DBNAME);
        }
    }

    @ReactMethod
    public void deleteAllSQL() {
        if (dbHelper == null) {
            dbContext = new DBContext(mReactContext);
            dbHelper = new DBHelper(dbContext, DBNAME);
        }
    }

    @ReactMethod
    public void closeSQL() {
        if (dbHelper != null)
            dbHelper.closeDB();
        // Both fields are cleared even when no helper was open, so the next call builds new ones.
        dbHelper = null;
        dbContext = null;
    }
}
