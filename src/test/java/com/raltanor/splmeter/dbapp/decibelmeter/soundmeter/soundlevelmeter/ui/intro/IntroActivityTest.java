/*
 * Robolectric tests of the intro pager and of where its last Next leads, which depends on the open
 * count kept by SharePrefUtils, the granted permissions and the SDK level. Robolectric gives each
 * test a fresh application and fresh preferences, so counts start at 0 in every test. Static
 * fields such as ConstantIdAds.native_intro_full carry over unless reset.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.intro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads.ConstantIdAds;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.permission.PermissionActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.MainActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.SPUtils;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.SharePrefUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clearAdIds() {
        ConstantIdAds.native_intro_full = new ArrayList<>();
    }

    @Test
    public void firstOpen_nextThroughThePages_reachesPermission() {
        // A count of 1 marks the first open, which sends the last page to PermissionActivity.
        SharePrefUtils.increaseCountOpenApp(RuntimeEnvironment.getApplication());
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.view_pager2);
        assertEquals(3, pager.getAdapter().getItemCount());
        for (int page = 0; page < 3; page++) {
            // One second of fake clock lets the pager settle before its position is checked and
            // Next is tapped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(page, pager.getCurrentItem());
            activity.findViewById(R.id.tv_next).performClick();
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Opened offline (three pages and dots); back on the screen once online, with the full-page ad on. */
    @Test
    public void openedOffline_backOnline_keepsThreeDots() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is kept so it can be restored later in the same test.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, the screen starts as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        SPUtils.setInt(app, SPUtils.CONSENT_CHECK, 1);
        ConstantIdAds.native_intro_full.add("native-full");
        ActivityController<IntroActivity> controller = Robolectric.buildActivity(IntroActivity.class).setup();
        shadowOf(cm).setActiveNetworkInfo(online);
        // Leaving and returning while online runs the screen's restart path. The test checks that
        // the screen keeps the three pages it was built with and that the fourth dot stays hidden.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, controller.get().findViewById(R.id.iv_circle_04).getVisibility());
        assertEquals(3, ((ViewPager2) controller.get().findViewById(R.id.view_pager2)).getAdapter().getItemCount());
    }

    /** Android 13 grants READ_MEDIA_AUDIO there, and never the legacy storage permissions. */
    @Test
    public void api33_withMicAndMediaAudio_nextOpensMain() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is changed by reflection and put back in finally, so a failure cannot leak
        // Android 13 into later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.TIRAMISU);
        try {
            // Two increments make the count 2, past the first open.
            SharePrefUtils.increaseCountOpenApp(app);
            SharePrefUtils.increaseCountOpenApp(app);
            // With both permissions held, the intro skips the permission screen.
            shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO);
            IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
            for (int page = 0; page < 3; page++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                activity.findViewById(R.id.tv_next).performClick();
            }
            assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
