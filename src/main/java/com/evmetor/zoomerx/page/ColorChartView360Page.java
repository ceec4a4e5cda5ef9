/*
 * Shows a product image turned through 20 frames, four per color, chosen by dragging a button or
 * by tapping one of five color buttons. The index currentImageMotor is the shared state. The drag
 * handler and the color buttons change it, and updateInfoImage turns it into a frame drawable by
 * name. updateTextColor derives from the same index which color caption to show and where to place
 * the slider marker. Both update methods look drawables up by name at runtime, so every list entry
 * and caption name must exist as a drawable resource.
 */
package com.evmetor.zoomerx.page;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evmetor.zoomerx.Constants;
import com.evmetor.zoomerx.Language;
import com.evmetor.zoomerx.LanguageInterface;
import com.evmetor.zoomerx.R;

import java.util.ArrayList;

public class ColorChartView360Page extends Fragment implements LanguageInterface{

	private FrameLayout layout;
	/**
	 * Index into imageMotorList, equal to 4 times the color group plus the view; for example 9 is
	 * blue_02. The clamp in updateView360 and the fixed button values keep it between 0 and 19.
	 */
	private int currentImageMotor = 0;

	private float scrollByX = 0;
	private float scrollByY = 0;
	private float startX = 0;
	private float startY = 0;
	private int colorNumber = 0;
	
	/**
	 * Slider x positions for the five color groups, 90 apart, passed through
	 * Constants.convertDpToPixel before use.
	 */
	private final int BLACK_X = 443;
	private final int ORANGE_X = 533;
	private final int BLUE_X = 623;
	private final int BROWN_X = 713;
	private final int GREEN_X = 803;
	/**
	 * True only between a drag's down event and its up, cancel or outside event; updateView360
	 * does nothing while it is false.
	 */
	private Boolean isUpdateImage = false;
	
	private ArrayList<String> imageMotorList = new ArrayList<String>();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		layout = (FrameLayout) inflater.inflate(R.layout.view360_layout,
				container, false);
        
