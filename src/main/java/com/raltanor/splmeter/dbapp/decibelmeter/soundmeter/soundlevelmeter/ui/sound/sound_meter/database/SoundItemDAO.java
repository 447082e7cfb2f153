/*
 * Reads and deletes rows in the sound item table that SoundMeterDatabaseHelper defines. Each
 * method opens its own database handle and closes it before returning, so no connection stays open
 * between calls.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.sound_meter.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.sound_meter.model.SoundItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and deletes the rows of SoundItems for the history screen.
 */
public class SoundItemDAO {
    private final SoundMeterDatabaseHelper dbHelper;

    public SoundItemDAO(Context context) {
        dbHelper = new SoundMeterDatabaseHelper(context);
    }

    /**
     * Returns every row as a SoundItem, or an empty list when the table is empty. Without an ORDER
     * BY, the rows come back in whatever order SQLite returns them. getColumnIndexOrThrow throws
     * if a named column is missing.
     */
    public List<SoundItem> getAllSoundItems() {
        List<SoundItem> soundItems = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        try (Cursor cursor = db.query(SoundMeterDatabaseHelper.TABLE_SOUND_ITEMS, null, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                soundItems.add(new SoundItem(
                        cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("startTime")),
                        cursor.getString(cursor.getColumnIndexOrThrow("title")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("duration")),
                        cursor.getFloat(cursor.getColumnIndexOrThrow("min")),
                        cursor.getFloat(cursor.getColumnIndexOrThrow("max")),
                        cursor.getFloat(cursor.getColumnIndexOrThrow("avg")),
                        cursor.getString(cursor.getColumnIndexOrThrow("description")),
                        cursor.getBlob(cursor.getColumnIndexOrThrow("image"))));
            }
        }
        // The try-with-resources has already closed the cursor, so the database is closed only
        // after all rows have been read.
        db.close();
        return soundItems;
    }

    public void deleteSoundItem(int id) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // The id is passed as a bound argument. An id that matches no row deletes nothing and
        // raises no error.
        db.delete(SoundMeterDatabaseHelper.TABLE_SOUND_ITEMS, "id = ?", new String[]{String.valueOf(id)});
        db.close();
    }
}
