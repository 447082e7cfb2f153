/*
 * A camera preview filter that mirrors each frame left to right by changing the texture transform
 * before drawing, while keeping the library's default fragment shader.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.util.custom_view.effect;

import android.opengl.Matrix;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.filter.BaseFilter;

public class CameraFlipEffect extends BaseFilter {

    @Override
    public String getFragmentShader() {
        return createDefaultFragmentShader();
    }

    @Override
    public void onPreDraw(long timestampUs, @NonNull float[] transformMatrix) {
        // Rotating about Y and then translating by (-1, 0, -1) maps texture x to 1 - x, so 0.25
        // becomes 0.75 and coordinates stay within 0..1.
        Matrix.rotateM(transformMatrix, 0, 180.0f, 0.0f, 1.0f, 0.0f);
        Matrix.translateM(transformMatrix, 0, -1.0f, 0.0f, -1.0f);
        // This call comes last so that the base filter draws with the changed matrix.
        super.onPreDraw(timestampUs, transformMatrix);
    }
}
