/*
 * Opens the settings screen under Robolectric and follows its rows to what each one shows or
 * starts: the saved language name, the about and policy screens with and without a network, the
 * rating dialog, and sharing. start builds the screen through create, start, resume and making it
 * visible, with no extras. clickAndGetStarted clicks a view, runs the main-looper work the click
 * posted, and returns the activity the click started, or null if it started none.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.dialog.rate.RatingDialog;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.policy.PolicyActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.setting.about.AboutActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.SharePrefUtils;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.SystemUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private SettingActivity start() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static Intent clickAndGetStarted(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void languageRow_showsSavedLanguageName() {
        // Saved before the screen is built, so the row reads it at creation. The code fr is
        // expected to show as French.
        SystemUtil.saveLocale(app, "fr");
        SettingActivity activity = start();
        assertEquals("French",
                ((TextView) activity.findViewById(R.id.tv_change_language)).getText().toString());
    }

    @Test
    public void about_showsVersion_policyOpensWebViewOrOfflineLayout() {
        Intent about = clickAndGetStarted(start(), R.id.layout_about);
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        AboutActivity aboutActivity = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        // The check uses contains rather than equals, so other text around the version number does
        // not fail it.
        assertTrue(((TextView) aboutActivity.findViewById(R.id.tvVersion)).getText().toString()
                .contains("1.0.7"));

        Intent policy = clickAndGetStarted(aboutActivity, R.id.tv_private_policy);
        assertEquals(PolicyActivity.class.getName(), policy.getComponent().getClassName());
        // Robolectric reports a connected network by default, so this first policy screen shows
        // the web view and hides the offline layout.
        PolicyActivity online = Robolectric.buildActivity(PolicyActivity.class, policy).setup().get();
        assertEquals(View.VISIBLE, online.findViewById(R.id.web_view).getVisibility());
        assertEquals(View.GONE, online.findViewById(R.id.ln_no_internet).getVisibility());

        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        // A second policy screen is built from the same intent after the network is removed. The
        // test therefore expects the network to be checked when a screen is set up, not later on a
        // screen already open.
        PolicyActivity offline = Robolectric.buildActivity(PolicyActivity.class, policy).setup().get();
        assertEquals(View.GONE, offline.findViewById(R.id.web_view).getVisibility());
        assertEquals(View.VISIBLE, offline.findViewById(R.id.ln_no_internet).getVisibility());
    }

    @Test
    public void rate_fiveStarsAsksReviewFlow_withoutStoreOnlyDialogCloses() {
        SettingActivity activity = start();
        activity.findViewById(R.id.layout_rate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RatingDialog && dialog.isShowing());

        dialog.findViewById(R.id.iv_star_5).performClick();
        dialog.findViewById(R.id.tv_rate).performClick();
        // Runs what the rate button posted after the five-star choice.
        shadowOf(Looper.getMainLooper()).idle();

        // After five stars, the dialog is expected to close while the rate row stays visible,
        // nothing is saved as rated, and no activity is started.
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_rate).getVisibility());
        assertFalse(SharePrefUtils.isRated(activity));
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);
    }

    @Test
    public void share_startsChooserWithStoreLink() {
        SettingActivity activity = start();
        Intent chooser = clickAndGetStarted(activity, R.id.layout_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT. Its text must hold the store
        // listing link built from this app's package name.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(
                "https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
    }
}
