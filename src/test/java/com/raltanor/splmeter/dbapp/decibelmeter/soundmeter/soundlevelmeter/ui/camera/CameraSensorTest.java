/*
 * Robolectric tests of the camera sensor screen as reached from the meter: the live dB, date and
 * duration overlay, photo and video mode switching, the photo and video paths into
 * CameraResultActivity, sharing, and back handling. Every test starts at openFromMeter, so the
 * camera screen gets the intent the meter really sends. Photos go through takePicture, which
 * reaches the screen's listeners inside CameraView by reflection, and then awaitStarted, which
 * polls because decoding and saving run off the main thread. The main looper runs posted work only
 * when idle or idleMainLooper is called.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.result.CameraResultActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sm_new.SoundMeter2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * CameraView opens no camera device under Robolectric, so no frame or video file is produced:
 * the photo path is fed from a JPEG through the screen's own CameraListener.onPictureTaken.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraSensorTest.ShadowLoudMic.class)
public class CameraSensorTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The folder the screen saves photos and videos in; the tests compare each saved file's parent
     * with it.
     */
    private final File soundMeterFolder = new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "SoundMeter");

    /** A microphone that always hears amplitude 1000 (60 dB before smoothing). */
    @Implements(MediaRecorder.class)
    public static class ShadowLoudMic extends ShadowMediaRecorder {
        @Implementation
        protected int getMaxAmplitude() {
            // A constant peak keeps the readings repeatable, so only the meter's own processing
            // can move the displayed value.
            return 1000;
        }
    }

    private static void idle() {
        // Runs every task already due on the paused main looper without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The meter's Camera sensor button, as a user opens the camera screen. */
    private CameraSensorActivity openFromMeter() {
        // setup runs the full create, start and resume sequence before the click.
        SoundMeter2Activity meter = Robolectric.buildActivity(SoundMeter2Activity.class).setup().get();
        idle();
        meter.findViewById(R.id.btn_camera_sensor).performClick();
        idle();
        // Reading the entry also removes it from the shadow's queue, so later checks on the meter
        // see only newer starts.
        Intent started = shadowOf(meter).getNextStartedActivityForResult().intent;
        assertEquals(CameraSensorActivity.class.getName(), started.getComponent().getClassName());
        // Built with the started intent so the camera screen sees the meter's extras. Asserting
        // the target first makes a wrong screen fail here rather than in a cast.
        return Robolectric.buildActivity(CameraSensorActivity.class, started).setup().get();
    }

    /** Hands a 640x480 JPEG to the screen's picture listener, as CameraView does after a shot. */
    @SuppressWarnings("unchecked")
    private static void takePicture(CameraSensorActivity camera) throws Exception {
        Bitmap frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        // A solid colour keeps the JPEG small and decodable; no test checks its pixels.
        frame.eraseColor(Color.BLUE);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // PictureResult and its Stub have no public constructors, so both are opened with
        // setAccessible and filled field by field.
        Constructor<PictureResult.Stub> stubConstructor = PictureResult.Stub.class.getDeclaredConstructor();
        stubConstructor.setAccessible(true);
        PictureResult.Stub stub = stubConstructor.newInstance();
        stub.data = jpeg.toByteArray();
        stub.format = PictureFormat.JPEG;
        // Matches the bitmap's size; the saved file later measures 1440x1080, so the screen
        // rescales from these pixels.
        stub.size = new Size(640, 480);
        stub.facing = Facing.BACK;
        stub.isSnapshot = true;
        Constructor<PictureResult> resultConstructor = PictureResult.class.getDeclaredConstructor(PictureResult.Stub.class);
        resultConstructor.setAccessible(true);
        PictureResult picture = resultConstructor.newInstance(stub);
        // Every registered listener is called, the screen's own among them, just as CameraView
        // does after a real shot.
        for (CameraListener listener : listeners(camera)) {
            listener.onPictureTaken(picture);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<CameraListener> listeners(CameraSensorActivity camera) throws Exception {
        // mListeners is a private field of CameraView, so if the library renames it, every photo
        // and video test here fails with NoSuchFieldException.
        Field listeners = CameraView.class.getDeclaredField("mListeners");
        listeners.setAccessible(true);
        // binding.camera is the CameraView inflated in the screen's layout.
        return (List<CameraListener>) listeners.get(camera.binding.camera);
    }

    /**
     * The picture is decoded and saved on worker threads: waits for the result screen's start,
     * passing over CameraView's camera permission request.
     */
    private static Intent awaitStarted(Activity activity) throws InterruptedException {
        // At most 200 rounds of 50 ms, about 10 s, before the test fails.
        for (int i = 0; i < 200; i++) {
            idle();
            ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            // Entries with no component are the implicit permission requests and are dropped; the
            // first explicit start is the result screen.
            if (next != null && next.intent.getComponent() != null) {
                return next.intent;
            }
            // idle only drains the main looper, so the sleep gives the worker threads real time to
            // finish and post back.
            Thread.sleep(50);
        }
        throw new AssertionError("no activity started");
    }

    private static Intent photoResult(CameraSensorActivity camera) throws Exception {
        // The picture must reach the listeners before polling begins, since awaitStarted consumes
        // every queued start it looks at.
        takePicture(camera);
        return awaitStarted(camera);
    }

    @Test
    public void cameraButton_opensCamera_overlayShowsLiveDbDateAndDuration() {
        CameraSensorActivity camera = openFromMeter();
        String initialDb = text(camera, R.id.tv_value);
        String initialDuration = text(camera, R.id.tv_duration);
        // Moves the fake clock forward 2 s and runs every timer tick due in that span.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNotEquals(initialDb, text(camera, R.id.tv_value));
        // One decimal place, as in 60.0 dB.
        assertTrue(text(camera, R.id.tv_value).matches("\\d+\\.\\d dB"));
        assertTrue(text(camera, R.id.tv_max).matches("MAX: \\d+\\.\\d dB"));
        // Two-digit hour and minute, then a date of two, two and four digits.
        assertTrue(text(camera, R.id.tv_date).matches("\\d\\d:\\d\\d \\d\\d/\\d\\d/\\d{4}"));
        // Robolectric's clock can move on by a frame outside this wait, so the last tick may fall just past it.
        assertEquals(app.getString(R.string.duration) + ": 01s", initialDuration);
        assertTrue(text(camera, R.id.tv_duration).matches(app.getString(R.string.duration) + ": 0[23]s"));
    }

    @Test
    public void photoAndVideoModes_switchLabels() {
        CameraSensorActivity camera = openFromMeter();
        // Switching to video swaps which mode button is shown; INVISIBLE keeps the hidden button's
        // space in the layout.
        camera.findViewById(R.id.tv_video).performClick();
        assertEquals(app.getString(R.string.video), text(camera, R.id.tv_select));
        assertEquals(View.VISIBLE, camera.findViewById(R.id.tv_photo).getVisibility());
        assertEquals(View.INVISIBLE, camera.findViewById(R.id.tv_video).getVisibility());
        // Clicking photo restores the starting state, so the switch works both ways.
        camera.findViewById(R.id.tv_photo).performClick();
        assertEquals(app.getString(R.string.photo), text(camera, R.id.tv_select));
        assertEquals(View.INVISIBLE, camera.findViewById(R.id.tv_photo).getVisibility());
        assertEquals(View.VISIBLE, camera.findViewById(R.id.tv_video).getVisibility());
    }

    @Test
    public void pictureTaken_savesJpegInDownloadsSoundMeter_opensResultOnIt() throws Exception {
        Intent started = photoResult(openFromMeter());
        // The result screen is later built from this same intent, so type and path_result are what
        // drive it.
        assertEquals(CameraResultActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("PHOTO", started.getStringExtra("type"));
        File saved = new File(started.getStringExtra("path_result"));
        assertEquals(soundMeterFolder, saved.getParentFile());
        assertTrue(saved.getName().endsWith(".jpg"));
        byte[] bytes = Files.readAllBytes(saved.toPath());
        // JPEG files begin with the start-of-image marker FF D8, so the bytes on disk are a real
        // JPEG and not just a file named .jpg.
        assertEquals((byte) 0xFF, bytes[0]);
        assertEquals((byte) 0xD8, bytes[1]);
        // The scale is the smaller of 1920/640 = 3 and 1080/480 = 2.25; 2.25 gives 1440x1080 and
        // keeps the 4:3 shape.
        Bitmap photo = BitmapFactory.decodeFile(saved.getPath());
        // 640x480 fitted into the 1920x1080 box.
        assertEquals(1440, photo.getWidth());
        assertEquals(1080, photo.getHeight());

        CameraResultActivity result = Robolectric.buildActivity(CameraResultActivity.class, started).setup().get();
        // For a photo only the image view shows; the video view is GONE and takes no space.
        assertEquals(View.VISIBLE, result.findViewById(R.id.iv_result).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.view_video).getVisibility());
        assertEquals(app.getString(R.string.photo), text(result, R.id.tv_title));
    }

    @Test
    public void stoppingVideo_opensPlayerOnTheVideoPathOnceTaken() throws Exception {
        CameraSensorActivity camera = openFromMeter();
        camera.findViewById(R.id.tv_video).performClick();
        // In video mode the capture button starts recording and shows the elapsed-time label.
        camera.findViewById(R.id.iv_camera).performClick();
        assertEquals(View.VISIBLE, camera.findViewById(R.id.tvTimeVideo).getVisibility());
        // Five seconds of fake clock pass between start and stop.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        camera.findViewById(R.id.iv_camera).performClick();
        // CameraView finishes writing the file after the stop and then reports it as taken: until
        // then only CameraView's permission requests are started.
        ShadowActivity.IntentForResult request;
        // Drains every queued start; each must be an implicit permission request, showing that the
        // result screen waits for onVideoTaken.
        while ((request = shadowOf(camera).getNextStartedActivityForResult()) != null) {
            assertNull(request.intent.getComponent());
        }
        Constructor<VideoResult.Stub> stubConstructor = VideoResult.Stub.class.getDeclaredConstructor();
        stubConstructor.setAccessible(true);
        Constructor<VideoResult> resultConstructor = VideoResult.class.getDeclaredConstructor(VideoResult.Stub.class);
        resultConstructor.setAccessible(true);
        // The stub carries no file, so the path checked below is one the screen chose itself, not
        // one read from this result.
        VideoResult taken = resultConstructor.newInstance(stubConstructor.newInstance());
        for (CameraListener listener : listeners(camera)) {
            listener.onVideoTaken(taken);
        }

        // onVideoTaken starts the result screen on the calling thread, so no polling is needed,
        // unlike the photo path.
        Intent started = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(CameraResultActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("VIDEO", started.getStringExtra("type"));
        File video = new File(started.getStringExtra("path_result"));
        assertEquals(soundMeterFolder, video.getParentFile());
        assertTrue(video.getName().endsWith(".mp4"));

        CameraResultActivity result = Robolectric.buildActivity(CameraResultActivity.class, started).setup().get();
        assertEquals(View.VISIBLE, result.findViewById(R.id.view_video).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.iv_result).getVisibility());
        // The player is loaded from a file URI of that same path.
        assertEquals(Uri.fromFile(video),
                result.binding.videoResult.getPlayer().getCurrentMediaItem().localConfiguration.uri);
    }

    @Test
    public void share_startsChooserHoldingTheFilesContentUri() throws Exception {
        // As on a device, public Downloads lies under external storage (Robolectric puts them apart).
        ShadowEnvironment.setExternalStorageDirectory(soundMeterFolder.getParentFile().getParentFile().toPath());
        Intent started = photoResult(openFromMeter());
        CameraResultActivity result = Robolectric.buildActivity(CameraResultActivity.class, started).setup().get();
        result.findViewById(R.id.btn_share).performClick();

        // Share goes out as a chooser wrapping the send intent, which is read back from
        // EXTRA_INTENT.
        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        // Without the read grant the receiving app could not open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(app.getPackageName() + ".provider", uri.getAuthority());
        assertEquals(new File(started.getStringExtra("path_result")).getName(), uri.getLastPathSegment());
    }

    @Test
    public void resultBack_returnsOk_thenCameraBackReturnsToMeter() throws Exception {
        CameraSensorActivity camera = openFromMeter();
        Intent started = photoResult(camera);
        CameraResultActivity result = Robolectric.buildActivity(CameraResultActivity.class, started).setup().get();
        result.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(result.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(result).getResultCode());

        // Until the result screen has returned, back on the camera screen only shows a toast.
        camera.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(camera.isFinishing());
        assertEquals(app.getString(R.string.notifi_out), ShadowToast.getTextOfLatestToast());

        // Back finishes the camera screen only after the result screen's answer has been delivered
        // to it. Once the posted handling has run, the camera screen returns RESULT_OK.
        shadowOf(camera).receiveResult(started, Activity.RESULT_OK, null);
        idle();
        camera.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
    }
}
