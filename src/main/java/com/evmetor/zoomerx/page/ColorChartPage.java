/*
 * Shows three image buttons that each open a detail panel with a 500 ms animation from 0 to the
 * converted 700, and closes the open panel when the page background is touched. A single
 * isDetailOpen flag and the currentDetail index are shared by the open, close and animation-end
 * paths. Opening is refused while a panel is open or still closing, and the flag is cleared only
 * when the closing animation ends or resetImageDetail is called. The button row is hidden while a
 * panel is open and shown again when the closing animation ends. The panel images switch between
 * Thai and English drawables when the language changes.
 */
package com.evmetor.zoomerx.page;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.evmetor.zoomerx.Constants;
import com.evmetor.zoomerx.Language;
import com.evmetor.zoomerx.LanguageInterface;
import com.evmetor.zoomerx.R;
import com.evmetor.zoomerx.ResizeAnimation;

public class ColorChartPage extends Fragment implements LanguageInterface,Animation.AnimationListener {

	private FrameLayout layout;
	/**
	 * True from the moment a panel starts opening until its closing animation ends, so a second
	 * panel cannot open in between.
	 */
	private boolean isDetailOpen = false;

	/**
	 * One opening and one closing animation per panel; only the closing ones have this fragment as
	 * listener, so onAnimationEnd is reached by closings alone.
	 */
	private ResizeAnimation animHandlebarIn;
	private ResizeAnimation animHandlebarOut;
	
	private ResizeAnimation animUpsideDownIn;
	private ResizeAnimation animUpsideDownOut;
	
	private ResizeAnimation animCastWheelIn;
	private ResizeAnimation animCastWheelOut;
	
	
	/**
	 * These values double as indices into the closing array in onAnimationEnd, so they must stay 1
	 * to 3 in this order.
	 */
	private final int HANDLEBAR_DETAIL = 1;
	private final int UPSIDE_DOWN_DETAIL = 2;
	private final int CAST_WHEEL_DETAIL = 3;

	/**
	 * The panel that is open or was last opened; closeImageDetail reads it to pick which closing
	 * animation to start.
	 */
	private int currentDetail = HANDLEBAR_DETAIL;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		layout = (FrameLayout) inflater.inflate(R.layout.color_layout,
				container, false);

