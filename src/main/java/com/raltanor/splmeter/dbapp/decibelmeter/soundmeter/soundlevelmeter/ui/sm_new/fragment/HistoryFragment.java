/*
 * Lists saved sound recordings from SoundItemDAO, lets the user select and delete several of them,
 * and opens a chosen one in DetailItemSoundActivity, sometimes after an interstitial ad. initView
 * builds the DAO, the shared items list and the HistoryAdapter, and then loadData fills items.
 * onResume reloads the list and leaves selection mode each time the page returns. Selection state
 * lives in the adapter, and updateSelectIcons copies its count into selectedCount and switches the
 * select, select-all and delete controls. A detail screen that returns RESULT_OK asks the host
 * activity to reload its ads.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sm_new.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ads.sapp.ads.CommonAd;
import com.ads.sapp.ads.CommonAdCallback;
import com.ads.sapp.util.CheckAds;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads.ConstantIdAds;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads.ConstantRemote;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads.IsNetWork;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.base.BaseFragment;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.databinding.FragmentHistoryBinding;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sm_new.SoundMeter2Activity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sm_new.adapter.HistoryAdapter;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.sound_meter.activity.DetailItemSoundActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.sound_meter.database.SoundItemDAO;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.sound_meter.model.SoundItem;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.EventTracking;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HistoryFragment extends BaseFragment<FragmentHistoryBinding> {

    HistoryAdapter adapter;
    /**
     * Whether rows can be checked; each change is passed to the adapter through
     * setMultipleSelectMode.
     */
    boolean multipleSelectMode = false;
    SoundItemDAO soundItemDao;
    /**
     * Raw list shared with the adapter; loadData clears and refills it in place.
     */
    List items;
    /**
     * Number of checked rows as of the last updateSelectIcons call; the select-all button compares
     * it with items.size().
     */
    int selectedCount;

    /**
     * Removes every checked id from the database, reloads the list, and then leaves selection mode
     * and restores the idle icon state.
     */
    private void deleteSelectedItems() {
        // Delete each item selected in the adapter
        for (int selectedId : adapter.getSelectedIds()) {
            soundItemDao.deleteSoundItem(selectedId);
        }

        // Reload data
        loadData();

        // Turn mode select off
        multipleSelectMode = false;
        adapter.setMultipleSelectMode(multipleSelectMode);
        updateSelectIcons();

        // hide btn delete
        binding.btnDelete.setVisibility(View.GONE);
        binding.ivMultipleSelect.setVisibility(View.INVISIBLE);
        binding.ivSingleSelect.setVisibility(View.VISIBLE);
    }

    /**
     * Refills items from SoundItemDAO and hands it to the adapter. It needs soundItemDao, items
     * and adapter, so it must not run before initView has created them.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void loadData() {
        items.clear();
        items.addAll(soundItemDao.getAllSoundItems());
        adapter.addListData(items);
    }

    /**
     * Requests an interstitial into the static ConstantIdAds.inter_all only when the network is
     * up, no ad is already held and interstitial ids exist, so repeated calls keep a single
     * pending ad.
     */
    private void loadInterAll() {
        if (IsNetWork.haveNetworkConnectionUMP(requireContext())) {
            if (ConstantIdAds.inter_all == null && ConstantIdAds.listIDAdsInterAll.size() != 0) {
                ConstantIdAds.inter_all = CommonAd.getInstance().getInterstitialAds(requireContext(), ConstantIdAds.listIDAdsInterAll);
            }
        }
    }

    /**
     * Ad reload is left to the host activity and is skipped if the host is not a
     * SoundMeter2Activity.
     */
    private void onReloadAds() {
        if (requireActivity() instanceof SoundMeter2Activity) {
            ((SoundMeter2Activity) requireActivity()).reloadAds();
        }
    }

    /**
     * Registered as a field initializer because a launcher must be registered during fragment
     * initialization. Only a RESULT_OK return triggers the ad reload.
     */
    ActivityResultLauncher<Intent> detailLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    onReloadAds();
                }
            });

    /**
     * Copies the item's fields into extras keyed id, title, min, max, avg, des, duration, time and
     * img. It then starts the detail screen through detailLauncher so that the result comes back
     * here.
     */
    private void startNextDetailItem(SoundItem item) {
        Intent intent = new Intent(requireContext(), DetailItemSoundActivity.class);
        intent.putExtra("id", item.getId());
        intent.putExtra("title", item.getTitle());
        intent.putExtra("min", item.getMin());
        intent.putExtra("max", item.getMax());
        intent.putExtra("avg", item.getAvg());
        intent.putExtra("des", item.getDescription());
        intent.putExtra("duration", item.getDuration());
        intent.putExtra("time", item.getStartTime());
        intent.putExtra("img", item.getImage());
        detailLauncher.launch(intent);
    }

    @Override
    public void bindView() {
        // nút delete
        binding.btnDelete.setOnClickListener(view -> {
            showDeleteDialog();
        });

        // nút single select
        binding.ivSingleSelect.setOnClickListener(view -> {
            // Turning selection mode off also clears any checks, so no hidden selection is left
            // over for a later delete.
            multipleSelectMode = !multipleSelectMode;
            adapter.setMultipleSelectMode(multipleSelectMode);

            if (!multipleSelectMode) {
                adapter.clearSelections();
            }
            updateSelectIcons();
        });

        // nút multiple select
        binding.ivMultipleSelect.setOnClickListener(view -> {
            // Works as a select-all toggle: when every row is already checked it clears them, and
            // otherwise it checks all of them; for example, 3 of 5 checked leads to all 5 checked.
            if (selectedCount == items.size()) {
                adapter.clearSelections();
            } else {
                adapter.selectAllItems();
            }

            updateSelectIcons();
        });
    }

    /**
     * Full-screen dialog with a transparent window. Confirming deletes the selected items, closes
     * the dialog and calls onResume to reload the list and reset the selection and empty-state
     * views.
     */
    void showDeleteDialog() {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_delete);
        Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView btnCancel = (TextView) dialog.findViewById(R.id.btn_cancel);
        TextView btnSave = (TextView) dialog.findViewById(R.id.btn_save);

        btnCancel.setOnClickListener(view -> dialog.dismiss());
        btnSave.setOnClickListener(view -> {
            deleteSelectedItems();
            dialog.dismiss();
            onResume();
        });
        dialog.show();
    }

    @Override
    public void initView() {
        EventTracking.logEvent(requireContext(), "history_view");
        loadInterAll();
        binding.rlSelect.setVisibility(View.INVISIBLE);
        // The DAO and items must exist before the adapter is built and before loadData runs at the
        // end.
        soundItemDao = new SoundItemDAO(requireContext());
        items = new ArrayList();

        // The third argument turns on native ads in the list only when there is network, native
        // ids exist, the native_history flag is set and CheckAds approves; these are checked once,
        // here.
        adapter = new HistoryAdapter(requireActivity(), items,
                IsNetWork.haveNetworkConnectionUMP(requireContext()) &&
                        ConstantIdAds.listIDAdsNativeAll.size() > 0
                        && ConstantRemote.native_history
                        && CheckAds.getInstance().isShowAds(requireContext())
                , new HistoryAdapter.IClickItem() {
            @Override
            public void onClickItem() {
                // Each row tap refreshes the icons from the adapter's selection count.
                updateSelectIcons();
            }

            @Override
            public void onClickNextActivity(SoundItem item) {

                EventTracking.logEvent(requireContext(), "history_choose_click");
                // The interstitial is considered only when there is network, interstitial ids
                // exist and the inter_sound_history flag is set; every other path opens the detail
                // screen directly.
                if (IsNetWork.haveNetworkConnectionUMP(requireContext()) && ConstantIdAds.listIDAdsInterAll.size() != 0
                        && ConstantRemote.inter_sound_history
                ) {
                    // interval_interstitial_from_start is used as a start timestamp. With
                    // interval_interstitial_from_start_old = 30, an ad may show only once more
                    // than 30000 ms have passed since that time.
                    long interOpenApp = System.currentTimeMillis() - ConstantRemote.interval_interstitial_from_start; // thời gian sau khi open app
                    boolean isOpenApp = interOpenApp > ConstantRemote.interval_interstitial_from_start_old * 1000L;
                    long interValInter = System.currentTimeMillis() - ConstantRemote.time_interval_old; // thời gian giữa các lần show qc
                    // The same millisecond test against the time of the last shown ad, stored in
                    // time_interval_old, spaces ads by interval_between_interstitial seconds.
                    boolean isShowInterValInter = interValInter > ConstantRemote.interval_between_interstitial * 1000L;
                    if (isOpenApp) {
                        if (isShowInterValInter) {
                            try {
                                if (ConstantIdAds.inter_all != null) {
                                    // When an ad is held, the detail screen opens from
                                    // onNextAction instead of here. onAdClosedByTime records the
                                    // time, drops the used ad and requests the next one.
                                    CommonAd.getInstance().forceShowInterstitial(requireContext(), ConstantIdAds.inter_all, new CommonAdCallback() {
                                        @Override
                                        public void onAdClosedByTime() {
                                            super.onAdClosedByTime();
                                            ConstantRemote.time_interval_old = System.currentTimeMillis();
                                            ConstantIdAds.inter_all = null;
                                            loadInterAll();
                                        }

                                        @Override
                                        public void onNextAction() {
                                            startNextDetailItem(item);
                                        }
                                    }, true);
                                } else {
                                    startNextDetailItem(item);
                                }
                            } catch (Exception e) {
                                // Any exception while showing the ad falls back to opening the
                                // detail screen, so the tap still navigates.
                                startNextDetailItem(item);
                            }
                        } else {
                            startNextDetailItem(item);
                        }
                    } else {
                        startNextDetailItem(item);
                    }
                } else {
                    startNextDetailItem(item);
                }
            }
        });
        binding.rcvListSound.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rcvListSound.setAdapter(adapter);
        loadData();
    }

    /**
     * Runs on each return to the page: it reloads from the database and leaves selection mode.
     * When the list is empty, it shows the no-data view and hides the select icon.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadData();

        multipleSelectMode = false;
        adapter.clearSelections();
        binding.ivMultipleSelect.setVisibility(View.INVISIBLE);
        binding.btnDelete.setVisibility(View.GONE);
        adapter.setMultipleSelectMode(multipleSelectMode);

        if (items.isEmpty()) {
            binding.noData.setVisibility(View.VISIBLE);
            binding.ivSingleSelect.setVisibility(View.INVISIBLE);
        } else {
            binding.noData.setVisibility(View.INVISIBLE);
            binding.ivSingleSelect.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also stores selectedCount for the select-all button. One or more checks swap the select icon
     * for select-all and show delete; zero checks restore the idle state.
     */
    public void updateSelectIcons() {
        selectedCount = adapter.getSelectedIds().size();

        if (selectedCount >= 1) {
            binding.ivSingleSelect.setVisibility(View.INVISIBLE);
            binding.ivMultipleSelect.setVisibility(View.VISIBLE);
            binding.btnDelete.setVisibility(View.VISIBLE);
        } else {
            binding.ivSingleSelect.setVisibility(View.VISIBLE);
            binding.ivMultipleSelect.setVisibility(View.INVISIBLE);
            binding.btnDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public FragmentHistoryBinding setBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentHistoryBinding.inflate(inflater, container, false);
    }
}
