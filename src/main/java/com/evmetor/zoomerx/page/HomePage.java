/*
 * Shows the home page inflated from home_layout and shifts its logo horizontally in step with a
 * scroll offset passed to startAnimation; language changes have no effect on it.
 */
package com.evmetor.zoomerx.page;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evmetor.zoomerx.LanguageInterface;
import com.evmetor.zoomerx.R;

public class HomePage extends Fragment implements LanguageInterface {
	
	private FrameLayout layout;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		layout = (FrameLayout) inflater.inflate(R.layout.home_layout,
				container, false);
		return layout;
	}
	@Override
	public void onLanguageChange(int language) {
		
	}
	

	// moves the logo twice as fast as the page scroll
	public void startAnimation(int position, float positionOffset,
			int positionOffsetPixels) {
		int start = 0;
		int width = 0;
		int numImage = 2;
		
		// With start and width both 0 this comes to -2 * positionOffsetPixels; for example 150
		// pixels of scroll puts the logo at x -300.
		double offset = (width - positionOffsetPixels) * numImage + start;
		
		ImageView imgLogo = (ImageView) layout.findViewById(R.id.imgLogo);
		imgLogo.setX((float) offset);
	}
	
}
