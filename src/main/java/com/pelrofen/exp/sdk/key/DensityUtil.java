package com.pelrofen.exp.sdk.key;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 获取屏幕密度
 */
public class DensityUtil {
	private static float density;

	/**
	 * 返回当前屏幕的像素密度
	 */
	public static float getDensity(Context context) {
		if (density == 0) {
			initDensity(context);
		}
		return density;
	}

	/**
	 * Converts dp to pixel based on density scale
	 * 
	 * @param dp
	 *            dp value
	 * @return Pixel value of given dp
	 */
	public static int dpToPx(Context context, float dp) {
		return (int) (dp * getDensity(context) + 0.5f);
	}

	/**
	 * 获取当前屏幕的像素密度
	 */
	private static void initDensity(Context context) {
		final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		final int width = metrics.widthPixels;
		final int height = metrics.heightPixels;
		DensityUtil.density = metrics.density;
	}
}
