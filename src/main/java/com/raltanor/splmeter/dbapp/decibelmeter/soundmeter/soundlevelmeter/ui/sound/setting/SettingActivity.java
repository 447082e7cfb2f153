/*
 * Runs the settings screen: rows for language, about, rate and share, plus a banner ad. Language
 * and about are opened through resultLauncher, and a RESULT_OK return rebuilds and reloads the
 * banner. The rate row opens a rating dialog whose three choices dismiss it, run the in-app review
 * flow, or compose a feedback email. The rate row stays hidden once SharePrefUtils records the app
 * as rated, and the current language code is shown as an English name.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.setting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.ads.sapp.R;
import com.ads.sapp.admob.Admob;
import com.ads.sapp.admob.AppOpenManager;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads.ConstantIdAds;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads.ConstantRemote;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads.IsNetWork;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.base.BaseActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.databinding.ActivitySettingBinding;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.dialog.rate.IClickDialogRate;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.dialog.rate.RatingDialog;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.language.LanguageActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.setting.about.AboutActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.EventTracking;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.SharePrefUtils;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.SystemUtil;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> {
    /**
     * Both fields are set only inside the rate flow of rateApp, after the user taps rate in the
     * dialog.
     */
    ReviewInfo reviewInfo;
    ReviewManager reviewManager;

    @Override
    public ActivitySettingBinding getBinding() {
        return ActivitySettingBinding.inflate(getLayoutInflater());
    }
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity is started. When the language or about screen returns RESULT_OK, the banner
     * container is emptied, given a fresh control layout from the ads library's resources and
     * reloaded. Other result codes leave it untouched, and an inflation failure hides it.
     */
    public ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    binding.rlBanner.removeAllViews();
                    try {
                        @SuppressLint({"InflateParams"}) View view = LayoutInflater.from(this).inflate(R.layout.layout_banner_control, null, false);
                        binding.rlBanner.addView(view);
                        loadBanner();
                    } catch (Exception e) {
                        binding.rlBanner.setVisibility(View.GONE);
                    }
                }
            }
    );

    /**
     * Maps the stored language code to the English name shown in the language row; any code not
     * listed, such as "ja", yields "Unknown". A null code throws NullPointerException, because a
     * string switch calls hashCode on it.
     */
    private String getLanguageNameByCode(String code) {
        switch (code) {
            case "en":
                return "English";
            case "es":
                return "Spanish";
            case "hi":
                return "Hindi";
            case "fr":
                return "French";
            case "de":
                return "German";
            case "pt":
                return "Portuguese";
            case "zh":
                return "China";
            case "in":
                return "Indonesia";
            default:
                return "Unknown";
        }
    }

    private void rateApp() {
        RatingDialog ratingDialog = new RatingDialog(this, true);
        ratingDialog.init(new IClickDialogRate() {
            @Override
            public void later() {
                ratingDialog.dismiss();
            }

            @Override
            public void rate() {
                // The review runs in two steps: requestReviewFlow yields the ReviewInfo that
                // launchReviewFlow needs. The rate row is hidden, the rating stored and the dialog
                // closed only when the launch succeeds, while a failed request just closes the
                // dialog.
                reviewManager = ReviewManagerFactory.create(SettingActivity.this);
                reviewManager.requestReviewFlow().addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        reviewInfo = task.getResult();
                        reviewManager.launchReviewFlow(SettingActivity.this, reviewInfo).addOnSuccessListener(aVoid -> {
                            binding.layoutRate.setVisibility(View.GONE);
                            SharePrefUtils.forceRated(SettingActivity.this);
                            ratingDialog.dismiss();
                        });
                    } else {
                        ratingDialog.dismiss();
                    }
                });
            }

            @Override
            public void send() {
                AppOpenManager.getInstance().disableAppResumeWithActivity(SettingActivity.class);
                // The rate row is hidden before the mail app opens, but the app is recorded as
                // rated only if the chooser starts; when no activity can handle the intent, a
                // toast is shown instead.
                binding.layoutRate.setVisibility(View.GONE);
                ratingDialog.dismiss();
                // The body carries the star value from the dialog, so a rating of 4 gives a line
                // reading "Rate : 4".
                Uri uri = Uri.parse("mailto:" + SharePrefUtils.email + "?subject=Review for " + SharePrefUtils.subject + "&body=" + SharePrefUtils.subject + "\nRate : " + ratingDialog.getRating() + "\nContent: ");
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(uri);

                try {
                    startActivity(Intent.createChooser(emailIntent, getString(com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R.string.Send_Email)));
                    SharePrefUtils.forceRated(SettingActivity.this);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(SettingActivity.this, getString(com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R.string.There_is_no), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // show throws BadTokenException when the activity's window token is no longer valid; the
        // exception is only logged.
        try {
            ratingDialog.show();
        } catch (WindowManager.BadTokenException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shares a plain-text message with the app name as subject and a store link built from this
     * package name.
     */
    private void shareApp() {
        AppOpenManager.getInstance().disableAppResumeWithActivity(SettingActivity.class);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "Download application :https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(intent, "Share with"));
    }

    @Override
    public void bindView() {
        EventTracking.logEvent(this, "setting_view");
    }

    @Override
    public void initView() {
        // The banner loads first. The rate row is hidden up front for users already recorded as
        // rated, yet its click listener is still attached below.
        loadBanner();
        binding.ivArrowLeft.setOnClickListener(v -> onBack());

        binding.constraintLanguage.setOnClickListener(v -> {
            EventTracking.logEvent(this, "setting_language_click");
            Intent intent = new Intent(this, LanguageActivity.class);
            resultLauncher.launch(intent);
        });
        binding.layoutAbout.setOnClickListener(v -> {
            EventTracking.logEvent(this, "setting_about_click");
            resultLauncher.launch(new Intent(this, AboutActivity.class));
        });

        if (SharePrefUtils.isRated(this)) {
            binding.layoutRate.setVisibility(View.GONE);
        }
        binding.layoutRate.setOnClickListener(v -> {
            EventTracking.logEvent(this, "setting_rate_click");
            rateApp();
        });
        binding.layoutShare.setOnClickListener(v -> {
            EventTracking.logEvent(this, "setting_share_click");
            shareApp();
        });
        String languageCode = SystemUtil.getPreLanguage(this);
        String languageName = getLanguageNameByCode(languageCode); // Convert code to name
        binding.tvChangeLanguage.setText(languageName);


    }

    /**
     * Shows the banner only when there is a network connection, the banner id list is non-empty
     * and the remote banner flag is on; each failed check hides the container and stops.
     */
    public void loadBanner() {
        if (!IsNetWork.haveNetworkConnectionUMP(this)) {
            binding.rlBanner.setVisibility(View.GONE);
            return;
        }
        if (ConstantIdAds.listIDAdsBanner.isEmpty()) {
            binding.rlBanner.setVisibility(View.GONE);
            return;
        }
        if (ConstantRemote.banner) {
            Admob.getInstance().loadBannerFloor(this, ConstantIdAds.listIDAdsBanner);
            binding.rlBanner.setVisibility(View.VISIBLE);
        } else {
            binding.rlBanner.setVisibility(View.GONE);
        }
    }


    /**
     * RESULT_OK tells the caller this screen closed normally; no data is attached.
     */
    @Override
    public void onBack() {
        setResult(RESULT_OK);
        finish();
    }

}
