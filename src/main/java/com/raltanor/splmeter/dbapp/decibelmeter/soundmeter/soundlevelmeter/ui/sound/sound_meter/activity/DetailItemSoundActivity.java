/*
 * Fills a read-only detail screen from the intent extras alone, with no database access. Missing
 * numeric extras show as 0 and a missing time shows the epoch. A missing title or description
 * leaves the text empty, and a missing image leaves the chart view at its layout default. Ad
 * loading follows the same load-then-swap pattern used elsewhere, with the container hidden
 * whenever an ad cannot be shown.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.sound_meter.activity;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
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
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.databinding.ActivityDetailItemSoundBinding;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Shows one saved recording from the extras HistoryFragment passes: title, min/max/avg, description,
 * start time, duration and the chart image.
 */
public class DetailItemSoundActivity extends BaseActivity<ActivityDetailItemSoundBinding> {

    @Override
    public void bindView() {
        binding.ivArrowLeft.setOnClickListener(view -> onBack());
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void initView() {
        loadNativeDetail();
        binding.tvTitle.setText(getIntent().getStringExtra("title"));
        // Selecting the title lets a marquee scroll it when the layout sets one, since marquee
        // text only moves while the view is selected.
        binding.tvTitle.setSelected(true);
        binding.tvMin.setText(getString(R.string.detail_min, getIntent().getFloatExtra("min", 0f)));
        binding.tvMax.setText(getString(R.string.detail_max, getIntent().getFloatExtra("max", 0f)));
        binding.tvAvg.setText(getString(R.string.detail_avg, getIntent().getFloatExtra("avg", 0f)));
        binding.tvDescription.setText(getIntent().getStringExtra("des"));
        // Same formats as the history list: 12-hour start time and mm:ss duration.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault());
        binding.tvTime.setText(getString(R.string.detail_time, sdf.format(getIntent().getLongExtra("time", 0L))));
        long seconds = getIntent().getLongExtra("duration", 0L);
        // The duration extra is in seconds: 125 gives "02:05". Minutes are not capped at two
        // digits, so 6000 s shows as "100:00".
        binding.tvDuration.setText(getString(R.string.detail_duration, String.format("%02d:%02d", seconds / 60, seconds % 60)));
        byte[] img = getIntent().getByteArrayExtra("img");
        if (img != null) {
            // The bytes are decoded at full size on the main thread; if decoding fails, the bitmap
            // is null and the view is left empty.
            binding.ivChart.setImageBitmap(BitmapFactory.decodeByteArray(img, 0, img.length));
        }
    }

    public void loadNativeDetail() {
        try {
            // Network, native IDs and the remote flag are checked first, and CheckAds second. Any
            // failure, including an exception while loading, hides the container.
            if (IsNetWork.haveNetworkConnectionUMP(this) && ConstantIdAds.listIDAdsNativeAll.size() != 0 && ConstantRemote.native_sound_detail_record) {
                if (CheckAds.getInstance().isShowAds(this)) {
                    // The loading layout holds the space until the callback swaps in the filled ad
                    // view or hides the container.
                    NativeAdView adView = (NativeAdView) LayoutInflater.from(this).inflate(R.layout.layout_native_load_small_above, null);
                    binding.nativeDetail.removeAllViews();
                    binding.nativeDetail.addView(adView);
                    Admob.getInstance().loadNativeAd(this, ConstantIdAds.listIDAdsNativeAll, new AdCallback() {
                        @Override
                        public void onAdFailedToLoad(@Nullable LoadAdError i) {
                            binding.nativeDetail.setVisibility(View.GONE);
                        }

                        @Override
                        public void onUnifiedNativeAdLoaded(@NonNull NativeAd unifiedNativeAd) {
                            NativeAdView adView = (NativeAdView) LayoutInflater.from(DetailItemSoundActivity.this)
                                    .inflate(R.layout.layout_native_show_small_above, null);
                            binding.nativeDetail.removeAllViews();
                            binding.nativeDetail.addView(adView);
                            Admob.getInstance().populateUnifiedNativeAdView(unifiedNativeAd, adView);
                            CheckAds.checkAds(adView, "OT");
                        }
                    });
                } else {
                    binding.nativeDetail.setVisibility(View.GONE);
                }
            } else {
                binding.nativeDetail.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            binding.nativeDetail.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBack() {
        // HistoryFragment reloads the ads on RESULT_OK.
        setResult(RESULT_OK);
        // finish is called directly here, whereas the metal screen leaves through
        // finishThisActivity.
        finish();
    }

    @Override
    public ActivityDetailItemSoundBinding getBinding() {
        return ActivityDetailItemSoundBinding.inflate(getLayoutInflater());
    }
}
