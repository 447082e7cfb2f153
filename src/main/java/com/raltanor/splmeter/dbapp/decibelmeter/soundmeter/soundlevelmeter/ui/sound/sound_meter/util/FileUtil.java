/*
 * Gives callers a fresh, empty file in the app's private files folder, found through
 * Context.getFilesDir.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.sound_meter.util;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public class FileUtil {

    /**
     * A new, empty file of that name in the app's own files folder. An older file of the same name
     * is replaced.
     */
    public static File createFile(String name, Context context) {
        File file = new File(context.getFilesDir(), name);
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
