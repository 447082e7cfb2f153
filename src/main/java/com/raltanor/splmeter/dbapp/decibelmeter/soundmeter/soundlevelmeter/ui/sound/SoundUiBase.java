/*
 * Declares an empty abstract class with no members or behavior.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound;

public abstract class SoundUiBase {
}
