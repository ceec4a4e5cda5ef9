/*
 * Builds the contact screen in code: a full-size background image with six transparent buttons
 * laid over it at fixed positions, each sized by Constants.createLayoutParams(285, 88). Every
 * button has this fragment as its click listener and carries one of the six ids below. onClick
 * chooses the action by id, and for the ids that have a web address it starts an ACTION_VIEW
 * intent for that address. onStop drops all view references.
 */
package com.evmetor.zoomerx.page;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evmetor.zoomerx.Constants;
import com.evmetor.zoomerx.LanguageInterface;
import com.evmetor.zoomerx.R;

public class ContactPage extends Fragment implements LanguageInterface,View.OnClickListener {
	
	private FrameLayout layout;
	private ImageView imgBg;
	
	private Button btnLoadMore;
	private Button btnDealerSearch;
	private Button btnCallCenter;
	
	private Button btnYoutube;
	private Button btnFacebook;
	private Button btnAphonda;
	
	/**
	 * Hand-assigned view ids that onClick switches on; they must stay distinct among the six
	 * buttons.
	 */
	private final int LOAD_MORE = 1;
	private final int DEALER_SEARCH = 2;
	private final int CALL_CENTER = 3;
	
	private final int YOUTUBE = 4;
	private final int FACEBOOK = 5;
	private final int APHONDA = 6;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The view tree is built here instead of being inflated, so every position and size lives
		// only in this method.
		layout = new FrameLayout(this.getActivity());
		layout.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		
		imgBg = new ImageView(this.getActivity());
		imgBg.setImageResource(R.drawable.contact_bg);
		layout.addView(imgBg, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
	
		// the buttons are invisible hit areas over the background image
		float alphaMenu = 0.0f;
		
		// Two columns of three: the left column at x 310 and the right one at 705 or 710, with
		// rows at y 260, 368 and 476, all passed through convertDpToPixel. At alpha 0 the button
		// text is never seen.
		btnLoadMore = new Button(this.getActivity());
		layout.addView(btnLoadMore, Constants.createLayoutParams(285, 88, getActivity()));
		btnLoadMore.setAlpha(alphaMenu);
		// The id must be set, or onClick's switch would not recognise this button.
		btnLoadMore.setId(LOAD_MORE);
		btnLoadMore.setText("Load More");
		btnLoadMore.setX(Constants.convertDpToPixel(310, getActivity()));
		btnLoadMore.setY(Constants.convertDpToPixel(260, getActivity()));
		btnLoadMore.setOnClickListener(this);
		
		btnDealerSearch = new Button(this.getActivity());
		layout.addView(btnDealerSearch, Constants.createLayoutParams(285, 88, getActivity()));
		btnDealerSearch.setAlpha(alphaMenu);
		btnDealerSearch.setId(DEALER_SEARCH);
		btnDealerSearch.setText("Dealer Search");
		btnDealerSearch.setX(Constants.convertDpToPixel(310, getActivity()));
		btnDealerSearch.setY(Constants.convertDpToPixel(368, getActivity()));
		btnDealerSearch.setOnClickListener(this);
		
		btnCallCenter = new Button(this.getActivity());
		layout.addView(btnCallCenter, Constants.createLayoutParams(285, 88, getActivity()));
		btnCallCenter.setAlpha(alphaMenu);
		btnCallCenter.setText("Call Center");
		btnCallCenter.setId(CALL_CENTER);
		btnCallCenter.setX(Constants.convertDpToPixel(310, getActivity()));
		btnCallCenter.setY(Constants.convertDpToPixel(476, getActivity()));
		btnCallCenter.setOnClickListener(this);
		
		btnAphonda = new Button(this.getActivity());
		layout.addView(btnAphonda, Constants.createLayoutParams(285, 88, getActivity()));
		btnAphonda.setAlpha(alphaMenu);
		btnAphonda.setText("BRANDSITE");
		btnAphonda.setId(APHONDA);
		btnAphonda.setX(Constants.convertDpToPixel(710, getActivity()));
		btnAphonda.setY(Constants.convertDpToPixel(476, getActivity()));
		btnAphonda.setOnClickListener(this);
		
		btnFacebook = new Button(this.getActivity());
		layout.addView(btnFacebook, Constants.createLayoutParams(285, 88, getActivity()));
		btnFacebook.setAlpha(alphaMenu);
		btnFacebook.setText("Facebook");
		btnFacebook.setId(FACEBOOK);
		btnFacebook.setX(Constants.convertDpToPixel(705, getActivity()));
		btnFacebook.setY(Constants.convertDpToPixel(368, getActivity()));
		btnFacebook.setOnClickListener(this);
		
		 
		btnYoutube = new Button(this.getActivity());
		layout.addView(btnYoutube, Constants.createLayoutParams(285, 88, getActivity()));
		btnYoutube.setAlpha(alphaMenu);
		btnYoutube.setId(YOUTUBE);
		btnYoutube.setText("Youtube");
		btnYoutube.setX(Constants.convertDpToPixel(705, getActivity()));
		btnYoutube.setY(Constants.convertDpToPixel(260, getActivity()));
		btnYoutube.setOnClickListener(this);
		
		
		return layout;
	}

	@Override
	public void onStop() {
		// Clears the references to the views built in onCreateView; the fields stay null until
		// onCreateView assigns them again.
		layout = null;
		imgBg = null;
		
		btnLoadMore = null;
		btnDealerSearch = null;
		btnCallCenter = null;
		
		btnAphonda = null;
		btnFacebook = null;
		btnYoutube = null;
		super.onStop();
	}
	@Override
	public void onLanguageChange(int language) {
		
		
	}

	public void startAnimationRight(int position, float positionOffset,
			int positionOffsetPixels) {
		
		int start = 200;
		int width = 1280;
		int numImage = 1;
		
		double distance = (width - positionOffsetPixels);
		
		double offset = distance * numImage + start;
	}

	
	@Override
	public void onClick(View v) {
		// Stays null for ids that build no intent, so those clicks start nothing.
		Intent intent = null;
		switch(v.getId())
		{
		case CALL_CENTER:
			
			break;
			
		case DEALER_SEARCH:
			intent = new Intent(Intent.ACTION_VIEW, 
					Uri.parse("http://www.brand-site.example/dealers/dealer-search.asp"));
			
			break;
		case LOAD_MORE:
			
			break;
		case APHONDA:
			intent = new Intent(Intent.ACTION_VIEW, 
					Uri.parse("http://www.brand-site.example"));
			break;
			
		case FACEBOOK:
			intent = new Intent(Intent.ACTION_VIEW, 
					Uri.parse("https://www.facebook.com/brandpage?ref=ts&fref=ts"));
			break;
		case YOUTUBE:
			intent = new Intent(Intent.ACTION_VIEW, 
					Uri.parse("http://www.youtube.com/user/BrandChannel"));
			break;
		}
		
		
		if(intent != null)
		{
			// Hands the address to whichever activity handles it; startActivity throws when no
			// activity matches.
			startActivity(intent);
		}
	}

}
