/*
 * Extends the Firebase messaging service to receive incoming messages and refreshed registration
 * tokens; the message handler checks whether a message carries a data payload or a notification
 * part.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.service;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "SERVICE";
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage.getData().size() > 0) {

        }
        if (remoteMessage.getNotification() != null) {

        }
    }
    @Override
    public void onNewToken(String token) {

    }



}
