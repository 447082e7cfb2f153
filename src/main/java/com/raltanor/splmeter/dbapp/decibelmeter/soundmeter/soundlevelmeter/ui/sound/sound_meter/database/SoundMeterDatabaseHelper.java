/*
 * Creates and versions the SQLite file that holds saved recordings, one SoundItems row each.
 * SQLiteOpenHelper calls onCreate only when the file is new, and calls onUpgrade when
 * DATABASE_VERSION rises above the version stored in the file.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.sound_meter.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the database of saved recordings. The SoundItems columns are the ones SoundMeterFragment
 * inserts by name.
 */
public class SoundMeterDatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "sound_meter.db";
    /**
     * Raising this is the only way a changed onCreate reaches existing installs, and onUpgrade
     * then discards every stored row.
     */
    private static final int DATABASE_VERSION = 1;

    public static final String TABLE_SOUND_ITEMS = "SoundItems";

    public SoundMeterDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps ids growing, so SQLite never hands a deleted recording's id out
        // again.
        db.execSQL("CREATE TABLE " + TABLE_SOUND_ITEMS + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "title TEXT, "
                + "startTime INTEGER, "
                + "duration INTEGER, "
                + "min REAL, "
                + "max REAL, "
                + "avg REAL, "
                + "description TEXT, "
                + "image BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SOUND_ITEMS);
        onCreate(db);
    }
}
