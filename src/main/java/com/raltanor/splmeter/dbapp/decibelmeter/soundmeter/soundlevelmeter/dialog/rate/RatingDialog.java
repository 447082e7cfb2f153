/*
 * Rating dialog on BaseDialog: createBinding gives the rating layout, initView shows the starting
 * rating, and bindView makes each star set the rating to its position. The current rating lives in
 * one field that setRating updates together with the star images, and the Rate tap reads that
 * field to choose the callback.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.dialog.rate;

import android.content.Context;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.base.BaseDialog;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.databinding.DialogRatingBinding;

/**
 * Asks for 1 to 5 stars (5 at start). Rate calls rate() at 4 or 5 stars and send() below 4;
 * Later calls later(). The buttons do nothing until init gives them a listener.
 */
public class RatingDialog extends BaseDialog<DialogRatingBinding> {

    // No initializer: BaseDialog's constructor runs initView before this class's field
    // initializers, which would overwrite the value set there.
    private int rating;

    public RatingDialog(Context context, boolean cancelable) {
        super(context, cancelable);
    }

    @Override
    protected ViewBinding createBinding() {
        return DialogRatingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        setRating(5);
    }

    @Override
    protected void bindView() {
        ImageView[] stars = stars();
        for (int i = 0; i < stars.length; i++) {
            // A fresh final local on each pass lets each lambda keep its own value; tapping the
            // third star (i = 2) sets the rating to 3.
            int value = i + 1;
            stars[i].setOnClickListener(v -> setRating(value));
        }
    }

    public void init(IClickDialogRate listener) {
        binding.tvLater.setOnClickListener(v -> listener.later());
        binding.tvRate.setOnClickListener(v -> {
            if (rating >= 4) {
                listener.rate();
            } else {
                listener.send();
            }
        });
    }

    public int getRating() {
        return rating;
    }

    private void setRating(int value) {
        rating = value;
        ImageView[] stars = stars();
        for (int i = 0; i < stars.length; i++) {
            // Stars with an index below value are on: for value 3, indices 0 to 2 show ic_star_on
            // and indices 3 to 4 show ic_star_off.
            stars[i].setImageResource(i < value ? R.drawable.ic_star_on : R.drawable.ic_star_off);
        }
    }

    private ImageView[] stars() {
        return new ImageView[]{binding.ivStar1, binding.ivStar2, binding.ivStar3, binding.ivStar4,
                binding.ivStar5};
    }
}
