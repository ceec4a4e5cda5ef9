package com.evmetor.zoomerx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startShowsHomePageUnderTheMenuInThai() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		assertEquals(11, activity.mViewPager.getAdapter().getCount());
		assertEquals(0, activity.mViewPager.getCurrentItem());
		assertNotNull(activity.findViewById(R.id.imgLogo));
		assertNotNull(activity.findViewById(R.id.button1));
		ImageView language = (ImageView) activity.findViewById(R.id.imgLanguage);
		assertEquals(R.drawable.language_crop, shadowOf(language.getDrawable()).getCreatedFromResId());
	}
}
