/*
 * Shows three collapsible information sections and, when allowed, a native ad in the nativeSound
 * container. Each section's expanded state is kept in an isIn40x flag. bindView's click listeners
 * pass that flag to setDropDownView and then flip it. initView collapses all three sections and
 * clears the flags so views and flags start in step. The ad thread in loadNativeSound uses the
 * context saved in onAttach, so loading relies on onAttach having run first.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sm_new.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.base.BaseFragment;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.databinding.FragmentInfoBinding;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.EventTracking;

public class InfoFragment extends BaseFragment<FragmentInfoBinding> {
    /**
     * True while section 1 is expanded; the next two fields do the same for sections 2 and 3.
     */
    private boolean isIn401 = false;
    private boolean isIn402 = false;
    private boolean isIn403 = false;
    private Context context;

    /**
     * isClicked is the state before the tap. True means the section is open, so it is hidden and
     * the arrow points down; false opens it with the arrow pointing up.
     */
    private void setDropDownView(boolean isClicked, View view, ImageView ivAA) {
        if (isClicked) {
            view.setVisibility(View.GONE);
            ivAA.setImageResource(R.drawable.ic_arrow_down);
        } else {
            view.setVisibility(View.VISIBLE);
            ivAA.setImageResource(R.drawable.ic_arrow_up);
        }
    }

    @Override
    public void bindView() {
        binding.btnIn401.setOnClickListener(view -> {
            // The flag is read before it is flipped, so this call must stay ahead of the toggle
            // line below.
            setDropDownView(isIn401, binding.viewIn401, binding.ivAa1);
            isIn401 = !isIn401;
        });

        binding.btnIn402.setOnClickListener(view -> {
            setDropDownView(isIn402, binding.viewIn402, binding.ivAa2);
            isIn402 = !isIn402;
        });

        binding.btnIn403.setOnClickListener(view -> {
            setDropDownView(isIn403, binding.viewIn403, binding.ivAa3);
            isIn403 = !isIn403;
        });
    }

    @Override
    public void initView() {
        EventTracking.logEvent(requireActivity(), "infor_sound_view");
        loadNativeSound();
        // All sections start hidden with their flags false, so the first tap on any header expands
        // it.
        binding.viewIn401.setVisibility(View.GONE);
        binding.viewIn402.setVisibility(View.GONE);
        binding.viewIn403.setVisibility(View.GONE);

        isIn401 = false;
        isIn402 = false;
        isIn403 = false;
    }

    public void loadNativeSound() {
        // The ad check and request run on a new thread, and any exception there hides the ad
        // container (on the UI thread) instead of propagating. The ad needs network, native ids, the
        // native_sound_infor flag and CheckAds approval.
        new Thread(() -> {
            try {
                if (IsNetWork.haveNetworkConnectionUMP(context) && !ConstantIdAds.listIDAdsNativeAll.isEmpty() && ConstantRemote.native_sound_infor
                        && CheckAds.getInstance().isShowAds(requireContext())) {
                    Admob.getInstance().loadNativeAd(context, ConstantIdAds.listIDAdsNativeAll, new AdCallback() {
                        // A failed load hides the container so that no empty ad slot is left on
                        // screen.
                        @Override
                        public void onAdFailedToLoad(@Nullable LoadAdError loadAdError) {
                            binding.nativeSound.setVisibility(View.GONE);
                        }

                        @Override
                        public void onUnifiedNativeAdLoaded(@NonNull NativeAd nativeAd) {
                            // Inflates the small native layout, replaces whatever the container
                            // held, and then fills the layout with the ad's assets.
                            NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.layout_native_show_small_right, null);
                            binding.nativeSound.removeAllViews();
                            binding.nativeSound.addView(adView);
                            Admob.getInstance().populateUnifiedNativeAdView(nativeAd, adView);
                            CheckAds.checkAds(adView, "OT");
                        }
                    });
                } else {
                    // This runs on the background thread, so the hide goes through post to run on
                    // the view's UI thread.
                    binding.nativeSound.post(() -> binding.nativeSound.setVisibility(View.GONE));
                }
            } catch (Exception e) {
                binding.nativeSound.post(() -> binding.nativeSound.setVisibility(View.GONE));
            }
        }).start();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept so that the ad thread can reach a context; onAttach runs before initView starts
        // that thread.
        this.context = context;
    }

    @Override
    public FragmentInfoBinding setBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentInfoBinding.inflate(inflater, container, false);
    }
}
