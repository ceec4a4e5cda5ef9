/*
 * Hosts an eleven-page landscape pager whose page order is fixed by initFragment, with the MenuBar
 * layers drawn above it in the same root FrameLayout. Each page selection runs setCurrentPager,
 * which makes that page's fragment the Language delegate, refreshes it and shows or hides the
 * logos, while scroll callbacks drive paired slide animations on neighbouring pages. Menu clicks
 * reach gotoPageNumber through the static mainActivity field. The fragments list is shared with
 * the pager adapter, so every index and cast here must match the order in which initFragment adds
 * the pages.
 */
package com.evmetor.zoomerx;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evmetor.zoomerx.page.AccessoriesPage1;
import com.evmetor.zoomerx.page.AccessoriesPage2;
import com.evmetor.zoomerx.page.AccessoriesPage3;
import com.evmetor.zoomerx.page.AccessoriesPage4;
import com.evmetor.zoomerx.page.AccessoriesPage5;
import com.evmetor.zoomerx.page.ColorChartPage;
import com.evmetor.zoomerx.page.ColorChartView360Page;
import com.evmetor.zoomerx.page.ContactPage;
import com.evmetor.zoomerx.page.HomePage;
import com.evmetor.zoomerx.page.OverViewPage;
import com.evmetor.zoomerx.page.SpecificationPage;

import java.util.List;
import java.util.Vector;

public class MainActivity extends FragmentActivity {

