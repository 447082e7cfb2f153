/*
 * Serves a caller-supplied list of fragments to a ViewPager2, so the page count and page order
 * follow that list.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sm_new.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class SoundMeter2Adapter extends FragmentStateAdapter {
    private final List<Fragment> listFragment;

    public SoundMeter2Adapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> listFragment) {
        super(fragmentActivity);
        this.listFragment = listFragment;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored list element rather than building a new fragment, so it matches what
        // getFragmentAtPosition returns for the same index.
        return listFragment.get(position);
    }

    public Fragment getFragmentAtPosition(int position) {
        return listFragment.get(position);
    }

    @Override
    public int getItemCount() {
        return listFragment.size();
    }
}
