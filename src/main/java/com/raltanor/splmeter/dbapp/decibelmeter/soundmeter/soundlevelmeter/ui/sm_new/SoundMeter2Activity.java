/*
 * Hosts four screens in a ViewPager2 (sound meter, info, calibration, history) and switches
 * between them only through four bottom navigation buttons, because swiping is turned off. Each
 * button click goes through onNavigationClick, which stores the page index in selectedTab, moves
 * the pager and repaints the bar so one button looks selected. The back arrow reads selectedTab to
 * choose which analytics event to log, and then onBack closes the screen with RESULT_OK. initView
 * also shows a collapsible banner when the network, the ad ids and a remote flag allow it, and
 * reloadAds rebuilds that banner container.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sm_new;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.ads.sapp.admob.Admob;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads.ConstantIdAds;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads.ConstantRemote;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads.IsNetWork;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.base.BaseActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.databinding.ActivitySoundMeter2Binding;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sm_new.adapter.SoundMeter2Adapter;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sm_new.fragment.CalibrationFragment;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sm_new.fragment.HistoryFragment;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sm_new.fragment.InfoFragment;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sm_new.fragment.SoundMeterFragment;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.EventTracking;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class SoundMeter2Activity extends BaseActivity<ActivitySoundMeter2Binding> {

    /**
     * Index of the page on screen, 0 to 3 in the order the fragments are added in initView. It
     * starts at 0 to match the pager's first page, and in this class only onNavigationClick
     * changes it.
     */
    int selectedTab = 0;


    @Override
    public void initView() {
        EventTracking.logEvent(this,"sound_meter_view");
        loadBannerCollapsible();
        // The order of this list fixes the page indices that onNavigationClick and the back arrow
        // rely on: 0 is sound meter, 1 is info, 2 is calibration and 3 is history.
        List<Fragment> list = new ArrayList<>();
        list.add(new SoundMeterFragment());
        list.add(new InfoFragment());
        list.add(new CalibrationFragment());
        list.add(new HistoryFragment());

        SoundMeter2Adapter soundMeter2Adapter = new SoundMeter2Adapter(SoundMeter2Activity.this, list);
        binding.viewPager2.setAdapter(soundMeter2Adapter);
        // -1 is ViewPager2's OFFSCREEN_PAGE_LIMIT_DEFAULT, which leaves the keeping of off-screen
        // pages to the RecyclerView's own caching.
        binding.viewPager2.setOffscreenPageLimit(-1);
        // With swiping disabled, the pager changes page here only through onNavigationClick, so
        // selectedTab and the highlighted button stay in step with the visible page.
        binding.viewPager2.setUserInputEnabled(false);
        // Overwrites the stored float under "value_cali" with 0.0 every time the view is set up,
        // so a value saved earlier does not carry into this screen.
        SPUtils.setFloat(SoundMeter2Activity.this,"value_cali",0.0f);
    }

    @Override
    public void bindView() {
        // Logs an event for the current tab. A selectedTab outside 0 to 3 matches no case and logs
        // nothing, but onBack still runs.
        binding.ivArrowLeft.setOnClickListener(v -> {
            switch (selectedTab) {
                case 0:
                    EventTracking.logEvent(this,"sound_meter_back_click"); break;
                case 1:
                    EventTracking.logEvent(this,"infor_sound_back_click"); break;
                case 2:
                   EventTracking.logEvent(this,"calibration_back_click");break;
                case 3:
                    EventTracking.logEvent(this,"history_back_click"); break;
            }
            onBack();
        });


        // Unlike the other three buttons, going back to the sound meter page logs no click event.
        binding.btnSm.setOnClickListener(v -> onNavigationClick(0));

        binding.btnIn4.setOnClickListener(v ->{
            EventTracking.logEvent(this,"sound_meter_info_click");
            onNavigationClick(1);
        });

        binding.btnCali.setOnClickListener(v ->{
            EventTracking.logEvent(this,"sound_meter_calibration_click");
            onNavigationClick(2);
        });

        binding.btnHistory.setOnClickListener(v ->{
            EventTracking.logEvent(this,"sound_meter_history_click");
            onNavigationClick(3);
        });

    }


    /**
     * Works in two passes. It first gives every button, icon and label its unselected look, and
     * then the switch restyles only the chosen one, so no earlier highlight remains. For example,
     * index 2 leaves buttons 0, 1 and 3 on bg_nav_sm_sn and shows only the calibration label.
     */
    private void onNavigationClick(int index) {
        this.selectedTab = index;
        // Reset giao diện tất cả tab
        binding.btnSm.setBackgroundResource(R.drawable.bg_nav_sm_sn);
        binding.btnIn4.setBackgroundResource(R.drawable.bg_nav_sm_sn);
        binding.btnCali.setBackgroundResource(R.drawable.bg_nav_sm_sn);
        binding.btnHistory.setBackgroundResource(R.drawable.bg_nav_sm_sn);

        binding.ivSm.setBackgroundResource(R.drawable.ic_v2_sound_meter_sn);
        binding.ivIn4.setBackgroundResource(R.drawable.ic_v2_info_sn);
        binding.ivCali.setBackgroundResource(R.drawable.ic_v2_calibration_sn);
        binding.ivHistory.setBackgroundResource(R.drawable.ic_v2_history_sn);

        binding.tvSm.setVisibility(View.GONE);
        binding.tvIn4.setVisibility(View.GONE);
        binding.tvCali.setVisibility(View.GONE);
        binding.tvHistory.setVisibility(View.GONE);

        binding.viewPager2.setCurrentItem(index);

        // An index other than 0 to 3 matches no case, so every button stays unselected and the
        // title does not change.
        switch (index) {
            case 0:
                binding.tvTitle.setText(getString(R.string.sound_meter));
                binding.btnSm.setBackgroundResource(R.drawable.bg_nav_sm_s);
                binding.ivSm.setBackgroundResource(R.drawable.ic_v2_sound_meter_s);
                binding.tvSm.setVisibility(View.VISIBLE);

                break;
            case 1:
                binding.tvTitle.setText(getString(R.string.info));
                binding.btnIn4.setBackgroundResource(R.drawable.bg_nav_sm_s);
                binding.ivIn4.setBackgroundResource(R.drawable.ic_v2_info_s);
                binding.tvIn4.setVisibility(View.VISIBLE);

                break;
            case 2:
                binding.tvTitle.setText(getString(R.string.calibration));
                binding.btnCali.setBackgroundResource(R.drawable.bg_nav_sm_s);
                binding.ivCali.setBackgroundResource(R.drawable.ic_v2_calibration_s);
                binding.tvCali.setVisibility(View.VISIBLE);

                break;
            case 3:
                binding.tvTitle.setText(getString(R.string.history));
                binding.btnHistory.setBackgroundResource(R.drawable.bg_nav_sm_s);
                binding.ivHistory.setBackgroundResource(R.drawable.ic_v2_history_s);

                binding.tvHistory.setVisibility(View.VISIBLE);

                break;
        }
    }


    @Override
    public void onBack() {
        // Returns RESULT_OK to the activity that started this one for a result, whichever tab was
        // open.
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void loadBannerCollapsible() {
        // The banner shows only when three things hold: there is a network connection, there is at
        // least one collapsible banner id, and the banner_collapsible_sound remote flag is set. In
        // every other case the container is hidden.
        if (IsNetWork.haveNetworkConnectionUMP(this)) {
            if (ConstantIdAds.listIDAdsBannerCollapsible.size() == 0 || !ConstantRemote.banner_collapsible_sound) {
                binding.rlBanner.setVisibility(View.GONE);
                return;
            }
            Admob.getInstance().loadCollapsibleBannerFloor(this, ConstantIdAds.listIDAdsBannerCollapsible, "bottom");
            binding.rlBanner.setVisibility(View.VISIBLE);
        } else {
            binding.rlBanner.setVisibility(View.GONE);
        }
    }

    public void reloadAds() {
        // Empties the banner container, inflates the ad library's layout_banner_control into it
        // and runs the load checks again. An exception from inflating or loading is caught and
        // ignored, which can leave the container empty.
        binding.rlBanner.removeAllViews();
        try {
            @SuppressLint("InflateParams") RelativeLayout layoutGg = (RelativeLayout) LayoutInflater.from(this).inflate(com.ads.sapp.R.layout.layout_banner_control, null, false);
            binding.rlBanner.addView(layoutGg);
            loadBannerCollapsible();
        } catch (Exception e) {
        }
    }

    @Override
    public ActivitySoundMeter2Binding getBinding() {
        return ActivitySoundMeter2Binding.inflate(getLayoutInflater());
    }

}
