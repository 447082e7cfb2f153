/*
 * Draws a needle image rotated by the level in World.dbCount. Each size change runs init, which
 * decodes the needle drawable, scales it to the view's width and height and creates the
 * anti-aliased paint. onDraw reuses the same matrix to rotate that scaled bitmap. Until the first
 * size change the bitmap is null and onDraw draws nothing. refresh asks for a redraw 20 ms later
 * and can be called from any thread.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ui.sound.sound_meter.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.R;

public class SoundMeterView extends View{
	
	private Bitmap bitmap;
	private Paint paint;
	
	private final Matrix matrix = new Matrix();
	
	private int newWidth;
	private int newHeight;
	
	public SoundMeterView(Context context) {
		super(context);
	}
	
	public SoundMeterView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}
	
	public SoundMeterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	private void init(int height,int width) {
		
		Bitmap bitmear = BitmapFactory.decodeResource(getResources(), R.drawable.img_needle_sound);

		int bitmapWidth = bitmear.getWidth();
		int bitmapHeight = bitmear.getHeight();
		
		newWidth = width;
		newHeight = height;

		// calculate the scale
		float scaleWidth = ((float) newWidth) / bitmapWidth;
		float scaleHeight = ((float) newHeight) / bitmapHeight;

		// resize the bit map; setScale drops the rotation left in the matrix by onDraw
		matrix.setScale(scaleWidth, scaleHeight);

		// recreate the new Bitmap
		this.bitmap = Bitmap.createBitmap(bitmear, 0, 0, bitmapWidth,
		        bitmapHeight, matrix, true);
		
		paint = new Paint();
		paint.setAntiAlias(true);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		if(bitmap != null){
			// Pivots at the horizontal center and at 229/460 of the height, so a view 460 pixels
			// tall turns about y = 229.
			matrix.setRotate(getAngle(World.dbCount), newWidth /2f, newHeight*229f/460);
			canvas.drawBitmap(bitmap, matrix, paint);
		}
		
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		
		init(h, w);
	}
	
	public void refresh(){
		postInvalidateDelayed(20);
	}
	
	/**
	 * Two degrees per unit: 70 gives 140 degrees and 140 gives 280.
	 */
	private float getAngle(float dbCount){
		return  (dbCount - 0) * 280f / 140f;
	}
}
