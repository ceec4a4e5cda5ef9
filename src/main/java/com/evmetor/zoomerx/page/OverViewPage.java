/*
 * Shows an overview page inside a pager, with four buttons, each of which opens a detail panel by
 * animating its width from 0 to a fixed size. Opening a panel hides the header and the buttons. A
 * touch anywhere on the page starts the panel's closing animation. This fragment listens to the
 * closing animations, and onAnimationEnd restores the header and buttons. isDetailOpen and
 * currentDetail are shared by the open, close and end handlers. updateUI swaps the images for the
 * current language, and the two startAnimation methods shift images with the page scroll.
 */
package com.evmetor.zoomerx.page;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.evmetor.zoomerx.Constants;
import com.evmetor.zoomerx.Language;
import com.evmetor.zoomerx.LanguageInterface;
import com.evmetor.zoomerx.R;
import com.evmetor.zoomerx.ResizeAnimation;

public class OverViewPage extends Fragment implements LanguageInterface, AnimationListener {
	private FrameLayout layout;
	/**
	 * True from openImageDetail until a closing animation ends or resetImageDetail runs; while
	 * true, further opens are ignored.
	 */
	private boolean isDetailOpen=false;
	private ResizeAnimation animCombiIn,animCombiOut;
	private ResizeAnimation animEngineIn,animEngineOut;
	private ResizeAnimation animFreeSpaceIn,animFreeSpaceOut;
	private ResizeAnimation animXMeterIn,animXMeterOut;
	/**
	 * These values 1 to 4 double as indexes into the closing array in onAnimationEnd, so they must
	 * stay in step with its order.
	 */
	private final int ENGINE_DETAIL=1;
	private final int COMBI_DETAIL=2;
	private final int FREE_SPACE_DETAIL=3;
	private final int X_METER_DETAIL=4;
	private int currentDetail=ENGINE_DETAIL;
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// Every later step looks views up in this layout, so it must be inflated before the init
		// calls.
		layout = (FrameLayout) inflater.inflate(R.layout.overview_layout, container, false);
		FrameLayout header_layout=(FrameLayout)layout.findViewById(R.id.header_layout);
		// Shifts the header 150dp to the left, converted to pixels for the device density.
		header_layout.setX(Constants.convertDpToPixel(-150, getActivity()));
		initButtonEvent();
		initAnimation();
		updateUI();
		return layout;
	}
	private void hideAllInfoLayout(){
		FrameLayout engineLayout=(FrameLayout)layout.findViewById(R.id.engine_layout);
		engineLayout.setVisibility(View.INVISIBLE);
		FrameLayout freespaceLayout=(FrameLayout)layout.findViewById(R.id.free_space_layout);
		freespaceLayout.setVisibility(View.INVISIBLE);
		FrameLayout xmeterLayout=(FrameLayout)layout.findViewById(R.id.xmeter_layout);
		xmeterLayout.setVisibility(View.INVISIBLE);
		FrameLayout combiLayout=(FrameLayout)layout.findViewById(R.id.combi_layout);
		combiLayout.setVisibility(View.INVISIBLE);
	}
	private void initAnimation(){
		// Each panel gets an opening (0 to full) and a closing (full to 0) animation; combi and X
		// meter use 500dp, engine and free space 700dp.
		animCombiIn=setAnimation((FrameLayout)layout.findViewById(R.id.combi_layout), 0, Constants.convertDpToPixel(500, getActivity()));
		animCombiOut=setAnimation((FrameLayout)layout.findViewById(R.id.combi_layout), Constants.convertDpToPixel(500, getActivity()), 0);
		// Only closing animations report to this fragment, so onAnimationEnd never runs for an
		// opening one.
		animCombiOut.setAnimationListener(this);
		
		animEngineIn=setAnimation((FrameLayout)layout.findViewById(R.id.engine_layout), 0, Constants.convertDpToPixel(700, getActivity()));
		animEngineOut=setAnimation((FrameLayout)layout.findViewById(R.id.engine_layout), Constants.convertDpToPixel(700, getActivity()), 0);
		animEngineOut.setAnimationListener(this);
		
		animFreeSpaceIn=setAnimation((FrameLayout)layout.findViewById(R.id.free_space_layout), 0, Constants.convertDpToPixel(700, getActivity()));
		animFreeSpaceOut=setAnimation((FrameLayout)layout.findViewById(R.id.free_space_layout), Constants.convertDpToPixel(700, getActivity()), 0);
		animFreeSpaceOut.setAnimationListener(this);
		
		animXMeterIn=setAnimation((FrameLayout)layout.findViewById(R.id.xmeter_layout), 0, Constants.convertDpToPixel(500, getActivity()));
		animXMeterOut=setAnimation((FrameLayout)layout.findViewById(R.id.xmeter_layout), Constants.convertDpToPixel(500, getActivity()), 0);
		animXMeterOut.setAnimationListener(this);
	}
	/**
	 * Builds a 500ms accelerating ResizeAnimation on the view, handing startWidth and endWidth to
	 * setParams.
	 */
	private ResizeAnimation setAnimation(FrameLayout view,int startWidth,int endWidth) {
		int duration=500;
		ResizeAnimation anim = new ResizeAnimation(view);
		anim.setDuration(duration);
		anim.setParams(startWidth, endWidth);
		anim.setInterpolator(new AccelerateInterpolator());
		return anim;
	}
	private void setLayoutHeaderVisibility(int visibility){
		FrameLayout header_layout=(FrameLayout)layout.findViewById(R.id.header_layout);
		header_layout.setVisibility(visibility);
	}
	private void setLayoutButtonVisibility(int visibility){
		FrameLayout button_layout=(FrameLayout)layout.findViewById(R.id.button_layout);
		button_layout.setVisibility(visibility);
	}
	private void setDetailLayoutVisibility(int visibility){
		FrameLayout detail_layout=(FrameLayout)layout.findViewById(R.id.combi_layout);
		detail_layout.setVisibility(visibility);
	}
	private void initButtonEvent(){
		ImageButton btnCombi=(ImageButton)layout.findViewById(R.id.btnCombi);
		ImageButton btnEngine=(ImageButton)layout.findViewById(R.id.btnEngine);
		ImageButton btnFreespace=(ImageButton)layout.findViewById(R.id.btnFreespace);
		ImageButton btnXMeter=(ImageButton)layout.findViewById(R.id.btnXMeter);
		
		btnCombi.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				openImageDetail(COMBI_DETAIL);
				
			}
		});
		btnEngine.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				openImageDetail(ENGINE_DETAIL);
				
			}
		});
		btnFreespace.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				openImageDetail(FREE_SPACE_DETAIL);
				
			}
		});
		btnXMeter.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				openImageDetail(X_METER_DETAIL);
				
			}
		});
		// Touching anywhere on the page closes the open detail
		layout.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only ACTION_DOWN closes the panel, and returning false leaves the touch
				// unconsumed.
				switch(event.getAction()){
				case MotionEvent.ACTION_DOWN:{
					closeImageDetail();
					break;
				}
				}
				return false;
			}
		});
	}
	/**
	 * Does nothing while a panel is open, so a second button press cannot stack panels.
	 */
	private void openImageDetail(int detail){
		if(!isDetailOpen){
			setLayoutHeaderVisibility(View.INVISIBLE);
			setLayoutButtonVisibility(View.INVISIBLE);
			isDetailOpen=true;
			currentDetail=detail;
			switch(currentDetail){
			case ENGINE_DETAIL:{
				FrameLayout detailLayout=(FrameLayout)layout.findViewById(R.id.engine_layout);
				detailLayout.startAnimation(animEngineIn);
				break;
			}
			case COMBI_DETAIL:{
				FrameLayout detailLayout=(FrameLayout)layout.findViewById(R.id.combi_layout);
				detailLayout.startAnimation(animCombiIn);
				break;
			}
			case FREE_SPACE_DETAIL:{
				FrameLayout detailLayout=(FrameLayout)layout.findViewById(R.id.free_space_layout);
				detailLayout.startAnimation(animFreeSpaceIn);
				break;
			}
			case X_METER_DETAIL:{
				FrameLayout detailLayout=(FrameLayout)layout.findViewById(R.id.xmeter_layout);
				detailLayout.startAnimation(animXMeterIn);
				break;
			}
			}
		}

	}
	/**
	 * Clears the flag at once rather than waiting for onAnimationEnd, so a new panel can open
	 * while the old one is still closing.
	 */
	public void resetImageDetail(){
		closeImageDetail();
		isDetailOpen=false;
	}
	/**
	 * Only starts the closing animation; isDetailOpen stays true until onAnimationEnd clears it,
	 * so touches during closing restart the same closing animation.
	 */
	public void closeImageDetail(){
		if(isDetailOpen){
			switch(currentDetail){
			case ENGINE_DETAIL:{
				FrameLayout detailLayout=(FrameLayout)layout.findViewById(R.id.engine_layout);
				detailLayout.startAnimation(animEngineOut);
				break;
			}
			case COMBI_DETAIL:{
				FrameLayout detailLayout=(FrameLayout)layout.findViewById(R.id.combi_layout);
				detailLayout.startAnimation(animCombiOut);
				break;
			}
			case FREE_SPACE_DETAIL:{
				FrameLayout detailLayout=(FrameLayout)layout.findViewById(R.id.free_space_layout);
				detailLayout.startAnimation(animFreeSpaceOut);
				break;
			}
			case X_METER_DETAIL:{
				FrameLayout detailLayout=(FrameLayout)layout.findViewById(R.id.xmeter_layout);
				detailLayout.startAnimation(animXMeterOut);
				break;
			}
			}
		}

	}
	@Override
	public void onResume() {
		super.onResume();
	}
	/**
	 * Overload returning an AnimatorSet whose one ObjectAnimator takes scaleX to 0 over 1000ms
	 * after a 400ms delay.
	 */
	private AnimatorSet setAnimation(FrameLayout detail_layout,int w ) {
		int duration=1000;
		int delay=400;
        ObjectAnimator anim = ObjectAnimator.ofFloat(detail_layout, "scaleX", 0.0f );
        anim.setDuration(duration);
        anim.setStartDelay(delay);
 
        AnimatorSet animSetXY = new AnimatorSet();
        animSetXY.playTogether( anim );
 
        return animSetXY;
    }
	@Override
	public void onLanguageChange(int language) {
		// The language argument is not read; updateUI reads the Language singleton instead.
		updateUI();
		
	}
	/**
	 * THAI selects the _th drawables and ENGLISH the plain ones. Any other value leaves the images
	 * as they were.
	 */
	public void updateUI(){
		ImageView imgConcept=(ImageView)layout.findViewById(R.id.imgConcept);
		// Called both at creation and on every language change.
		if(Language.getInstance().getCurrentLanguage()==Language.THAI){
			imgConcept.setImageResource(R.drawable.concept_th);
			((ImageView)layout.findViewById(R.id.imgCombi)).setImageResource(R.drawable.combi_th);
			((ImageView)layout.findViewById(R.id.imgEngine)).setImageResource(R.drawable.engine_th);
			((ImageView)layout.findViewById(R.id.imgFreeSpace)).setImageResource(R.drawable.free_space_th);
			((ImageView)layout.findViewById(R.id.imgXMeter)).setImageResource(R.drawable.x_meter_th);
		}else if(Language.getInstance().getCurrentLanguage()==Language.ENGLISH){
			imgConcept.setImageResource(R.drawable.concept);
			((ImageView)layout.findViewById(R.id.imgCombi)).setImageResource(R.drawable.combi);
			((ImageView)layout.findViewById(R.id.imgEngine)).setImageResource(R.drawable.engine);
			((ImageView)layout.findViewById(R.id.imgFreeSpace)).setImageResource(R.drawable.free_space);
			((ImageView)layout.findViewById(R.id.imgXMeter)).setImageResource(R.drawable.x_meter);
		}
		
	}
	public void startAnimationLeft(int position, float positionOffset,int positionOffsetPixels){
		// With a 100px offset, imgLifeUnblock moves to x = -300 and imgConcept to x = -150.
		ImageView imgLifeUnblock=(ImageView)layout.findViewById(R.id.imgLifeUnblock);
		ImageView imgConcept=(ImageView)layout.findViewById(R.id.imgConcept);
		// Parallax: images move faster than the page scroll
		imgLifeUnblock.setX(0-positionOffsetPixels*3);
		imgConcept.setX((float)(0-positionOffsetPixels*1.5));
		
	}
	public void startAnimationRight(int position, float positionOffset,int positionOffsetPixels){
		ImageView imgLifeUnblock=(ImageView)layout.findViewById(R.id.imgLifeUnblock);
		ImageView imgConcept=(ImageView)layout.findViewById(R.id.imgConcept);
		// The 1280dp width, in pixels, is where both images come to rest at x = 0.
		int imgSize=Constants.convertDpToPixel(1280, getActivity());
		int startImgLifeUnblock=0;
		int startImgConcept=0;
		// At density 1 with an offset of 1180px, imgLifeUnblock sits at (1280 - 1180) * 3 = 300
		// and imgConcept at 150. The images close in from the right as the offset grows.
		imgLifeUnblock.setX(startImgLifeUnblock+(imgSize-positionOffsetPixels)*3);
		imgConcept.setX((float)(startImgConcept+(imgSize-positionOffsetPixels)*1.5));
		
	}
	@Override
	public void onAnimationEnd(Animation animation) {
		// After resetImageDetail another panel may open before the old one has closed. The end
		// of the old panel's closing is then ignored, so the new panel stays open.
		Animation[] closing={null,animEngineOut,animCombiOut,animFreeSpaceOut,animXMeterOut};
		// Example: engine (1) is reset and combi (2) opens; when animEngineOut ends, closing[2] is
		// animCombiOut, which differs, so the method returns early.
		if(isDetailOpen && animation!=closing[currentDetail]){
			return;
		}
		// Reached when no panel is open, or when the current panel's own closing ends; header and
		// buttons return and the flag clears.
		setLayoutHeaderVisibility(View.VISIBLE);
		setLayoutButtonVisibility(View.VISIBLE);
		isDetailOpen=false;
	}
	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}
	@Override
	public void onAnimationStart(Animation animation) {
		
	}

}
