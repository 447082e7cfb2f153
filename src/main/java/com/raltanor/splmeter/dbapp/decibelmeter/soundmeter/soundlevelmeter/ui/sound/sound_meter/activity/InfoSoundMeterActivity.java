/*
 * Shows a static information screen about sound levels and fills a native ad slot on it. initView
 * logs a view event, wires the back button, marks the text views selected and starts the ad load.
 * loadNativeSound first shows a loading layout, then swaps in the populated ad or hides the slot.
 * Leaving through the back button returns RESULT_OK to the caller.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.sound_meter.activity;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ads.sapp.admob.Admob;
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
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.databinding.ActivityInfoSoundMeterBinding;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.EventTracking;

public class InfoSoundMeterActivity extends BaseActivity<ActivityInfoSoundMeterBinding> {

    @Override
    public void bindView() {

    }

    @Override
    public void initView() {
        // The ad request is asynchronous, so the view event and click wiring below run before any
        // ad callback arrives.
        loadNativeSound();
        EventTracking.logEvent(InfoSoundMeterActivity.this, "infor_sound_view");
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracking.logEvent(InfoSoundMeterActivity.this, "infor_sound_back_click");
                onBack();
            }
        });

        // A TextView only runs marquee scrolling while selected, so each long text line needs this
        // call to scroll.
        binding.tv1.setSelected(true);
        binding.tv2.setSelected(true);
        binding.tv3.setSelected(true);
        binding.tv4.setSelected(true);
        binding.tv5.setSelected(true);
        binding.tv6.setSelected(true);
        binding.tv7.setSelected(true);
        binding.tv8.setSelected(true);
        binding.tv9.setSelected(true);
        binding.tv10.setSelected(true);
        binding.tv11.setSelected(true);
        binding.tv12.setSelected(true);
        binding.tv13.setSelected(true);
        binding.tv14.setSelected(true);
    }

    /**
     * The ad slot is hidden when there is no network, the ad id list is empty, the remote flag is
     * off, or CheckAds reports ads disabled.
     */
    public void loadNativeSound() {
        try {
            if (IsNetWork.haveNetworkConnectionUMP(InfoSoundMeterActivity.this)) {
                if (ConstantIdAds.listIDAdsNativeAll.size() == 0 || !ConstantRemote.native_sound_infor || !CheckAds.getInstance().isShowAds(InfoSoundMeterActivity.this)) {
                    binding.nativeSound.setVisibility(View.GONE);
                    return;
                }

                // The loading layout is inflated without a parent, so clearing the container first
                // keeps it as the only child.
                NativeAdView adView = (NativeAdView) LayoutInflater.from(this).inflate(R.layout.layout_native_load_small_right, null);
                binding.nativeSound.removeAllViews();
                binding.nativeSound.addView(adView);
                Admob.getInstance().loadNativeAd(InfoSoundMeterActivity.this, ConstantIdAds.listIDAdsNativeAll, new AdCallback() {
                    @Override
                    public void onUnifiedNativeAdLoaded(@NonNull NativeAd unifiedNativeAd) {
                        // A separate display layout replaces the loading layout, and
                        // removeAllViews again leaves exactly one child before the ad is bound
                        // into it.
                        NativeAdView adView = (NativeAdView) LayoutInflater.from(InfoSoundMeterActivity.this).inflate(R.layout.layout_native_show_small_right, null);
                        binding.nativeSound.removeAllViews();
                        binding.nativeSound.addView(adView);
                        Admob.getInstance().populateUnifiedNativeAdView(unifiedNativeAd, adView);
                        CheckAds.checkAds(adView, "OT");
                    }

                    @Override
                    public void onAdFailedToLoad(@Nullable LoadAdError i) {
                        // If loading fails, the slot is hidden instead of leaving the loading
                        // layout on screen.
                        binding.nativeSound.setVisibility(View.GONE);
                    }
                });

            } else {
                binding.nativeSound.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            binding.nativeSound.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBack() {
        // The result is set before finish() because it must be in place when the activity closes
        // for the caller to receive it.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public ActivityInfoSoundMeterBinding getBinding() {
        // Each call inflates a new binding, so callers should obtain it once and reuse it.
        return ActivityInfoSoundMeterBinding.inflate(getLayoutInflater());
    }
}
