/*
 * Base for fragments whose view comes from a view binding. onCreateView asks the subclass for the
 * binding, keeps it in the public field and returns its root. Once the view exists, onViewCreated
 * calls SystemUtil.setLocale and then initView followed by bindView. startNextActivity launches
 * another activity with a slide transition.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.SystemUtil;

public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    public VB binding;

    public abstract VB setBinding(LayoutInflater inflater,
                                  ViewGroup container,
                                  Bundle savedInstanceState);


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding stays null until this runs, and a null return from setBinding makes the next
        // line throw.
        binding = setBinding(inflater, container, savedInstanceState);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SystemUtil.setLocale(getContext());
        initView();
        bindView();
    }

    public abstract void initView();

    public abstract void bindView();

    /**
     * An extras bundle is always attached, an empty one when bundle is null, so the target
     * activity gets a non-null getExtras; requireActivity throws if the fragment is detached.
     */
    public void startNextActivity(Class cls, Bundle bundle) {
        Intent intent = new Intent(requireActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        } else {
            intent.putExtras(new Bundle());
        }
        startActivity(intent);
        // The transition override applies to the activity just started, so it has to follow
        // startActivity.
        requireActivity().overridePendingTransition(R.anim.in_right, R.anim.out_left);
    }
}
