/*
 * Home screen that opens two tool screens (SoundMeter2Activity and MetalSensorActivity) and a
 * settings screen, and fills itself with banner and native ads. A tap on a tool button first
 * checks the network, remote flags and two time intervals. If they pass, it shows the cached
 * interstitial, whose callback then starts the tool through resultLauncher; a RESULT_OK return
 * rebuilds the native ad and the banner. The sound tool also needs audio, media or storage, and
 * camera permissions. If any is missing, a dialog of three switches makes the runtime requests,
 * and onRequestPermissionsResult counts denials in preferences so it can offer a shortcut to
 * system settings. onResume repaints those switches and clears the single-launch flag, while back
 * press shows either a rating dialog on chosen open counts or an exit confirmation.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ads.sapp.admob.Admob;
import com.ads.sapp.admob.AppOpenManager;
import com.ads.sapp.ads.CommonAd;
import com.ads.sapp.ads.CommonAdCallback;
import com.ads.sapp.funtion.AdCallback;
import com.ads.sapp.util.CheckAds;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads.ConstantIdAds;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads.ConstantRemote;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads.IsNetWork;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.base.BaseActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.databinding.ActivityMainBinding;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.databinding.DialogPermissionBinding;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.databinding.DialogPermissionInHomeBinding;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.dialog.internet.NoInternetDialog;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.dialog.rate.IClickDialogRate;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.dialog.rate.RatingDialog;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sm_new.SoundMeter2Activity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.metal_detector.MetalSensorActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.setting.SettingActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.EventTracking;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.SPUtils;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.SharePrefUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * Permission dialog for the sound tool. bindView creates a placeholder, and
     * showDialogPermissionSoundSensor replaces it with a fresh, fully wired dialog each time, so
     * checkAllPer always works on the most recent instance.
     */
    private Dialog dialogPerHome;
    /**
     * Request codes passed to ActivityCompat.requestPermissions and matched again in
     * onRequestPermissionsResult, so each group must keep a distinct value.
     */
    private final int REQUEST_CODE_STORAGE_PERMISSION = 124;
    private final int REQUEST_CODE_AUDIO_PERMISSION = 129;
    private final int REQUEST_CODE_CAMERA_PERMISSION = 130;
    /**
     * True while dialogPerHome is on screen. It blocks a second show and is cleared by the dismiss
     * listener, or by checkAllPer once all permissions are granted.
     */
    private boolean isShowDialog = false;
    /**
     * Binding of dialogPerHome. The checkSw methods repaint its switches, so it must belong to the
     * dialog currently shown.
     */
    private DialogPermissionInHomeBinding bindingPer;
    /**
     * Per-permission counts of denials made while no rationale was to be shown. They are loaded
     * from SPUtils in initView and written back after each increment, so they persist across
     * launches.
     */
    private int countStorage = 0, countAudio = 0, countCamera = 0;
    ReviewManager reviewManager;
    ReviewInfo reviewInfo;
    /**
     * Set when a button starts navigation so repeated taps launch nothing. It is cleared in
     * onResume and by the permission dialog's OK button.
     */
    private boolean isOpenApp = false;

    @Override
    public ActivityMainBinding getBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public void bindView() {
        // Placeholder instances so checkAllPer in onResume has non-null objects before the
        // permission dialog is ever opened.
        dialogPerHome = new Dialog(this);
        bindingPer = DialogPermissionInHomeBinding.inflate(getLayoutInflater());
    }

    /**
     * Called from onResume, for example after the user returns from system settings. It repaints
     * all three switches and closes the permission dialog once every permission is held.
     */
    private void checkAllPer() {
        checkSwStorage(bindingPer);
        checkSwAudio(bindingPer);
        checkSwCamera(bindingPer);
        if (checkAudioPermission() && checkLFilePermission() && checkCameraPermission()) {
            dialogPerHome.dismiss();
            isShowDialog = false;
        }
    }

    private boolean checkAudioPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;

    }

    private boolean checkCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * On API 33 and later only READ_MEDIA_AUDIO counts. Older releases need both read and write
     * external storage, so a missing grant of either one gives false.
     */
    private boolean checkLFilePermission() {
        boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_MEDIA_AUDIO)
                    == PackageManager.PERMISSION_GRANTED;
        } else {
            result = (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED);
        }
        return result;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void checkSwAudio(DialogPermissionInHomeBinding binding) {
        if (checkAudioPermission()) {
            binding.ivGrantAudio.setImageResource(R.drawable.ic_sw_on);
            binding.ivGrantAudio.setOnTouchListener((v, event) -> true);
        } else {
            binding.ivGrantAudio.setImageResource(R.drawable.ic_sw_off);
            binding.ivGrantAudio.setOnTouchListener((v, event) -> false);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void checkSwCamera(DialogPermissionInHomeBinding binding) {
        if (checkCameraPermission()) {
            binding.ivCamera.setImageResource(R.drawable.ic_sw_on);
            binding.ivCamera.setOnTouchListener((v, event) -> true);
        } else {
            binding.ivCamera.setImageResource(R.drawable.ic_sw_off);
            binding.ivCamera.setOnTouchListener((v, event) -> false);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void checkSwStorage(DialogPermissionInHomeBinding binding) {
        if (checkLFilePermission()) {
            binding.ivGrantFile.setImageResource(R.drawable.ic_sw_on);
            binding.ivGrantFile.setOnTouchListener((v, event) -> true);
        } else {
            binding.ivGrantFile.setImageResource(R.drawable.ic_sw_off);
            binding.ivGrantFile.setOnTouchListener((v, event) -> false);
        }
    }

    @Override
    public void initView() {
        // Ads are set up before the buttons are wired, and loadInterAll preloads the interstitial
        // that the tool buttons may show.
        loadBannerCollapsibleHome();
        reloadAds();
        loadInterAll();
        // Restores the persisted denial counts so the settings-dialog threshold carries across app
        // restarts.
        countAudio = SPUtils.getInt(this, SPUtils.AUDIO, 0);
        countStorage = SPUtils.getInt(this, SPUtils.STORAGE, 0);
        countCamera = SPUtils.getInt(this, SPUtils.CAMERA, 0);

        //Giao diện home
        EventTracking.logEvent(this, "home_view");
        binding.btnSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Nhấn vào sound meter
                EventTracking.logEvent(MainActivity.this,
                        "home_sound_meter_click");
                // Guards against double taps while a launch or dialog is pending.
                if (!isOpenApp) {
                    isOpenApp = true;
                    // All three permissions are required before the sound tool opens; otherwise
                    // the permission dialog is shown in its place.
                    if (checkAudioPermission() && checkLFilePermission() && checkCameraPermission()) {
                        // The interstitial path needs a network, at least one configured
                        // interstitial ID and the remote switch for this button. If any check
                        // fails, the tool launches directly.
                        if (IsNetWork.haveNetworkConnectionUMP(MainActivity.this)
                                && ConstantIdAds.listIDAdsInterAll.size() != 0 && ConstantRemote.inter_sound) {
                            // ConstantRemote.interval_interstitial_from_start is subtracted from
                            // the current time in milliseconds, while the threshold is in seconds.
                            // With a threshold of 20, ads start only once more than 20000 ms have
                            // passed.
                            if (System.currentTimeMillis() - ConstantRemote.interval_interstitial_from_start > ConstantRemote.interval_interstitial_from_start_old * 1000L
                                    && ConstantRemote.inter_sound) {
                                // Minimum gap between interstitials, converted from seconds. With
                                // an interval of 30 and the last ad closed at time T, a tap at
                                // T+25000 ms launches straight away, while a tap at T+31000 ms
                                // shows the ad.
                                if (System.currentTimeMillis() - ConstantRemote.time_interval_old
                                        > ConstantRemote.interval_between_interstitial * 1000L) {
                                    try {
                                        // The cached ad is null if loading has not finished or the
                                        // last one was used; the tool then opens without an ad.
                                        if (ConstantIdAds.inter_all != null) {
                                            CommonAd.getInstance().forceShowInterstitial(MainActivity.this, ConstantIdAds.inter_all,
                                                    new CommonAdCallback() {
                                                        @Override
                                                        public void onAdClosedByTime() {
                                                            super.onAdClosedByTime();
                                                            // Records when this ad closed for the gap check,
                                                            // drops the used ad and preloads the next one into
                                                            // the shared static slot.
                                                            ConstantRemote.time_interval_old = System.currentTimeMillis();
                                                            ConstantIdAds.inter_all = null;
                                                            loadInterAll();
                                                        }

                                                        @Override
                                                        public void onNextAction() {
                                                            // The launch happens here, after the ad flow, so the
                                                            // tool opens only once the interstitial is done.
                                                            resultLauncher.launch(new Intent(MainActivity.this, SoundMeter2Activity.class));
                                                        }
                                                    }, true);
                                        } else {
                                            resultLauncher.launch(new Intent(MainActivity.this, SoundMeter2Activity.class));
                                        }
                                    } catch (Exception e) {
                                        // Any exception while showing the ad still opens the tool,
                                        // so the tap is not lost.
                                        resultLauncher.launch(new Intent(MainActivity.this, SoundMeter2Activity.class));
                                    }
                                } else {
                                    resultLauncher.launch(new Intent(MainActivity.this, SoundMeter2Activity.class));
                                }
                            } else {
                                resultLauncher.launch(new Intent(MainActivity.this, SoundMeter2Activity.class));
                            }

                        } else {
                            resultLauncher.launch(new Intent(MainActivity.this, SoundMeter2Activity.class));
                        }
                    } else {
                        showDialogPermissionSoundSensor();
                    }
                }


            }
        });
        binding.btnMetal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Nhấn vào metal detector
                EventTracking.logEvent(MainActivity.this, "home_metal_sensor_click");
                if (!isOpenApp) {
                    isOpenApp = true;
                    // Same gating as the sound button, keyed on inter_metal, but with no
                    // permission check before launching.
                    if (IsNetWork.haveNetworkConnectionUMP(MainActivity.this)
                            && ConstantIdAds.listIDAdsInterAll.size() != 0 && ConstantRemote.inter_metal) {
                        if (System.currentTimeMillis() - ConstantRemote.interval_interstitial_from_start > ConstantRemote.interval_interstitial_from_start_old * 1000L
                                && ConstantRemote.inter_metal) {
                            if (System.currentTimeMillis() - ConstantRemote.time_interval_old
                                    > ConstantRemote.interval_between_interstitial * 1000L) {
                                try {
                                    if (ConstantIdAds.inter_all != null) {
                                        CommonAd.getInstance().forceShowInterstitial(MainActivity.this, ConstantIdAds.inter_all,
                                                new CommonAdCallback() {
                                                    @Override
                                                    public void onAdClosedByTime() {
                                                        super.onAdClosedByTime();
                                                        ConstantRemote.time_interval_old = System.currentTimeMillis();
                                                        ConstantIdAds.inter_all = null;
                                                        loadInterAll();
                                                    }

                                                    @Override
                                                    public void onNextAction() {
                                                        resultLauncher.launch(new Intent(MainActivity.this, MetalSensorActivity.class));
                                                    }
                                                }, true);
                                    } else {
                                        resultLauncher.launch(new Intent(MainActivity.this, MetalSensorActivity.class));
                                    }
                                } catch (Exception e) {
                                    resultLauncher.launch(new Intent(MainActivity.this, MetalSensorActivity.class));
                                }
                            } else {
                                resultLauncher.launch(new Intent(MainActivity.this, MetalSensorActivity.class));
                            }
                        } else {
                            resultLauncher.launch(new Intent(MainActivity.this, MetalSensorActivity.class));
                        }
                    } else {
                        resultLauncher.launch(new Intent(MainActivity.this, MetalSensorActivity.class));
                    }
                }
            }
        });
        binding.ivSetting.setOnClickListener(v -> {
            EventTracking.logEvent(this,
                    "home_setting_click");
            if (!isOpenApp) {
                isOpenApp = true;
                // Settings opens with no ad, but still through resultLauncher, so a RESULT_OK
                // return refreshes the ads.
                resultLauncher.launch(new Intent(this, SettingActivity.class));
            }
        });
    }

    /**
     * Full-screen exit confirmation. Quit calls finishAffinity, which closes this activity and
     * those below it in the task, while cancel only dismisses. The dialog can be closed only with
     * its buttons.
     */
    private void confirmQuitApp(){
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit_app);
        // requireNonNull throws at once if the dialog has no window, instead of failing on the
        // next line.
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RelativeLayout btn_cancel = dialog.findViewById(R.id.btn_cancel_quit_app);
        RelativeLayout btn_quit = dialog.findViewById(R.id.btn_quit_app);
        btn_quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAffinity();
                dialog.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Loads the collapsible banner anchored at "bottom" only with a network, at least one banner
     * ID and the remote switch on. The container's visibility follows the same test, so no empty
     * space is left.
     */
    private void loadBannerCollapsibleHome() {
        if (IsNetWork.haveNetworkConnectionUMP(this) &&
                ConstantIdAds.listIDAdsBannerCollapsible.size() != 0
                && ConstantRemote.banner_collapsible_home) {
            CommonAd.getInstance().loadCollapsibleBannerFloor(this,
                    ConstantIdAds.listIDAdsBannerCollapsible, "bottom");
            binding.rlBanner.setVisibility(View.VISIBLE);
        } else {
            binding.rlBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Requests an interstitial only when none is cached, so calls from initView and from ad-close
     * callbacks don't stack loads. The result is kept in the static ConstantIdAds.inter_all, which
     * the click handlers share.
     */
    private void loadInterAll() {
        if (IsNetWork.haveNetworkConnectionUMP(this) &&
                ConstantIdAds.inter_all == null && ConstantIdAds.listIDAdsInterAll.size() != 0) {
            ConstantIdAds.inter_all = CommonAd.getInstance().getInterstitialAds(this, ConstantIdAds.listIDAdsInterAll);
        }
    }

    // App-open counts at which the rating dialog is offered on back press
    ArrayList rateOpenCounts = new ArrayList<>(Arrays.asList("2", "4", "6", "8", "10"));

    /**
     * Builds the rating dialog, and each choice ends differently: later exits, send mails
     * feedback, and rate runs the Play in-app review.
     */
    private void rateApp() {
        RatingDialog ratingDialog = new RatingDialog(this, true);
        ratingDialog.init(new IClickDialogRate() {
            @Override
            public void later() {
                // Declining still ends the app, because this dialog replaces the exit confirmation
                // on back press.
                ratingDialog.dismiss();
                finishAffinity();
            }

            @Override
            public void send() {
                ratingDialog.dismiss();
                Context context = MainActivity.this;
                // The mailto URI puts the chosen star count in the body, so the feedback arrives
                // with its rating.
                Uri uri = Uri.parse("mailto:" + SharePrefUtils.email + "?subject=Review for " + SharePrefUtils.subject
                        + "&body=" + SharePrefUtils.subject + "\nRate : " + ratingDialog.getRating() + "\nContent: ");

                Intent send = new Intent(Intent.ACTION_SENDTO);
                send.setData(uri);
                // forceRated runs only after startActivity returns without throwing. An
                // ActivityNotFoundException skips it and shows a toast instead.
                try {
                    finishAffinity();
                    startActivity(Intent.createChooser(send, context.getString(R.string.Send_Email)));
                    SharePrefUtils.forceRated(MainActivity.this);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, context.getString(R.string.There_is_no), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void rate() {
                // requestReviewFlow first fetches a ReviewInfo, which launchReviewFlow needs.
                // Success marks the app rated and exits, while a failed request only closes the
                // rating dialog and the app stays open.
                reviewManager = ReviewManagerFactory.create(MainActivity.this);
                Task<ReviewInfo> request = reviewManager.requestReviewFlow();
                request.addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // We can get the ReviewInfo object
                        reviewInfo = task.getResult();

                        Task<Void> flow = reviewManager.launchReviewFlow(MainActivity.this, reviewInfo);
                        flow.addOnSuccessListener(result -> {
                            SharePrefUtils.forceRated(MainActivity.this);

                            ratingDialog.dismiss();
                            finishAffinity();
                        });
                    } else {
                        // If getting the ReviewInfo object fails, you can simply
                        // ignore those results and continue the flow.
                        ratingDialog.dismiss();
                    }
                });
            }
        });
        // show can throw BadTokenException when the activity window is no longer valid. It is
        // caught so back press cannot crash.
        try {
            ratingDialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the native ad slot. It clears the slot, adds a new FrameLayout with a generated id
     * and puts in the loading layout chosen by test_native_home; loadNativeHome then swaps in the
     * real ad once it loads.
     */
    private void reloadAds() {
        binding.nativeHome1.removeAllViews();
        FrameLayout nativeShowHome = new FrameLayout(this);
        FrameLayout.LayoutParams layoutParamsHome = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int idHome = View.generateViewId();
        nativeShowHome.setId(idHome);
        nativeShowHome.setLayoutParams(layoutParamsHome);
        binding.nativeHome1.addView(nativeShowHome);
        // Lookup by the generated id finds the frame just added, as long as nativeHome1 is part of
        // the activity's content view.
        FrameLayout layoutNativeHome1 = findViewById(idHome);
        NativeAdView adViewLoadNativeHome = null;
        if (ConstantRemote.test_native_home) {
            adViewLoadNativeHome = (NativeAdView) LayoutInflater.from(this).inflate(R.layout.layout_native_load_item_home_2, null,
                    false);
        } else {
            adViewLoadNativeHome = (NativeAdView) LayoutInflater.from(this).inflate(R.layout.layout_native_load_item_home_1, null,
                    false);
        }
        layoutNativeHome1.addView(adViewLoadNativeHome);
        loadNativeHome();
    }

    @Override
    public void onBack() {
        // Users already marked as rated always get the exit dialog. Otherwise the open count is
        // turned into a string and looked up in rateOpenCounts: a count of 4 matches "4" and shows
        // the rating dialog, while 3 or 12 falls through to the exit dialog.
        if (!SharePrefUtils.isRated(this)) {
            if (rateOpenCounts.contains(String.valueOf(SharePrefUtils.getCountOpenApp(this)))) {
                rateApp();
                // Logs that the rating dialog was shown, with two extra parameters.
                EventTracking.logEvent(this,
                        "rate_show",
                        "kịch bản ads",
                        "1.0.0");
            } else {
                confirmQuitApp();
            }
        } else {
            confirmQuitApp();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each request code is handled on its own, and only grantResults[0] is read. For the
        // pre-33 storage request that is the READ_EXTERNAL_STORAGE result, since that permission
        // is listed first.
        if (requestCode == REQUEST_CODE_STORAGE_PERMISSION) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The switch is repainted on both grant and denial, so the dialog matches the real
                // state.
                checkSwStorage(bindingPer);
            }
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                checkSwStorage(bindingPer);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // A denial with no rationale to show is counted and saved. The settings
                        // dialog appears from the second such denial: the first takes the count
                        // from 0 to 1 and shows nothing, the next takes it to 2 and passes
                        // countStorage > 1. Text variant 4 is used on API 33 and later, variant 3
                        // before that.
                        if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_AUDIO)) {
                            countStorage++;
                            SPUtils.setInt(this, SPUtils.STORAGE, countStorage);
                            if (countStorage > 1) {
                                showDialogGotoSetting(4);
                            }
                        }
                    } else {
                        if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                && !shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
                        ) {
                            countStorage++;
                            // Disables app-resume handling for MainActivity through
                            // AppOpenManager, since the system permission and settings screens
                            // take the user out of the app and back.
                            AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity.class);
                            SPUtils.setInt(this, SPUtils.STORAGE, countStorage);
                            if (countStorage > 1) {
                                showDialogGotoSetting(3);
                            }
                        }
                    }
                }
            }
        }


        if (requestCode == REQUEST_CODE_AUDIO_PERMISSION) {
            //if user press allow access button
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkSwAudio(bindingPer);
            }
            //if user press deny access button
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                checkSwAudio(bindingPer);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Same counting rule as for storage, stored under SPUtils.AUDIO; the settings
                    // dialog uses text variant 1.
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                        countAudio++;
                        AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity.class);
                        SPUtils.setInt(this, SPUtils.AUDIO, countAudio);
                        if (countAudio > 1) {
                            showDialogGotoSetting(1);
                        }
                    }
                }

            }
        }
        if (requestCode == REQUEST_CODE_CAMERA_PERMISSION) {
            //if user press allow access button
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkSwCamera(bindingPer);
            }
            //if user press deny access button
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                checkSwCamera(bindingPer);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Camera denials keep their own counter under SPUtils.CAMERA and open the
                    // settings dialog with text variant 1.
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                        countCamera++;
                        AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity.class);
                        SPUtils.setInt(this, SPUtils.CAMERA, countCamera);
                        if (countCamera > 1) {
                            showDialogGotoSetting(1);
                        }
                    }
                }

            }
        }
    }

    /**
     * typePer picks the message: 1 to 4 select content_dialog_per_1 to content_dialog_per_4, and
     * any other value leaves the layout's default text. The dialog can be closed only with its two
     * buttons.
     */
    private void showDialogGotoSetting(int typePer) {
        Dialog dialog = new Dialog(this);
        DialogPermissionBinding binding = DialogPermissionBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (typePer == 1) {
            binding.tvContent.setText(R.string.content_dialog_per_1);
        } else if (typePer == 2) {
            binding.tvContent.setText(R.string.content_dialog_per_2);
        } else if (typePer == 3) {
            binding.tvContent.setText(R.string.content_dialog_per_3);
        } else if (typePer == 4) {
            binding.tvContent.setText(R.string.content_dialog_per_4);
        }

        binding.tvStay.setOnClickListener(view -> dialog.dismiss());
        binding.tvAgree.setOnClickListener(view -> {
            // Agree opens this app's system details page through a package URI built from
            // getPackageName. App-resume handling is disabled first because the user is leaving
            // the app.
            AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity.class);
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            dialog.dismiss();
            startActivity(intent);
        });

        if (!dialog.isShowing())
            dialog.show();
    }

    private void showDialogPermissionSoundSensor() {
        // A new binding and dialog are made on every call and replace the fields, so the switches
        // and listeners below belong to the dialog about to be shown.
        bindingPer = DialogPermissionInHomeBinding.inflate(getLayoutInflater());
        dialogPerHome = new Dialog(this);
        dialogPerHome.setContentView(bindingPer.getRoot());
        if (dialogPerHome.getWindow() != null) {
            dialogPerHome.getWindow().setGravity(Gravity.CENTER);
            dialogPerHome.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialogPerHome.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialogPerHome.setCancelable(false);
        dialogPerHome.setCanceledOnTouchOutside(false);
        // Switches are painted first, since their touch listeners decide whether the click
        // listeners below can fire at all.
        checkSwStorage(bindingPer);
        checkSwAudio(bindingPer);
        checkSwCamera(bindingPer);

        bindingPer.ivGrantAudio.setOnClickListener(v -> {
            if (!checkAudioPermission()) {
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.RECORD_AUDIO},
                        REQUEST_CODE_AUDIO_PERMISSION
                );
            }
        });

        // Asks for READ_MEDIA_AUDIO on API 33 and later, and for both external storage permissions
        // before that, matching checkLFilePermission.
        bindingPer.ivGrantFile.setOnClickListener(v -> {
            if (checkLFilePermission() == false) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.READ_MEDIA_AUDIO},
                            REQUEST_CODE_STORAGE_PERMISSION);
                } else {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            REQUEST_CODE_STORAGE_PERMISSION);
                }

            }
        });

        bindingPer.ivCamera.setOnClickListener(v -> {
            if (!checkCameraPermission()) {
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.CAMERA},
                        REQUEST_CODE_CAMERA_PERMISSION
                );
            }
        });
        // Closing the dialog brings back the native ad slot, hidden while the dialog was up, only
        // if the conditions loadNativeHome checks still hold.
        dialogPerHome.setOnDismissListener(dialog -> {
            isShowDialog = false;
            if (IsNetWork.haveNetworkConnectionUMP(this)
                    && ConstantIdAds.listIDAdsNativeAll.size() != 0
                    && ConstantRemote.native_home_1 && CheckAds.getInstance().isShowAds(this)) {
                binding.nativeHome1.setVisibility(View.VISIBLE);
            } else {
                binding.nativeHome1.setVisibility(View.GONE);
            }//ẩn
        });
        // OK closes the dialog and clears isOpenApp, so the sound button responds again.
        bindingPer.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPerHome.dismiss();
                isOpenApp = false;

            }
        });
        // isShowDialog stops a second show. The native slot is hidden while the dialog is open so
        // the two don't overlap.
        if (!isShowDialog) {
            dialogPerHome.show();
            isShowDialog = true;
            binding.nativeHome1.setVisibility(View.GONE);
        }

    }

    /**
     * Loads a native ad only when the network, IDs, remote switch and CheckAds.isShowAds all allow
     * it. On success the loading view is replaced by the show layout of the same variant and
     * filled; on failure or any exception the slot is hidden.
     */
    public void loadNativeHome() {
        try {
            if (IsNetWork.haveNetworkConnectionUMP(this) && ConstantIdAds.listIDAdsNativeAll.size() != 0
                    && ConstantRemote.native_home_1 && CheckAds.getInstance().isShowAds(this)) {
                Admob.getInstance().loadNativeAd(this, ConstantIdAds.listIDAdsNativeAll, new AdCallback() {
                    @Override
                    public void onAdFailedToLoad(@Nullable LoadAdError i) {
                        binding.nativeHome1.setVisibility(View.GONE);
                    }

                    @Override
                    public void onUnifiedNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        NativeAdView adViewShowNativeHome = null;
                        if (ConstantRemote.test_native_home) {
                            adViewShowNativeHome = (NativeAdView) LayoutInflater.from(MainActivity.this).inflate(R.layout.layout_native_show_item_home_2, null, false);
                        } else {
                            adViewShowNativeHome = (NativeAdView) LayoutInflater.from(MainActivity.this).inflate(R.layout.layout_native_show_item_home_1, null, false);
                        }
                        binding.nativeHome1.removeAllViews();
                        binding.nativeHome1.addView(adViewShowNativeHome);
                        Admob.getInstance().populateUnifiedNativeAdView(nativeAd, adViewShowNativeHome);
                        CheckAds.checkAds(adViewShowNativeHome, "OT");
                        binding.nativeHome1.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                binding.nativeHome1.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            binding.nativeHome1.setVisibility(View.GONE);
        }

    }

    /**
     * Every navigation from this screen goes through this launcher. Only a RESULT_OK return
     * rebuilds the native ad and the banner, and other results leave them as they were.
     */
    public ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    reloadAds();
                    try {
                        // The banner container is cleared and given the ad library's banner
                        // placeholder before a new load, so the old banner is not kept beside the
                        // new one.
                        binding.rlBanner.removeAllViews();
                        if (IsNetWork.haveNetworkConnectionUMP(this) &&
                                ConstantIdAds.listIDAdsBannerCollapsible.size() != 0
                                && ConstantRemote.banner_collapsible_home) {

                            RelativeLayout shimmerContainerHomeTop = (RelativeLayout) LayoutInflater.from(this).
                                    inflate(com.ads.sapp.R.layout.layout_banner_control, null, false);
                            binding.rlBanner.addView(shimmerContainerHomeTop);
                            loadBannerCollapsibleHome();
                        } else {
                            binding.rlBanner.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        binding.rlBanner.setVisibility(View.GONE);
                    }
                }
            });

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the system permission or settings screens lands here, so the switches are
        // repainted and the dialog closes if everything is granted. isOpenApp is cleared so the
        // buttons respond again.
        checkAllPer();
        isOpenApp = false;
        try {
            // The no-internet dialog appears only when the show_dialog_internet preference is set
            // and there is no connection. Any exception is ignored so resume never fails at this
            // step.
            if (SPUtils.getBoolean(this, "show_dialog_internet", false)) {
                if (!IsNetWork.haveNetworkConnection(this)) {
                    EventTracking.logEvent(this, "no_internet_connection");
                    NoInternetDialog noInternetDialog = new NoInternetDialog(this, false);
                    noInternetDialog.show();
                }
            }
        } catch (Exception e) {

        }

    }
}
