/*
 * Lets the user shift a stored sound reading by a calibration offset in 0.1 dB steps and shows the
 * adjusted value. onResume reads "value_sound" from SPUtils into valueSound, and the plus and
 * minus buttons move valueCali. Every change goes through resultValue, which redraws the offset,
 * its sign and the truncated sum. Done saves valueCali under "value_cali", and Reset puts it back
 * to 0.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sm_new.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.base.BaseFragment;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.databinding.FragmentCalibrationBinding;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.EventTracking;
import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.SPUtils;

public class CalibrationFragment extends BaseFragment<FragmentCalibrationBinding> {
    /**
     * Offset in dB, kept between -50 and 50 by onCaliClick; its sign is shown separately in tvSum.
     */
    float valueCali = 0f;
    /**
     * Reading loaded in onResume from "value_sound"; resultValue adds the offset to it.
     */
    float valueSound = 0f;

    /**
     * Moves valueCali by 0.1 through a count of tenths: 0.2 becomes 2, then 3, then 0.3. A step is
     * refused with a max or min toast once the value is at 50 or -50. So from 49.9 one more plus
     * reaches 50, and the next one is refused.
     */
    private void onCaliClick(boolean isPlus) {
        if (isPlus) {
            if (valueCali >= 50f) {
                Toast.makeText(requireContext(), getString(R.string.max), Toast.LENGTH_SHORT).show();
            } else {
                float value = valueCali * 10;
                value += 1;
                valueCali = value / 10;

                if (valueCali >= 0) {
                    binding.tvSum.setText("+");
                } else {
                    binding.tvSum.setText("-");
                }
            }
        } else {
            if (valueCali <= -50f) {
                Toast.makeText(requireContext(), getString(R.string.min), Toast.LENGTH_SHORT).show();
            } else {
                float value = valueCali * 10;
                value -= 1;
                valueCali = value / 10;

                if (valueCali >= 0) {
                    binding.tvSum.setText("+");
                } else {
                    binding.tvSum.setText("-");
                }
            }
        }

        resultValue();
    }

    private void resultValue() {
        String valueCaliString = "";

        // Only the magnitude goes into tvCali; for example, -1.5 is shown as 1.5 with "-" in
        // tvSum.
        if (valueCali >= 0) {
            valueCaliString += valueCali;
        } else {
            valueCaliString += (valueCali * -1);
        }

        binding.tvCali.setText(valueCaliString);

        // calibrated result, truncated to one decimal place
        float sumIn10 = (int) ((valueSound + valueCali) * 10);
        // The int cast cuts toward zero: 62.37 plus 0.3 gives 626.7 tenths, which is cut to 626,
        // so 62.6 dB is shown.
        float sum = sumIn10 / 10;
        binding.tvResult.setText(sum + " dB");

        Log.e("calibration", "valueSound: " + valueSound);
        Log.e("calibration", "valueCali: " + valueCali);
        Log.e("calibration", "sum: " + sum);
    }

    @Override
    public void bindView() {
        binding.ivPlus.setOnClickListener(view -> {
            onCaliClick(true);
        });

        binding.ivMinus.setOnClickListener(view -> {
            onCaliClick(false);
        });

        binding.tvReset.setOnClickListener(view -> {
            EventTracking.logEvent(requireContext(), "calibration_reset_click");
            Toast.makeText(requireContext(), getString(R.string.reset_successfully), Toast.LENGTH_SHORT).show();
            binding.tvSum.setText("+");
            // Reset changes only the in-memory offset; the stored "value_cali" changes only when
            // Done is pressed.
            valueCali = 0f;
            resultValue();
        });

        binding.tvDone.setOnClickListener(view -> {
            EventTracking.logEvent(requireContext(), "calibration_done_click");
            SPUtils.setFloat(requireContext(), "value_cali", valueCali);
            Toast.makeText(requireContext(), getString(R.string.set_successfully), Toast.LENGTH_SHORT).show();
        });

    }

    @Override
    public void initView() {
        EventTracking.logEvent(requireContext(), "calibration_view");

        if (valueCali >= 0) {
            binding.tvSum.setText("+");
        } else {
            binding.tvSum.setText("-");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        valueSound = SPUtils.getFloat(requireContext(), "value_sound", 0f);
        binding.tvPeak.setText(valueSound + "");
        resultValue();
    }

    @Override
    public FragmentCalibrationBinding setBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentCalibrationBinding.inflate(inflater, container, false);
    }
}