		initButton();
		// The list must be filled before updateInfoImage reads from it, or get would fail on an
		// empty list.
		initImage360();
		updateInfoImage();
		updateTextColor();
		return layout;
	}
	
	

	private void initImage360() {
		

        // Clearing first keeps a recreated view from appending a second copy of the 20 names.
        imageMotorList.clear();
		
		// Order matters: indices 0-3, 4-7, 8-11, 12-15 and 16-19 form the color groups that
		// updateTextColor and the color buttons assume.
		imageMotorList.add("zoomer_x_red_01");
		imageMotorList.add("zoomer_x_red_02");
		imageMotorList.add("zoomer_x_red_03");
		imageMotorList.add("zoomer_x_red_04");
		
		imageMotorList.add("zoomer_x_orange_01");
		imageMotorList.add("zoomer_x_orange_02");
		imageMotorList.add("zoomer_x_orange_03");
		imageMotorList.add("zoomer_x_orange_04");
		
		imageMotorList.add("zoomer_x_blue_01");
		imageMotorList.add("zoomer_x_blue_02");
		imageMotorList.add("zoomer_x_blue_03");
		imageMotorList.add("zoomer_x_blue_04");
	
		imageMotorList.add("zoomer_x_brown_01");
		imageMotorList.add("zoomer_x_brown_02");
		imageMotorList.add("zoomer_x_brown_03");
		imageMotorList.add("zoomer_x_brown_04");
		
		imageMotorList.add("zoomer_x_green_01");
		imageMotorList.add("zoomer_x_green_02");
		imageMotorList.add("zoomer_x_green_03");
		imageMotorList.add("zoomer_x_green_04");
	}

	private void initButton() {

		Button btnDrag = (Button) layout.findViewById(R.id.btnDrag);
		btnDrag.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				
				switch(event.getAction())
				{
				case MotionEvent.ACTION_DOWN:
					// Raw screen coordinates keep the deltas independent of the button's own
					// position.
					startX = event.getRawX();
					startY = event.getRawY();
					isUpdateImage = true;
					break;
				
				case MotionEvent.ACTION_MOVE:
					
					float x = event.getRawX();
					float y = event.getRawY();

					scrollByX = (x - startX);
					scrollByY = (y - startY);

					// Moving the start to the current point makes each delta relative to the
					// previous event. Every move event then steps exactly one frame whatever its
					// size, so the turning speed follows the event rate rather than the drag
					// distance.
					startX = x;
					startY = y;
					
					updateView360(startX, scrollByX);
					break;
					
				case MotionEvent.ACTION_UP:
					isUpdateImage = false;
					break;
				case MotionEvent.ACTION_POINTER_1_DOWN:
					break;
				case MotionEvent.ACTION_POINTER_1_UP:
					break;
				case MotionEvent.ACTION_POINTER_2_DOWN:
					break;
				case MotionEvent.ACTION_POINTER_2_UP:
					break;
				case MotionEvent.ACTION_OUTSIDE:
					isUpdateImage = false;
					break;
				case MotionEvent.ACTION_CANCEL:
					isUpdateImage = false;
					break;
				}
				
				// Returning true consumes the down event, so the button keeps receiving the move
				// and up events of the same gesture.
				return true;
			}
		});
		Button btnBlack = (Button) layout.findViewById(R.id.btnBlack);
		btnBlack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each color button jumps to the first frame of its group: 0, 4, 8, 12 or 16.
				onSelectColor(0);
			}
		});

		Button btnOrange = (Button) layout.findViewById(R.id.btnOrange);
		btnOrange.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onSelectColor(4);
			}
		});

		Button btnBlue = (Button) layout.findViewById(R.id.btnBlue);
		btnBlue.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onSelectColor(8);
			}
		});

		Button btnBrown = (Button) layout.findViewById(R.id.btnBrown);
		btnBrown.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onSelectColor(12);
			}
		});
		
		Button btnGreen = (Button) layout.findViewById(R.id.btnGreen);
		btnGreen.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onSelectColor(16);
			}
		});

	}

	private void onSelectColor(int colorIndex)
	{

		currentImageMotor = colorIndex;
		updateInfoImage();
		updateTextColor();
	}

	public void updateView360(float startX , float scrollByX) {

		if(isUpdateImage)
		{
			
			// dragging left steps forward one frame, dragging right steps back
			if (scrollByX < 0) {
				currentImageMotor++;
			} else {
				currentImageMotor--;
			}
	
			// Clamps at the ends instead of wrapping. At index 19 a further left drag makes 20,
			// which equals the size and is set back to 19. A zero delta takes the else branch and
			// steps back.
			if (currentImageMotor < 0) {
				
				currentImageMotor = 0;
			} else if (currentImageMotor == imageMotorList.size()) {
				
				currentImageMotor = imageMotorList.size() - 1;
			}

			
			updateInfoImage();
			updateTextColor();
		}
	}

	public void updateTextColor() {

		int resID;
		String imageName = "text_black_red";
		
		// Maps the index to its group of four; for example index 6 gives text_orange_black and
		// puts the slider at ORANGE_X. An index outside 0 to 19 keeps the default caption and
		// leaves the slider where it was.
		if (currentImageMotor <= 3) {
			
			imageName ="text_black_red";
			layout.findViewById(R.id.imgSlider).setX(Constants.convertDpToPixel(BLACK_X, getActivity()));
		} else if (currentImageMotor > 3 && currentImageMotor <= 7) {
			
			imageName ="text_orange_black";
			layout.findViewById(R.id.imgSlider).setX(Constants.convertDpToPixel(ORANGE_X, getActivity()));
		} else if (currentImageMotor > 7 && currentImageMotor <= 11) {
			
			imageName = "text_blue_black";
			layout.findViewById(R.id.imgSlider).setX(Constants.convertDpToPixel(BLUE_X, getActivity()));
		} else if (currentImageMotor > 11 && currentImageMotor <= 15) {
			
			imageName ="text_brown_black";
			layout.findViewById(R.id.imgSlider).setX(Constants.convertDpToPixel(BROWN_X, getActivity()));
		} else if (currentImageMotor > 15 && currentImageMotor <= 19) {
			
			imageName ="text_green_black";
			layout.findViewById(R.id.imgSlider).setX(Constants.convertDpToPixel(GREEN_X, getActivity()));
			
		} 
		
		ImageView imgColor = (ImageView) layout.findViewById(R.id.imgTextColor);
		
		// Under THAI the caption name gets the _th suffix; ENGLISH and any other value keep the
		// plain name.
		if(Language.getInstance().getCurrentLanguage() == Language.THAI)
		{
			imageName += "_th";
		}
		else if(Language.getInstance().getCurrentLanguage() == Language.ENGLISH)
		{
		
		}
		
		// Looked up by name at runtime, so the name must match a drawable, including "_th" under
		// THAI (e.g. "text_blue_black_th"). getIdentifier returns 0 when none matches.
		resID = getResources().getIdentifier(imageName, "drawable",
				"com.evmetor.zoomerx");
		
		imgColor.setImageResource(resID);
	}

	public void updateInfoImage() {
		int resID;

		ImageView imgMotor = (ImageView) layout.findViewById(R.id.imgMotor360);
		
		// get throws when the index is outside the list, so this relies on the clamp in
		// updateView360.
		String imageName = imageMotorList.get(currentImageMotor);
		
		Log.d("------imageName",imageName);
		
		resID = getResources().getIdentifier(imageName, "drawable",
				"com.evmetor.zoomerx");
		imgMotor.setImageResource(resID);

	}

	@Override
	public void onLanguageChange(int language) {
		// Only the caption has language variants, so the frame image is left as it is.
		updateTextColor();
		
	}
	
}
