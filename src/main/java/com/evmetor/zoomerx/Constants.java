/*
 * Turns design sizes in dp into whole pixels for the current screen density and builds frame
 * layout parameters from them; PACKAGE_NAME is a shared static with no value set here.
 */
package com.evmetor.zoomerx;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Values shared by the pages, and conversions from the dp sizes of the design to pixels.
 */
public class Constants {
	public static String PACKAGE_NAME;
	
	public static int convertDpToPixel(int dp, Context context){
		// The cast truncates toward zero: 500 dp at density 1.5 gives 750 px, but 3 dp gives 4.5,
		// cut to 4.
		return (int) (dp * context.getResources().getDisplayMetrics().density);
	}
	
	public static FrameLayout.LayoutParams createLayoutParams(int widthDp, int heightDp, Context context){
		return new FrameLayout.LayoutParams(convertDpToPixel(widthDp, context), convertDpToPixel(heightDp, context));
	}
}
