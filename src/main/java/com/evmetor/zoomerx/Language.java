package com.evmetor.zoomerx;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

/**
 * Shared single instance holding the chosen language; getInstance creates it on first call. initUI
 * sets it back to ENGLISH first, so its switch to THAI always counts as a change and runs updateUI
 * and the delegate, also for a new activity in the same process.
 */
public class Language {
	public final static int 	THAI = 1;
	public final static int 	ENGLISH = 2;
	private static Language self = null;
	private Button 		btnThai;
	private Button 		btnEng;
	private ImageView 	imgBg ;
	private int 		bmpThai;
	private int 		bmpEng;
	private int 		currentLanguage = ENGLISH;
	private Context		main;
	public LanguageInterface delegate = null;
	
	public static Language getInstance(){
		if(self == null ){
			self = new Language();
		}
		return self;
	}
	
	public void initUI(Button thBtn ,Button eng,ImageView imgbg,int img_id_thai,int img_id_eng){
		this.btnThai  = thBtn;
		this.btnEng = eng;
		this.bmpThai =  img_id_thai;
		this.bmpEng =   img_id_eng;
		this.imgBg = imgbg;
		this.currentLanguage = ENGLISH;
		setCurrentLanguage(THAI);
		initButtonEvent();
	}
	
	private void initButtonEvent(){
		btnThai.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Log.d("onClick","thButton");
				setCurrentLanguage(THAI);
			}
		});
		btnEng.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				Log.d("onClick", "engButton");
				setCurrentLanguage(ENGLISH);
			}
		});
	}
	
	public int getCurrentLanguage(){
		return this.currentLanguage;
	}
	
	/**
	 * Does nothing when l equals the current language. delegate must be set first, or a real
	 * change throws NullPointerException. Values other than THAI and ENGLISH are stored and
	 * notified but leave the image unchanged.
	 */
	public void setCurrentLanguage(int l){
		if(getCurrentLanguage() != l){
			currentLanguage = l;
			updateUI();
			delegate.onLanguageChange(getCurrentLanguage());
		}
	}
	
	private void updateUI(){
		if(getCurrentLanguage() == THAI){
			imgBg.setImageResource(bmpThai);
		}else if(getCurrentLanguage() == ENGLISH){
			imgBg.setImageResource(bmpEng);
		}
	}
	
}
