/*
 * RecyclerView adapter over a caller-owned list of LanguageModel rows. onCreateViewHolder inflates
 * one item binding per holder, and onBindViewHolder fills the name and selection icon from the
 * model at that position. A row tap rewrites the active flags of the whole list before reporting
 * the code through IClickLanguage.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.language.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.databinding.ItemLanguageBinding;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.language.model.LanguageModel;

import java.util.List;

/**
 * Language rows. A tap makes that row the only active one and hands its code to the listener.
 */
public class LanguageStartAdapter extends RecyclerView.Adapter<LanguageStartAdapter.LanguageViewHolder> {
    private final List<LanguageModel> languageList;
    private final IClickLanguage listener;
    private final Context context;

    public interface IClickLanguage {
        void onClick(String code);
    }

    public LanguageStartAdapter(List<LanguageModel> languageList, IClickLanguage listener, Context context) {
        this.languageList = languageList;
        this.listener = listener;
        this.context = context;
    }

    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LanguageViewHolder(ItemLanguageBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull LanguageViewHolder holder, int position) {
        LanguageModel model = languageList.get(position);
        holder.binding.tvLang.setText(model.getName());
        // The icon follows only the model's flag, so a row shows a selection change only after it
        // is rebound.
        holder.binding.icLang.setImageResource(model.isActive() ? R.drawable.ic_selected_item : R.drawable.ic_select_item);
        holder.binding.layoutItem.setOnClickListener(v -> {
            // The identity comparison marks only the tapped model; even two rows with the same
            // code would not both become active.
            for (LanguageModel item : languageList) {
                item.setActive(item == model);
            }
            // Every row is rebound because the previously active row could be anywhere in the
            // list; this refreshes both the old and the new icon.
            notifyDataSetChanged();
            // The listener runs after the flags are set, so the code the caller stores matches the
            // row shown as selected.
            listener.onClick(model.getCode());
        });
    }

    @Override
    public int getItemCount() {
        return languageList.size();
    }

    public static class LanguageViewHolder extends RecyclerView.ViewHolder {
        final ItemLanguageBinding binding;

        public LanguageViewHolder(@NonNull ItemLanguageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
