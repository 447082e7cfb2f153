/*
 * Shows the metal-detector info screen with a native ad slot and an interstitial that may play
 * when the user taps back. initView loads the native ad, preloads the interstitial once and wires
 * the back arrow. The back handler checks network, ad ids and the remote flag, then two time gates
 * kept in shared ConstantRemote fields, before showing the interstitial. Every branch that does
 * not show the ad calls onBack directly, and onBack returns RESULT_OK and finishes the activity.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.metal_detector;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.databinding.ActivityInfoMetalBinding;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.EventTracking;

public class InfoMetalActivity extends BaseActivity<ActivityInfoMetalBinding> {
    /**
     * Preloaded interstitial; it stays null when the preload conditions in loadInterMetalMeter
     * fail, and then the back arrow simply finishes.
     */
    ApInterstitialAd interstitialAd;

    @Override
    public ActivityInfoMetalBinding getBinding() {
        return ActivityInfoMetalBinding.inflate(getLayoutInflater());
    }
    /**
     * Requests the interstitial at most once per activity instance, since the null check skips the
     * request while one is held; it also needs a network connection, a non-empty id list and the
     * remote flag inter_back_metal_infor.
     */
    private void loadInterMetalMeter() {

        if (IsNetWork.haveNetworkConnectionUMP(this)) {
            if (interstitialAd == null) {
                if ((ConstantIdAds.inter_back_metal_infor.size() != 0 && ConstantRemote.inter_back_metal_infor)) {
                    interstitialAd = CommonAd.getInstance().getInterstitialAds(
                            this, ConstantIdAds.inter_back_metal_infor);
                }

            }
        }
    }

    @Override
    public void bindView() {
        EventTracking.logEvent(this, "infor_metal_view");
    }

    @Override
    public void initView() {
        loadNativeMetal();
        loadInterMetalMeter();
        binding.ivArrowLeft.setOnClickListener(v -> {
            EventTracking.logEvent(this, "infor_metal_back_click");

            // Same conditions as the preload: if any of them fails, back leaves at once without
            // trying an ad.
            if (!IsNetWork.haveNetworkConnectionUMP(this) || ConstantIdAds.inter_back_metal_infor.size() == 0 || !ConstantRemote.inter_back_metal_infor) {
                onBack();
                return;
            }
            // First gate: the time since the timestamp held in interval_interstitial_from_start
            // must exceed interval_interstitial_from_start_old seconds; with that setting at 30,
            // for example, more than 30000 ms must have passed.
            if (System.currentTimeMillis() - ConstantRemote.interval_interstitial_from_start > ConstantRemote.interval_interstitial_from_start_old * 1000L) {
                // Second gate spaces interstitials apart, measured from time_interval_old, which
                // the close callback below refreshes so the next ad waits another
                // interval_between_interstitial seconds.
                if (System.currentTimeMillis() - ConstantRemote.time_interval_old > ConstantRemote.interval_between_interstitial * 1000L) {
                    try {
                        if (interstitialAd != null) {
                            CommonAd.getInstance().forceShowInterstitial(InfoMetalActivity.this, interstitialAd,
                                    new CommonAdCallback() {
                                        @Override
                                        public void onAdClosedByTime() {
                                            super.onAdClosedByTime();
                                            ConstantRemote.time_interval_old = System.currentTimeMillis();
                                        }

                                        @Override
                                        public void onNextAction() {
                                            // When the ad is shown, leaving the screen is handed
                                            // to this callback, so the activity finishes only once
                                            // the library reports the next action.
                                            onBack();
                                        }
                                    }, true);
                        } else {
                            onBack();
                        }
                    } catch (Exception e) {
                        onBack();
                    }
                } else {
                    onBack();
                }
            } else {
                onBack();
            }
        });
        // Marquee scrolling on a TextView runs only while it is selected, so each title is
        // selected here.
        binding.txt.setSelected(true);
        binding.tv1.setSelected(true);
        binding.tv2.setSelected(true);
        binding.tv3.setSelected(true);
        binding.tv4.setSelected(true);
        binding.tv5.setSelected(true);

    }

    /**
     * Puts a loading layout into the container first, then swaps it for the filled ad view when
     * the ad arrives. When a precondition fails (network, id list, remote flag or the ad check),
     * when loading fails, or on any exception, the container is hidden so no empty slot is left.
     */
    public void loadNativeMetal() {
        try {
            if (!IsNetWork.haveNetworkConnectionUMP(this)
                    || ConstantIdAds.listIDAdsNativeAll.size() == 0
                    || !ConstantRemote.native_metal_infor
                    || !CheckAds.getInstance().isShowAds(this)) {
                binding.nativeMetal.setVisibility(View.GONE);
                return;
            }
            @SuppressLint("InflateParams") NativeAdView adView = (NativeAdView) LayoutInflater.from(this).inflate(R.layout.layout_native_load_small_above, null);
            binding.nativeMetal.removeAllViews();
            binding.nativeMetal.addView(adView);
            Admob.getInstance().loadNativeAd(this, ConstantIdAds.listIDAdsNativeAll, new AdCallback() {
                @Override
                public void onAdFailedToLoad(@Nullable LoadAdError i) {
                    binding.nativeMetal.setVisibility(View.GONE);
                }

                @Override
                public void onUnifiedNativeAdLoaded(@NonNull NativeAd unifiedNativeAd) {
                    // A separate show layout replaces the loading placeholder; removeAllViews
                    // keeps a single child in the container.
                    NativeAdView adView = (NativeAdView) LayoutInflater.from(InfoMetalActivity.this).inflate(R.layout.layout_native_show_small_above, null);
                    binding.nativeMetal.removeAllViews();
                    binding.nativeMetal.addView(adView);
                    Admob.getInstance().populateUnifiedNativeAdView(unifiedNativeAd, adView);
                    CheckAds.checkAds(adView, "OT");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            binding.nativeMetal.setVisibility(View.GONE);
        }
    }


    /**
     * RESULT_OK lets the launching screen react to the return; no data is attached.
     */
    @Override
    public void onBack() {
        setResult(RESULT_OK);
        finish();
    }

}
