/*
 * Shows a live camera preview with a running sound-level readout drawn over it, and saves either a
 * photo with that overlay burned in or a video, then opens CameraResultActivity on the saved file.
 * A single Handler, mHandler, drives two loops: every 100 ms a message reads the Recorder peak and
 * updates the dB texts, and a self-reposting Runnable advances the on-screen session duration once
 * a second. A photo flows from takePictureSnapshot through onPictureTaken into a background thread
 * that blends the overlay, resizes and writes a JPEG. A video flows from recordVideo, which
 * records its target path, to onVideoTaken, which reads that path back. The isRecording flag ties
 * the result screen to the back button: it blocks leaving until the result screen returns
 * RESULT_OK.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.camera;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.ads.sapp.R;
import com.ads.sapp.admob.Admob;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Grid;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.controls.Preview;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;
import com.otaliastudios.cameraview.size.SizeSelectors;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads.ConstantIdAds;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads.ConstantRemote;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads.IsNetWork;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.base.BaseActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.databinding.ActivityCameraSensorBinding;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.result.CameraResultActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.sound_meter.util.FileUtil;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.sound_meter.util.Recorder;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.sound_meter.util.World;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.EventTracking;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.custom_view.effect.CameraNoEffect;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The generic argument is the view-binding type this activity inflates in getBinding and reaches
 * through the inherited binding field.
 */
public class CameraSensorActivity extends BaseActivity<ActivityCameraSensorBinding> {
    private File folderSave;
    /**
     * photoMode and videoMode are the two values captureMode can hold; onClickPhoto sets
     * captureMode and onClickStart branches on it.
     */
    int photoMode = 0;
    int videoMode = 1;
    boolean videoActive = false;
    int captureMode = 0;
    /**
     * Path of the newest file in the save folder, refreshed on each resume, and overwritten with
     * the video path once a video is taken.
     */
    String lastSavedPath = "";
    /**
     * Set by recordVideo before recording starts and read by onVideoTaken; it is empty between
     * sessions.
     */
    String tempVideoSessionPath = "";
    /**
     * Elapsed seconds of the current video, incremented by the timing scheduler and reset to 0 by
     * stopTimingRecord.
     */
    private int time = 0;
    /**
     * Formats a second count as a clock time; secondsToHhMmSs sets it to UTC so that an epoch
     * offset reads as a duration.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
    CountDownTimer countdownTimer;
    /**
     * When nonzero, a photo press waits this many seconds before shooting; at 0 the shot is
     * immediate.
     */
    int countdownSeconds;
    /**
     * sumDb and sampleCount hold the running total for the average; they are never reset here, so
     * the average covers every accepted sample since the activity was created.
     */
    float sumDb = 0;
    int sampleCount = 0;
    float soundVolume;
    float avg = 0;

    Recorder recorder;
    /**
     * Message code of the meter loop; startListen, pauseMeter and onPause must all use this same
     * value so that removeMessages actually cancels the pending reading.
     */
    int what = 0x1001;
    int delayMillis = 100;
    private ScheduledExecutorService mTimingScheduler;
    /**
     * Handles both the meter messages (through handleMessage) and the duration Runnable (posted
     * with post/postDelayed, which runs the Runnable instead of handleMessage), so removing one
     * never cancels the other.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @SuppressLint({"SetTextI18n", "DefaultLocale"})
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            // Only a peak strictly between 0 and 10000 is turned into a reading; anything else
            // skips the UI update but still reschedules below.
            float vol = recorder.getMax();
            if (vol > 0 && vol < 10000) {
                // 20·log10 of the raw peak, e.g. a peak of 1000 gives 20 × 3 = 60, is handed to
                // World.setDbCount, and its return value is what is shown and averaged.
                soundVolume = World.setDbCount((float) Math.log10(vol) * 20);

                // Tính trung bình
                sumDb += soundVolume;
                sampleCount++;
                // The mean of every accepted reading so far, e.g. readings of 60 and 70 give 130 /
                // 2 = 65.0.
                avg = sumDb / sampleCount;

                // Hiển thị dB hiện tại
                binding.tvValue.setText(String.format("%.1f dB", soundVolume).replace(",","."));

                // MAX / MIN / AVG
                binding.tvMax.setText("MAX: " + String.format("%.1f", World.MAX).replace(",",".") + " dB");
                binding.tvMin.setText("MIN: " + String.format("%.1f", World.MIN).replace(",",".") + " dB");
                binding.tvAvg.setText("AVG: " + String.format("%.1f", avg).replace(",",".") + " dB");

                // PEAK giả lập (có thể lấy MAX + 3 dB)
                binding.tvPeak.setText("PEAK: " + String.format("%.1f", World.MAX + 3).replace(",",".") + " dB");
            }
            // Rescheduling happens on every message, so the loop runs every delayMillis until
            // pauseMeter or onPause removes the pending message.
            startListen();
        }
    };
    private Runnable runnableCode;
    private Handler handler;
    private int seconds = 0;
    private boolean isRunning = false;
    /**
     * Blocks onBack while true; it is set when a video starts, when a photo is saved and when
     * video timing stops, and cleared only when the result screen returns RESULT_OK.
     */
    private boolean isRecording = false;

