/*
 * Shows the intro slides as RecyclerView pages, each inflated from item_intro, with the slide's
 * title, content and image read from the model's resource ids. When isShowAds is set, position 2
 * hides the slide content and shows a native ad in its nativeFull container instead. The close
 * icon on every page calls the single OnClickItem given at construction. The page count equals the
 * list size, so the ad page can only appear when the list holds at least three entries.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.intro.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.sapp.admob.Admob;
import com.ads.sapp.funtion.AdCallback;
import com.ads.sapp.util.CheckAds;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads.ConstantIdAds;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.intro.model.IntroModel;

import java.util.ArrayList;

public class IntroAdapter extends RecyclerView.Adapter<IntroAdapter.IntroViewHolder> {

    /**
     * Held by reference, and getItemCount reads its size on every call.
     */
    private ArrayList<IntroModel> listIntro;
    private Activity activity;
    /**
     * Fixed at construction; it decides both whether position 2 becomes an ad page and whether
     * loadNative asks for an ad.
     */
    private boolean isShowAds;
    private OnClickItem onClickItem;

    /**
     * Takes no arguments and fires from the close icon of any page, so the receiver cannot tell
     * which page was showing.
     */
    public interface OnClickItem {
        void onClickItem();
    }

    public IntroAdapter(Activity activity, ArrayList<IntroModel> introModels, boolean isShowAds, OnClickItem onClickItem) {
        this.activity = activity;
        this.listIntro = introModels;
        this.isShowAds = isShowAds;
        this.onClickItem = onClickItem;
    }

    @NonNull
    @Override
    public IntroViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_intro, parent, false);
        return new IntroViewHolder(view);
    }

    /**
     * Fills the container with one native ad. The container is left INVISIBLE, still taking its
     * space, when ads are off, the load fails, or setting up the request throws.
     */
    private void loadNative(RelativeLayout layout) {
        try {
            if (isShowAds) {
                Admob.getInstance().loadNativeAd(activity, ConstantIdAds.native_intro_full, new AdCallback() {
                    @Override
                    public void onAdFailedToLoad(@Nullable LoadAdError i) {
                        // Only the visibility changes here, so an ad view added by an earlier bind
                        // stays inside the hidden container.
                        layout.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onUnifiedNativeAdLoaded(@NonNull NativeAd unifiedNativeAd) {
                        NativeAdView adView = (NativeAdView) LayoutInflater.from(activity)
                                .inflate(R.layout.layout_native_show_full, null);
                        // Holders are recycled, so this container may already hold an ad from an
                        // earlier bind. Clearing it first keeps exactly one ad view.
                        layout.removeAllViews();
                        layout.addView(adView);
                        layout.setVisibility(View.VISIBLE);
                        Admob.getInstance().populateUnifiedNativeAdView(unifiedNativeAd, adView);
                        CheckAds.checkAds(adView, "IN");
                    }
                });
            } else {
                layout.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            // Any exception from the ad request is swallowed and handled like a failed load.
            layout.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull IntroViewHolder holder, int position) {
        // The model is read even for the ad page, where its fields go unused. The position must
        // lie inside the list.
        IntroModel introModel = listIntro.get(position);
        if (isShowAds) {
            // Example: with four slides and ads on, positions 0, 1 and 3 show slides, and position
            // 2 shows the ad in place of the third slide.
            if (position == 2) {
                holder.view_intro.setVisibility(View.GONE);
                holder.view_ads.setVisibility(View.VISIBLE);
                loadNative(holder.nativeFull);
            } else {
                holder.view_intro.setVisibility(View.VISIBLE);
                holder.view_ads.setVisibility(View.GONE);
                holder.tv_title.setText(activity.getString(introModel.getTitle()));
                holder.tv_content.setText(activity.getString(introModel.getContent()));

                // The resource id is turned into a Drawable on the main thread, and Glide then
                // sets it into iv_intro.
                Glide.with(activity).load(activity.getDrawable(introModel.getImage())).into(holder.iv_intro);
            }
        } else {
            holder.view_intro.setVisibility(View.VISIBLE);
            holder.view_ads.setVisibility(View.GONE);
            holder.tv_title.setText(activity.getString(introModel.getTitle()));
            holder.tv_content.setText(activity.getString(introModel.getContent()));

            Glide.with(activity).load(activity.getDrawable(introModel.getImage())).into(holder.iv_intro);
        }

        // The listener is set again on every bind, which replaces the one left on a recycled
        // holder.
        holder.ivClose.setOnClickListener(v -> {
            onClickItem.onClickItem();
        });
    }

    @Override
    public int getItemCount() {
        return listIntro.size();
    }

    /**
     * Looks up the views of item_intro once per holder. Both view_intro and view_ads exist in
     * every item, and onBindViewHolder makes one of them visible and the other GONE.
     */
    public static class IntroViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintLayout view_intro;
        private final ImageView iv_intro;
        private final TextView tv_title;
        private final TextView tv_content;
        private final ConstraintLayout view_ads;
        private final RelativeLayout nativeFull;
        private final ImageView ivClose;

        public IntroViewHolder(@NonNull View itemView) {
            super(itemView);
            view_intro = itemView.findViewById(R.id.view_intro);
            iv_intro = itemView.findViewById(R.id.iv_intro);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
            view_ads = itemView.findViewById(R.id.view_ads);
            nativeFull = itemView.findViewById(R.id.nativeFull);
            ivClose = itemView.findViewById(R.id.ivClose);
        }
    }
}
