/*
 * Runs the onboarding pager shown before the app's main screens, then sends the user to the
 * permission screen or the main sound screen. initView builds the page list and dot indicators,
 * requests an interstitial and a native ad, and registers a page callback. On every scroll event,
 * that callback refreshes dots and ad visibility through changeContentInit and rebinds the Next
 * button for the current page. When the full-screen native condition holds, an extra page is
 * inserted and a fourth dot is used. The final page's Next goes through showInterIntro, which may
 * show the interstitial and then calls goToNextScreen.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.intro;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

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
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.databinding.ActivityIntroBinding;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.intro.adapter.IntroAdapter;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.intro.model.IntroModel;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.permission.PermissionActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.MainActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.EventTracking;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.SharePrefUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class IntroActivity extends BaseActivity<ActivityIntroBinding> {
    /**
     * Holds one indicator per page, so its length is 3 or 4 depending on the full-screen native
     * condition checked in initView. It stays null until initView assigns it, so changeContentInit
     * must not run before that.
     */
    private ImageView[] dots = null;
    private IntroAdapter introAdapter;
    private ArrayList<IntroModel> listIntro;
    /**
     * Holds the interstitial requested by loadInterIntro; while it is non-null, no second request
     * is made, and showInterIntro skips straight to navigation when it is null.
     */
    private ApInterstitialAd interIntro;

    @Override
    public void bindView() {
    }

    /**
     * Highlights the dot for the current page and sets ad and bottom-bar visibility. The loops run
     * over the dots made in initView, since the ad condition may have changed since then.
     */
    private void changeContentInit(int poss) {
        if (IsNetWork.haveNetworkConnectionUMP(this) && !ConstantIdAds.native_intro_full.isEmpty() && ConstantRemote.native_intro_full &&
                CheckAds.getInstance().isShowAds(this)) {
            for (int i = 0; i < dots.length; i++) {
                if (i == poss) {
                    dots[i].setImageResource(R.drawable.ic_intro_s);
                } else {
                    dots[i].setImageResource(R.drawable.ic_intro_sn);
                }
            }
        } else {
            for (int i = 0; i < dots.length; i++) {
                if (i == poss) {
                    dots[i].setImageResource(R.drawable.ic_intro_s);
                } else {
                    dots[i].setImageResource(R.drawable.ic_intro_sn);
                }
            }
        }
        // The bottom bar is reset to visible on each call and hidden again below only for index 2.
        // This reset undoes the hiding done by the scroll callback when the user swipes back to an
        // earlier page.
        binding.viewBottom.setVisibility(View.VISIBLE);

        // The small native banner has its own flag and ID list; when they fail, the visibility set
        // by loadNativeIntro is left as it is.
        if (IsNetWork.haveNetworkConnectionUMP(this) && !ConstantIdAds.listIDAdsNativeIntro.isEmpty() &&
                ConstantRemote.native_intro && CheckAds.getInstance().isShowAds(this)) {
            binding.nativeIntro.setVisibility(View.VISIBLE);
        }

        // Index 2 is the inserted extra page only under the full-screen native condition, so there
        // the bar and banner are hidden. INVISIBLE keeps the banner's layout space, while GONE
        // removes the bar's.
        if (IsNetWork.haveNetworkConnectionUMP(this) && !ConstantIdAds.native_intro_full.isEmpty() && ConstantRemote.native_intro_full &&
                CheckAds.getInstance().isShowAds(this) && poss == 2) {
            binding.viewBottom.setVisibility(View.GONE);
            binding.nativeIntro.setVisibility(View.INVISIBLE);
        }

    }


    private boolean checkAudioPermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private boolean checkLFilePermission() {
        // From API 33 only audio media access is checked. Below it, both legacy storage
        // permissions must be granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED;
        } else {
            return ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * The null check means repeated calls request the ad at most once per activity instance.
     */
    private void loadInterIntro() {
        if (IsNetWork.haveNetworkConnectionUMP(this) && interIntro == null && !ConstantIdAds.listIDAdsInterIntro.isEmpty() &&
                ConstantRemote.inter_intro && CheckAds.getInstance().isShowAds(this)) {
            interIntro = CommonAd.getInstance().getInterstitialAds(this, ConstantIdAds.listIDAdsInterIntro);
            EventTracking.logEvent(this, "inter_intro_preload");
        }
    }

    /**
     * Every branch ends in goToNextScreen, either directly or through the ad's onNextAction
     * callback, so the user moves on whether or not an ad is shown.
     */
    private void showInterIntro() {
        EventTracking.logEvent(this, "Intro3_next_click");
        if (IsNetWork.haveNetworkConnectionUMP(this) && ConstantIdAds.listIDAdsInterIntro.size() != 0 &&
                ConstantRemote.inter_intro && CheckAds.getInstance().isShowAds(this)) {
            // Times are compared in milliseconds against settings in seconds. Here
            // interval_interstitial_from_start serves as a timestamp and
            // interval_interstitial_from_start_old as a count of seconds; for example, a value of
            // 30 requires more than 30,000 ms since that timestamp.
            if (System.currentTimeMillis() - ConstantRemote.interval_interstitial_from_start > ConstantRemote.interval_interstitial_from_start_old * 1000L) {
                // Next, the time since time_interval_old must exceed interval_between_interstitial
                // seconds. Otherwise the ad is skipped and navigation happens at once.
                if ((System.currentTimeMillis() - ConstantRemote.time_interval_old) > ConstantRemote.interval_between_interstitial * 1000L) {
                    try {
                        if (interIntro != null) {
                            EventTracking.logEvent(this, "inter_intro_show");
                            CommonAd.getInstance().forceShowInterstitial(this, interIntro, new CommonAdCallback() {
                                @Override
                                public void onNextAction() {
                                    goToNextScreen();
                                }
                            }, true);
                        } else {
                            EventTracking.logEvent(this, "inter_intro_load_failed");
                            goToNextScreen();
                        }
                    } catch (Exception e) {
                        EventTracking.logEvent(this, "inter_intro_load_failed");
                        goToNextScreen();
                    }
                } else {
                    goToNextScreen();
                }
            } else {
                goToNextScreen();
            }
        } else {
            goToNextScreen();
        }

    }

    /**
     * Picks the destination from the stored open count. A count of 1 or less goes to
     * PermissionActivity. Higher counts also go there when the count is listed in show_permission
     * or a permission is missing, and otherwise go to MainActivity.
     */
    public void goToNextScreen() {
        if (SharePrefUtils.getCountOpenApp(this) > 1) {
            // The configured text is a comma-separated list of open counts. For example, an open
            // count of 3 matches "2,3", but not "13".
            if (Arrays.asList(ConstantRemote.show_permission.replace(" ", "").split(",")).contains(String.valueOf(SharePrefUtils.getCountOpenApp(this)))) {
                startNextActivity(PermissionActivity.class, null);
            } else {
                // Both the record-audio permission and the storage or media permission are
                // required to skip the permission screen.
                if (checkAudioPermission() && checkLFilePermission()) {
                    startNextActivity(MainActivity.class, null);
                } else {
                    startNextActivity(PermissionActivity.class, null);
                }
            }
        } else {
            startNextActivity(PermissionActivity.class, null);
        }
        // finishAffinity closes this activity and those below it in the task, so Back from the
        // next screen does not return to the intro.
        finishAffinity();
    }
    @Override
    public void initView() {
        // Ads are requested before the pages are built, so they can load while the user reads.
        loadInterIntro();
        loadNativeIntro();
        EventTracking.logEvent(this, "Intro1_view");
        listIntro = new ArrayList<>();
        listIntro.add(new IntroModel(R.string.sound_sensor, R.string.measure_the_sound_of_the_surrounding_environment, R.drawable.img_intro_1));
        listIntro.add(new IntroModel(R.string.metal_detector, R.string.easily_find_metal_objects_hidden_nearby, R.drawable.img_intro_2));
        // Under this condition an extra page is inserted at index 2, giving four pages and four
        // dots. The page added after this block therefore sits at index 3, or at index 2
        // otherwise.
        if (IsNetWork.haveNetworkConnectionUMP(this) && !ConstantIdAds.native_intro_full.isEmpty() && ConstantRemote.native_intro_full &&
                CheckAds.getInstance().isShowAds(this)) {
            listIntro.add(new IntroModel(R.string.audio_storage, R.string.has_the_function_to_save_a_history_of_measurements_for_review, R.drawable.img_intro_3));
            dots = new ImageView[]{binding.ivCircle01, binding.ivCircle02, binding.ivCircle03, binding.ivCircle04};
        } else {
            dots = new ImageView[]{binding.ivCircle01, binding.ivCircle02, binding.ivCircle03};
            binding.ivCircle04.setVisibility(View.GONE);
        }
        listIntro.add(new IntroModel(R.string.audio_storage, R.string.has_the_function_to_save_a_history_of_measurements_for_review, R.drawable.img_intro_3));

        // The adapter receives the same full-screen condition and a callback that advances the
        // pager by one page.
        introAdapter = new IntroAdapter(this, listIntro, IsNetWork.haveNetworkConnectionUMP(this) && !ConstantIdAds.native_intro_full.isEmpty() && ConstantRemote.native_intro_full &&
                CheckAds.getInstance().isShowAds(this),
                () -> binding.viewPager2.setCurrentItem(binding.viewPager2.getCurrentItem() + 1));
        binding.viewPager2.setAdapter(introAdapter);
        // Turning off clipping lets page content draw into the pager's padding.
        binding.viewPager2.setClipToPadding(false);
        binding.viewPager2.setClipChildren(false);
        // onPageScrolled fires repeatedly during a swipe and once when it settles, so dots, ad
        // visibility and the Next listener follow the page being shown. The view events below may
        // be logged many times per swipe.
        binding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                changeContentInit(position);
                // position is the leftmost visible page, so during a swipe from page 1 to 2 it
                // stays 1 while positionOffset grows from 0 toward 1.
                switch (position) {
                    case 0:
                        EventTracking.logEvent(IntroActivity.this, "Intro1_view");
                        binding.tvNext.setOnClickListener(view -> {
                            EventTracking.logEvent(IntroActivity.this, "Intro1_next_click");
                            binding.viewPager2.setCurrentItem(binding.viewPager2.getCurrentItem() + 1);
                        });

                        break;
                    case 1:
                        EventTracking.logEvent(IntroActivity.this, "Intro2_view");
                        binding.tvNext.setOnClickListener(view -> {
                            EventTracking.logEvent(IntroActivity.this, "Intro2_next_click");
                            binding.viewPager2.setCurrentItem(binding.viewPager2.getCurrentItem() + 1);
                        });
                        if (IsNetWork.haveNetworkConnectionUMP(IntroActivity.this) && !ConstantIdAds.native_intro_full.isEmpty() && ConstantRemote.native_intro_full &&
                                CheckAds.getInstance().isShowAds(IntroActivity.this)) {
                            // Hiding begins as soon as the user drags from page 1 toward the
                            // inserted full-screen page, that is, when the offset rises above 0.
                            if (positionOffset > 0f) {
                                binding.viewBottom.setVisibility(View.GONE);
                                binding.nativeIntro.setVisibility(View.INVISIBLE);
                            }
                        }
                        break;
                    case 2:
                        // Under the full-screen condition, index 2 is the inserted page and Next
                        // keeps the listener set for page 1. Otherwise index 2 is the final page,
                        // and Next leads out through showInterIntro.
                        if (IsNetWork.haveNetworkConnectionUMP(IntroActivity.this) && !ConstantIdAds.native_intro_full.isEmpty() && ConstantRemote.native_intro_full &&
                                CheckAds.getInstance().isShowAds(IntroActivity.this)) {
                            if (positionOffset > 0f) {
                                binding.viewBottom.setVisibility(View.GONE);
                                binding.nativeIntro.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            EventTracking.logEvent(IntroActivity.this, "Intro3_view");
                            binding.tvNext.setOnClickListener(view1 -> {
                                showInterIntro();
                            });
                        }
                        break;
                    // Index 3 exists only when there are four pages, and it is then the final
                    // page.
                    case 3:
                        EventTracking.logEvent(IntroActivity.this, "Intro3_view");
                        binding.tvNext.setOnClickListener(view1 -> {
                            showInterIntro();
                        });
                        break;
                }
            }
        });
    }

    /**
     * Loads a native ad into nativeIntro and inflates the small layout on success. On a load
     * failure, a failed condition or an exception, the container is made INVISIBLE, so its space
     * stays reserved.
     */
    public void loadNativeIntro() {
        try {
            if (IsNetWork.haveNetworkConnectionUMP(this) && !ConstantIdAds.listIDAdsNativeIntro.isEmpty() &&
                    ConstantRemote.native_intro && CheckAds.getInstance().isShowAds(this)) {
                Admob.getInstance().loadNativeAd(this, ConstantIdAds.listIDAdsNativeIntro, new AdCallback() {
                    @Override
                    public void onAdFailedToLoad(@Nullable LoadAdError i) {
                        binding.nativeIntro.setVisibility(View.INVISIBLE);
                        EventTracking.logEvent(IntroActivity.this, "native_intro_load_failed");
                    }

                    @Override
                    public void onUnifiedNativeAdLoaded(@NonNull NativeAd unifiedNativeAd) {
                        NativeAdView adView = (NativeAdView) LayoutInflater.from(IntroActivity.this).inflate(R.layout.layout_native_show_small_above, null);
                        // Clearing first ensures only one ad view remains if the callback fires
                        // again.
                        binding.nativeIntro.removeAllViews();
                        binding.nativeIntro.addView(adView);
                        Admob.getInstance().populateUnifiedNativeAdView(unifiedNativeAd, adView);
                        CheckAds.checkAds(adView, "IN");
                        EventTracking.logEvent(IntroActivity.this, "native_intro_show");
                    }
                });
                EventTracking.logEvent(this, "native_intro_preload");
            } else {
                binding.nativeIntro.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            binding.nativeIntro.setVisibility(View.INVISIBLE);
            EventTracking.logEvent(this, "native_intro_load_failed");
        }
    }

    /**
     * Back closes this activity and those below it in the task instead of returning to an earlier
     * screen.
     */
    @Override
    public void onBack() {
        finishAffinity();
    }

    @Override
    protected void onStart() {
        super.onStart();
        changeContentInit(binding.viewPager2.getCurrentItem());
    }

    /**
     * Inflates a new binding on every call.
     */
    @Override
    public ActivityIntroBinding getBinding() {
        return ActivityIntroBinding.inflate(getLayoutInflater());
    }

}
