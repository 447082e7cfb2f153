/*
 * Lets the user pick an app language at startup, then sends them to the next screen. initView
 * starts a background native ad load, builds and orders the language list through initData, and
 * hands that list to an adapter whose callback updates selectedCode. The check button saves that
 * code and picks the intro, permission or main screen from the open count, the remote flags and
 * the granted permissions. initData must run before the adapter is built, because it orders the
 * list and marks the first entry active and selected.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.language;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ads.sapp.admob.Admob;
import com.ads.sapp.funtion.AdCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads.ConstantIdAds;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads.ConstantRemote;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads.IsNetWork;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.base.BaseActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.databinding.ActivityLanguageStartBinding;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.intro.IntroActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.language.adapter.LanguageStartAdapter;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.language.model.LanguageModel;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.permission.PermissionActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.MainActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.EventTracking;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.SharePrefUtils;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.SystemUtil;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class LanguageStartActivity extends BaseActivity<ActivityLanguageStartBinding> {
    /**
     * A raw List holding LanguageModel items, so every read casts. After initData, the order
     * decides which entry is preselected.
     */
    List languageList;
    /**
     * Starts empty. initData sets it to the first entry, and later taps in the adapter overwrite
     * it.
     */
    String selectedCode = "";

    /**
     * Builds eight languages, then moves one preferred entry to the front; that entry becomes the
     * default choice.
     */
    private void initData() {
        languageList = new ArrayList<>();
        languageList.add(new LanguageModel("English", "en", false));
        languageList.add(new LanguageModel("China", "zh", false));
        languageList.add(new LanguageModel("French", "fr", false));
        languageList.add(new LanguageModel("German", "de", false));
        languageList.add(new LanguageModel("Hindi", "hi", false));
        languageList.add(new LanguageModel("Indonesia", "in", false));
        languageList.add(new LanguageModel("Portuguese", "pt", false));
        languageList.add(new LanguageModel("Spanish", "es", false));

        String systemLang = Locale.getDefault().getLanguage();
        String preLang = SystemUtil.getPreLanguage(getBaseContext());
        // Returning user with a saved language: the list is sorted by name, ignoring case, and the
        // saved code is moved to the front. Example: saved "fr" gives French, China, English,
        // German, Hindi, Indonesia, Portuguese, Spanish. A saved code not in the list leaves China
        // first.
        if (SharePrefUtils.getCountOpenApp(this) > 1 && !preLang.isEmpty()) {
            Collections.sort(languageList, (LanguageModel o1, LanguageModel o2) -> o1.getName().compareToIgnoreCase(o2.getName()));
            for (int i = 0; i < languageList.size(); i++) {
                if (((LanguageModel) languageList.get(i)).getCode().equals(preLang)) {
                    LanguageModel result = (LanguageModel) this.languageList.remove(i);
                    this.languageList.add(0, result);
                    break;
                }
            }
        } else {
            // First open, or no saved language: insertion order is kept and the system language
            // moves to the front if present. Example: "de" gives German, English, China, French,
            // and so on. An unlisted system language falls back to English, which is already
            // first.
            boolean isRemove = false;
            for (int i = 0; i < languageList.size(); i++) {
                if (((LanguageModel) languageList.get(i)).getCode().equals(systemLang)) {
                    LanguageModel result = (LanguageModel) this.languageList.remove(i);
                    this.languageList.add(0, result);
                    isRemove = true;
                    break;
                }
            }
            if (!isRemove) {
                for (int i = 0; i < languageList.size(); i++) {
                    if (((LanguageModel) languageList.get(i)).getCode().equals("en")) {
                        LanguageModel result = (LanguageModel) this.languageList.remove(i);
                        this.languageList.add(0, result);
                        break;
                    }
                }
            }
        }
        ((LanguageModel) languageList.get(0)).setActive(true);
        selectedCode = ((LanguageModel) languageList.get(0)).getCode();
    }

    @Override
    public void bindView() {
        binding.ivCheck.setOnClickListener(v -> {
            EventTracking.logEvent(this, "language_fo_save_click");

            // The toast appears only while selectedCode is empty.
            if (selectedCode.isEmpty()) {
                Toast.makeText(this, R.string.please_choose_a_language, Toast.LENGTH_SHORT).show();
            } else {
                SystemUtil.saveLocale(getBaseContext(), selectedCode);
                Utils.setLanguageSelected(true);
                // The first open always goes to the intro. Later opens go to the intro only when
                // the remote show_intro flag is set.
                if (SharePrefUtils.getCountOpenApp(this) == 1) {
                    startNextActivity(IntroActivity.class, null);
                } else if (ConstantRemote.show_intro) {
                    startNextActivity(IntroActivity.class, null);
                } else {
                    // A comma-separated list of counts. For example, "2,5" matches counts 2 and 5,
                    // and "25" matches count 25 only.
                    if (Arrays.asList(ConstantRemote.show_permission.replace(" ", "").split(",")).contains(String.valueOf(SharePrefUtils.getCountOpenApp(this)))) {
                        startNextActivity(PermissionActivity.class, null);
                    } else {
                        // Off the listed counts, the permission screen appears only if the audio
                        // or storage permission is still missing.
                        if (checkAudioPermission() && checkLFilePermission()) {
                            startNextActivity(MainActivity.class, null);
                        } else {
                            startNextActivity(PermissionActivity.class, null);
                        }
                    }
                }
                // Called after the next activity is started. It closes this screen and the ones
                // beneath it in the task, so pressing back on the next screen does not return
                // here.
                finishAffinity();
            }
        });
    }

    /**
     * True only when RECORD_AUDIO is granted.
     */
    public boolean checkAudioPermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Below API 33 both read and write storage must be granted.
     */
    public boolean checkLFilePermission() {
        // From API 33 on only the audio media permission is checked
        if (Build.VERSION.SDK_INT >= 33) {
            int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO);
            return (result == PackageManager.PERMISSION_GRANTED);
        }
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void initView() {
        // The ad load is started first. It runs on its own thread and touches views only through
        // runOnUiThread.
        loadNativeLanguage();
        EventTracking.logEvent(this, "language_fo_open");
        initData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The callback only records the code. Nothing is saved until the check button is pressed.
        LanguageStartAdapter adapter = new LanguageStartAdapter(languageList, s -> {
            selectedCode = s;
        }, this);
        binding.rcvLangStart.setLayoutManager(linearLayoutManager);
        binding.rcvLangStart.setAdapter(adapter);
    }

    /**
     * Checks the network off the main thread. The ad container is hidden when offline, when the
     * native_language flag is off, or when the id list is empty. A failed load or an exception
     * only empties the container, leaving it visible.
     */
    public void loadNativeLanguage() {
        new Thread(() -> {
            try {
                if (IsNetWork.haveNetworkConnectionUMP(this)) {
                    if (ConstantIdAds.listIDAdsNativeLanguage.isEmpty() || !ConstantRemote.native_language) {
                        runOnUiThread(() -> {
                            binding.nativeLang.setVisibility(View.GONE);
                        });
                    } else {
                        // The request takes the whole id list rather than a single id.
                        Admob.getInstance().loadNativeAd(this, ConstantIdAds.listIDAdsNativeLanguage, new AdCallback() {
                            @Override
                            public void onAdFailedToLoad(@Nullable LoadAdError loadAdError) {
                                runOnUiThread(() -> {
                                    binding.nativeLang.removeAllViews();
                                });
                                EventTracking.logEvent(LanguageStartActivity.this, "native_language_load_failed");
                            }

                            @Override
                            public void onUnifiedNativeAdLoaded(@NonNull NativeAd unifiedNativeAd) {
                                runOnUiThread(() -> {
                                    NativeAdView adView = (NativeAdView) LayoutInflater.from(LanguageStartActivity.this)
                                            .inflate(R.layout.layout_native_show_large_above, null);
                                    binding.nativeLang.removeAllViews();
                                    binding.nativeLang.addView(adView);
                                    Admob.getInstance().populateUnifiedNativeAdView(unifiedNativeAd, adView);
                                });
                                EventTracking.logEvent(LanguageStartActivity.this, "native_language_show");
                            }
                        });
                        // Logged as soon as the request is issued, before either callback can run.
                        EventTracking.logEvent(this, "native_language_preload");
                    }
                } else {
                    runOnUiThread(() -> {
                        binding.nativeLang.setVisibility(View.GONE);
                    });
                }
            } catch (Exception e) {
                // Setup errors are handled like a load failure: the container is emptied and the
                // failure event is logged.
                runOnUiThread(() -> {
                    binding.nativeLang.removeAllViews();
                });
                EventTracking.logEvent(this, "native_language_load_failed");
            }
        }).start();
    }

    @Override
    public void onBack() {
        // Back closes this screen and those beneath it in the task, rather than returning to a
        // previous screen.
        finishAffinity();
    }

    @Override
    public ActivityLanguageStartBinding getBinding() {
        return ActivityLanguageStartBinding.inflate(getLayoutInflater());
    }

}
