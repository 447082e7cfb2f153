/*
 * Runs the launch screen: it loads remote flags, settles ad consent, fills the shared ad unit id
 * lists, shows a splash ad and then routes to the first real screen. bindView starts the
 * consent-driven ad flow and the remote config fetch side by side, and neither waits for the
 * other. The ad flow moves from callUMP or callConsent to callApi, then loadBannerSplash, then an
 * app-open or interstitial ad, and ends in startNextActivity. Every branch, including no network,
 * no consent, an empty or failed API reply and ad failures, is meant to end in startNextActivity.
 * ConstantIdAds and ConstantRemote hold static state that this class writes and later screens
 * read.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.splash;

import android.Manifest.permission;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ads.sapp.admob.Admob;
import com.ads.sapp.admob.AppOpenManager;
import com.ads.sapp.ads.CommonAd;
import com.ads.sapp.ads.CommonAdCallback;
import com.ads.sapp.ads.wrapper.ApAdError;
import com.ads.sapp.funtion.AdCallback;
import com.ads.sapp.funtion.BannerCallback;
import com.ads.sapp.util.CheckAds;
import com.ads.sapp.util.GoogleMobileAdsConsentManager;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.MyApplication;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads.AdsModel;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads.ApiService;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads.ConstantIdAds;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads.ConstantRemote;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads.IsNetWork;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.base.BaseActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.databinding.ActivitySplashBinding;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.intro.IntroActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.language.LanguageStartActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.permission.PermissionActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.MainActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.welcome.WelcomeStartActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.EventTracking;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.SPUtils;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.SharePrefUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Splash screen whose only job is to prepare ad state and hand off to the next screen;
 * startNextActivity finishes it with finishAffinity.
 */
public class SplashActivity extends BaseActivity<ActivitySplashBinding> {
    /**
     * Set only on the consent path in callConsent; the other paths leave it null.
     */
    GoogleMobileAdsConsentManager consentManager;
    /**
     * Non-null only after showAppOpenSplash has requested an app-open ad. onResume uses it to call
     * onCheckShowSplashWhenFail.
     */
    AdCallback appOpenCallback;
    /**
     * Guards MyApplication.initAds so it runs at most once per activity instance, although the
     * consent callback, case 1 of callUMP and several callApi branches all try to call it.
     */
    boolean adsInitialized = false;

    @Override
    public ActivitySplashBinding getBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    public void bindView() {
        // Keeps AppOpenManager from showing its resume ad over the splash itself. Both the
        // per-activity and the global switch are turned off, and startNextActivity later turns the
        // global one back on when the flags allow it.
        AppOpenManager.getInstance().disableAppResumeWithActivity(SplashActivity.class);
        AppOpenManager.getInstance().disableAppResume();
        // Starts from empty id lists so that the lists this class builds hold only ids added in
        // this run.
        clearAds();
        // callUMP is started before callRemoteConfig, and the ad flow reads ConstantRemote flags
        // such as banner_splash and inter_splash with whatever values they hold when it reaches
        // them.
        callUMP();
        callRemoteConfig();
    }

