package com.evmetor.zoomerx.page;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.evmetor.zoomerx.Language;
import com.evmetor.zoomerx.LanguageInterface;
import com.evmetor.zoomerx.R;

/**
 * Class for work with accessories page 1
 * 
 */
public class AccessoriesPage1 extends Fragment implements LanguageInterface{
	/**
	 * Set only in onCreateView. Every method below finds its views through this field, so calling
	 * any of them before the view is created throws a NullPointerException.
	 */
	private FrameLayout layout;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
	{
		layout = (FrameLayout) inflater.inflate(R.layout.accessories1_layout, container, false);
		
		initButtonEvent();
		
		/* Update Language UI */
		updateUI();
		
		return layout;
	}
	
	/**
	 * initial button's listener event
	 */
	private void initButtonEvent()
	{
		// Tapping the detail image hides it. Only showText makes it visible again.
		ImageButton btnText = (ImageButton) layout.findViewById(R.id.imgText);
		btnText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				hideText();
			}
		});
	}
	
	/**
	 * Show detail text with background image
	 */
	public void showText()
	{
		ImageButton btnText = (ImageButton) layout.findViewById(R.id.imgText);
		btnText.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Hide detail text with background image
	 */
	public void hideText()
	{
		ImageButton btnText = (ImageButton) layout.findViewById(R.id.imgText);
		btnText.setVisibility(View.INVISIBLE);
	}

	/* Language 1 is Thai, 2 is English */
	public void updateUI() {
		ImageButton btnText = (ImageButton) layout.findViewById(R.id.imgText);
		
		// A language value other than THAI or ENGLISH leaves the current image unchanged.
		if(Language.getInstance().getCurrentLanguage() == Language.THAI)
		{
			btnText.setImageResource(R.drawable.bg_h2c_th);
		}
		
		else if(Language.getInstance().getCurrentLanguage() == Language.ENGLISH)
		{
			btnText.setImageResource(R.drawable.bg_h2c_en);
		}
		
	}

	@Override
	public void onLanguageChange(int language) {
		updateUI();
	}
	
}
