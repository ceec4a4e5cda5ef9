/*
 * A fragment that shows the specification page. It swaps its text image to match the current
 * language. Its contact button asks the shared MainActivity instance to jump to page 10.
 */
package com.evmetor.zoomerx.page;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evmetor.zoomerx.Language;
import com.evmetor.zoomerx.LanguageInterface;
import com.evmetor.zoomerx.MainActivity;
import com.evmetor.zoomerx.R;

public class SpecificationPage extends Fragment implements LanguageInterface {
	private FrameLayout layout;
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		layout = (FrameLayout) inflater.inflate(R.layout.specification_layout, container, false);
		// updateUI and initButtonEvent both only need the inflated layout, so their order does not
		// matter.
		updateUI();
		initButtonEvent();
		return layout;
	}
	private void initButtonEvent(){
		Button btnContact=(Button)layout.findViewById(R.id.btnContact);
		btnContact.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Goes through the static MainActivity.mainActivity field, so that field must be
				// set before the button is pressed.
				MainActivity.mainActivity.gotoPageNumber(10);
				
			}
		});
	}

	@Override
	public void onLanguageChange(int language) {
		// The language argument is ignored; updateUI reads the Language singleton instead.
		updateUI();
		
	}
	/**
	 * THAI selects the _th text image and ENGLISH the plain one. Other values change nothing.
	 */
	public void updateUI(){
		if(Language.getInstance().getCurrentLanguage()==Language.THAI){
			((ImageView)layout.findViewById(R.id.imgTextSpec)).setImageResource(R.drawable.text_specification_th);
		}else if(Language.getInstance().getCurrentLanguage()==Language.ENGLISH){
			((ImageView)layout.findViewById(R.id.imgTextSpec)).setImageResource(R.drawable.text_specification);
		}
	}
}