    public boolean checkAudioPermission() {
        return ContextCompat.checkSelfPermission(this, permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean checkLFilePermission() {
        // From API 33 on only READ_MEDIA_AUDIO is checked. Below API 33 both READ_ and
        // WRITE_EXTERNAL_STORAGE are needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Reading audio files is covered by this single media permission from API 33 on.
            return ContextCompat.checkSelfPermission(this, permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED;
        } else {
            return ContextCompat.checkSelfPermission(this, permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }

    @Override
    public void initView() {
        // The open counter bumped on the next line is what startNextActivity compares against: a
        // count of 1 sends the user to the language screen, and other counts are matched against
        // the show_language and show_permission lists.
        EventTracking.logEvent(this, "splash_open");
        SharePrefUtils.increaseCountOpenApp(this);
        // Sets the stored flag show_dialog_internet to true on every launch.
        SPUtils.setBoolean(SplashActivity.this, "show_dialog_internet", true);
        // The banner container starts hidden; only loadBannerSplash makes it visible, and only
        // when a splash banner is actually requested.
        binding.rlBanner.setVisibility(View.GONE);
    }

    private void callRemoteConfig() {
        // Values are copied into ConstantRemote only when the fetch succeeds. On failure every
        // field keeps the value it already had, so later screens see those values.
        ConstantRemote.initRemoteConfig(task -> {
            if (task.isSuccessful()) {
                ConstantRemote.banner_splash = ConstantRemote.getRemoteConfigBoolean("banner_splash");
                ConstantRemote.open_splash = ConstantRemote.getRemoteConfigBoolean("open_splash");
                ConstantRemote.inter_splash = ConstantRemote.getRemoteConfigBoolean("inter_splash");
                ConstantRemote.show_intro = ConstantRemote.getRemoteConfigBoolean("show_intro");
                ConstantRemote.native_permission = ConstantRemote.getRemoteConfigBoolean("native_permission");
                ConstantRemote.inter_permission = ConstantRemote.getRemoteConfigBoolean("inter_permission");
                ConstantRemote.native_language = ConstantRemote.getRemoteConfigBoolean("native_language");
                ConstantRemote.inter_intro = ConstantRemote.getRemoteConfigBoolean("inter_intro");
                ConstantRemote.native_home_1 = ConstantRemote.getRemoteConfigBoolean("native_home_1");
                ConstantRemote.inter_sound = ConstantRemote.getRemoteConfigBoolean("inter_sound");
                ConstantRemote.banner_collapsible_home = ConstantRemote.getRemoteConfigBoolean("banner_collapsible_home");
                ConstantRemote.banner_collapsible_sound = ConstantRemote.getRemoteConfigBoolean("banner_collapsible_sound");
                ConstantRemote.native_sound = ConstantRemote.getRemoteConfigBoolean("native_sound");
                ConstantRemote.inter_metal = ConstantRemote.getRemoteConfigBoolean("inter_metal");
                ConstantRemote.native_metal = ConstantRemote.getRemoteConfigBoolean("native_metal");
                ConstantRemote.banner_collapsible_metal = ConstantRemote.getRemoteConfigBoolean("banner_collapsible_metal");
                ConstantRemote.native_sound_infor = ConstantRemote.getRemoteConfigBoolean("native_sound_infor");

                ConstantRemote.banner = ConstantRemote.getRemoteConfigBoolean("banner");
                ConstantRemote.native_metal_infor = ConstantRemote.getRemoteConfigBoolean("native_metal_infor");
                ConstantRemote.native_intro = ConstantRemote.getRemoteConfigBoolean("native_intro");
                ConstantRemote.resume = ConstantRemote.getRemoteConfigBoolean("resume");

                // Read as a list of strings; isShowAppOpenOrInter takes the part before the first
                // underscore of its first element as the app-open percentage.
                ConstantRemote.rate_aoa_inter_splash = ConstantRemote.getRemoteConfigOpenSplash("rate_aoa_inter_splash");
                // show_language and show_permission are comma-separated lists of open counts that
                // startNextActivity matches after removing spaces.
                ConstantRemote.show_language = ConstantRemote.getRemoteConfigString("show_language");
                ConstantRemote.show_permission = ConstantRemote.getRemoteConfigString("show_permission");

                // The remote interval is kept in the _old field, while
                // interval_interstitial_from_start is overwritten with the current time in
                // milliseconds, the moment the config arrived.
                ConstantRemote.interval_interstitial_from_start_old = ConstantRemote.getRemoteConfigLong("interval_interstitial_from_start");
                ConstantRemote.interval_interstitial_from_start = System.currentTimeMillis();
                ConstantRemote.interval_between_interstitial = ConstantRemote.getRemoteConfigLong("interval_between_interstitial");

                ConstantRemote.test_ui_welcome = ConstantRemote.getRemoteConfigBoolean("test_ui_welcome");
                ConstantRemote.native_sound_camera_result = ConstantRemote.getRemoteConfigBoolean("native_sound_camera_result");

                ConstantRemote.native_intro_full = ConstantRemote.getRemoteConfigBoolean("native_intro_full");
                ConstantRemote.test_ui_result_soundmeter = ConstantRemote.getRemoteConfigBoolean("test_ui_result_soundmeter");
                ConstantRemote.inter_sound_result = ConstantRemote.getRemoteConfigBoolean("inter_sound_result");
                ConstantRemote.inter_sound_camera = ConstantRemote.getRemoteConfigBoolean("inter_sound_camera");
                ConstantRemote.native_sound_detail_record = ConstantRemote.getRemoteConfigBoolean("native_sound_detail_record");
                ConstantRemote.inter_sound_history = ConstantRemote.getRemoteConfigBoolean("inter_sound_history");

                ConstantRemote.native_result = ConstantRemote.getRemoteConfigBoolean("native_result");
                ConstantRemote.inter_back_metal_infor = ConstantRemote.getRemoteConfigBoolean("inter_back_metal_infor");
                ConstantRemote.native_history = ConstantRemote.getRemoteConfigBoolean("native_history");
                // Ad home

                ConstantRemote.test_native_home = ConstantRemote.getRemoteConfigBoolean("test_native_home");

                // Ad home end

                Log.e("call_api", "open_splash: " + ConstantRemote.open_splash);
                Log.e("call_api", "resume: " + ConstantRemote.resume);
                Log.e("call_api", "inter_splash: " + ConstantRemote.inter_splash);
                Log.e("call_api", "show_intro: " + ConstantRemote.show_intro);
                Log.e("call_api", "native_permission: " + ConstantRemote.native_permission);
                Log.e("call_api", "inter_permission: " + ConstantRemote.inter_permission);
                Log.e("call_api", "native_language: " + ConstantRemote.native_language);
                Log.e("call_api", "inter_intro: " + ConstantRemote.inter_intro);
                Log.e("call_api", "inter_sound: " + ConstantRemote.inter_sound);
                Log.e("call_api", "banner_collapsible_home: " + ConstantRemote.banner_collapsible_home);
                Log.e("call_api", "banner_collapsible_sound: " + ConstantRemote.banner_collapsible_sound);
                Log.e("call_api", "native_sound: " + ConstantRemote.native_sound);
                Log.e("call_api", "inter_metal: " + ConstantRemote.inter_metal);
                Log.e("call_api", "native_metal: " + ConstantRemote.native_metal);
                Log.e("call_api", "banner_collapsible_metal: " + ConstantRemote.banner_collapsible_metal);
                Log.e("call_api", "banner: " + ConstantRemote.banner);
                Log.e("call_api", "native_metal_infor: " + ConstantRemote.native_metal_infor);
                Log.e("call_api", "native_sound_detail_record: " + ConstantRemote.native_sound_detail_record);

                Log.e("call_api", "native_intro: " + ConstantRemote.native_intro);

                Log.e("call_api", "banner_splash: " + ConstantRemote.banner_splash);

            }
        });
    }

    private void callUMP() {
        if (IsNetWork.haveNetworkConnection(this)) {
            // CONSENT_CHECK is written only by callConsent: 0 means consent has never been
            // settled, 1 means the stored consent result was positive, and 2 means it was not.
            int checkConsent = SPUtils.getInt(SplashActivity.this, SPUtils.CONSENT_CHECK, 0);
            switch (checkConsent) {
                // First launch with network: gather consent, which then decides whether callApi
                // runs.
                case 0:
                    callConsent();
                    Log.e("abcd", "initView: 0");
                    break;
                // Consent was given before, so ads start at once. The local ids added here are
                // wiped again by callApi, which clears the lists before it fills them.
                case 1:
                    if (!adsInitialized) {
                        adsInitialized = true;
                        ((MyApplication) getApplication()).initAds();
                    }
                    // Local ids are added before callApi runs, so the lists are populated during
                    // the network call; callApi clears them again in every branch.
                    addAdsInGradle();
                    callApi();
                    Log.e("abcd", "initView: 1");
                    break;
                // Consent was refused before: no ads are requested and the user moves on after 2
                // seconds.
                case 2:
                    binding.rlBanner.setVisibility(View.GONE);
                    new Handler().postDelayed(this::startNextActivity, 2000);
                    Log.e("abcd", "initView: 2");
                    break;
            }
        } else {
            // Without network, no ads are requested and the user moves on after the same 2 second
            // delay as the refused-consent case.
            binding.rlBanner.setVisibility(View.GONE);
            new Handler().postDelayed(this::startNextActivity, 2000);
            Log.e("abcd", "initView: 3");
        }
    }

    @Override
    public void onBack() {

    }

    //call API Splash
    private void callApi() {
        // Uses haveNetworkConnectionUMP, a different check from the haveNetworkConnection call in
        // callUMP. If it fails, the user moves on after 3 seconds with no ads.
        if (IsNetWork.haveNetworkConnectionUMP(this)) {
            try {
                // The request is asynchronous, and both Retrofit callbacks run after callApi has
                // returned. Any exception thrown while building or enqueuing the call goes to the
                // catch below.
                ApiService.apiService.callAdsSplash().enqueue(new Callback<List<AdsModel>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<AdsModel>> call, @NonNull Response<List<AdsModel>> response) {
                        // A null body means no usable list, for example an error response. It is
                        // handled like an empty list: local ids only, then the splash banner.
                        if (response.body() != null) {
                            // An empty list falls back to the local ids only, and it also makes
                            // sure initAds has run.
                            if (response.body().isEmpty()) {
                                clearAds();
                                addAdsInGradle();
                                if (!adsInitialized) {
                                    adsInitialized = true;
                                    ((MyApplication) getApplication()).initAds();
                                }
                                Log.d("checkAds", "Dir: Local, If API Empty or []");
                                loadBannerSplash();
                            } else {
                                // The list is rebuilt from the server reply, and unlike the other
                                // branches this one does not call initAds itself.
                                clearAds();
                                // Each entry adds its id to the list named by getName. Several
                                // entries with the same name add several ids in reply order, and
                                // unknown names are ignored.
                                for (AdsModel adsModel : response.body()) {
                                    // A switch on a String throws NullPointerException if getName
                                    // returns null.
                                    switch (adsModel.getName()) {
                                        case "open_splash":
                                            ConstantIdAds.listIDAdsOpenSplash.add(adsModel.getAds_id());
                                            break;
                                        case "inter_splash":
                                            ConstantIdAds.listIDAdsInterSplash.add(adsModel.getAds_id());
                                            break;
                                        case "inter_intro":
                                            ConstantIdAds.listIDAdsInterIntro.add(adsModel.getAds_id());
                                            break;
                                        case "inter_permission":
                                            ConstantIdAds.listIDAdsInterPermission.add(adsModel.getAds_id());
                                            break;
                                        case "native_intro":
                                            ConstantIdAds.listIDAdsNativeIntro.add(adsModel.getAds_id());
                                            break;
                                        case "native_permission":
                                            ConstantIdAds.listIDAdsNativePermission.add(adsModel.getAds_id());
                                            break;
                                        case "native_language":
                                            ConstantIdAds.listIDAdsNativeLanguage.add(adsModel.getAds_id());
                                            break;
                                        case "inter_all":
                                            ConstantIdAds.listIDAdsInterAll.add(adsModel.getAds_id());
                                            break;
                                        case "banner_collapsible":
                                            ConstantIdAds.listIDAdsBannerCollapsible.add(adsModel.getAds_id());
                                            break;
                                        case "native_all":
                                            ConstantIdAds.listIDAdsNativeAll.add(adsModel.getAds_id());
                                            break;
                                        case "banner":
                                            ConstantIdAds.listIDAdsBanner.add(adsModel.getAds_id());
                                            break;
                                        case "banner_splash":
                                            ConstantIdAds.listIDAdsBSplash.add(adsModel.getAds_id());
                                            break;
                                        // drive_id_test is the only source of listDriveID:
                                        // addAdsInGradle never adds to it, so without this entry
                                        // the list stays empty for CheckAds.init and
                                        // loadBannerSplash.
                                        case "drive_id_test":
                                            ConstantIdAds.listDriveID.add(adsModel.getAds_id());
                                            break;
                                        case "native_intro_full":
                                            ConstantIdAds.native_intro_full.add(adsModel.getAds_id());
                                            break;
                                        case "native_result":
                                            ConstantIdAds.native_result.add(adsModel.getAds_id());
                                            break;
                                        case "inter_back_metal_infor":
                                            ConstantIdAds.inter_back_metal_infor.add(adsModel.getAds_id());
                                            break;
                                    }
                                }
                                // Local ids are appended after the server ids, so each list holds
                                // the server ids first and the local id last. For example, two
                                // server open_splash ids give a three-item listIDAdsOpenSplash.
                                addAdsInGradle();
                                Log.d("checkAds", "Dir: API");
                                loadBannerSplash();
                            }
                        } else {
                            // The null-body, onFailure and exception branches all do the same
                            // work: clear the lists, add local ids, run initAds once and load the
                            // splash banner.
                            clearAds();
                            addAdsInGradle();
                            if (!adsInitialized) {
                                adsInitialized = true;
                                ((MyApplication) getApplication()).initAds();
                            }
                            Log.d("checkAds", "Dir: Local, If API Null");
                            loadBannerSplash();
                        }

                    }

                    @Override
                    public void onFailure(@NonNull Call<List<AdsModel>> call, @NonNull Throwable t) {
                        // A network or parse failure falls back to the local ids so that the
                        // splash can still go on to an ad or to the next screen.
                        clearAds();
                        addAdsInGradle();
                        if (!adsInitialized) {
                            adsInitialized = true;
                            ((MyApplication) getApplication()).initAds();
                        }
                        Log.d("checkAds", "Dir: Local, If API Null");
                        loadBannerSplash();
                    }
                });
            } catch (Exception e) {
                // Covers exceptions thrown while the request is being set up or enqueued, not
                // errors inside the callbacks.
                clearAds();
                addAdsInGradle();
                if (!adsInitialized) {
                    adsInitialized = true;
                    ((MyApplication) getApplication()).initAds();
                }   Log.d("checkAds", "Dir: Local, If API Exception");
                loadBannerSplash();
            }

        } else {
            binding.rlBanner.setVisibility(View.GONE);
            new Handler().postDelayed(this::startNextActivity, 3000);
        }
    }

    //Xử lý khi gọi Consent
    private void callConsent() {
        // setSetTagForUnderAge(false) is applied before gatherConsent, so consent is requested
        // without the under-age tag.
        consentManager = GoogleMobileAdsConsentManager.getInstance(getApplicationContext());
        consentManager.setSetTagForUnderAge(false);
        consentManager.gatherConsent(this, consentGathered -> {
            // Ads are set up right away only when consent was gathered and requests are allowed.
            // The ids added here are replaced later by callApi, which clears the lists before it
            // fills them.
            if (consentGathered && consentManager.canRequestAds()) {
                if (!adsInitialized) {
                    adsInitialized = true;
                    ((MyApplication) getApplication()).initAds();
                }
                addAdsInGradle();
            }

            // The result is saved for later launches, so callUMP skips the consent form next time
            // and goes straight to case 1 or case 2.
            if (GoogleMobileAdsConsentManager.getConsentResult(this)) {
                //mở call ump

                SPUtils.setInt(SplashActivity.this, SPUtils.CONSENT_CHECK, 1);
            } else {
                SPUtils.setInt(SplashActivity.this, SPUtils.CONSENT_CHECK, 2);
            }
            // This needs the same two conditions as the check above; if either fails, no ad
            // request is made and navigation goes ahead after 2 seconds.
            if (GoogleMobileAdsConsentManager.getConsentResult(this) && consentManager.canRequestAds()) {
                callApi();
            } else {
                binding.rlBanner.setVisibility(View.GONE);
                new Handler().postDelayed(this::startNextActivity, 2000);
            }
        });
    }

    // Load Banner Splash
    private void loadBannerSplash() {
        // With the remote flag off, no banner is shown, CheckAds is set up with the drive ids and
        // the full-screen ad is chosen at once.
        if (!ConstantRemote.banner_splash) {
            binding.rlBanner.setVisibility(View.GONE);
            CheckAds.getInstance().init(this, ConstantIdAds.listDriveID, true);
            // Whether an app-open or an interstitial ad is shown is decided at random by
            // isShowAppOpenOrInter.
            if (isShowAppOpenOrInter()) {
                showAppOpenSplash();
            } else {
                showAppInterSplash();
            }
        } else if (!ConstantIdAds.listIDAdsBSplash.isEmpty()) {
            // With the banner on, the choice of full-screen ad waits until the banner load reports
            // onCheckComplete.
            BannerCallback bannerCallback = new BannerCallback() {
                @Override
                public void onCheckComplete() {
                    super.onCheckComplete();
                    if (isShowAppOpenOrInter()) {
                        showAppOpenSplash();
                    } else {
                        showAppInterSplash();
                    }
                }
            };

            // Loads the banner from the splash banner ids together with the drive ids and the
            // value 3000. The container is made visible right after the call is made.
            Admob.getInstance().loadBannerSplash(this, ConstantIdAds.listIDAdsBSplash, ConstantIdAds.listDriveID, bannerCallback, 3000);
            binding.rlBanner.setVisibility(View.VISIBLE);
        } else {
            binding.rlBanner.setVisibility(View.GONE);
        }
    }

    //show inter
    private void showAppInterSplash() {
        // Any missing condition, whether no network, no interstitial ids or inter_splash off,
        // skips the ad and goes straight on.
        if (IsNetWork.haveNetworkConnection(SplashActivity.this)) {
            if (ConstantIdAds.listIDAdsInterSplash.size() != 0 && ConstantRemote.inter_splash) {
                // 15000 and 3500 are passed through to CommonAd as they stand. Closing the ad, a
                // load failure and a show failure all lead to startNextActivity.
                CommonAd.getInstance().loadSplashInterstitialAdsCheck(this, ConstantIdAds.listIDAdsInterSplash,
                        15000, 3500, new CommonAdCallback() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                startNextActivity();
                            }

                            @Override
                            public void onAdFailedToLoad(ApAdError adError) {
                                super.onAdFailedToLoad(adError);
                                startNextActivity();
                            }

                            @Override
                            public void onAdFailedToShow(ApAdError adError) {
                                super.onAdFailedToShow(adError);
                                startNextActivity();
                            }
                        });
            } else {
                startNextActivity();
            }
        } else {
            startNextActivity();
        }
    }

