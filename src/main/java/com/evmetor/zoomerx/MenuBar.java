/*
 * Builds the menu overlay on the activity's root layout from an inflated menu layout plus an empty
 * full-size language layer. Five transparent menu buttons carry tags made of "button" and a page
 * number, which onSelectMenu parses and passes to MainActivity.gotoPageNumber. The Thai and
 * English buttons and the language image are handed to the Language singleton, with this object
 * set as the delegate first.
 */
package com.evmetor.zoomerx;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Vector;

public class MenuBar implements LanguageInterface{
	private Context context;
	private FrameLayout menuLayout;
	private LinearLayout buttonLayout;
	private FrameLayout layoutLanguage;
	private Vector<Button> 	menuList;
	
	public MenuBar(Context context, FrameLayout layout , LayoutInflater inflater){
		this.context = context;
		menuLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.menu_layout, null);
		layoutLanguage = new FrameLayout(context);
		layoutLanguage.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
		layout.addView(menuLayout);
		layout.addView(layoutLanguage);
		initEvent();
		initLanguage();
	}
	
	private void initLanguage(){
		int img_id_thai = R.drawable.language_crop;
		int img_id_eng = R.drawable.language1_crop;
		Button btnThai = (Button) menuLayout.findViewById(R.id.btnThai);
		Button btnEng = (Button) menuLayout.findViewById(R.id.btnEng);
		ImageView imgLanguage = (ImageView) menuLayout.findViewById(R.id.imgLanguage);
		// Must come before initUI: its forced switch to THAI calls delegate.onLanguageChange,
		// which needs a non-null delegate.
		Language.getInstance().delegate = this;
		Language.getInstance().initUI(btnThai, btnEng, imgLanguage, img_id_thai, img_id_eng);
	}
	
	private void initEvent(){
		// The buttons lead to pages 0, 1, 2, 4 and 9; the tag decides the target, not the position
		// in this list.
		menuList = new  Vector<Button>();
		menuList.add( (Button)menuLayout.findViewById(R.id.button1));
		menuLayout.findViewById(R.id.button1).setTag("button0");// for goto page number 0;
		menuList.add( (Button)menuLayout.findViewById(R.id.button2)); 
		menuLayout.findViewById(R.id.button2).setTag("button1");// for goto page number 1;
		menuList.add( (Button)menuLayout.findViewById(R.id.button3)); 
		menuLayout.findViewById(R.id.button3).setTag("button2");// for goto page number 2;
		menuList.add( (Button)menuLayout.findViewById(R.id.button4));
		menuLayout.findViewById(R.id.button4).setTag("button4");// for goto page number 4, accessories 1
		menuList.add( (Button)menuLayout.findViewById(R.id.button5));
		menuLayout.findViewById(R.id.button5).setTag("button9");// for specification;
		for(int i = 0;i < menuList.size();i++){
			Button button = 	menuList.get(i);
			// Alpha 0 makes the button invisible, but it still receives clicks.
			button.setAlpha(0.0f);
			button.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {//goto Nth Page. 
					onSelectMenu(v);
				}
			});
		}
	}
	
	
	/**
	 * Called by setCurrentPager on every page selection.
	 */
	public void setCurrentMenu(int page_number){
	}
	
	public void showLanguageBar(){
	}
	
	public void hideLanguageBar(){
	}
	
	public void showLogo(){
		menuLayout.findViewById(R.id.imgLogo1).setVisibility(ImageView.VISIBLE);
		menuLayout.findViewById(R.id.imgLogo2).setVisibility(ImageView.VISIBLE);
	}
	
	public void hideLogo(){
		menuLayout.findViewById(R.id.imgLogo1).setVisibility(ImageView.INVISIBLE);
		menuLayout.findViewById(R.id.imgLogo2).setVisibility(ImageView.INVISIBLE);
	}

	/**
	 * Reached only while MenuBar is the delegate, from initLanguage until MainActivity.onCreate
	 * replaces it.
	 */
	@Override
	public void onLanguageChange(int currentLanguage) {
	}
	
	public void onSelectMenu(View v){
		// tag is "button" followed by the page number
		String page_number = (String) v.getTag();
		// Drops the six letters of "button", so "button9" gives "9" and page 9. A tag with no
		// number after "button" makes parseInt throw NumberFormatException.
		page_number = page_number.substring(6);
		MainActivity.mainActivity.gotoPageNumber(	Integer.parseInt(page_number));
	} 
}
