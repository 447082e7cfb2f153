/*
 * Runs the splash screen under Robolectric and checks which screen it hands over to, depending on
 * the open count, granted permissions, network state, SDK level and two remote flags. runSplash
 * builds a fresh splash on every call, idles the main looper, lets the test set a flag, and then
 * moves the clock until a started activity shows up. noNetwork clears the active network so the
 * route waits. resetFlags puts the static flags back after each test. The last test serves ad ids
 * from a local HTTP server and checks where they land in the splash id list.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads.ApiService;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads.ConstantIdAds;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads.ConstantRemote;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.intro.IntroActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.language.LanguageStartActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.permission.PermissionActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.MainActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.welcome.WelcomeStartActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.SharePrefUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetFlags() {
        // These static flags are set by some tests through afterConfig. They are put back to false
        // so a later test does not start with them set.
        ConstantRemote.show_intro = false;
        ConstantRemote.test_ui_welcome = false;
    }

    private void noNetwork() {
        // A null active network is how Robolectric reports no connection to the app.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Starts the splash as the launcher does. afterConfig runs once the first main-looper tasks
     * (consent and the Remote Config copy) are done, so a flag it sets is what the route reads when
     * the route waits (no network); then time moves on until the next screen starts, with short
     * real waits for the ad id request.
     */
    private static Intent runSplash(Runnable afterConfig) throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        afterConfig.run();
        // At most 100 rounds, each a 20 ms real sleep plus 200 ms of looper time. A route gets
        // about 20 s of looper time and at least 2 s of real time before the AssertionError.
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        throw new AssertionError("the splash started no screen");
    }

    private static void assertStarted(Class<?> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void firstOpen_handsOverToLanguageStart() throws Exception {
        assertStarted(LanguageStartActivity.class, runSplash(() -> { }));
        // The splash counts this open itself, so the count is 1 after the first run.
        assertEquals(1, SharePrefUtils.getCountOpenApp(app));
    }

    @Test
    public void laterOpen_goesToPermissionThenWithPermissionsToMain() throws Exception {
        // One open is counted beforehand, so this run is a later open. Without permissions it goes
        // to the permission screen instead of language.
        SharePrefUtils.increaseCountOpenApp(app);
        assertStarted(PermissionActivity.class, runSplash(() -> { }));
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO);
        // Second splash run in the same test: with the mic and media-audio permissions granted, it
        // goes straight to the main screen.
        assertStarted(MainActivity.class, runSplash(() -> { }));
    }

    /** Android 13 grants READ_MEDIA_AUDIO there, and never the legacy storage permissions. */
    @Test
    public void api33_withMicAndMediaAudio_splashAndWelcomeOpenMain() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static field. It is changed by reflection and restored in finally, so later
        // tests see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.TIRAMISU);
        try {
            SharePrefUtils.increaseCountOpenApp(app);
            shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO);
            assertStarted(MainActivity.class, runSplash(() -> { }));
            noNetwork();
            // Without a network, test_ui_welcome set in afterConfig routes to the welcome screen.
            // Here, a later open with permissions, its start button leads to the main screen,
            // while on a first open in testUiWelcome_goesToWelcome_whoseStartRoutesOn it leads to
            // language.
            Intent welcome = runSplash(() -> ConstantRemote.test_ui_welcome = true);
            WelcomeStartActivity activity = Robolectric.buildActivity(WelcomeStartActivity.class, welcome).setup().get();
            activity.findViewById(R.id.tvStart).performClick();
            assertStarted(MainActivity.class, shadowOf(activity).getNextStartedActivity());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void laterOpen_withShowIntro_goesToIntro() throws Exception {
        SharePrefUtils.increaseCountOpenApp(app);
        // With no network the route waits, so it reads show_intro after afterConfig has set it.
        noNetwork();
        assertStarted(IntroActivity.class, runSplash(() -> ConstantRemote.show_intro = true));
    }

    @Test
    public void testUiWelcome_goesToWelcome_whoseStartRoutesOn() throws Exception {
        noNetwork();
        Intent welcome = runSplash(() -> ConstantRemote.test_ui_welcome = true);
        assertStarted(WelcomeStartActivity.class, welcome);
        WelcomeStartActivity activity = Robolectric.buildActivity(WelcomeStartActivity.class, welcome).setup().get();
        activity.findViewById(R.id.tvStart).performClick();
        assertStarted(LanguageStartActivity.class, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void noNetwork_goesOnAfterTwoSeconds() {
        noNetwork();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Only looper time passes here. At 1900 ms nothing has started; after 100 ms more, 2000 ms
        // in all, the language screen has started. The wait therefore ends after 1900 ms and by
        // 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertStarted(LanguageStartActivity.class, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void adIdApi_idsComeBeforeLocalOnes() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", ApiService.PORT), 0);
        server.createContext("/ads", exchange -> {
            // One entry, named open_splash, with the id api-open.
            byte[] body = "[{\"name\":\"open_splash\",\"ads_id\":\"api-open\"}]".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The body length is given up front, so the reply has a fixed size. close then ends
            // the exchange.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            assertStarted(LanguageStartActivity.class, runSplash(() -> { }));
            // The id from the server is expected first, ahead of the other id in the list.
            assertEquals(Arrays.asList("api-open", "ca-app-pub-0000000000000000/0000000001"), ConstantIdAds.listIDAdsOpenSplash);
        } finally {
            // Stopped with no delay in finally, so the port is freed even when an assertion fails.
            server.stop(0);
        }
    }
}