    /**
     * Returns true when an app-open ad should be shown and false when an interstitial should be
     * shown instead. With no remote rate the app-open ad is always chosen.
     */
    private boolean isShowAppOpenOrInter() {
        if (ConstantRemote.rate_aoa_inter_splash.size() != 0) {
            // For example, "30_70" gives 30. A first element without a leading integer makes
            // parseInt throw NumberFormatException.
            int appopenrate = Integer.parseInt(ConstantRemote.rate_aoa_inter_splash.get(0).split("_")[0]);
            // nextInt(99) + 1 gives a value from 1 to 99, so a rate of 30 chooses app-open for 30
            // of the 99 values, and any rate of 99 or more always chooses it.
            int random = new Random().nextInt(99) + 1;
            Log.d("call_api", "random: " + random + " appopenrate : " + appopenrate);
            //tỷ lệ random luôn <(nhỏ hơn) hoặc= hiển thị aoa
            return random <= appopenrate;
        } else {
            Log.d("call_api", "splash_false_aoa");

            return true;
        }
    }

    /**
     * Requires both a non-empty id list and the open_splash flag. Otherwise it moves on at once
     * and does not fall back to an interstitial.
     */
    private void showAppOpenSplash() {
        if (!ConstantIdAds.listIDAdsOpenSplash.isEmpty() && ConstantRemote.open_splash) {
            // The callback is kept in a field so that onResume can hand the same instance to
            // AppOpenManager.
            appOpenCallback = new AdCallback() {
                @Override
                public void onNextAction() {
                    super.onNextAction();
                    Log.e("Splash ads", "open success");
                    startNextActivity();
                }
            };

            // onNextAction on the stored callback is the only exit from this branch that leads to
            // startNextActivity.
            AppOpenManager.getInstance().loadOpenAppAdSplashFloorCheck(this, ConstantIdAds.listIDAdsOpenSplash, true, appOpenCallback);
        } else {
            Log.e("Splash ads", "open failed");
            startNextActivity();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the ad manager's full-screen callback before the activity is torn down.
        AppOpenManager.getInstance().removeFullScreenContentCallback();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Turned off again on every resume because AppOpenManager is a shared instance.
        AppOpenManager.getInstance().disableAppResumeWithActivity(SplashActivity.class);

        // appOpenCallback is set only once showAppOpenSplash has started an app-open load, so
        // returning to the screen before that does nothing here.
        if (appOpenCallback != null) {
            AppOpenManager.getInstance().onCheckShowSplashWhenFail(this, appOpenCallback, 1000);
        }
    }


    // Add the local fallback ad unit ids
    private void addAdsInGradle() {
        // Appends and never clears, so calling it twice without clearAds in between adds each
        // local id twice. Every caller in this class runs clearAds before it, either directly or
        // later through callApi.
        ConstantIdAds.listIDAdsOpenSplash.add("ca-app-pub-0000000000000000/0000000001");                    // open_splash

        ConstantIdAds.listIDAdsInterSplash.add("ca-app-pub-0000000000000000/0000000002");                  // inter_splash

        ConstantIdAds.listIDAdsInterIntro.add("ca-app-pub-0000000000000000/0000000003");                // inter_intro

        ConstantIdAds.listIDAdsInterPermission.add("ca-app-pub-0000000000000000/0000000004");           // inter_permission

        ConstantIdAds.listIDAdsNativeIntro.add("ca-app-pub-0000000000000000/0000000005");            // native_intro

        ConstantIdAds.listIDAdsNativePermission.add("ca-app-pub-0000000000000000/0000000006");                // native_permission

        ConstantIdAds.listIDAdsNativeLanguage.add("ca-app-pub-0000000000000000/0000000007");                   // native_language

        ConstantIdAds.listIDAdsInterAll.add("ca-app-pub-0000000000000000/0000000008");             // inter_all


        ConstantIdAds.listIDAdsBannerCollapsible.add("ca-app-pub-0000000000000000/0000000009");          // banner_collapsible

        ConstantIdAds.listIDAdsNativeAll.add("ca-app-pub-0000000000000000/0000000010");                    // native_all

        ConstantIdAds.listIDAdsBanner.add("ca-app-pub-0000000000000000/0000000011");                     // banner

        ConstantIdAds.listIDAdsBSplash.add("ca-app-pub-0000000000000000/0000000012");                      // banner_splash
        // These three lists have no trailing name comments; they match the API names
        // native_intro_full, native_result and inter_back_metal_infor handled in callApi.
        ConstantIdAds.native_intro_full.add("ca-app-pub-0000000000000000/0000000013");
        ConstantIdAds.native_result.add("ca-app-pub-0000000000000000/0000000014");
        ConstantIdAds.inter_back_metal_infor.add("ca-app-pub-0000000000000000/0000000015");

    }

    //Clear Ads Local
    private void clearAds() {
        // Each list is replaced with a new ArrayList rather than emptied, so anything still
        // holding a reference to an old list keeps its old contents.
        ConstantIdAds.listIDAdsOpenSplash = new ArrayList<>();
        ConstantIdAds.listIDAdsInterSplash = new ArrayList<>();
        ConstantIdAds.listIDAdsInterIntro = new ArrayList<>();
        ConstantIdAds.listIDAdsInterPermission = new ArrayList<>();
        ConstantIdAds.listIDAdsNativeIntro = new ArrayList<>();
        ConstantIdAds.listIDAdsNativePermission = new ArrayList<>();
        ConstantIdAds.listIDAdsNativeLanguage = new ArrayList<>();
        ConstantIdAds.listIDAdsInterAll = new ArrayList<>();
        ConstantIdAds.listIDAdsBannerCollapsible = new ArrayList<>();
        ConstantIdAds.listIDAdsNativeAll = new ArrayList<>();
        ConstantIdAds.listIDAdsBanner = new ArrayList<>();
        ConstantIdAds.listIDAdsBSplash = new ArrayList<>();
        // listDriveID is reset here but refilled only from the drive_id_test API entry.
        ConstantIdAds.listDriveID = new ArrayList<>();
        ConstantIdAds.native_intro_full = new ArrayList<>();
        ConstantIdAds.native_result = new ArrayList<>();
        ConstantIdAds.inter_back_metal_infor = new ArrayList<>();

    }

    public void startNextActivity() {
        // App-resume ads are turned on for the screens that follow only when the remote resume
        // flag is set and CheckAds reports that ads should be shown; otherwise they stay off.
        if (ConstantRemote.resume && CheckAds.getInstance().isShowAds(this)) {
            AppOpenManager.getInstance().enableAppResume();
        } else {
            AppOpenManager.getInstance().disableAppResume();
        }
        // The checks run in order and the first match wins. test_ui_welcome overrides every
        // open-count rule.
        if (ConstantRemote.test_ui_welcome) {
            startNextActivity(WelcomeStartActivity.class, null);
        } else if (SharePrefUtils.getCountOpenApp(SplashActivity.this) == 1) {
            startNextActivity(LanguageStartActivity.class, null);
        } else if (Arrays.asList(ConstantRemote.show_language.replace(" ", "").split(",")).contains(String.valueOf(SharePrefUtils.getCountOpenApp
                (SplashActivity.this)))) {
            startNextActivity(LanguageStartActivity.class, null);
        } else {
            // show_intro is checked before show_permission, so when it is on, the permission lists
            // are never consulted.
            if (ConstantRemote.show_intro) {
                startNextActivity(IntroActivity.class, null);
            } else if (Arrays.asList(ConstantRemote.show_permission.replace(" ", "").split(",")).contains(String.valueOf(SharePrefUtils.getCountOpenApp
                    (SplashActivity.this)))) {
                startNextActivity(PermissionActivity.class, null);
            } else {
                //  check per here
                if (checkAudioPermission() && checkLFilePermission()) {
                    startNextActivity(MainActivity.class, null);
                } else {
                    startNextActivity(PermissionActivity.class, null);
                }
            }
        }
        // Closes this activity and every activity below it in the task, so back from the next
        // screen does not return to the splash.
        finishAffinity();
    }
}
