/*
 * Result screen after a camera capture. initView reads the extras, starts the native ad load and
 * picks a branch: an image shown in ivResult through Glide, or a video played by an ExoPlayer
 * bound to videoResult. The player is the shared state the other methods respect: bindView's play
 * button toggles it, onPause pauses it, and onDestroy releases it and clears the field, so later
 * taps find null and return. Share hands the same file to other apps through a FileProvider URI.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.result;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.ads.sapp.admob.Admob;
import com.ads.sapp.funtion.AdCallback;
import com.ads.sapp.util.CheckAds;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads.ConstantIdAds;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads.ConstantRemote;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads.IsNetWork;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.base.BaseActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.databinding.ActivityCameraResultBinding;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.MainActivity;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.EventTracking;

import java.io.File;

/**
 * Shows the photo or plays the video that CameraSensorActivity saved. The extras are "type"
 * ("PHOTO" or "VIDEO") and "path_result" (the saved file).
 */
public class CameraResultActivity extends BaseActivity<ActivityCameraResultBinding> {
    private String type;
    private String pathResult;
    private ExoPlayer player;

    @Override
    public ActivityCameraResultBinding getBinding() {
        return ActivityCameraResultBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        EventTracking.logEvent(this, "camera_result_view");
        type = getIntent().getStringExtra("type");
        // pathResult is the file's path on disk; both the display and the share use it.
        pathResult = getIntent().getStringExtra("path_result");
        loadNative();

        // Any type other than exactly "VIDEO", null included, takes the photo branch.
        if (isVideo()) {
            binding.tvTitle.setText(getString(R.string.video));
            binding.ivResult.setVisibility(View.GONE);
            binding.viewVideo.setVisibility(View.VISIBLE);
            initPlayer();
        } else {
            binding.tvTitle.setText(getString(R.string.photo));
            binding.viewVideo.setVisibility(View.GONE);
            binding.ivResult.setVisibility(View.VISIBLE);
            // Glide loads the file and sets it into ivResult, so this thread does not decode the
            // image.
            Glide.with(this).load(new File(pathResult)).into(binding.ivResult);
        }
    }

    private boolean isVideo() {
        return "VIDEO".equals(type);
    }

    private void initPlayer() {
        player = new ExoPlayer.Builder(this).build();
        binding.videoResult.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(new File(pathResult))));
        // Nothing sets playWhenReady here, so after prepare the video waits for the play tap.
        player.prepare();
        // The icon shows what a tap does: pause while the video plays, play while it is stopped.
        player.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                binding.icPlay.setImageResource(isPlaying ? R.drawable.ic_pause : R.drawable.ic_play);
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // At the end the video goes back to its start, ready to play again.
                if (playbackState == Player.STATE_ENDED) {
                    // Pausing clears playWhenReady, so seeking to 0 does not restart playback; it
                    // also makes isPlaying false, which turns the icon back to play.
                    player.pause();
                    player.seekTo(0);
                }
            }
        });
    }

    @Override
    public void bindView() {
        binding.ivArrowLeft.setOnClickListener(v -> {
            EventTracking.logEvent(this, "camera_result_back_click");
            onBack();
        });
        binding.ivHome.setOnClickListener(v -> {
            EventTracking.logEvent(this, "camera_result_home_click");
            Intent intent = new Intent(this, MainActivity.class);
            // NEW_TASK with CLEAR_TASK empties the current task, so Back from home cannot return
            // to this result or to any screen opened before it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        });
        binding.btnShare.setOnClickListener(v -> {
            EventTracking.logEvent(this, "camera_result_share_click");
            shareFile();
        });
        binding.icPlay.setOnClickListener(v -> {
            // player is null for photos and after onDestroy, so the tap does nothing then.
            if (player == null) {
                return;
            }
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.play();
            }
        });
    }

    private void shareFile() {
        // The authority is the package name plus ".provider", which has to match a provider the
        // app declares; a file outside that provider's configured paths makes getUriForFile throw.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(pathResult));
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The MIME type follows the same isVideo test as the display branch.
        shareIntent.setType(isVideo() ? "video/*" : "image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // The read grant lets the receiving app open the content URI without storage access of its
        // own.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share)));
    }

    /**
     * Hides the container when offline, when no native IDs are set, when the remote flag is off,
     * or when CheckAds says ads are off. Otherwise a loading layout shows until the ad arrives.
     */
    public void loadNative() {
        try {
            if (!IsNetWork.haveNetworkConnectionUMP(this)
                    || ConstantIdAds.listIDAdsNativeAll.size() == 0
                    || !ConstantRemote.native_sound_camera_result
                    || !CheckAds.getInstance().isShowAds(this)) {
                binding.nativeItem.setVisibility(View.GONE);
                return;
            }
            // The loading layout fills the container at once, so space is reserved while the
            // request runs.
            @SuppressLint("InflateParams") NativeAdView adView = (NativeAdView) LayoutInflater.from(this).inflate(R.layout.layout_native_load_small_above, null);
            binding.nativeItem.removeAllViews();
            binding.nativeItem.addView(adView);
            Admob.getInstance().loadNativeAd(this, ConstantIdAds.listIDAdsNativeAll, new AdCallback() {
                @Override
                public void onAdFailedToLoad(@Nullable LoadAdError i) {
                    // A failed load hides the whole container, loading layout included.
                    binding.nativeItem.setVisibility(View.GONE);
                }

                @Override
                public void onUnifiedNativeAdLoaded(@NonNull NativeAd unifiedNativeAd) {
                    // On success the loading layout is swapped for the show layout, which is then
                    // filled from the ad.
                    NativeAdView adView = (NativeAdView) LayoutInflater.from(CameraResultActivity.this).inflate(R.layout.layout_native_show_small_above, null);
                    binding.nativeItem.removeAllViews();
                    binding.nativeItem.addView(adView);
                    Admob.getInstance().populateUnifiedNativeAdView(unifiedNativeAd, adView);
                    CheckAds.checkAds(adView, "OT");
                }
            });
        } catch (Exception e) {
            // An exception while starting the load hides the container rather than leaving the
            // loading layout visible.
            e.printStackTrace();
            binding.nativeItem.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing when the screen is left stops sound playing behind other screens; the player is
        // kept, so playback can resume.
        if (player != null) {
            player.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Releasing frees the player's resources, and setting the field to null makes later
            // play taps skip it.
            player.release();
            player = null;
        }
    }

    @Override
    public void onBack() {
        // CameraSensorActivity lets back work again only after a RESULT_OK return.
        setResult(RESULT_OK);
        finishThisActivity();
    }
}