    /**
     * Besides finding the newest file, this sets folderSave, which onSaveGallery writes into, so
     * it has to run (it does on each onResume) before the first photo is saved.
     */
    private void getNewestPhoto() {
        // On API 29 exactly, the app-specific Downloads directory is used; every other level uses
        // the public Downloads directory, with the same SoundMeter subfolder.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            folderSave = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/SoundMeter");
        } else {
            folderSave = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/SoundMeter");
        }

        // An empty result means the folder is missing or empty, and the media-scan broadcast is
        // then skipped.
        lastSavedPath = getNewestPhotoFromFolder(folderSave.getAbsolutePath());
        if (!lastSavedPath.isEmpty()) {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(lastSavedPath))));
        }
    }

    /**
     * Returns the absolute path of the entry with the latest modification time, of any type, or ""
     * when the folder cannot be listed or has no entries.
     */
    private String getNewestPhotoFromFolder(String folderPath) {
        File folder = new File(folderPath);
        File[] files = folder.listFiles();
        File newestFile = null;

        if (files != null) {
            for (File file : files) {
                // The comparison is strict, so among files with equal timestamps the first one
                // listed is kept.
                if (newestFile == null || file.lastModified() > newestFile.lastModified()) {
                    newestFile = file;
                }
            }
        }

        return newestFile != null ? newestFile.getAbsolutePath() : "";
    }

    /**
     * Debounce for the video button: it is cleared on a press and set again 5 seconds later, and
     * presses in between only show a toast.
     */
    private boolean isClickButton = true;
    private void initCamera() {
        binding.camera.setLifecycleOwner(this);
        // Pictures are requested at the smallest available size; the saved JPEG size is decided
        // afterwards by resizeBitmap.
        binding.camera.setPictureSize(SizeSelectors.smallest());
        binding.camera.setFlash(Flash.OFF);
        binding.camera.addCameraListener(new CameraListener() {
            @Override
            public void onCameraError(@NonNull CameraException exception) {
                super.onCameraError(exception);
            }

            @Override
            public void onCameraOpened(@NonNull CameraOptions options) {
            }

            @Override
            public void onExposureCorrectionChanged(float newValue, @NonNull float[] bounds, PointF[] fingers) {
                super.onExposureCorrectionChanged(newValue, bounds, fingers);
            }

            @Override
            public void onOrientationChanged(int orientation) {
                super.onOrientationChanged(orientation);
            }

            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                super.onPictureTaken(result);
                // The snapshot is decoded asynchronously, and the overlay is captured inside the
                // callback, so it shows the readout as it is when decoding finishes.
                result.toBitmap(bitmap -> {
                    if (captureMode == photoMode || captureMode == videoMode) {
                        if (bitmap != null) {
                            // Renders the frOver view into a bitmap of its own size; that view
                            // must already have a nonzero width and height, since createBitmap
                            // rejects zero dimensions.
                            Bitmap overlayBitmap = Bitmap.createBitmap(binding.frOver.getWidth(), binding.frOver.getHeight(), Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(overlayBitmap);
                            binding.frOver.draw(canvas);
                            // 1080 selects the 1920×1080 bounding box in resizeBitmap.
                            savePhotoToFolder(1080, bitmap, overlayBitmap);
                        }
                    }
                });
            }

            @Override
            public void onVideoRecordingEnd() {
                super.onVideoRecordingEnd();
            }

            @Override
            public void onVideoRecordingStart() {
                super.onVideoRecordingStart();
                // The on-screen video clock starts only once the camera reports that recording
                // really began, not on the button press.
                startTimingRecordVideo();
            }

            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
                super.onVideoTaken(result);
                // The file is written once it is reported as taken: only then is the result screen
                // opened on it, the path copied, and the temporary path cleared for the next session.
                Toast.makeText(CameraSensorActivity.this, getString(com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R.string.the_video_has_been_saved), Toast.LENGTH_SHORT).show();
                Log.e("path_camera", "path_video: " + tempVideoSessionPath);
                Intent intent = new Intent(CameraSensorActivity.this, CameraResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "VIDEO");
                bundle.putString("path_result", tempVideoSessionPath);
                intent.putExtras(bundle);
                resultLauncher.launch(intent);
                lastSavedPath = tempVideoSessionPath;
                tempVideoSessionPath = "";
            }

            @Override
            public void onZoomChanged(float newValue, @NonNull float[] bounds, PointF [] fingers) {
                super.onZoomChanged(newValue, bounds, fingers);
            }
        });
    }

    @Override
    public void bindView() {
        // Cancel goes through onBack, so it is refused with a toast while isRecording is set.
        binding.ivCancel.setOnClickListener(view -> {
            EventTracking.logEvent(this, "camera_sensor_cancel_click");
            onBack();
        });

        binding.ivCamera.setOnClickListener(view -> {
            onClickStart();
        });

        binding.ivRotate.setOnClickListener(view -> onClickRotate());

        binding.tvPhoto.setOnClickListener(v -> onClickPhoto(photoMode));
        binding.tvVideo.setOnClickListener(v -> onClickPhoto(videoMode));
    }

    /**
     * Stamps the session start time on screen and starts the once-a-second duration counter.
     */
    private void initDuration() {
        String currentDateAndTime = new SimpleDateFormat("HH:mm dd/MM/yyyy", Locale.getDefault()).format(System.currentTimeMillis());
        binding.tvDate.setText(currentDateAndTime);
        handler = new Handler();
        startTimer();
    }

    /**
     * The button of the current mode is hidden and the other one shown, so the visible button
     * always switches to the mode not in use.
     */
    private void onClickPhoto(int checkPhotoClick) {
        captureMode = checkPhotoClick;

        if (checkPhotoClick == photoMode) {
            binding.tvSelect.setText(getString(com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R.string.photo));
            binding.tvPhoto.setVisibility(View.INVISIBLE);
            binding.tvVideo.setVisibility(View.VISIBLE);
        } else {
            binding.tvSelect.setText(getString(com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R.string.video));
            binding.tvPhoto.setVisibility(View.VISIBLE);
            binding.tvVideo.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Going to the front camera turns the flash off and resets the filter at once; going back
     * resets the filter 900 ms after switching facing.
     */
    private void onClickRotate() {
        if (binding.camera.getFacing() == Facing.BACK) {
            binding.camera.setFlash(Flash.OFF);
            binding.camera.setFacing(Facing.FRONT);
            binding.camera.setFilter(new CameraNoEffect());
        } else {
            binding.camera.setFacing(Facing.BACK);
            new Handler(getMainLooper()).postDelayed(() -> binding.camera.setFilter(new CameraNoEffect()), 900);
        }
    }

    /**
     * One press either shoots a photo, starts or cancels a countdown, or toggles video recording,
     * depending on captureMode and the countdown state.
     */
    private void onClickStart() {
        // A second press while a snapshot is still in progress is ignored.
        if (binding.camera.isTakingPicture()) {
            return;
        }

        // Nothing is captured unless the preview is GL_SURFACE; any other preview makes the press
        // a no-op.
        Preview previewMode = binding.camera.getPreview();
        if (previewMode != Preview.GL_SURFACE) {
            return;
        }

        if (captureMode == photoMode) {
            EventTracking.logEvent(this, "camera_sensor_takeaphoto_click");
            // Pressing again during a running countdown cancels it and shoots at once.
            if (countdownTimer != null) {
                countdownTimer.cancel();
                binding.llChooseItem.setVisibility(View.VISIBLE);
                binding.camera.takePictureSnapshot();
                countdownTimer = null;
            } else if (countdownSeconds != 0) {
                binding.llChooseItem.setVisibility(View.INVISIBLE);
                // Example: with countdownSeconds = 3, the timer runs 3000 ms and onFinish restores
                // the options row and shoots; the row stays hidden until then.
                countdownTimer = new CountDownTimer(countdownSeconds * 1000L, 1000) {
                    public void onTick(long millisUntilFinished) {

                    }

                    public void onFinish() {
                        binding.llChooseItem.setVisibility(View.VISIBLE);
                        binding.camera.takePictureSnapshot();
                        countdownTimer = null;
                    }
                }.start();
            } else {
                binding.camera.takePictureSnapshot();
            }
        } else {
            // Each accepted press flips videoActive, so presses alternate between starting and
            // stopping a recording.
            if(isClickButton){
                isClickButton = false;
                new Handler().postDelayed(()->{
                    isClickButton = true;
                } , 5000);
                EventTracking.logEvent(this, "camera_sensor_record_click");
                videoActive = !videoActive;
                playVideo(videoActive);
            }else {
                Toast.makeText(this, getString(com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R.string.toast_record), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into folderSave and returns its absolute path, or
     * "" if writing fails.
     */
    private String onSaveGallery(Bitmap finalBitmap) {
        // The name carries the time down to milliseconds, e.g. SoundMeter_ followed by day, month,
        // year, hour, minute, second and millisecond digits.
        String image_name = "SoundMeter_" + new SimpleDateFormat("ddMMyyyyHHmmssSSS").format(new Date()) + "";
        if (!folderSave.exists()) {
            folderSave.mkdirs(); // Tạo thư mục nếu nó không tồn tại
        }
        File file = new File(folderSave, image_name + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            writeLocationToExif(file.getAbsolutePath());
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            // Callers treat "" as failure and skip the media scan and the result screen.
            return "";
        }
    }

    private void writeLocationToExif(String filePath) {
        try {
            ExifInterface exif = new ExifInterface(filePath);

            exif.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the banner, the recorder, the duration counter and the camera; the recorder created
     * here is what startRecording and the meter handler later use.
     */
    @Override
    public void initView() {
        EventTracking.logEvent(this, "camera_sensor_view");

        // The worker thread only posts back to the UI thread, so the banner check and loading all
        // run on the main thread; the banner is shown only with a network connection, a nonempty
        // ID list and the remote banner flag set.
        new Thread(() -> runOnUiThread(() -> {
            if (IsNetWork.haveNetworkConnectionUMP(this) && ConstantIdAds.listIDAdsBanner.size() != 0 && ConstantRemote.banner) {
                Admob.getInstance().loadBannerFloor(this, ConstantIdAds.listIDAdsBanner);
                binding.rlBanner.setVisibility(View.VISIBLE);
            } else {
                binding.rlBanner.setVisibility(View.GONE);
            }
        })).start();

        recorder = new Recorder();
        initDuration();
        initCamera();
        if (!binding.camera.isOpened()) {
            binding.camera.open();
        }
        // Runs after layout, when rlCamera has real dimensions, and makes the camera view fill
        // that container exactly.
        binding.camera.post(() -> {
            int width = binding.rlCamera.getWidth();
            int height = binding.rlCamera.getHeight();
            ViewGroup.LayoutParams layoutParams = binding.camera.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            binding.camera.setLayoutParams(layoutParams);
        });

        // Tap gestures are mapped to no action, so tapping the preview does not focus or capture.
        binding.camera.mapGesture(Gesture.TAP, GestureAction.NONE);
        binding.camera.setFilter(new CameraNoEffect());
        binding.camera.setGrid(Grid.OFF);
    }

    /**
     * true starts recording (red button, timer visible, audio on); false restores the options row,
     * hides the timer and stops recording.
     */
    private void playVideo(boolean hasStartedVideo) {
        if (hasStartedVideo) {
            binding.tvTimeVideo.setText("00:00:00");
            isRecording = true;
            binding.ivCamera.setBackgroundResource(com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R.drawable.ic_v2_camera_red_2);
            binding.llChooseItem.setVisibility(View.INVISIBLE);
            binding.tvTimeVideo.setVisibility(View.VISIBLE);
            binding.camera.setAudio(Audio.ON);
            recordVideo();
        } else {
            binding.ivCamera.setBackgroundResource(com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R.drawable.ic_v2_camera_red);
            binding.llChooseItem.setVisibility(View.VISIBLE);
            binding.tvTimeVideo.setVisibility(View.GONE);
            stopVideo();
        }
    }

    /**
     * Switches the camera to video mode and records a snapshot video into the app folder under
     * Downloads, using the same API-29 folder rule as photos.
     */
    private void recordVideo() {
        binding.camera.setDrawHardwareOverlays(true);
        binding.camera.setMode(Mode.VIDEO);

        File rootFolder;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            rootFolder = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + getString(com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R.string.folder_app));
        } else {
            rootFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + getResources().getString(com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R.string.folder_app));
        }

        if (!rootFolder.exists()) {
            rootFolder.mkdirs();
        }
        // System.nanoTime keeps consecutive file names distinct.
        String videoName = getResources().getString(com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R.string.folder_app) + "_" + System.nanoTime();
        File videoFile = new File(rootFolder, videoName + ".mp4");

        // The path is stored before recording starts because onVideoTaken reads it from this field
        // rather than from the result.
        tempVideoSessionPath = videoFile.getAbsolutePath();
        binding.camera.takeVideoSnapshot(videoFile);
    }

    /**
     * Stops the camera recording and the on-screen timer; if either call throws, stopVideo is
     * called once more and the timer is left as it was.
     */
    private void stopVideo() {
        try {
            binding.camera.stopVideo();

            stopTimingRecord();
        }catch (Exception e){
            binding.camera.stopVideo();
        }
    }

    /**
     * Composes photo and overlay on a new thread so encoding and writing stay off the main thread;
     * widthRatio chooses the output size box.
     */
    private void savePhotoToFolder(int widthRatio, Bitmap finalBitmap, Bitmap overlayBitmap) {
        // Thực hiện lưu bitmap trong một luồng riêng để tránh làm treo ứng dụng
        new Thread(() -> {
            Bitmap resultBitmap = Bitmap.createBitmap(finalBitmap.getWidth(), finalBitmap.getHeight(), finalBitmap.getConfig());
            Canvas canvas = new Canvas(resultBitmap);
            canvas.drawBitmap(finalBitmap, 0, 0, null);
            // The overlay is stretched to the photo's exact size before being drawn at the origin,
            // so it covers the whole frame.
            canvas.drawBitmap(scaleBitmap(overlayBitmap, finalBitmap.getWidth(), finalBitmap.getHeight()), 0, 0, null);
            // Example: a 3000×4000 composite with widthRatio 1080 is scaled by min(1920/3000,
            // 1080/4000) = 0.27 to 810×1080 before saving.
            String path = onSaveGallery(resizeBitmap(widthRatio, resultBitmap));

            // Only a successful save is announced to the media scanner and opened in the result
            // screen as a PHOTO.
            if (!path.isEmpty()) {
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
                Log.e("path_camera", "path_photo: " + path);
                // Keeps back navigation blocked until the result screen returns RESULT_OK.
                isRecording = true;
                Intent intent = new Intent(CameraSensorActivity.this, CameraResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "PHOTO");
                bundle.putString("path_result", path);
                intent.putExtras(bundle);
                resultLauncher.launch(intent);
            }
        }).start();
    }

    /**
     * Scales uniformly so the bitmap fits inside the target box, which can enlarge as well as
     * shrink, e.g. 640×480 in 1920×1080 uses min(3, 2.25) = 2.25 and gives 1440×1080.
     */
    private Bitmap resizeBitmap(int widthRatio, Bitmap overlayBitmap) {
        int targetWidth;
        int targetHeight;

        // 480 maps to 720×480, 720 to 1280×720, and any other value, including 1080, to 1920×1080.
        switch (widthRatio) {
            case 480:
                targetWidth = 720;
                targetHeight = 480;
                break;
            case 720:
                targetWidth = 1280;
                targetHeight = 720;
                break;
            default:
                targetWidth = 1920;
                targetHeight = 1080;
                break;
        }

        int originalWidth = overlayBitmap.getWidth();
        int originalHeight = overlayBitmap.getHeight();

        float widthScale = (float) targetWidth / originalWidth;
        float heightScale = (float) targetHeight / originalHeight;
        float scaleFactor = Math.min(widthScale, heightScale);

        // The int casts truncate, so a dimension can come out one pixel short of the box edge.
        int newWidth = (int) (originalWidth * scaleFactor);
        int newHeight = (int) (originalHeight * scaleFactor);

        return Bitmap.createScaledBitmap(overlayBitmap, newWidth, newHeight, true);
    }

    /**
     * Scales width and height independently, so the aspect ratio is changed to match the target,
     * e.g. a 1080×1920 overlay onto 3000×4000 uses factors of about 2.78 and 2.08.
     */
    private Bitmap scaleBitmap(Bitmap bitmap, int targetWidth, int targetHeight) {
        float scaleWidth = (float) targetWidth / bitmap.getWidth();
        float scaleHeight = (float) targetHeight / bitmap.getHeight();

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Any earlier scheduler is shut down first, so only one ticker updates the video clock at a
     * time.
     */
    private void startTimingRecordVideo() {
        if (mTimingScheduler != null) {
            if (!mTimingScheduler.isShutdown()) {
                mTimingScheduler.shutdownNow();
            }
        }
        mTimingScheduler = Executors.newScheduledThreadPool(1);
        // The first tick runs at once, so the display shows 00:00:01 immediately if time starts at
        // 0; later ticks come 1 second after each previous one finishes.
        mTimingScheduler.scheduleWithFixedDelay(
                () -> {
                    runOnUiThread(
                            () -> {
                                time++;
                                binding.tvTimeVideo.setText(secondsToHhMmSs(time));
                            }
                    );
                },
                0, 1, TimeUnit.SECONDS);
    }

    /**
     * Example: 3725 seconds gives 01:02:05; because the format has a 24-hour field, 86400 seconds
     * or more wrap back to 00.
     */
    private String secondsToHhMmSs(long seconds) {
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(new Date(seconds * 1000L));
    }

    private void stopTimingRecord() {
        if (mTimingScheduler != null) {
            if (!mTimingScheduler.isShutdown()) {
                // shutdown lets a tick already running finish, so the clock can advance once more
                // before stopping.
                mTimingScheduler.shutdown();
            }
        }
        // Resets the count so the next recording's clock starts from zero.
        time = 0;
        isRecording = true;
    }

    /**
     * Leaves with RESULT_OK only when isRecording is false; otherwise it shows a toast and stays.
     */
    @Override
    public void onBack() {
        if (isRecording) {
            Toast.makeText(this, getString(com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R.string.notifi_out), Toast.LENGTH_SHORT).show();
        } else {
            setResult(RESULT_OK);
            finishThisActivity();
        }
    }

    /**
     * Releases the camera, deletes the meter recording and removes the duration Runnable from
     * handler.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.camera.destroy();
        try {
            recorder.deleteRecording();
            mHandler.hasMessages(what);
        } catch (Exception ignored) {
        }
        if (handler != null) {
            if (runnableCode != null) {
                handler.removeCallbacks(runnableCode);
            }
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * Closes the camera, stops an active video through playVideo, cancels the meter loop, deletes
     * the recording, and pauses the duration counter.
     */
    @Override
    protected void onPause() {
        super.onPause();
        binding.camera.close();
        // Leaving the screen while recording goes through the normal stop path; the result screen
        // opens for the recorded file once it is taken.
        if (captureMode == videoMode && videoActive) {
            videoActive = false;
            playVideo(videoActive);
        }

        try {
            mHandler.removeMessages(what);
            recorder.deleteRecording();
        } catch (Exception ignored) {

        }
        // pauseTimer removes the duration Runnable and pauseMeter the meter message; both are
        // needed because mHandler carries both.
        pauseTimer();
        pauseMeter();
    }

    /**
     * Reopens the camera, refreshes folderSave and lastSavedPath, starts a new meter recording,
     * and resumes the duration counter from the seconds already counted.
     */
    @Override
    protected void onResume() {
        super.onResume();
        binding.camera.open();
        getNewestPhoto();

        // The meter records into sound_meter.amr; a successful start also restarts the 100 ms
        // meter loop.
        File file = FileUtil.createFile("sound_meter.amr", CameraSensorActivity.this);
        startRecording(file);

        resumeTimer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (videoActive) {
            stopTimingRecord();
        }
    }

    /**
     * Builds the Runnable that adds a second and reposts itself every 1000 ms; isRunning stops a
     * second copy from being posted.
     */
    private void startTimer() {
        if (!isRunning) {
            runnableCode = new Runnable() {
                @Override
                public void run() {
                    seconds++;
                    binding.tvDuration.setText(setTextDuration(seconds));
                    mHandler.postDelayed(this, 1000);
                }
            };
            mHandler.post(runnableCode);
            isRunning = true;
        }
    }

    /**
     * Only the duration Runnable is removed; the seconds value is kept, so resuming continues the
     * count.
     */
    private void pauseTimer() {
        if (isRunning) {
            mHandler.removeCallbacks(runnableCode);
            isRunning = false;
        }
    }

    /**
     * Reposts the Runnable built by startTimer, so startTimer must have run first.
     */
    private void resumeTimer() {
        if (!isRunning) {
            mHandler.post(runnableCode);
            isRunning = true;
        }
    }

    /**
     * Examples: 5 gives ": 05s", 65 gives ": 01m 05s", and 3725 gives ": 01h 02m 05s", each after
     * the duration label.
     */
    @SuppressLint("DefaultLocale")
    private String setTextDuration(int seconds) {
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int remainingSeconds = seconds % 60;

        String durationText;

        if (hours == 0) {
            if (minutes == 0) {
                durationText = getString(com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R.string.duration) + ": " + String.format("%02ds", remainingSeconds);
            } else {
                durationText = getString(com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R.string.duration) + ": " + String.format("%02dm %02ds", minutes, remainingSeconds);
            }
        } else {
            durationText = getString(com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R.string.duration) + ": " + String.format("%02dh %02dm %02ds", hours, minutes, remainingSeconds);
        }

        return durationText;
    }

    /**
     * Starts the Recorder on the given file; the local isRecording is separate from the field that
     * blocks back navigation.
     */
    public void startRecording(File mFile) {
        try {
            recorder.setmFile(mFile);
            // Thử ghi âm và kiểm tra kết quả
            boolean isRecording = recorder.startRecording();

            if (isRecording) {
                startListen(); // Bắt đầu lắng nghe nếu ghi âm đã bắt đầu thành công
            } else {
                // On a failed start, World.dbCount is set to 0 and no meter loop is scheduled.
                World.dbCount = 0;
                Toast.makeText(this, getString(com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R.string.failed_recoding), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, getString(com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R.string.something_wrong), Toast.LENGTH_SHORT).show();
            e.getStackTrace();

        }
    }

    /**
     * Queues the next meter reading after delayMillis (100 ms).
     */
    private void startListen() {
        mHandler.sendEmptyMessageDelayed(what, delayMillis);
    }

    private void pauseMeter() {
        mHandler.removeMessages(what);
    }

    /**
     * Registered as a field initializer, so registration happens while the activity is
     * constructed, before it is started, as registerForActivityResult requires.
     */
    public ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only RESULT_OK clears isRecording and rebuilds the banner; any other result
                // leaves back navigation blocked.
                if (result.getResultCode() == RESULT_OK) {
                    isRecording = false;
                    new Thread(() -> {
                        runOnUiThread(() -> {
                            // The banner container is emptied and, when the network, ID list and
                            // remote flag allow, refilled with a freshly inflated control layout
                            // before a new banner is loaded.
                            binding.rlBanner.removeAllViews();
                            try {
                                if (IsNetWork.haveNetworkConnectionUMP(CameraSensorActivity.this)) {
                                    if (ConstantIdAds.listIDAdsBanner.size() != 0 && ConstantRemote.banner) {
                                        RelativeLayout rlView = (RelativeLayout) LayoutInflater.from(CameraSensorActivity.this)
                                                .inflate(R.layout.layout_banner_control, null, false);
                                        binding.rlBanner.addView(rlView);
                                        binding.rlBanner.setVisibility(View.VISIBLE);
                                        Admob.getInstance().loadBannerFloor(CameraSensorActivity.this, ConstantIdAds.listIDAdsBanner);
                                    } else {
                                        binding.rlBanner.setVisibility(View.GONE);
                                    }
                                } else {
                                    binding.rlBanner.setVisibility(View.GONE);
                                }
                            } catch (Exception ignored) {

                            }
                        });

                    }).start();

                }
            });

    /**
     * Inflates the binding from the activity's own layout inflater.
     */
    @Override
    public ActivityCameraSensorBinding getBinding() {
        return ActivityCameraSensorBinding.inflate(getLayoutInflater());
    }
}
