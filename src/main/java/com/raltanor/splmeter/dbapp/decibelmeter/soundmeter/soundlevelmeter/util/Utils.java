/*
 * Holds one process-wide flag; as a plain static field it goes back to false each time the process
 * starts again.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util;

public class Utils {
    // Set once a language has been chosen on the start-up language screen.
    public static boolean isLanguageSelected = false;

    public static void setLanguageSelected(boolean selected) {
        isLanguageSelected = selected;
    }
}
