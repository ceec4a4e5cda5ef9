/*
 * Fragment that inflates a layout and shows a text image chosen from the Language singleton's
 * current language; updateUI applies it both at creation and on each onLanguageChange call. A
 * caller moves the text and background horizontally during a page drag with the two slide methods.
 * The text always moves at 3 pixels per offset pixel and the background at 1.5. onCreateView must
 * have set the layout field before updateUI or either slide method runs.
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
 * Class for work with accessories page 4
 *
 */
public class AccessoriesPage4 extends Fragment implements LanguageInterface{
	private FrameLayout layout;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		layout = (FrameLayout) inflater.inflate(R.layout.accessories4_layout, container, false);
		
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
		// A language value other than THAI or ENGLISH leaves the current text image in place.
		if(Language.getInstance().getCurrentLanguage() == Language.THAI)
		{
			ImageView imgText = (ImageView) layout.findViewById(R.id.imgTextAccessories4);
			imgText.setImageResource(R.drawable.text_free_style_part_th);
		}
		
		else if(Language.getInstance().getCurrentLanguage() == Language.ENGLISH)
		{
			ImageView imgText = (ImageView) layout.findViewById(R.id.imgTextAccessories4);
			imgText.setImageResource(R.drawable.text_free_style_part);
		}
	}

	/**
	 * Offset 0 leaves both images at X 0, and an offset of 200 moves the text to -600 and the
	 * background to -300.
	 */
	public void startAnimationLeft(int position, float positionOffset, int positionOffsetPixels) {
		final ImageView imgBg = (ImageView) layout.findViewById(R.id.imgBgAccessories4);
		final ImageView imgText = (ImageView) layout.findViewById(R.id.imgTextAccessories4);
		float xText = 0;
		xText = 0 - ((positionOffsetPixels)*(3));
		imgText.setX(xText);
		float xBg = 0 - ((float)(positionOffsetPixels*1.5));
		imgBg.setX(xBg);
	}

	/**
	 * The images mirror the left slide from the other side and settle at X 0 once the offset
	 * reaches maxWidth; with a maxWidth of 800 and an offset of 500, the text sits at 900 and the
	 * background at 450.
	 */
	public void startAnimationRight(int position, float positionOffset, int positionOffsetPixels) {
		try {
			final ImageView imgText = (ImageView) layout.findViewById(R.id.imgTextAccessories4);
			final ImageView imgBg = (ImageView) layout.findViewById(R.id.imgBgAccessories4);
			float xText = 0;
			int maxWidth = Constants.convertDpToPixel(1280, getActivity());
			xText = (maxWidth-positionOffsetPixels)*(3);
			imgText.setX(0+xText);
			float xBg = (float)(0 + ((maxWidth-positionOffsetPixels)*1.5));
			imgBg.setX(0+xBg);
		}
		catch (Exception e) {
			// Exceptions are printed and not rethrown, so the images keep their last X.
			e.printStackTrace();
		}
	}
	
}
