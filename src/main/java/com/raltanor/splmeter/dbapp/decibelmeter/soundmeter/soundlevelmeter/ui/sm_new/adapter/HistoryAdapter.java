/*
 * Lists saved sound recordings in a RecyclerView and, when isShowAds is set, keeps positions 2 and
 * 4 for native ads. The constructor and addListData insert placeholder SoundItems into the list
 * itself, while getItemViewType chooses the row type by position alone, so the two must agree for
 * data rows to reach showItem. Data rows show stats, a rescaled chart image and a share button. In
 * multi-select mode, a tick icon adds or removes ids in selectedIds, which the host reads through
 * getSelectedIds and learns about through IClickItem. Ad rows load a native ad on their first
 * bind, counted by countAds1 and countAds2.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sm_new.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.sapp.admob.Admob;
import com.ads.sapp.admob.AppOpenManager;
import com.ads.sapp.funtion.AdCallback;
import com.ads.sapp.util.CheckAds;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads.ConstantIdAds;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.sound_meter.model.SoundItem;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.EventTracking;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list, including any ad placeholders. After the constructor it is the caller's own
     * list; after addListData it is a private copy.
     */
    private List<SoundItem> soundRecordings;



    /**
     * Callbacks to the host: onClickItem runs after a row's selection changes, and
     * onClickNextActivity receives the item when a row is tapped.
     */
    public interface IClickItem{
        void onClickItem();
        void onClickNextActivity(SoundItem item);
    }
    private Context context;
    private boolean isShowAds;
    private boolean isMultipleSelectMode =false;
    private IClickItem iClickItem;
    /**
     * Ids of the selected SoundItems, compared by value. selectAllItems skips the ad positions, so
     * it never adds placeholder ids.
     */
    private List<Integer> selectedIds = new ArrayList<>();

    @SuppressLint("NotifyDataSetChanged")
    public void clearSelections() {
        selectedIds.clear();
        notifyDataSetChanged();
    }
    /**
     * Returns the live list, so later taps and clearSelections change the list a caller holds.
     */
    public List<Integer> getSelectedIds() {
        return selectedIds;
    }
    /**
     * Inserts ad placeholders directly into the list it receives, so the caller's list grows too.
     * Two items become [a, b, ad]. Four items become [a, b, ad, c, ad, d], because the second
     * insert at index 4 comes after the first insert has shifted c and d.
     */
    public HistoryAdapter(Context context, List<SoundItem> soundRecordings, boolean isShowAds,IClickItem iClickItem) {
        this.context = context;
        this.soundRecordings = soundRecordings;
        this.isShowAds = isShowAds;
        this.iClickItem = iClickItem;

        if(isShowAds){
            if(soundRecordings.size() == 2){
                soundRecordings.add(2,new SoundItem(2, 0L, "", 0L, 0.0f, 0.0f, 0.0f, "", null));
            }else if(soundRecordings.size() == 4){
                soundRecordings.add(2,new SoundItem(2, 0L, "", 0L, 0.0f, 0.0f, 0.0f, "", null));
                soundRecordings.add(4,new SoundItem(2, 0L, "", 0L, 0.0f, 0.0f, 0.0f, "", null));
            }else {
                // The loop reads the size again after each insert. With five items, i=2 inserts
                // (six items), then i=4 inserts, giving [a, b, ad, c, ad, d, e]. With three items,
                // i=2 inserts (four items), and the loop ends before i=4, so only one placeholder
                // is added. Fewer than two items get no placeholder.
                for (int i=0 ; i < soundRecordings.size(); i++) {
                    if (i == 2 || i == 4) {
                        soundRecordings.add(i, new SoundItem(i, 0L, "", 0L, 0.0f, 0.0f, 0.0f, "", null));
                    }
                }
            }
        }

    }
    private final int VIEW_DATA = 0;
    private final int VIEW_ADS = 1;

    /**
     * Chooses the type by position alone. With ads on, positions 2 and 4 are ad rows whatever item
     * sits there, so the placeholders must be inserted at exactly those indices.
     */
    @Override
    public int getItemViewType(int position) {
        if(isShowAds){
            if(position== 2 ||position== 4){
                return VIEW_ADS;
            }
            return VIEW_DATA;
        }
        return VIEW_DATA;
    }

    /**
     * Builds the selection again from empty instead of adding to it, so repeated calls leave no
     * duplicate ids.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void selectAllItems() {
        selectedIds.clear();
        // Every entry but the ad placeholders has its id added.
        for (int i = 0; i < soundRecordings.size(); i++) {
            if (getItemViewType(i) == VIEW_DATA) {
                selectedIds.add(soundRecordings.get(i).getId());
            }
        }
        notifyDataSetChanged();
    }


    @SuppressLint("NotifyDataSetChanged")
    public void setMultipleSelectMode(boolean multipleSelectMode) {
        isMultipleSelectMode = multipleSelectMode;
        notifyDataSetChanged();
    }

    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView duration, avgView, desView, time, title;
        public ImageView chart,icShare,icSelectItem;


        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            duration = itemView.findViewById(R.id.tv_duration);
            avgView = itemView.findViewById(R.id.tv_avg);
            desView = itemView.findViewById(R.id.tv_description);
            icShare = itemView.findViewById(R.id.ic_share);
            time = itemView.findViewById(R.id.tv_time);
            title = itemView.findViewById(R.id.tv_title);
            chart = itemView.findViewById(R.id.iv_chart);
            icSelectItem = itemView.findViewById(R.id.ic_select_item);

        }
    }

    /**
     * Copies the new data into a fresh list before inserting placeholders, so unlike the
     * constructor it does not change the caller's list. The same size cases apply.
     */
    public void addListData(List<SoundItem> soundRecordings) {
        this.soundRecordings = new ArrayList<>();
        this.soundRecordings.addAll(soundRecordings);
        if(isShowAds){
            if(this.soundRecordings.size() == 2){
                this.soundRecordings.add(2,new SoundItem(2, 0L, "", 0L, 0.0f, 0.0f, 0.0f, "", null));
            }else if(this.soundRecordings.size() == 4){
                this.soundRecordings.add(2,new SoundItem(2, 0L, "", 0L, 0.0f, 0.0f, 0.0f, "", null));
                this.soundRecordings.add(4,new SoundItem(2, 0L, "", 0L, 0.0f, 0.0f, 0.0f, "", null));
            }else {
                for (int i=0 ; i < this.soundRecordings.size(); i++) {
                    if (i == 2 || i == 4) {
                        this.soundRecordings.add(i, new SoundItem(i, 0L, "", 0L, 0.0f, 0.0f, 0.0f, "", null));
                    }
                }
            }
        }
        // Resetting the counters lets positions 2 and 4 load a new native ad on their next bind.
        countAds1 = 0;
        countAds2 = 0;
        this.notifyDataSetChanged();
    }
    /**
     * Splits whole seconds into minutes and seconds; for example, 125 gives "02:05". %02d only
     * pads, so 6000 gives "100:00".
     */
    @SuppressLint("DefaultLocale")
    private String formatDuration(long seconds) {
        long minutes = seconds / 60;
        long remainingSeconds = seconds % 60;
        // Hiển thị thời gian dưới dạng mm:ss
        return String.format("%02d:%02d", minutes, remainingSeconds);
    }
    /**
     * Count binds of positions 2 and 4. addListData resets them, so new data loads its ads again.
     */
    private int countAds1 =0;
    private int countAds2 =0;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof HistoryViewHolder){
            showItem((HistoryViewHolder) holder, position);
        }else if (holder instanceof ItemAdsViewHolder){
            showAds((ItemAdsViewHolder) holder, position);
        }
    }

    /**
     * Each bind of position 2 or 4 increases its counter. The first bind sees 1 and loads an ad; a
     * later bind sees 2 or more and keeps what the holder already shows.
     */
    private void showAds(ItemAdsViewHolder holder, int position) {
        if(position == 2){
            countAds1++;
        }else  if(position == 4){
            countAds2++;
        }
        if(position==2 && countAds1<2){
            loadNativeItem(holder);
        }else if(position==4 && countAds2<2){
            loadNativeItem(holder);
        }
    }

    /**
     * On success, the ad view replaces the container's contents. A load failure, or ads being off,
     * hides the container, and an exception while requesting clears it.
     */
    private void loadNativeItem(ItemAdsViewHolder holder) {
        try {
            if (isShowAds) {
                Admob.getInstance().loadNativeAd(context, ConstantIdAds.listIDAdsNativeAll, new AdCallback() {
                    @Override
                    public void onUnifiedNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.layout_native_show_history, null);
                        holder.nativeContainer.removeAllViews();
                        holder.nativeContainer.addView(adView);
                        Admob.getInstance().populateUnifiedNativeAdView(nativeAd,adView);
                        CheckAds.checkAds(adView, "OT");
                    }

                    @Override
                    public void onAdFailedToLoad(@Nullable LoadAdError i) {
                        holder.nativeContainer.setVisibility(View.GONE);
                    }
                });
            } else {
                holder.nativeContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            holder.nativeContainer.removeAllViews();
        }
    }

    /**
     * Any view type other than VIEW_DATA gets the ad layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_DATA) {
            return new HistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sound_meter, parent, false));
        } else {
            return new ItemAdsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rcv_ads, parent, false));
        }
    }
    @Override
    public int getItemCount() {
        return soundRecordings.size();
    }


    public static class ItemAdsViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout nativeContainer;
        public ItemAdsViewHolder(@NonNull View itemView) {
            super(itemView);
            nativeContainer = itemView.findViewById(R.id.native_item);
        }
    }

    /**
     * Binds one data row. The item at this position must not be a placeholder, which
     * getItemViewType ensures at positions 2 and 4.
     */
    @SuppressLint("DefaultLocale")
    public void showItem(@NonNull HistoryViewHolder holder, int position) {

        SoundItem item = soundRecordings.get(position);

        // INVISIBLE, unlike GONE, keeps each icon's space, so the row layout does not shift when
        // selection mode changes.
        holder.icShare.setVisibility(isMultipleSelectMode ? View.INVISIBLE : View.VISIBLE);
        holder.icSelectItem.setVisibility(isMultipleSelectMode ? View.VISIBLE : View.INVISIBLE);
        holder.icSelectItem.setImageResource(selectedIds.contains(item.getId()) ? R.drawable.ic_selected_item : R.drawable.ic_select_item);


        // Formats with the default locale, so the decimal separator follows the device settings.
        holder.avgView.setText(String.format("%.1f",item.getAvg()));
        holder.desView.setText(item.getDescription());
        // The pattern hh with a gives 12-hour time. The start time is passed to format as an
        // object, which DateFormat accepts as a Date or as a Number of epoch milliseconds.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.getDefault());

        holder.time.setText(sdf.format(item.getStartTime()));
        holder.duration.setText(formatDuration(item.getDuration()));
        holder.title.setText(item.getTitle());
        holder.title.setSelected(true);
        holder.desView.setSelected(true);

        // Adds or removes this item's id in selectedIds and updates only this row's icon, without
        // notifying the adapter, then tells the host.
        holder.icSelectItem.setOnClickListener(v -> {
            EventTracking.logEvent(context, "history_select_click");
            if (selectedIds.contains(item.getId())) {
                // Integer.valueOf makes this call remove(Object), which removes the id by value;
                // remove(int) would treat the id as an index.
                selectedIds.remove(Integer.valueOf(item.getId()));
                holder.icSelectItem.setImageResource(R.drawable.ic_select_item);
            } else {
                selectedIds.add(item.getId());
                holder.icSelectItem.setImageResource(R.drawable.ic_selected_item);
            }
            iClickItem.onClickItem();
        });

        // Reads the image bytes with no null check, so every data item bound here needs chart
        // bytes. The placeholders, whose image is null, are kept out by the ad view type.
        Bitmap original = BitmapFactory.decodeByteArray(item.getImage(), 0, item.getImage().length);
        // Tạo một ma trận để biến đổi hình ảnh
        Matrix matrix = new Matrix();
        matrix.postScale(1f, 0.7f);
        // The new bitmap keeps the full width and 0.7 of the original height, with filtering on
        // for smoother scaling.
        Bitmap rotated = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);



        Matrix verticalMatrix = new Matrix();
        verticalMatrix.postTranslate(0, -150); // Dịch lên 150

        // Combine the scale and translation matrices
        Matrix finalMatrix = new Matrix();
        // The view matrix applies the 0.7 vertical scale again and then moves the image up 150
        // pixels. A 1000-pixel-high original becomes a 700-pixel bitmap, drawn 490 pixels high
        // from 150 pixels above the view's top.
        finalMatrix.set(matrix);
        finalMatrix.postConcat(verticalMatrix);
        // Đặt hình ảnh đã biến đổi vào ImageView
        holder.chart.setScaleType(ImageView.ScaleType.MATRIX);
        // The matrix takes effect only because the scale type is MATRIX, and it stays on the view
        // when the bitmap is set next.
        holder.chart.setImageMatrix(finalMatrix);
        holder.chart.setImageBitmap(rotated);



        holder.icShare.setOnClickListener(v -> {
            EventTracking.logEvent(context, "history_share_click");
            shareRecording(item);
        });

        // A tap anywhere on the row sends the item to the host, in selection mode as well.
        holder.itemView.setOnClickListener(v -> iClickItem.onClickNextActivity(item));

    }
    @SuppressLint("DefaultLocale")
    private void shareRecording(SoundItem soundItem) {
        // Tells the ad library's AppOpenManager to turn off its app-resume handling for the
        // context's class before the share chooser opens.
        AppOpenManager.getInstance().disableAppResumeWithActivity(context.getClass());
        // Tạo Intent để chia sẻ
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        // Thông tin văn bản chia sẻ
        String shareBody = "Title: " + soundItem.getTitle() + "\n"
                + "Average: " + String.format("%.1f dB", soundItem.getAvg()) + "\n"
                + "Min: " + String.format("%.1f dB", soundItem.getMin()) + "\n"
                + "Max: " + String.format("%.1f dB", soundItem.getMax()) + "\n"
                + "Start Time: " + soundItem.getStartTime() + "\n"
                + "Duration: " + soundItem.getDuration() + "\n"
                + "Description: " + soundItem.getDescription() + "\n";

        // The text is sent in every case. The start time and duration go as raw numbers, not in
        // the date and mm:ss forms shown in the row.
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

        // Chuyển đổi mảng byte sang Bitmap và lưu tạm thời
        if (soundItem.getImage() != null && soundItem.getImage().length > 0) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(soundItem.getImage(), 0, soundItem.getImage().length);

            // Lưu tạm thời vào thư mục cache
            File imageFile = new File(context.getCacheDir(), "images");
            // Every share writes to the same cache file, images/shared_image.png, replacing the
            // previous one.
            imageFile.mkdirs();

            File file = new File(imageFile, "shared_image.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                // A failed write is only logged, and the share still goes ahead with whatever the
                // file holds.
                e.printStackTrace();
            }

            // Lấy URI từ FileProvider
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);

            // Thêm định dạng hình ảnh vào Intent
            shareIntent.setType("image/*");
            // FileProvider.getUriForFile needs a provider with the authority packageName +
            // ".provider" whose paths include the cache images folder, or it throws. The
            // read-grant flag added next lets the receiving app open the URI.
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

            // Cấp quyền đọc URI
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        // Mở hộp thoại chia sẻ
        context.startActivity(Intent.createChooser(shareIntent, "Share Sound Recording"));
    }

}