		// initAnimation must run after inflation because it looks its views up in layout; updateUI
		// then sets the images for the language current at creation.
		initButtonEvent();
		initAnimation();
		updateUI();
		return layout;
	}

	private void initButtonEvent() {
		ImageButton btnHandlebar = (ImageButton) layout
				.findViewById(R.id.btnHandlebar);
		ImageButton btnUpsideDown = (ImageButton) layout
				.findViewById(R.id.btnUpsideDown);
		ImageButton btnCastWheel = (ImageButton) layout
				.findViewById(R.id.btnCastWheel);

		
		btnHandlebar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				openImageDetail(HANDLEBAR_DETAIL);
			}
		});
		
		
		btnUpsideDown.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				openImageDetail(UPSIDE_DOWN_DETAIL);
			}
		});
		
		btnCastWheel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				openImageDetail(CAST_WHEEL_DETAIL);
				
			}
		});
		
		
		// touching anywhere on the page closes an open detail
		layout.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				switch(event.getAction())
				{
				case MotionEvent.ACTION_DOWN:
					closeImageDetail();
					break;
				
				}
				
				// Returning false leaves the event unconsumed; the close is triggered by the down
				// event alone.
				return false;
			}
		});
	}

	/**
	 * Builds a 500 ms accelerating ResizeAnimation on the given view, handing the start and end
	 * widths to setParams.
	 */
	private ResizeAnimation setAnimation(FrameLayout view, int startWidth,
			int afterWidth) {
		int time = 500;
		ResizeAnimation anim = new ResizeAnimation(view);
		anim.setDuration(time);
		anim.setParams(startWidth, afterWidth);
		anim.setInterpolator(new AccelerateInterpolator());
		return anim;
	}

	private void initAnimation() {
		// Each closing animation starts from the same converted 700 that its opening animation
		// ends at, so a panel shrinks from where it stopped growing.
		animHandlebarIn = setAnimation(
				(FrameLayout) layout.findViewById(R.id.handle_bar_layout), 0,
				Constants.convertDpToPixel(700, getActivity()));
		animHandlebarOut = setAnimation((FrameLayout) layout
				.findViewById(R.id.handle_bar_layout),
				Constants.convertDpToPixel(700, getActivity()), 0);
		animHandlebarOut.setAnimationListener(this);

		animUpsideDownIn = setAnimation((FrameLayout) layout
				.findViewById(R.id.upside_down_layout), 0,
				Constants.convertDpToPixel(700, getActivity()));
		animUpsideDownOut = setAnimation((FrameLayout) layout
				.findViewById(R.id.upside_down_layout),
				Constants.convertDpToPixel(700, getActivity()), 0);
		animUpsideDownOut.setAnimationListener(this);

		animCastWheelIn = setAnimation((FrameLayout) layout
				.findViewById(R.id.cast_wheel_layout), 0,
				Constants.convertDpToPixel(700, getActivity()));
		animCastWheelOut = setAnimation((FrameLayout) layout
				.findViewById(R.id.cast_wheel_layout),
				Constants.convertDpToPixel(700, getActivity()), 0);
		animCastWheelOut.setAnimationListener(this);
	
	}
	
	/**
	 * Hides or shows the whole button_layout group at once, so none of the three buttons can be
	 * tapped while it is invisible.
	 */
	private void setLayoutButtonVisibility(int visibility)
	{
		FrameLayout mainLayout = (FrameLayout) layout.findViewById(R.id.button_layout);
		mainLayout.setVisibility(visibility);
	}
	
	/**
	 * Clears the flag at once rather than waiting for onAnimationEnd, which clears it again later
	 * and shows the buttons, unless another panel has opened by then.
	 */
	public void resetImageDetail()
	{
		closeImageDetail();
		isDetailOpen = false;
	}

	/**
	 * Does nothing unless a panel is open. It only starts the closing animation and leaves
	 * isDetailOpen true until onAnimationEnd, so a touch during the close starts the same closing
	 * animation again.
	 */
	private void closeImageDetail() {
		if(isDetailOpen)
		{
			switch (currentDetail) {
			case HANDLEBAR_DETAIL:
				layout.findViewById(R.id.handle_bar_layout).startAnimation(animHandlebarOut);
				
				break;
			case UPSIDE_DOWN_DETAIL:
				layout.findViewById(R.id.upside_down_layout).startAnimation(animUpsideDownOut);
				
				break;
			case CAST_WHEEL_DETAIL:
				layout.findViewById(R.id.cast_wheel_layout).startAnimation(animCastWheelOut);
				
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Ignored while any panel is open or still closing. The flag and currentDetail are set before
	 * the animation starts, so a background touch right after already closes the right panel.
	 */
	private void openImageDetail(int detail) {
		if(!isDetailOpen)
		{
			setLayoutButtonVisibility(View.INVISIBLE);
			isDetailOpen = true;
			currentDetail = detail;
			switch (currentDetail) {
			case HANDLEBAR_DETAIL:
				layout.findViewById(R.id.handle_bar_layout).startAnimation(animHandlebarIn);
				
				break;
			case UPSIDE_DOWN_DETAIL:
				layout.findViewById(R.id.upside_down_layout).startAnimation(animUpsideDownIn);
				
				break;
			case CAST_WHEEL_DETAIL:
				layout.findViewById(R.id.cast_wheel_layout).startAnimation(animCastWheelIn);
				
				break;
			default:
				break;
			}
		}

	}

	public void updateUI()
	{
		// THAI selects the "_th" drawables and ENGLISH the plain ones; any other value leaves the
		// images as they are.
		if(Language.getInstance().getCurrentLanguage() == Language.THAI)
		{
			((ImageView)layout.findViewById(R.id.imgHandlebar)).setImageResource(R.drawable.handlebar_th);
			((ImageView)layout.findViewById(R.id.imgUpside)).setImageResource(R.drawable.upside_down_th);
			((ImageView)layout.findViewById(R.id.imgCastWheel)).setImageResource(R.drawable.cast_wheel_th);
		}
		else if(Language.getInstance().getCurrentLanguage() == Language.ENGLISH)
		{
			
			((ImageView)layout.findViewById(R.id.imgHandlebar)).setImageResource(R.drawable.handlebar);
			((ImageView)layout.findViewById(R.id.imgUpside)).setImageResource(R.drawable.upside_down);
			((ImageView)layout.findViewById(R.id.imgCastWheel)).setImageResource(R.drawable.cast_wheel);
		}
	}
	
	@Override
	public void onLanguageChange(int language) {
		// Reloads the three images from the Language singleton; the language argument itself is
		// not read.
		updateUI();
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// After resetImageDetail another panel may open before the old one has closed. The end
		// of the old panel's closing is then ignored, so the new panel stays open.
		Animation[] closing = {null, animHandlebarOut, animUpsideDownOut, animCastWheelOut};
		// Example: after a reset the handlebar panel is still closing and upside-down is opened,
		// so currentDetail is 2; the handlebar close then ends, is compared with
		// animUpsideDownOut, differs, and returns.
		if(isDetailOpen && animation != closing[currentDetail])
		{
			return;
		}
		// Normal path: the current panel's closing has ended, so the buttons come back and a new
		// panel may open.
		setLayoutButtonVisibility(View.VISIBLE);
		isDetailOpen = false;
		
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
		
	}
	
	

}
