/*
 * Tests the home screen's flows under Robolectric. These are the permission dialog shown when the
 * sound meter is tapped without every permission, and the launches of the sound meter, metal
 * detector and settings screens. They also cover the go-to-settings dialog after repeated audio
 * denial, the rating and exit dialogs that back chooses from the stored open count, and the
 * no-internet dialog. Permission state and stored prefs are set on the shadow application before
 * each activity is built. Results are read back from Robolectric's records of started activities,
 * requested permissions and shown dialogs rather than from real launches.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.dialog.internet.NoInternetDialog;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.dialog.rate.RatingDialog;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sm_new.SoundMeter2Activity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.metal_detector.MetalSensorActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.setting.SettingActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.SPUtils;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.SharePrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The permissions that, when all are granted, let the sound meter button open
     * SoundMeter2Activity directly.
     */
    private static final String[] ALL = {Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.CAMERA};

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup() runs create, start and resume; the controller is returned so a test can pause and
     * resume later.
     */
    private ActivityController<MainActivity> start() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static int shownRes(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles the looper after the tap, so a launch posted by the click is recorded before it is
     * read.
     */
    private Intent clickAndGetStarted(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void soundMeterWithoutPermissions_dialogShowsGrantState_requestsEach_closesOnResume() {
        // All are denied and then only camera is granted, so the dialog shows two off switches and
        // one on switch.
        shadowOf(app).denyPermissions(ALL);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();

        activity.findViewById(R.id.btn_sound).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ImageView audio = dialog.findViewById(R.id.iv_grant_audio);
        ImageView file = dialog.findViewById(R.id.iv_grant_file);
        ImageView camera = dialog.findViewById(R.id.iv_camera);
        assertEquals(R.drawable.ic_sw_off, shownRes(audio));
        assertEquals(R.drawable.ic_sw_off, shownRes(file));
        assertEquals(R.drawable.ic_sw_on, shownRes(camera));

        ShadowActivity shadow = shadowOf(activity);
        audio.performClick();
        assertEquals(Manifest.permission.RECORD_AUDIO,
                shadow.getLastRequestedPermission().requestedPermissions[0]);
        file.performClick();
        assertEquals(Manifest.permission.READ_MEDIA_AUDIO,
                shadow.getLastRequestedPermission().requestedPermissions[0]);
        // Camera is revoked first, so tapping its switch leads to a new request.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        camera.performClick();
        assertEquals(Manifest.permission.CAMERA,
                shadow.getLastRequestedPermission().requestedPermissions[0]);

        // Once everything is granted, pausing and resuming makes the activity check again and
        // dismiss the dialog.
        shadowOf(app).grantPermissions(ALL);
        controller.pause().resume();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void soundMeterWithAllPermissions_opensSoundMeter() {
        shadowOf(app).grantPermissions(ALL);
        MainActivity activity = start().get();
        Intent started = clickAndGetStarted(activity, R.id.btn_sound);
        assertEquals(SoundMeter2Activity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void metalDetector_opensMetalSensor() {
        MainActivity activity = start().get();
        Intent started = clickAndGetStarted(activity, R.id.btn_metal);
        assertEquals(MetalSensorActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void settingsIcon_opensSettings() {
        MainActivity activity = start().get();
        Intent started = clickAndGetStarted(activity, R.id.iv_setting);
        assertEquals(SettingActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void secondPermanentAudioDenial_showsGoToSettings_agreeOpensAppDetails() {
        shadowOf(app).denyPermissions(ALL);
        MainActivity activity = start().get();
        activity.findViewById(R.id.btn_sound).performClick();
        Dialog perDialog = ShadowDialog.getLatestDialog();
        int[] denied = {PackageManager.PERMISSION_DENIED};
        String[] audio = {Manifest.permission.RECORD_AUDIO};

        perDialog.findViewById(R.id.iv_grant_audio).performClick();
        // Robolectric never answers a request, so each denial is delivered by hand. After the
        // first one, no new dialog replaces the permission dialog.
        activity.onRequestPermissionsResult(129, audio, denied);
        assertEquals(perDialog, ShadowDialog.getLatestDialog());
        perDialog.findViewById(R.id.iv_grant_audio).performClick();
        activity.onRequestPermissionsResult(129, audio, denied);
        // Two denials leave the stored "AUDIO" value at 2, and the second denial brings up the
        // settings dialog.
        assertEquals(2, SPUtils.getInt(activity, "AUDIO", 0));

        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(settings.isShowing());
        assertEquals(activity.getString(R.string.content_dialog_per_1),
                ((TextView) settings.findViewById(R.id.tv_content)).getText().toString());
        // Agreeing closes the dialog and opens this app's system details page, addressed by a
        // package: URI.
        settings.findViewById(R.id.tv_agree).performClick();
        assertFalse(settings.isShowing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("package:" + activity.getPackageName(), started.getData().toString());
    }

    @Test
    public void backAtSecondOpen_showsRating_twoStarsRateSendsMail() {
        // Two increments before the activity is built make this the second open, on which back
        // shows the rating dialog.
        SharePrefUtils.increaseCountOpenApp(app);
        SharePrefUtils.increaseCountOpenApp(app);
        MainActivity activity = start().get();
        activity.getOnBackPressedDispatcher().onBackPressed();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RatingDialog && dialog.isShowing());
        dialog.findViewById(R.id.iv_star_2).performClick();
        assertEquals(2, ((RatingDialog) dialog).getRating());
        // With two stars, rate wraps a SENDTO mail intent carrying the rating in its URI inside a
        // chooser, closes the dialog and marks the app as rated.
        dialog.findViewById(R.id.tv_rate).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getData().toString().contains("Rate : 2"));
        assertFalse(dialog.isShowing());
        assertTrue(SharePrefUtils.isRated(activity));
    }

    @Test
    public void backAtThirdOpen_showsExit_quitClosesApp() {
        // Three increments make this the third open, on which back shows the exit dialog instead
        // of the rating dialog.
        for (int i = 0; i < 3; i++) {
            SharePrefUtils.increaseCountOpenApp(app);
        }
        MainActivity activity = start().get();
        activity.getOnBackPressedDispatcher().onBackPressed();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog instanceof RatingDialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_quit_app).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noNetworkWithFlag_resumeShowsNoInternet_tryAgainClosesOnceOnline() {
        // The flag is set and the active network cleared before start(), so the check made while
        // the activity starts up already sees no connection.
        SPUtils.setBoolean(app, "show_dialog_internet", true);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        start();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NoInternetDialog && dialog.isShowing());
        TextView tryAgain = dialog.findViewById(R.id.tv_try_again);
        // While still offline, try again leaves the dialog showing.
        tryAgain.performClick();
        assertTrue(dialog.isShowing());
        // With a connected Wi-Fi network in place, the next try again dismisses the dialog.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED));
        tryAgain.performClick();
        assertFalse(dialog.isShowing());
    }
}
