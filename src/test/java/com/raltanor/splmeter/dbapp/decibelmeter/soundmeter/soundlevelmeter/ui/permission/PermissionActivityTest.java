/*
 * Drives the permission screen under Robolectric. One test grants the microphone through the
 * screen's audio row, then checks that the switch image flips, that continue starts MainActivity
 * and that the screen finishes. The other checks that both the exit button and the back dispatcher
 * finish the screen. Each test builds a fresh activity with setup(), which takes it through
 * create, start and resume before any click.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;

import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.MainActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.SharePrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the drawable resource id the audio row's switch image was created from, so the tests
     * compare resource ids (ic_sw_off or ic_sw_on) instead of pixels.
     */
    private static int switchImage(PermissionActivity activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.ivAudio)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void grantingAudioAndContinue_opensMain() {
        // Raises the stored open count before the screen is built, so onCreate already reads the
        // raised value.
        SharePrefUtils.increaseCountOpenApp(app);
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        assertEquals(R.drawable.ic_sw_off, switchImage(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.nativePermission).getVisibility());

        // The audio row itself starts the request; Robolectric records it but never answers it.
        activity.findViewById(R.id.layoutAudio).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        // The shadow application must hold the grant before the callback runs, because the result
        // array alone does not change what a later permission check returns.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The result is delivered by hand with the recorded request code and permission list, as
        // the system would deliver it.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(R.drawable.ic_sw_on, switchImage(activity));

        activity.findViewById(R.id.tv_continue).performClick();
        // getNextStartedActivity pops the intent that the continue tap queued; nothing is actually
        // launched.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitAndBack_closeTheApp() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        activity.findViewById(R.id.tv_exit).performClick();
        assertTrue(activity.isFinishing());
        // A second, fresh activity is needed because the first one is already finishing after the
        // exit tap.
        PermissionActivity other = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        other.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(other.isFinishing());
    }
}
