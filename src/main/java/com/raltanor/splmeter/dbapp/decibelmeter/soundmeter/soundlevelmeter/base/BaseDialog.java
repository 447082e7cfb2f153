/*
 * Base for dialogs whose content comes from a view binding. The constructor applies the BaseDialog
 * style, asks for no title bar, builds the binding through the subclass and installs its root as
 * the content. It then runs initView followed by bindView.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.SystemUtil;

public abstract class BaseDialog<VB extends ViewBinding> extends Dialog {

    public VB binding;

    public BaseDialog(@NonNull Context context, boolean cancelable) {
        super(context, R.style.BaseDialog);
        SystemUtil.setLocale(context);
        // A window feature can only be requested before content is added, so this has to stay
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = (VB) createBinding();
        setContentView(binding.getRoot());
        setCancelable(cancelable);
        // These run inside the superclass constructor, so fields that a subclass sets in its own
        // constructor or initializers are still unset here.
        initView();
        bindView();
    }

    protected abstract ViewBinding createBinding();

    protected abstract void initView();

    protected abstract void bindView();
}
