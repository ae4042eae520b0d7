package com.veltano.gusbatterycloud;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens gusMqttDb.db for Frg4History and Frg5Setting. The tables ID1..ID6 are made by Frg4History
 * when its page opens, so there is nothing to create or upgrade here.
 */
public class BatteryDB extends SQLiteOpenHelper {

    public BatteryDB(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
