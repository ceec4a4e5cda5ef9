/*
 * Fragment that inflates a layout with three stacked images and sets the text image to match the
 * Language singleton's current language, reapplying it whenever onLanguageChange is called. A
 * caller drives the two slide methods during a page drag to move the images at different rates:
 * the motor at 3 pixels per offset pixel, the text at 2, and the background at 1.5. This gives a
 * layered parallax. onCreateView has to run first, because every method looks up its views through
 * the layout field it fills.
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
 * Class for work with accessories page 3
 *
 */
public class AccessoriesPage3 extends Fragment implements LanguageInterface{
	private FrameLayout layout;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
	{
		layout = (FrameLayout) inflater.inflate(R.layout.accessories3_layout, container, false);
		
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
		// A language value other than THAI or ENGLISH leaves the text image unchanged.
		if(Language.getInstance().getCurrentLanguage() == Language.THAI)
		{
			ImageView imgText = (ImageView) layout.findViewById(R.id.imgTextAccessories3);
			imgText.setImageResource(R.drawable.text_zoomer_x_kitaco_th);
		}
		
		else if(Language.getInstance().getCurrentLanguage() == Language.ENGLISH)
		{
			ImageView imgText = (ImageView) layout.findViewById(R.id.imgTextAccessories3);
			imgText.setImageResource(R.drawable.text_zoomer_x_kitaco);
		}
	}

	/**
	 * Offset 0 puts all three images at X 0, and an offset of 100 moves the motor to -300, the
	 * text to -200 and the background to -150.
	 */
	public void startAnimationLeft(int position, float positionOffset, int positionOffsetPixels) {
		final ImageView imgBg = (ImageView) layout.findViewById(R.id.imgBgAccessories3);
		final ImageView imgText = (ImageView) layout.findViewById(R.id.imgTextAccessories3);
		final ImageView imgMotor = (ImageView) layout.findViewById(R.id.imgMotorAccessories3);
		float xMotor = 0;
		xMotor = 0 - ((positionOffsetPixels)*(3));
		imgMotor.setX(xMotor);
		float xText = 0 - ((float)(positionOffsetPixels*(2)));
		imgText.setX(xText);
		float xBg = 0 - ((float)(positionOffsetPixels*1.5));
		imgBg.setX(xBg);
	}

	public void startAnimationRight(int position, float positionOffset, int positionOffsetPixels) {
		try {
			final ImageView imgBg = (ImageView) layout.findViewById(R.id.imgBgAccessories3);
			final ImageView imgText = (ImageView) layout.findViewById(R.id.imgTextAccessories3);
			final ImageView imgMotor = (ImageView) layout.findViewById(R.id.imgMotorAccessories3);
			float xMotor = 0;
			// This is read from the hosting activity on every call, and it is the offset at which
			// all three images return to X 0.
			int maxWidth = Constants.convertDpToPixel(1280, getActivity());
			xMotor = (maxWidth-positionOffsetPixels)*(3);
			imgMotor.setX(0+xMotor);
			// The multiplication is done in int and only then widened to float, so the text
			// position is always a whole number.
			float xText = 0 + ((maxWidth-positionOffsetPixels)*(2));
			imgText.setX(0+xText);
			// With a maxWidth of 1000 and an offset of 900, 100 pixels remain, so the motor sits
			// at 300, the text at 200 and the background at 150.
			float xBg = (float)(0 + ((maxWidth-positionOffsetPixels)*1.5));
			imgBg.setX(0+xBg);
		}

		catch (Exception e) {
			// A failure anywhere above is only printed, and the images stay where they were.
			e.printStackTrace();
		}
	}
	
}
