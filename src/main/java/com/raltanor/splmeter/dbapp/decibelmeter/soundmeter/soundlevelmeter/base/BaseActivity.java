/*
 * Base for the app's screens: subclasses supply a binding and three hooks, and this class wires
 * them into onCreate and into the back dispatcher. startNextActivity gives every forward move the
 * same extras rule and the same slide animation.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.SystemUtil;

/**
 * Activity whose content view comes from a binding that the subclass supplies. The saved language
 * is applied first, then the setup hooks run in the same order as in BaseFragment and BaseDialog.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    /**
     * Null until onCreate stores getBinding's result; from then on initView, bindView and onBack
     * can rely on it.
     */
    public VB binding;

    public abstract VB getBinding();

    public abstract void initView();

    public abstract void bindView();

    /**
     * Called for the system back press in place of the default finish.
     */
    public abstract void onBack();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Before inflating, so the views read their strings in the saved language.
        SystemUtil.setLocale(this);
        binding = getBinding();
        setContentView(binding.getRoot());
        // Registered with this activity as lifecycle owner and enabled from the start. Back
        // presses reach onBack instead of the default finish, so the screen closes only if onBack
        // finishes it.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBack();
            }
        });
        // Both hooks run after setContentView, so they can use the views in binding; initView
        // always runs before bindView.
        initView();
        bindView();
    }

    public void startNextActivity(Class cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // The started activity always gets a non-null extras bundle, empty when none is passed.
        intent.putExtras(bundle != null ? bundle : new Bundle());
        startActivity(intent);
        // Called right after startActivity so that the slide animation applies to this transition.
        overridePendingTransition(R.anim.in_right, R.anim.out_left);
    }

    public void finishThisActivity() {
        finish();
    }
}
