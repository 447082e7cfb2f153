/*
 * Robolectric tests of the two language pickers. The start-up picker puts the system language
 * first, saves the choice and moves on according to the open count; the picker opened from
 * Settings saves the choice and restarts home. rowName and choose scroll the list so each row's
 * holder is bound before they read or tap it. Tests change the JVM default locale and SDK_INT, and
 * both are put back afterwards so later tests run as before.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.intro.IntroActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.MainActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.setting.SettingActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.SharePrefUtils;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.SystemUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Read when the test instance is built, before any test body changes the default.
     */
    private final Locale systemLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(systemLocale);
    }

    private static String rowName(RecyclerView list, int position) {
        // A row far down has no view holder until the list scrolls to it and the looper runs the
        // layout; without this, the lookup returns null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvLang)).getText().toString();
    }

    /** Taps the row showing name. */
    private static void choose(RecyclerView list, String name) {
        // Scans the rows in order and taps the first whose label matches; an absent name fails the
        // test instead of tapping nothing.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (rowName(list, i).equals(name)) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    @Test
    public void languageStart_systemLanguageFirst_savingFrenchAppliesItAndOpensIntro() {
        SharePrefUtils.increaseCountOpenApp(app);
        // With Japanese as the system language the first row falls back to English, while German
        // below puts German first.
        Locale.setDefault(Locale.JAPAN);
        LanguageStartActivity other = Robolectric.buildActivity(LanguageStartActivity.class).setup().get();
        assertEquals("English", rowName(other.findViewById(R.id.rcv_lang_start), 0));

        Locale.setDefault(Locale.GERMANY);
        LanguageStartActivity activity = Robolectric.buildActivity(LanguageStartActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcv_lang_start);
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("German", rowName(list, 0));

        choose(list, "French");
        // Confirming saves the code and, on a first open, leads to the intro, whose resources
        // already use French.
        activity.findViewById(R.id.iv_check).performClick();
        assertEquals("fr", SystemUtil.getPreLanguage(app));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, next).setup().get();
        assertEquals("fr", intro.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /** Android 13 grants READ_MEDIA_AUDIO there, and never the legacy storage permissions. */
    @Test
    public void languageStart_api33_withMicAndMediaAudio_savingOpensMain() {
        int sdk = Build.VERSION.SDK_INT;
        // Put back in finally so Android 13 cannot leak into later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.TIRAMISU);
        try {
            // A count of 2 is past the first open, so with mic and media-audio permissions held,
            // the check button goes straight to Main.
            SharePrefUtils.increaseCountOpenApp(app);
            SharePrefUtils.increaseCountOpenApp(app);
            shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO);
            LanguageStartActivity activity = Robolectric.buildActivity(LanguageStartActivity.class).setup().get();
            activity.findViewById(R.id.iv_check).performClick();
            assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void fromSettings_choosingSpanishSavesItReopensHome_backKeepsLanguage() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.constraint_language).performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), open.getComponent().getClassName());

        LanguageActivity back = Robolectric.buildActivity(LanguageActivity.class, open).setup().get();
        // Leaving without a choice returns RESULT_OK but saves nothing, so the stored code stays
        // empty.
        back.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(back.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(back).getResultCode());
        assertEquals("", SystemUtil.getPreLanguage(app));

        // A second picker built from the same intent starts over, unaffected by the first one's
        // back press.
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class, open).setup().get();
        choose(activity.findViewById(R.id.rcv_lang), "Spanish");
        activity.findViewById(R.id.iv_check).performClick();
        assertEquals("es", SystemUtil.getPreLanguage(app));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK drops the old task, so no screen drawn in the earlier language
        // remains behind Main.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A fresh Settings screen shows the saved language's name.
        assertEquals("Spanish", ((TextView) again.findViewById(R.id.tv_change_language)).getText().toString());
        // Built with no intent, the picker still lists the saved language first.
        LanguageActivity reopened = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        assertEquals("Spanish", rowName(reopened.findViewById(R.id.rcv_lang), 0));
    }
}