	private AppSectionsPagerAdapter 	mAppSectionsPagerAdapter;
	public CustomViewPager 		mViewPager;
	private FrameLayout 		layout;
	private MenuBar				menuBar;
	private List<Fragment> 		fragments = new Vector<Fragment>();
	/**
	 * Static handle MenuBar uses to call gotoPageNumber; it is set in onCreate before the MenuBar
	 * is built.
	 */
	public static MainActivity  mainActivity;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		mainActivity = this;
		Constants.PACKAGE_NAME = getApplicationContext().getPackageName();
		layout = new FrameLayout(this);
        layout.setLayoutParams(new FrameLayout.LayoutParams( FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        setContentView(layout);
        // The pager is added to the root before MenuBar adds its menu and language layers, so
        // those layers sit above the pager in the FrameLayout.
        initFragment();
        menuBar = new MenuBar(this, layout, getLayoutInflater());
        // MenuBar's initLanguage made itself the delegate while initUI switched to THAI; replacing
        // it only after that makes the home page, index 0, receive later language changes.
        Language.getInstance().delegate = (HomePage) fragments.get(0);
	}
	
	/**
	 * Runs on each page selection and turns swiping off, so from then on the pager stops
	 * intercepting touches from its pages. Positions 4 to 8, the accessories pages, hide the
	 * logos; every branch casts fragments.get(position) to the class initFragment placed there. A
	 * position outside 0 to 10 leaves the delegate unchanged.
	 */
	public void setCurrentPager(int position){
		 menuBar.setCurrentMenu(position);
		 menuBar.showLanguageBar();
		 mViewPager.setSwipeable(false);
		 menuBar.showLogo();
		 // Language.setCurrentLanguage calls only the current delegate, so after this only the
		 // selected page is told of a language change.
		 if(position == 0){
			 Language.getInstance().delegate = (HomePage) fragments.get(position);
		 }else if(position == 1){
			 Language.getInstance().delegate = (OverViewPage) fragments.get(position);
			 ((OverViewPage)fragments.get(position)).updateUI();
		 }else if(position == 2){
			 Language.getInstance().delegate = (ColorChartPage) fragments.get(position);
			 ((ColorChartPage) fragments.get(position)).updateUI();
		 }else if(position == 3){
			 ((ColorChartView360Page)fragments.get(position)).updateTextColor();
			 Language.getInstance().delegate = (ColorChartView360Page) fragments.get(position);
			 ((ColorChartView360Page) fragments.get(position)).updateTextColor();
		 }else if(position == 4){
			 // Accessories pages hide both logos again right after showLogo made them visible.
			 menuBar.hideLogo();
			 ((AccessoriesPage1) fragments.get(position)).showText();
			 Language.getInstance().delegate = (AccessoriesPage1) fragments.get(position);
			 ((AccessoriesPage1) fragments.get(position)).updateUI();
		 }else if(position == 5){
			 menuBar.hideLogo();
			 Language.getInstance().delegate = (AccessoriesPage2) fragments.get(position);
			 ((AccessoriesPage2) fragments.get(position)).updateUI();
		 }else if(position == 6){
			 menuBar.hideLogo();
			 Language.getInstance().delegate = (AccessoriesPage3) fragments.get(position);
			 ((AccessoriesPage3) fragments.get(position)).updateUI();
		 }else if(position == 7){
			 menuBar.hideLogo();
			 Language.getInstance().delegate = (AccessoriesPage4) fragments.get(position);
			 ((AccessoriesPage4) fragments.get(position)).updateUI();
		 }else if(position == 8){
			 menuBar.hideLogo();
			 Language.getInstance().delegate = (AccessoriesPage5) fragments.get(position);
			 ((AccessoriesPage5) fragments.get(position)).updateUI();
		 }else if(position == 9){
			 Language.getInstance().delegate = (SpecificationPage) fragments.get(position);
			 ((SpecificationPage)fragments.get(position)).updateUI();
		 }else if(position == 10){
			 	Language.getInstance().delegate = (ContactPage) fragments.get(position);
		 }
		
	}
	
	/*	Jumps to the given page, resetting the image detail of the overview or colour chart page first.	*/
	
	public void gotoPageNumber(int number){
		// The reset is applied to the page being left, read from getCurrentItem before
		// setCurrentItem changes it. For example, going from page 2 to 9 resets ColorChartPage,
		// then the pager moves to 9 and onPageSelected runs setCurrentPager(9).
		if(mViewPager.getCurrentItem() == 1){
			((OverViewPage) fragments.get(1)).resetImageDetail();
		}else if(mViewPager.getCurrentItem() == 2){
			((ColorChartPage) fragments.get(2)).resetImageDetail();
		}
		mViewPager.setCurrentItem(number);
	}
	
    /**
     * Fragment.instantiate builds each page from its class name, and the add order fixes every
     * index used elsewhere: 0 home, 1 overview, 2 colour chart, 3 360 view, 4 to 8 accessories 1
     * to 5, 9 specification, 10 contact.
     */
    private void initFragment(){
    	fragments.add( Fragment.instantiate(this, HomePage.class.getName()));
    	fragments.add( Fragment.instantiate(this, OverViewPage.class.getName()));
    	fragments.add( Fragment.instantiate(this, ColorChartPage.class.getName()));
    	fragments.add( Fragment.instantiate(this, ColorChartView360Page.class.getName()));
    	fragments.add( Fragment.instantiate(this, AccessoriesPage1.class.getName()));
    	fragments.add( Fragment.instantiate(this, AccessoriesPage2.class.getName()));
    	fragments.add( Fragment.instantiate(this, AccessoriesPage3.class.getName()));
    	fragments.add( Fragment.instantiate(this, AccessoriesPage4.class.getName()));
    	fragments.add( Fragment.instantiate(this, AccessoriesPage5.class.getName()));
    	fragments.add( Fragment.instantiate(this, SpecificationPage.class.getName()));
    	fragments.add( Fragment.instantiate(this, ContactPage.class.getName()));
    	
    	// The adapter keeps this same list rather than a copy, so its count is 11 and getItem(i)
    	// is fragments.get(i).
    	mAppSectionsPagerAdapter = new AppSectionsPagerAdapter(getSupportFragmentManager(),fragments);
        mViewPager = new CustomViewPager(this);
        // FragmentPagerAdapter places its fragments into the pager by the container's view id, so
        // a pager made in code needs one; 1024*4 gives 4096.
        mViewPager.setId(1024*4);
		mViewPager.setAdapter(mAppSectionsPagerAdapter);
        layout.addView(mViewPager);
        
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
			// position is the left of the two visible pages, and positionOffset runs from 0 toward
			// 1 on the way to position + 1. Checking both position and the current item animates
			// only the pages at the moving edge. Home and overview move between 0 and 1, and
			// overview alone moves between 1 and 2. Between accessories pages k and k + 1, the
			// left page runs startAnimationLeft and the right page runs startAnimationRight.
			// Halfway from 5 to 6 gives position 5 and offset 0.5, which drives AccessoriesPage2
			// left and AccessoriesPage3 right.
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				Log.d("---",""+position +" : "+mViewPager.getCurrentItem()+" : "+positionOffset+" : "+positionOffsetPixels);
				 if(mViewPager.getCurrentItem() == 0){
				    	if(position == 0){
				    		((HomePage)fragments.get(0)).startAnimation(position, positionOffset, positionOffsetPixels);
				    		((OverViewPage)fragments.get(1)).startAnimationRight(position, positionOffset, positionOffsetPixels);
				    	}
					}else if(mViewPager.getCurrentItem() == 1){
						if(position == 0){
				    		((HomePage)fragments.get(0)).startAnimation(position, positionOffset, positionOffsetPixels);
				    		((OverViewPage)fragments.get(1)).startAnimationRight(position, positionOffset, positionOffsetPixels);
				    	}else if(position == 1){
				    		((OverViewPage)fragments.get(1)).startAnimationLeft(position, positionOffset, positionOffsetPixels);
				    	}
					}else if(mViewPager.getCurrentItem() == 4){
						if(position == 4){
				    		((AccessoriesPage2)fragments.get(5)).startAnimationRight(position, positionOffset, positionOffsetPixels);
				    	}
					}else if(mViewPager.getCurrentItem() == 5){
						 if(position == 4){
							 ((AccessoriesPage2)fragments.get(5)).startAnimationRight(position, positionOffset, positionOffsetPixels);
						}else if(position == 5){
				    		((AccessoriesPage2)fragments.get(5)).startAnimationLeft(position, positionOffset, positionOffsetPixels);
				    		((AccessoriesPage3)fragments.get(6)).startAnimationRight(position, positionOffset, positionOffsetPixels);
				    	}
					}else if(mViewPager.getCurrentItem() == 6){
						if(position == 5){
							((AccessoriesPage2)fragments.get(5)).startAnimationLeft(position, positionOffset, positionOffsetPixels);
				    		((AccessoriesPage3)fragments.get(6)).startAnimationRight(position, positionOffset, positionOffsetPixels);
						}else if(position == 6){
							((AccessoriesPage3)fragments.get(6)).startAnimationLeft(position, positionOffset, positionOffsetPixels);
				    		((AccessoriesPage4)fragments.get(7)).startAnimationRight(position, positionOffset, positionOffsetPixels);
				    	}
					}else if(mViewPager.getCurrentItem() == 7){
						if(position == 6){
							((AccessoriesPage3)fragments.get(6)).startAnimationLeft(position, positionOffset, positionOffsetPixels);
				    		((AccessoriesPage4)fragments.get(7)).startAnimationRight(position, positionOffset, positionOffsetPixels);
						}else if(position == 7){
							((AccessoriesPage4)fragments.get(7)).startAnimationLeft(position, positionOffset, positionOffsetPixels);
				    		((AccessoriesPage5)fragments.get(8)).startAnimationRight(position, positionOffset, positionOffsetPixels);
				    	}
					}else if(mViewPager.getCurrentItem() == 8){
						if(position == 7){
							((AccessoriesPage4)fragments.get(7)).startAnimationLeft(position, positionOffset, positionOffsetPixels);
				    		((AccessoriesPage5)fragments.get(8)).startAnimationRight(position, positionOffset, positionOffsetPixels);
						}else if(position == 8){
							((AccessoriesPage5)fragments.get(8)).startAnimationLeft(position, positionOffset, positionOffsetPixels);
						}
				    }else if (mViewPager.getCurrentItem() == 9){
				    	if(position == 8){
							((AccessoriesPage5)fragments.get(8)).startAnimationLeft(position, positionOffset, positionOffsetPixels);
						}
				    }
				 super.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}

			// Every page change, from a swipe or from gotoPageNumber, ends up in setCurrentPager.
			@Override
			public void onPageSelected(int position) {
				setCurrentPager(position);
			}
        });
    }
    
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	/**
	 * With swipeable false, onInterceptTouchEvent returns false, so the pager never takes a drag
	 * away from the page's own views. The pager starts out swipeable until setCurrentPager
	 * switches this off on the first page selection.
	 */
	public class CustomViewPager extends ViewPager{
		private boolean swipeable = true;
		public CustomViewPager(Context context) {
			super(context);
			
		}
		public CustomViewPager(Context context , AttributeSet attrs) {
			super(context ,attrs);
		}
		
		public void setSwipeable(boolean swipe){
			this.swipeable = swipe;
		}
		
		@Override
		public boolean onInterceptTouchEvent(MotionEvent event) {
			return swipeable ? super.onInterceptTouchEvent(event) : false;
		}
	}
	
	/**
	 * Serves the activity's fragment list by pager index.
	 */
	public class AppSectionsPagerAdapter extends FragmentPagerAdapter {
		
		private final List<Fragment> 	fragments;
		
		public AppSectionsPagerAdapter(FragmentManager fm,List<Fragment> fragments) {
			super(fm);
			this.fragments = fragments;
		}

		 @Override
		public Fragment getItem(int i) {
	       return fragments.get(i);
	    }
	
	    @Override
	    public int getCount() {
	        return fragments.size();
	    }
	    
	    
	    @Override
	    public void destroyItem(ViewGroup container, int position, Object object) {
	    	// The FragmentPagerAdapter base detaches the fragment rather than removing it, so the
	    	// instance stays in the FragmentManager and is reattached when its page returns.
	    	super.destroyItem(container, position, object);
	    }
	}
	
}
