/*
 * Permission step shown before home. initView preloads an interstitial and a native ad and sets
 * the microphone switch from the current grant, and bindView wires the switch row, Continue and
 * Exit. The switch image is refreshed from checkSelfPermission on three paths: at start, after the
 * permission result and on resume. Continue goes through showInterPermission, which either shows
 * the preloaded interstitial or goes straight to home; both ways end in goToMain. interPermission
 * is the one piece of state shared between the preload and the show.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.permission;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ads.sapp.admob.Admob;
import com.ads.sapp.ads.CommonAd;
import com.ads.sapp.ads.CommonAdCallback;
import com.ads.sapp.ads.wrapper.ApInterstitialAd;
import com.ads.sapp.funtion.AdCallback;
import com.ads.sapp.util.CheckAds;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads.ConstantIdAds;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads.ConstantRemote;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads.IsNetWork;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.base.BaseActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.databinding.ActivityPermissionBinding;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.MainActivity;

/**
 * Asks for the microphone before home. Continue opens home whether or not it was granted.
 */
public class PermissionActivity extends BaseActivity<ActivityPermissionBinding> {
    /**
     * Tags this screen's request so that onRequestPermissionsResult reacts only to it.
     */
    private static final int REQUEST_CODE_AUDIO_PERMISSION = 129;
    private ApInterstitialAd interPermission;

    @Override
    public ActivityPermissionBinding getBinding() {
        return ActivityPermissionBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        loadInterPermission();
        loadNativePermission();
        checkSwAudio();
    }

    @Override
    public void bindView() {
        // Both the row and the switch image start the same request.
        binding.layoutAudio.setOnClickListener(v -> requestAudio());
        binding.ivAudio.setOnClickListener(v -> requestAudio());
        binding.tvContinue.setOnClickListener(v -> showInterPermission());
        binding.tvExit.setOnClickListener(v -> onBack());
    }

    private boolean checkAudioPermission() {
        // True only when RECORD_AUDIO is granted at the moment of the call; the state is read
        // again each time rather than cached.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    private void checkSwAudio() {
        binding.ivAudio.setImageResource(checkAudioPermission() ? R.drawable.ic_sw_on : R.drawable.ic_sw_off);
    }

    private void requestAudio() {
        // When the permission is already granted no dialog appears, and the tap does nothing
        // because the switch already shows on.
        if (!checkAudioPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_CODE_AUDIO_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_AUDIO_PERMISSION) {
            // Whether the permission was denied or granted, the switch is redrawn from the real
            // permission state.
            checkSwAudio();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Catches up with a permission granted in Settings.
        checkSwAudio();
    }

    /**
     * Preloads the interstitial that Continue shows; the null check prevents a second preload.
     */
    private void loadInterPermission() {
        if (IsNetWork.haveNetworkConnectionUMP(this) && interPermission == null && !ConstantIdAds.listIDAdsInterPermission.isEmpty() &&
                ConstantRemote.inter_permission && CheckAds.getInstance().isShowAds(this)) {
            // The returned object is stored here and later passed to forceShowInterstitial by
            // showInterPermission.
            interPermission = CommonAd.getInstance().getInterstitialAds(this, ConstantIdAds.listIDAdsInterPermission);
        }
    }

    /**
     * The same gates as the intro's Next: every branch ends in goToMain.
     */
    private void showInterPermission() {
        // Every condition must hold for the ad to show. The two time checks multiply by 1000, so
        // their limits are in seconds: with interval_between_interstitial at 20, at least 20000 ms
        // must have passed since time_interval_old, or home opens directly.
        if (IsNetWork.haveNetworkConnectionUMP(this) && !ConstantIdAds.listIDAdsInterPermission.isEmpty() &&
                ConstantRemote.inter_permission && CheckAds.getInstance().isShowAds(this)
                && System.currentTimeMillis() - ConstantRemote.interval_interstitial_from_start > ConstantRemote.interval_interstitial_from_start_old * 1000L
                && System.currentTimeMillis() - ConstantRemote.time_interval_old > ConstantRemote.interval_between_interstitial * 1000L
                && interPermission != null) {
            // If showing throws, the catch still opens home, so Continue never leaves the user
            // stuck here.
            try {
                CommonAd.getInstance().forceShowInterstitial(this, interPermission, new CommonAdCallback() {
                    @Override
                    public void onNextAction() {
                        // Home opens from this callback, not right after the show call, so it is
                        // not started while the ad flow is still in progress.
                        goToMain();
                    }
                }, true);
            } catch (Exception e) {
                goToMain();
            }
        } else {
            goToMain();
        }
    }

    private void goToMain() {
        startNextActivity(MainActivity.class, null);
        // Clears the task so Back from home does not return here.
        finishAffinity();
    }

    public void loadNativePermission() {
        try {
            // When ads are not allowed here, the container is hidden so it leaves no empty space.
            if (IsNetWork.haveNetworkConnectionUMP(this) && !ConstantIdAds.listIDAdsNativePermission.isEmpty() &&
                    ConstantRemote.native_permission && CheckAds.getInstance().isShowAds(this)) {
                Admob.getInstance().loadNativeAd(this, ConstantIdAds.listIDAdsNativePermission, new AdCallback() {
                    @Override
                    public void onAdFailedToLoad(@Nullable LoadAdError i) {
                        // A failed load hides the container as well.
                        binding.nativePermission.setVisibility(View.GONE);
                    }

                    @Override
                    public void onUnifiedNativeAdLoaded(@NonNull NativeAd unifiedNativeAd) {
                        // The large layout is inflated without a parent and then placed in the
                        // container, replacing anything already there, before the ad's content is
                        // filled in.
                        NativeAdView adView = (NativeAdView) LayoutInflater.from(PermissionActivity.this)
                                .inflate(R.layout.layout_native_show_large_above, null);
                        binding.nativePermission.removeAllViews();
                        binding.nativePermission.addView(adView);
                        Admob.getInstance().populateUnifiedNativeAdView(unifiedNativeAd, adView);
                        CheckAds.checkAds(adView, "IN");
                    }
                });
            } else {
                binding.nativePermission.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception during the request also hides the container instead of crashing the
            // screen.
            binding.nativePermission.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBack() {
        // Closes the app.
        finishAffinity();
    }
}
