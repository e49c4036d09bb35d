/*
 * Fits a fixed guide rectangle, defined in a 480-unit-wide space, to the device screen and draws
 * it with the current face rectangle on a SurfaceDraw. The constructor reads the display width,
 * derives xRatio from it, and then initRect builds mRect in screen pixels. When a navigation bar
 * seems present, 4/7 of its height is taken off the bottom. setSurfaceDraw must be called before
 * drawRectRange, and getGuidRect returns the same area in the 480-unit space.
 */
package com.dravelin.facelivedetection.debug;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.dravelin.facedetectv1small.FaceDetect;
import com.dravelin.facedetectv1small.FaceDetect.THIDFaceRect;
import com.dravelin.facelivedetection.api.GarraDorHelper;
import com.garrador.view.SurfaceDraw;

public class DrawRectRange {

	private static final String TAG = DrawRectRange.class.getSimpleName();
	private float xRatio;
	private int widthPixels;
	private SurfaceDraw mSurfaceDraw;

	public static final int RECT_LEFT = 51;
	public static final int RECT_RIGHT = 424;	
	public static final int RECT_TOP = 85;
	public static final int RECT_BOTTOM = 493;
	
	private THIDFaceRect mGuidRect;
	// 人脸检测区域
	private THIDFaceRect	mRect;
	private DrawRectRange mInstance;
	public static boolean isDrawRect;

	private int navigationBarHeight;
	
	public DrawRectRange(Context context) {
		DisplayMetrics display = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		windowManager.getDefaultDisplay().getMetrics(display);

		widthPixels = display.widthPixels;
		// Example: a 1080 px wide display gives 1080 / 480 = 2.25. The same ratio scales both
		// axes, so vertical values are also scaled by width.
		xRatio = widthPixels / 480f;

		Log.d(TAG, "widthPixels = " + widthPixels + " , xRatio = " + xRatio);
		
		initRect(context);
	}
	
	@SuppressLint("NewApi")
	public static boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;

        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

        // A navigation bar is assumed only when the device reports neither a permanent menu key
        // nor a hardware back key.
        if (!hasMenuKey && !hasBackKey) {
            hasNavigationBar = true;
        }

        return hasNavigationBar;
    }

	public static int getNavigationBarHeight(Context context_) {
		Resources res = context_.getResources();
		// Looks up the platform dimension by name in the "android" package instead of using a
		// fixed pixel value.
		int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
		int result = res.getDimensionPixelSize(resourceId);
		Log.d(TAG, "getNavigationBarHeight , height = " + result);
		return result;
	}
	
	private void initRect(Context context) {
		boolean hasNavigationBar = checkDeviceHasNavigationBar(context);
		Log.d(TAG, "initRect() , hasNavigationBar = " + hasNavigationBar);
		if (hasNavigationBar) {
			navigationBarHeight = getNavigationBarHeight(context);
		}
		Log.d(TAG, "navigationBarHeight = " + navigationBarHeight);

		mRect = new THIDFaceRect();
		mRect.left = (int) (RECT_LEFT * xRatio);
		mRect.top = (int) (RECT_TOP * xRatio);
		mRect.right = (int) (RECT_RIGHT * xRatio);
		// Example with xRatio 2.25 and a 126 px bar: left = (int)(51 * 2.25) = 114, and bottom =
		// (int)(493 * 2.25) - 126 * 4 / 7 = 1109 - 72 = 1037, using integer division for the bar
		// part.
		mRect.bottom = (int) (RECT_BOTTOM * xRatio) - (navigationBarHeight * 4/7) ;
	}
	
	/**
	 * The parameter shadows the static isDrawRect field, so only the argument decides whether
	 * anything is drawn.
	 */
	public void drawGuidRange(boolean isDrawRect) {
		if (isDrawRect) {
			drawRectRange();
		}
	}
	
    /**
     * 绘制人脸检测区域
     */
    public void drawRectRange() {
    	// Only the first element of the returned array is drawn. mSurfaceDraw is null until
    	// setSurfaceDraw runs.
    	THIDFaceRect[] rect = GarraDorHelper.getRect();
    	
    	mSurfaceDraw.setVisibility(View.VISIBLE);
    	mSurfaceDraw.drawSurfaceView(mRect, rect[0]);
    }

    public void setSurfaceDraw(SurfaceDraw mSurfaceDraw) {
		this.mSurfaceDraw = mSurfaceDraw;
	}
    
	/**
     * 获取绘制幕上识别到的人脸的位置
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public FaceDetect.THIDFaceRect getFaceRectShowSize(int left, int top, int right, int bottom) {
    	
    	THIDFaceRect rect = new THIDFaceRect();
    	// Maps detected face coordinates from the 480-unit space to screen pixels, scaling all
    	// four sides by the width ratio.
    	rect.left = (int) (left * xRatio);
    	rect.right = (int) (right * xRatio);
    	
    	rect.top = (int) (top * xRatio);
    	rect.bottom = (int) (bottom * xRatio);
    	
    	return rect;
    }

    /**
     * 获取允许人脸通过检测的范围
     * @return
     */
    public THIDFaceRect getGuidRect() {
    	// Built lazily and cached, so the first call fixes the values used by every later call.
    	if (mGuidRect == null) {
    		mGuidRect = new THIDFaceRect();
    		mGuidRect.left = RECT_LEFT;
    		mGuidRect.top = RECT_TOP;
    		mGuidRect.right = RECT_RIGHT;
    		
    		// The bar offset is turned back into 480-unit space. Example: 126 * 4 / 7 = 72 in
    		// integer maths, 72 / 2.25 = 32, so bottom = 493 - 32 = 461.
    		int bottom = (int) (navigationBarHeight * 4/7 / xRatio);
    		Log.d(TAG,"getGuidRect,bottom = " + bottom);
    		mGuidRect.bottom = RECT_BOTTOM - bottom;
    	}
		return mGuidRect;
	}

}
