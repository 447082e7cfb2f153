/*
 * Shows an about screen with a version label and a privacy-policy link. The link logs an analytics
 * event and then opens PolicyActivity. The back arrow closes the screen with RESULT_OK.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.setting.about;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.base.BaseActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.databinding.ActivityAboutBinding;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.policy.PolicyActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.EventTracking;

public class AboutActivity extends BaseActivity<ActivityAboutBinding> {
    @Override
    public void bindView() {
        // Goes through onBack, so the caller receives RESULT_OK before the screen closes.
        binding.ivArrowLeft.setOnClickListener(v -> onBack());

        binding.tvPrivatePolicy.setOnClickListener(v -> {
            // The event is logged first, so the click is counted even if the policy screen fails
            // to start.
            EventTracking.logEvent(this, "setting_policy_click");
            startActivity(new Intent(this, PolicyActivity.class));
        });
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initView() {
        // Appends a hard-coded version number to the localized label, which is why the
        // concatenated-text lint warning is suppressed.
        binding.tvVersion.setText(getString(R.string.version) + " 1.0.7");
    }

    @Override
    public void onBack() {
        // Set before finish so the result is delivered to the launching activity.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public ActivityAboutBinding getBinding() {
        return ActivityAboutBinding.inflate(getLayoutInflater());
    }
}
