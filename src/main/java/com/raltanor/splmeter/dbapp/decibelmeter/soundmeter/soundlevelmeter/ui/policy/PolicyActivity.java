/*
 * Shows the privacy policy page in a WebView, with a no-internet panel shown in its place when
 * IsNetWork reports no connection. getBinding inflates the layout, bindView routes the back arrow
 * to onBack, which finishes the activity, and initView chooses which of the two views is visible.
 * Each time the screen resumes it also registers itself with the app-open ad manager.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.policy;

import android.annotation.SuppressLint;
import android.view.View;

import com.ads.sapp.admob.AppOpenManager;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads.IsNetWork;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.base.BaseActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.databinding.ActivityPolicyBinding;

public class PolicyActivity extends BaseActivity<ActivityPolicyBinding> {
    @Override
    public void bindView() {
        binding.ivArrowLeft.setOnClickListener(view -> {
            onBack();
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        // The connection is checked only once, when the view is initialised, so a connection
        // gained later does not swap the two panels back.
        if (IsNetWork.haveNetworkConnection(this)) {
            binding.webView.setVisibility(View.VISIBLE);
            binding.lnNoInternet.setVisibility(View.GONE);
            // JavaScript is switched on before loadUrl so the page's scripts can run; the lint
            // suppression on initView covers this call.
            binding.webView.getSettings().setJavaScriptEnabled(true);
            binding.webView.loadUrl("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Privacy%20Policy%20.html?alt=media&token=YOUR_STORAGE_TOKEN");
        } else {
            binding.webView.setVisibility(View.GONE);
            binding.lnNoInternet.setVisibility(View.VISIBLE);

        }
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.loadUrl("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Privacy%20Policy%20.html?alt=media&token=YOUR_STORAGE_TOKEN");


    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so this class is registered with the app-open
        // ad manager's resume handling whenever the screen comes back.
        AppOpenManager.getInstance().disableAppResumeWithActivity(PolicyActivity.class);
    }

    @Override
    public ActivityPolicyBinding getBinding() {
        return ActivityPolicyBinding.inflate(getLayoutInflater());
    }
}
