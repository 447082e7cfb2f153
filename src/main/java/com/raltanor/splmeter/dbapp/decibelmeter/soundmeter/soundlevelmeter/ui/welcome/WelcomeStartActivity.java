/*
 * Shows a welcome screen whose start button picks the next screen and then closes this task's
 * activities. initView logs a view event, and bindView hooks the button to startAct. startAct logs
 * a click and chooses the next activity from the stored app open count and the remote flags in
 * ConstantRemote. Only when no earlier branch matches do the audio and file permission checks
 * choose between the main screen and the permission screen.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.welcome;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads.ConstantRemote;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.base.BaseActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.databinding.ActivityWelcomeStartBinding;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.intro.IntroActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.language.LanguageStartActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.permission.PermissionActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.MainActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.EventTracking;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.SharePrefUtils;

import java.util.Arrays;

public class WelcomeStartActivity extends BaseActivity<ActivityWelcomeStartBinding> {

    private void startAct() {
        EventTracking.logEvent(WelcomeStartActivity.this, "welcome_get_click");
        // Branches are tried in order, and an open count of 1 always goes to the language screen
        // ahead of any remote setting.
        if (SharePrefUtils.getCountOpenApp(WelcomeStartActivity.this) == 1) {
            startNextActivity(LanguageStartActivity.class, null);
        } else if (Arrays.asList(ConstantRemote.show_language.replace(" ", "").split(",")).contains(String.valueOf(SharePrefUtils.getCountOpenApp(WelcomeStartActivity.this)))) {
            startNextActivity(LanguageStartActivity.class, null);
        } else if (ConstantRemote.show_intro) {
            startNextActivity(IntroActivity.class, null);
        } else if (Arrays.asList(ConstantRemote.show_permission.replace(" ", "").split(",")).contains(String.valueOf(SharePrefUtils.getCountOpenApp(WelcomeStartActivity.this)))) {
            startNextActivity(PermissionActivity.class, null);
        } else {
            // Both checks must pass; a missing audio or file permission sends the user to the
            // permission screen.
            if (checkAudioPermission() && checkLFilePermission()) {
                startNextActivity(MainActivity.class, null);
            } else {
                startNextActivity(PermissionActivity.class, null);
            }
        }
        // Runs after every branch and finishes this activity and those below it with the same
        // affinity, so Back does not return here.
        finishAffinity();
    }

    @Override
    public void bindView() {
        binding.tvStart.setOnClickListener(view -> {
            startAct();
        });
    }

    public boolean checkAudioPermission() {
        return ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean checkLFilePermission() {
        // From TIRAMISU on only READ_MEDIA_AUDIO is checked. Earlier levels take the
        // read-and-write storage branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED;
        } else {
            return ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }

    @Override
    public void initView() {
        EventTracking.logEvent(WelcomeStartActivity.this, "welcome_view");
    }

    @Override
    public void onBack() {
    }

    @Override
    public ActivityWelcomeStartBinding getBinding() {
        return ActivityWelcomeStartBinding.inflate(getLayoutInflater());
    }
}
