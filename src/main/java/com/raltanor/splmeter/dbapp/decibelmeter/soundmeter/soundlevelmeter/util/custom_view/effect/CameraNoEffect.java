/*
 * A pass-through camera filter that keeps the default fragment shader and the transform matrix as
 * given, so frames draw unmirrored, unlike the flip filter.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.custom_view.effect;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.filter.BaseFilter;

public class CameraNoEffect extends BaseFilter {

    @Override
    public String getFragmentShader() {
        return createDefaultFragmentShader();
    }

    @Override
    public void onPreDraw(long timestampUs, @NonNull float[] transformMatrix) {
        // The matrix is not changed here.
        super.onPreDraw(timestampUs, transformMatrix);
    }
}
