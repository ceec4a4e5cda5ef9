/*
 * Fragment that inflates a layout, sets its text image from the Language singleton's current
 * language, and lets a caller slide its text and background sideways during a page drag.
 * onCreateView must run before any other method, since each one finds its views through the layout
 * field it sets. onLanguageChange simply reapplies updateUI. In both slide methods the text moves
 * 3 pixels per offset pixel and the background 1.5, so the text travels twice as far.
 */
package com.evmetor.zoomerx.page;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evmetor.zoomerx.Constants;
import com.evmetor.zoomerx.Language;
import com.evmetor.zoomerx.LanguageInterface;
import com.evmetor.zoomerx.R;

/**
 * Class for work with accessories page 2
 *
 */
public class AccessoriesPage2 extends Fragment implements LanguageInterface{
	private FrameLayout layout;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		layout = (FrameLayout) inflater.inflate(R.layout.accessories2_layout, container, false);
		
		/* Update Language UI */
		updateUI();
		
		return layout;
	}

	@Override
	public void onLanguageChange(int language) {
		updateUI();
	}

	/* Language 1 is Thai, 2 is English */
	public void updateUI() {
		// A language value other than THAI or ENGLISH keeps whichever text image is already shown.
		if(Language.getInstance().getCurrentLanguage() == Language.THAI)
		{
			ImageView imgText = (ImageView) layout.findViewById(R.id.imgTextAccessories2);
			imgText.setImageResource(R.drawable.text_zoomer_x_collection_th);
		}
		
		else if(Language.getInstance().getCurrentLanguage() == Language.ENGLISH)
		{
			ImageView imgText = (ImageView) layout.findViewById(R.id.imgTextAccessories2);
			imgText.setImageResource(R.drawable.text_zoomer_x_collection);
		}
	}

	/**
	 * Offset 0 leaves both images at X 0, and an offset of 100 puts the text at -300 and the
	 * background at -150, so both move further left as the drag grows.
	 */
	public void startAnimationLeft(int position, float positionOffset, int positionOffsetPixels) {
		final ImageView imgText = (ImageView) layout.findViewById(R.id.imgTextAccessories2);
		final ImageView imgBg = (ImageView) layout.findViewById(R.id.imgAccessories2Bg);
		float xText = 0;
		xText = 0 - ((positionOffsetPixels)*(3));
		imgText.setX(xText);
		float xBg = 0 - ((float)(positionOffsetPixels*1.5));
		imgBg.setX(xBg);
	}

	/**
	 * Both images start to the right and reach X 0 when the offset equals maxWidth; with a
	 * maxWidth of 1000 and an offset of 600, the text lands at 1200 and the background at 600.
	 */
	public void startAnimationRight(int position, float positionOffset, int positionOffsetPixels) {
		try {
			final ImageView imgMotor = (ImageView) layout.findViewById(R.id.imgTextAccessories2);
			final ImageView imgBg = (ImageView) layout.findViewById(R.id.imgAccessories2Bg);
			float xMotor = 0;
			int maxWidth = Constants.convertDpToPixel(1280, getActivity());
			xMotor = (maxWidth-positionOffsetPixels)*(3);
			imgMotor.setX(0+xMotor);
			float xBg = (float)(0 + ((maxWidth-positionOffsetPixels)*1.5));
			imgBg.setX(0+xBg);
		}
		catch (Exception e) {
			// Any exception is printed and swallowed, so the images keep their previous X.
			e.printStackTrace();
		}
	}
	
}
