/*
 * Dialog shown while the device is offline, built on BaseDialog with the no-internet binding.
 * createBinding supplies the layout, initView sizes the window, and bindView wires the Try again
 * text, whose tap asks IsNetWork whether there is a connection.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.dialog.internet;

import android.content.Context;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads.IsNetWork;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.base.BaseDialog;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.databinding.DialogNoInternetBinding;

/**
 * Says that there is no connection. Its button checks again and closes the dialog once there is
 * one; while still offline the dialog stays up.
 */
public class NoInternetDialog extends BaseDialog<DialogNoInternetBinding> {

    public NoInternetDialog(Context context, boolean cancelable) {
        super(context, cancelable);
    }

    @Override
    protected ViewBinding createBinding() {
        return DialogNoInternetBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // getWindow may return null, in which case the default size is kept; otherwise the dialog
        // spans the full width and is as tall as its content.
        if (getWindow() != null) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    protected void bindView() {
        binding.tvTryAgain.setOnClickListener(v -> {
            if (IsNetWork.haveNetworkConnection(getContext())) {
                dismiss();
            }
        });
    }
}
