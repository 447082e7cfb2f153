/*
 * Callback contract that RatingDialog.init binds to its buttons; each tap on Later or Rate calls
 * exactly one of these methods.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.dialog.rate;

/**
 * Actions of the rating dialog's buttons: Later, and Rate split by the stars chosen (send the
 * feedback mail below 4 stars, rate in the store at 4 or 5).
 */
public interface IClickDialogRate {
    void later();

    void send();

    void rate();
}
