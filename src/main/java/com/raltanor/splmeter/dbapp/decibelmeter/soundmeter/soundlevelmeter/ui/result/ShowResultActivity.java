/*
 * Displays the description and picture for a sound level passed in the value_db intent extra, plus
 * an optional native ad above it. initView logs a view event, starts the ad request, picks which
 * back control is shown from a remote flag, maps the decibel value to a level index from 0 to 9
 * and hands it to loadData. loadData fills four text views and an image, and a fifth text view for
 * three of the levels. Both back controls lead to onBack, which reports RESULT_OK to the caller
 * before closing.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.result;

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
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.databinding.ActivityShowResultBinding;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.EventTracking;

public class ShowResultActivity extends BaseActivity<ActivityShowResultBinding> {
    /**
     * Decibel reading read from the intent in initView; 25 when the extra is absent.
     */
    float dbValue;
    /**
     * Band index derived from dbValue; it keeps 0 when no band condition matches.
     */
    int levelIndex = 0;

    @Override
    public void bindView() {
        // Only the arrow logs a back-click event; the measure-more button goes straight to onBack
        // without logging.
        binding.ivArrowLeft.setOnClickListener(view -> {
            EventTracking.logEvent(ShowResultActivity.this,"show_result_back_click" );
            onBack();
        });
        binding.btnMeasureMore.setOnClickListener(view -> {
            onBack();
        });
    }

    @Override
    public void initView() {
        EventTracking.logEvent(ShowResultActivity.this,"show_result_view" );
        // The ad request is started before the level text is filled; its outcome is handled in the
        // callbacks and does not affect the level display.
        loadNative();
        // The remote flag shows exactly one of the two back controls; INVISIBLE rather than GONE
        // keeps the hidden control's space in the layout.
        if (ConstantRemote.test_ui_result_soundmeter) {
            binding.ivArrowLeft.setVisibility(View.INVISIBLE);
            binding.btnMeasureMore.setVisibility(View.VISIBLE);
        } else {
            binding.ivArrowLeft.setVisibility(View.VISIBLE);
            binding.btnMeasureMore.setVisibility(View.INVISIBLE);
        }
        // Without the extra, 25 dB is used, which lands in band 1.
        dbValue = getIntent().getFloatExtra("value_db", 25f);
        // Bands include their upper bound: 20 falls in band 0 and 20.5 in band 1. Most bands span
        // 10 dB, but band 1 covers 20 to 40 and band 6 covers 80 to 110. For example, 65.3 is
        // above 60 and at most 70, so levelIndex becomes 4. A value above 140, or NaN, matches no
        // branch, and levelIndex keeps its initial 0.
        if (dbValue <= 20f) {
            levelIndex = 0;
        } else if (dbValue > 20 && dbValue <= 40) {
            levelIndex = 1;
        } else if (dbValue > 40 && dbValue <= 50) {
            levelIndex = 2;
        } else if (dbValue > 50 && dbValue <= 60) {
            levelIndex = 3;
        } else if (dbValue > 60 && dbValue <= 70) {
            levelIndex = 4;
        } else if (dbValue > 70 && dbValue <= 80) {
            levelIndex = 5;
        } else if (dbValue > 80 && dbValue <= 110) {
            levelIndex = 6;
        } else if (dbValue > 110 && dbValue <= 120) {
            levelIndex = 7;
        } else if (dbValue > 120 && dbValue <= 130) {
            levelIndex = 8;
        } else if (dbValue > 130 && dbValue <= 140) {
            levelIndex = 9;
        }
        // loadData picks resources whose number is the index plus one, so band 4 shows the tv_0x_5
        // strings and iv_v2_result_05.
        loadData(levelIndex);

    }

    public void loadNative() {
        try {
            // All four conditions must hold: a network connection, a non-empty ad unit id, the
            // remote switch turned on, and CheckAds allowing ads. If any one fails, the container
            // is hidden and no request is made.
            if (IsNetWork.haveNetworkConnectionUMP(this) && !ConstantIdAds.native_result.isEmpty() && ConstantRemote.native_result&& CheckAds.getInstance().isShowAds(this)) {
                Admob.getInstance().loadNativeAd(this, ConstantIdAds.native_result, new AdCallback() {
                    @Override
                    public void onAdFailedToLoad(@Nullable LoadAdError loadAdError) {
                        // A failed load hides the container so no empty ad slot remains on the
                        // screen.
                        binding.nativeResult.setVisibility(View.GONE);
                    }

                    @Override
                    public void onUnifiedNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        NativeAdView adView;
                        // The ad layout is inflated with no parent and attached to the container
                        // by hand below.
                        adView = (NativeAdView) LayoutInflater.from(ShowResultActivity.this).inflate(R.layout.layout_native_show_small_above, null);
                        // Clearing first means that a repeated load replaces the earlier ad
                        // instead of stacking a second one.
                        binding.nativeResult.removeAllViews();
                        binding.nativeResult.addView(adView);
                        Admob.getInstance().populateUnifiedNativeAdView(nativeAd, adView);
                        CheckAds.checkAds(adView, "OT");
                    }

                });

            } else {
                binding.nativeResult.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception while checking or requesting hides the container, so the result screen
            // still opens without an ad.
            binding.nativeResult.setVisibility(View.GONE);
        }
    }

    private void loadData(int levelIndex) {
        // tv05 is hidden first and shown again only for bands 5, 6 and 7, which also set its range
        // text; otherwise text left over from an earlier call would stay visible.
        binding.tv05.setVisibility(View.GONE);
        // Each case sets the same four text views and the image from resources numbered levelIndex
        // + 1. An index outside 0 to 9 matches no case and leaves the layout's default content.
        switch (levelIndex) {
            case 0:
                binding.tv01.setText(getString(R.string.tv_01_1));
                binding.tv02.setText(getString(R.string.tv_02_1));
                binding.tv03.setText(getString(R.string.tv_03_1));
                binding.tv04.setText(getString(R.string.tv_04_1));
                binding.ivResult.setImageResource(R.drawable.iv_v2_result_01);
                break;
            case 1:
                binding.tv01.setText(getString(R.string.tv_01_2));
                binding.tv02.setText(getString(R.string.tv_02_2));
                binding.tv03.setText(getString(R.string.tv_03_2));
                binding.tv04.setText(getString(R.string.tv_04_2));
                binding.ivResult.setImageResource(R.drawable.iv_v2_result_02);
                break;
            case 2:
                binding.tv01.setText(getString(R.string.tv_01_3));
                binding.tv02.setText(getString(R.string.tv_02_3));
                binding.tv03.setText(getString(R.string.tv_03_3));
                binding.tv04.setText(getString(R.string.tv_04_3));
                binding.ivResult.setImageResource(R.drawable.iv_v2_result_03);
                break;
            case 3:
                binding.tv01.setText(getString(R.string.tv_01_4));
                binding.tv02.setText(getString(R.string.tv_02_4));
                binding.tv03.setText(getString(R.string.tv_03_4));
                binding.tv04.setText(getString(R.string.tv_04_4));
                binding.ivResult.setImageResource(R.drawable.iv_v2_result_04);
                break;
            case 4:
                binding.tv01.setText(getString(R.string.tv_01_5));
                binding.tv02.setText(getString(R.string.tv_02_5));
                binding.tv03.setText(getString(R.string.tv_03_5));
                binding.tv04.setText(getString(R.string.tv_04_5));
                binding.ivResult.setImageResource(R.drawable.iv_v2_result_05);
                break;
            case 5:
                binding.tv01.setText(getString(R.string.tv_01_6));
                binding.tv02.setText(getString(R.string.tv_02_6));
                binding.tv03.setText(getString(R.string.tv_03_6));
                binding.tv04.setText(getString(R.string.tv_04_6));
                binding.tv05.setVisibility(View.VISIBLE);
                binding.tv05.setText(getString(R.string.tv_71_80));
                binding.ivResult.setImageResource(R.drawable.iv_v2_result_06);
                break;
            case 6:
                binding.tv01.setText(getString(R.string.tv_01_7));
                binding.tv02.setText(getString(R.string.tv_02_7));
                binding.tv03.setText(getString(R.string.tv_03_7));
                binding.tv04.setText(getString(R.string.tv_04_7));
                binding.tv05.setVisibility(View.VISIBLE);
                binding.tv05.setText(getString(R.string.tv_81_110));
                binding.ivResult.setImageResource(R.drawable.iv_v2_result_07);
                break;
            case 7:
                binding.tv01.setText(getString(R.string.tv_01_8));
                binding.tv02.setText(getString(R.string.tv_02_8));
                binding.tv03.setText(getString(R.string.tv_03_8));
                binding.tv04.setText(getString(R.string.tv_04_8));
                binding.tv05.setVisibility(View.VISIBLE);
                binding.tv05.setText(getString(R.string.tv_111_120));
                binding.ivResult.setImageResource(R.drawable.iv_v2_result_08);
                break;
            case 8:
                binding.tv01.setText(getString(R.string.tv_01_9));
                binding.tv02.setText(getString(R.string.tv_02_9));
                binding.tv03.setText(getString(R.string.tv_03_9));
                binding.tv04.setText(getString(R.string.tv_04_9));
                binding.ivResult.setImageResource(R.drawable.iv_v2_result_09);
                break;
            case 9:
                binding.tv01.setText(getString(R.string.tv_01_10));
                binding.tv02.setText(getString(R.string.tv_02_10));
                binding.tv03.setText(getString(R.string.tv_03_10));
                binding.tv04.setText(getString(R.string.tv_04_10));
                binding.ivResult.setImageResource(R.drawable.iv_v2_result_10);
                break;
        }


    }

    @Override
    public void onBack() {
        // The result code is set before finishing, so the caller receives RESULT_OK whichever back
        // control was used.
        setResult(RESULT_OK);
        finishThisActivity();
    }

    @Override
    public ActivityShowResultBinding getBinding() {
        return ActivityShowResultBinding.inflate(getLayoutInflater());
    }
}
