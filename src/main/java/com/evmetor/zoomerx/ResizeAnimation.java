/*
 * Animates a view's width by writing the layout width on every frame and asking for a new layout;
 * setParams must be called before the animation starts.
 */
package com.evmetor.zoomerx;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates a view's layout width from startWidth to endWidth; the width stays at endWidth when it
 * ends.
 */
public class ResizeAnimation extends Animation {
	private View view;
	private int startWidth;
	private int endWidth;
	
	public ResizeAnimation(View view){
		this.view = view;
	}
	
	public void setParams(int startWidth, int endWidth){
		this.startWidth = startWidth;
		this.endWidth = endWidth;
	}
	
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t){
		// Linear in the interpolated time: with 0 and 500, time 0.4 gives 200; swapping the pair
		// shrinks instead.
		view.getLayoutParams().width = (int) (startWidth + (endWidth - startWidth) * interpolatedTime);
		view.requestLayout();
	}
}
