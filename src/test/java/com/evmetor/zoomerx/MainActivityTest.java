/*
 * Drives MainActivity under Robolectric through its pages, menu and language buttons, touch
 * gestures and contact buttons. The tests check the pager index, the drawable resource each
 * ImageView was loaded from, visibilities and animated widths. A fresh activity is built before
 * each test. The helpers reach a page's view through the pager adapter, read drawable ids through
 * the shadow, send one-point touch events, and advance the paused main looper's clock so that
 * animations and posted work run.
 */
package com.evmetor.zoomerx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * One test for each thing the app does, each starting from MainActivity as the host starts it,
 * with the rules it rests on checked beside it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Replaced before every test by start().
	 */
	private MainActivity activity;

	@Before
	public void start() {
		// setupActivity takes the activity through creation, start and resume and makes it
		// visible, so its views exist and can be found.
		activity = Robolectric.setupActivity(MainActivity.class);
	}

	/**
	 * The result is only usable when getItem gives back a fragment whose view has been created, so
	 * tests move the pager to the page, or next to it, first.
	 */
	private View page(int number) {
		return ((FragmentPagerAdapter) activity.mViewPager.getAdapter()).getItem(number).getView();
	}

	/**
	 * Gives the resource id the drawable was created from, so an image can be compared with an
	 * R.drawable id; where no drawable is expected, tests read getDrawable directly.
	 */
	private static int shown(View parent, int id) {
		return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * Searches the whole activity, so it reaches the menu and language buttons outside the pages.
	 */
	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	private static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now, with one pointer at the given point.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		// dispatchTouchEvent runs the view's own intercept and touch handling, as a real touch
		// would.
		view.dispatchTouchEvent(event);
		// obtain takes events from a pool, so each event is handed back once it has been sent.
		event.recycle();
	}

	private static void idle(long millis) {
		// The tests wait 600 ms for panel animations to end and 100 ms for the toolbar menu to
		// fill.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private int dp(int dp) {
		// Uses the app's own conversion, so expected sizes get the same truncation.
		return Constants.convertDpToPixel(dp, activity);
	}

	@Test
	public void startShowsHomePageUnderTheMenuInThai() {
		// Eleven pages, 0 to 10; page 10 is the one the contact button leads to.
		assertEquals(11, activity.mViewPager.getAdapter().getCount());
		assertEquals(0, activity.mViewPager.getCurrentItem());
		assertNotNull(page(0).findViewById(R.id.imgLogo));
		ViewGroup content = (ViewGroup) activity.mViewPager.getParent();
		View menu = (View) activity.findViewById(R.id.button1).getParent();
		// A later child of the same parent is drawn on top, so the menu lies over the pages.
		assertTrue(content.indexOfChild(menu) > content.indexOfChild(activity.mViewPager));
		assertEquals(Language.THAI, Language.getInstance().getCurrentLanguage());
		// Thai shows language_crop in the language indicator; English shows language1_crop.
		assertEquals(R.drawable.language_crop, shown(activity.getWindow().getDecorView(), R.id.imgLanguage));

		// A new activity in the same process, with Thai still chosen, shows Thai too.
		MainActivity again = Robolectric.setupActivity(MainActivity.class);
		assertEquals(R.drawable.language_crop, shown(again.getWindow().getDecorView(), R.id.imgLanguage));
	}

	@Test
	public void optionsMenuHoldsSettings() {
		idle(100);
		// The toolbar is the framework's action bar view, so it is found by the android package id
		// and not by an id from the app's R.
		int bar = activity.getResources().getIdentifier("action_bar", "id", "android");
		Menu menu = ((Toolbar) activity.getWindow().getDecorView().findViewById(bar)).getMenu();
		// Exactly one item, so adding menu items means changing this count.
		assertEquals(1, menu.size());
		assertEquals(R.id.action_settings, menu.getItem(0).getItemId());
	}

	@Test
	public void languageButtonsSwapTheImagesOfThePageOnShow() {
		// Showing page 1 first makes its fragment view exist before the language changes.
		click(R.id.button2);
		View overview = page(1);
		assertEquals(R.drawable.concept_th, shown(overview, R.id.imgConcept));
		// Switching language reloads the images of the page already on show, not only those of
		// pages shown later.
		click(R.id.btnEng);
		assertEquals(R.drawable.language1_crop, shown(activity.getWindow().getDecorView(), R.id.imgLanguage));
		assertEquals(R.drawable.concept, shown(overview, R.id.imgConcept));
		assertEquals(R.drawable.x_meter, shown(overview, R.id.imgXMeter));
		click(R.id.btnThai);
		assertEquals(R.drawable.language_crop, shown(activity.getWindow().getDecorView(), R.id.imgLanguage));
		assertEquals(R.drawable.concept_th, shown(overview, R.id.imgConcept));

		// The language already chosen changes nothing.
		((ImageView) overview.findViewById(R.id.imgConcept)).setImageDrawable(null);
		click(R.id.btnThai);
		assertNull(((ImageView) overview.findViewById(R.id.imgConcept)).getDrawable());
	}

	@Test
	public void menuButtonsGoToTheirPagesAndHideTheLogoOnAccessories() {
		int[] buttons = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5};
		// Button i goes to page pages[i]: buttons 1 to 5 lead to pages 0, 1, 2, 4 and 9.
		int[] pages = {0, 1, 2, 4, 9};
		// Going from the last button to the first, the first click jumps forward to 9 and each
		// later click moves to a lower page, ending on page 0.
		for (int i = pages.length - 1; i >= 0; i--) {
			click(buttons[i]);
			assertEquals(pages[i], activity.mViewPager.getCurrentItem());
			// Only the accessories page at index 4 hides both logos.
			int logo = pages[i] == 4 ? View.INVISIBLE : View.VISIBLE;
			assertEquals(logo, activity.findViewById(R.id.imgLogo1).getVisibility());
			assertEquals(logo, activity.findViewById(R.id.imgLogo2).getVisibility());
		}

		// Leaving the overview closes its open detail.
		click(R.id.button2);
		// Opening a panel hides the overview's buttons, so seeing them again proves the panel
		// closed.
		page(1).findViewById(R.id.btnCombi).performClick();
		idle(600);
		assertEquals(View.INVISIBLE, page(1).findViewById(R.id.button_layout).getVisibility());
		click(R.id.button3);
		idle(600);
		// Going to page 2 by its menu button is the page change that has to shrink the combi panel
		// back to width 0.
		assertEquals(0, page(1).findViewById(R.id.combi_layout).getLayoutParams().width);
		assertEquals(View.VISIBLE, page(1).findViewById(R.id.button_layout).getVisibility());
	}

	@Test
	public void swipeMovesThePagesImagesAtTheirMultiplesOfTheScroll() {
		View pager = activity.mViewPager;
		// Before the first page selection the pager leaves a touch down to its pages.
		MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 300, 0);
		// Returning false means the pager does not take the touch for itself, so the page gets it.
		assertFalse(activity.mViewPager.onInterceptTouchEvent(down));
		touch(pager, MotionEvent.ACTION_DOWN, 1100, 300);
		// Drags 900 px to the left in 50 px steps without lifting, so the pager stops between
		// pages 0 and 1.
		for (int x = 1050; x >= 200; x -= 50) {
			touch(pager, MotionEvent.ACTION_MOVE, x, 300);
		}
		// The home logo moves left at twice the scroll, so half of its negative x is the scroll in
		// pixels; a positive offset proves the drag scrolled.
		float offset = -page(0).findViewById(R.id.imgLogo).getX() / 2;
		assertTrue(offset > 0);
		// Taking dp(1280) as the page width, dp(1280) - offset is how far page 1's left edge still
		// is from the screen; imgLifeUnblock sits at 3 times that and imgConcept at 1.5 times,
		// within 1 px. For example, at density 1 with offset 400, 3 × 880 gives 2640.
		assertEquals(3 * (dp(1280) - offset), page(1).findViewById(R.id.imgLifeUnblock).getX(), 1);
		assertEquals(1.5f * (dp(1280) - offset), page(1).findViewById(R.id.imgConcept).getX(), 1);
		// Lifting ends the swipe, and the pager settles on page 1.
		touch(pager, MotionEvent.ACTION_UP, 200, 300);
		assertEquals(1, activity.mViewPager.getCurrentItem());
		// Even after a page has been selected, a fresh down still goes to the page.
		assertFalse(activity.mViewPager.onInterceptTouchEvent(down));

		// Jumping without smooth scrolling means the next drag starts at rest on page 5.
		activity.mViewPager.setCurrentItem(5, false);
		touch(pager, MotionEvent.ACTION_DOWN, 1100, 300);
		for (int x = 1050; x >= 700; x -= 50) {
			touch(pager, MotionEvent.ACTION_MOVE, x, 300);
		}
		// imgTextAccessories2 moves left at three times the scroll, so a third of its negative x
		// gives the offset back.
		offset = -page(5).findViewById(R.id.imgTextAccessories2).getX() / 3;
		assertTrue(offset > 0);
		// On page 5 the background trails at 1.5 times the scroll; page 6's motor and text come in
		// at 3 and 2 times the distance that remains.
		assertEquals(-1.5f * offset, page(5).findViewById(R.id.imgAccessories2Bg).getX(), 1);
		assertEquals(3 * (dp(1280) - offset), page(6).findViewById(R.id.imgMotorAccessories3).getX(), 1);
		assertEquals(2 * (dp(1280) - offset), page(6).findViewById(R.id.imgTextAccessories3).getX(), 1);
	}

	@Test
	public void overviewButtonOpensItsPanelUntilATouchOnThePage() {
		click(R.id.button2);
		View overview = page(1);
		// Thai is still chosen at start, so the panel image is the _th one.
		assertEquals(R.drawable.combi_th, shown(overview, R.id.imgCombi));
		overview.findViewById(R.id.btnCombi).performClick();
		// The header and buttons are hidden as soon as the click lands, before the width animation
		// has run.
		assertEquals(View.INVISIBLE, overview.findViewById(R.id.header_layout).getVisibility());
		assertEquals(View.INVISIBLE, overview.findViewById(R.id.button_layout).getVisibility());
		idle(600);
		// After 600 ms the panel has opened to its full 500 dp.
		assertEquals(dp(500), overview.findViewById(R.id.combi_layout).getLayoutParams().width);

		// A second button while a panel is open is ignored.
		overview.findViewById(R.id.btnEngine).performClick();
		idle(600);
		// The engine panel stays at width 0 while the combi panel is open.
		assertEquals(0, overview.findViewById(R.id.engine_layout).getLayoutParams().width);

		// A down anywhere on the page closes the open panel and shows the header and buttons
		// again.
		touch(overview, MotionEvent.ACTION_DOWN, 100, 100);
		idle(600);
		assertEquals(0, overview.findViewById(R.id.combi_layout).getLayoutParams().width);
		assertEquals(View.VISIBLE, overview.findViewById(R.id.header_layout).getVisibility());
		assertEquals(View.VISIBLE, overview.findViewById(R.id.button_layout).getVisibility());
	}

	@Test
	public void colourChartButtonOpensItsPanelUntilATouchOnThePage() {
		click(R.id.button3);
		View chart = page(2);
		assertEquals(R.drawable.upside_down_th, shown(chart, R.id.imgUpside));
		chart.findViewById(R.id.btnUpsideDown).performClick();
		assertEquals(View.INVISIBLE, chart.findViewById(R.id.button_layout).getVisibility());
		idle(600);
		// The chart's panel opens to 700 dp; only its buttons are hidden while it is open.
		assertEquals(dp(700), chart.findViewById(R.id.upside_down_layout).getLayoutParams().width);
		touch(chart, MotionEvent.ACTION_DOWN, 100, 100);
		idle(600);
		assertEquals(0, chart.findViewById(R.id.upside_down_layout).getLayoutParams().width);
		assertEquals(View.VISIBLE, chart.findViewById(R.id.button_layout).getVisibility());
	}

	@Test
	public void dragAndColourButtonsStepThroughThe360Frames() {
		// Page 3 has no menu button among those used here, so the pager is moved directly.
		activity.mViewPager.setCurrentItem(3);
		View view = page(3);
		View drag = view.findViewById(R.id.btnDrag);
		assertEquals(R.drawable.zoomer_x_red_01, shown(view, R.id.imgMotor360));
		touch(drag, MotionEvent.ACTION_DOWN, 500, 200);
		touch(drag, MotionEvent.ACTION_MOVE, 480, 200);
		touch(drag, MotionEvent.ACTION_MOVE, 460, 200);
		// The frames fit one step per 20 px left of the down point: 40 px left gives 03.
		assertEquals(R.drawable.zoomer_x_red_03, shown(view, R.id.imgMotor360));
		touch(drag, MotionEvent.ACTION_MOVE, 470, 200);
		// Back to 30 px left of the down point, the frame drops to 02.
		assertEquals(R.drawable.zoomer_x_red_02, shown(view, R.id.imgMotor360));
		touch(drag, MotionEvent.ACTION_UP, 470, 200);

		view.findViewById(R.id.btnBlue).performClick();
		// Choosing a colour goes back to that colour's first frame and its _th text image while
		// Thai is chosen.
		assertEquals(R.drawable.zoomer_x_blue_01, shown(view, R.id.imgMotor360));
		assertEquals(R.drawable.text_blue_black_th, shown(view, R.id.imgTextColor));
		// Compared in pixels from dp(623), within 1 px for rounding.
		assertEquals(dp(623), view.findViewById(R.id.imgSlider).getX(), 1);
		click(R.id.btnEng);
		// The colour text follows the language too, changing to the image without _th.
		assertEquals(R.drawable.text_blue_black, shown(view, R.id.imgTextColor));
	}

	@Test
	public void the360FrameIsHeldAtTheFirstAndLast() {
		activity.mViewPager.setCurrentItem(3);
		View view = page(3);
		View drag = view.findViewById(R.id.btnDrag);
		touch(drag, MotionEvent.ACTION_DOWN, 500, 200);
		touch(drag, MotionEvent.ACTION_MOVE, 520, 200);
		// A move to the right of the down point keeps the first frame and goes no lower.
		assertEquals(R.drawable.zoomer_x_red_01, shown(view, R.id.imgMotor360));
		view.findViewById(R.id.btnGreen).performClick();
		for (int x = 500; x >= 440; x -= 20) {
			touch(drag, MotionEvent.ACTION_MOVE, x, 200);
		}
		assertEquals(R.drawable.zoomer_x_green_04, shown(view, R.id.imgMotor360));
		assertEquals(R.drawable.text_green_black_th, shown(view, R.id.imgTextColor));
	}

	@Test
	public void accessoriesDetailHidesOnTapAndShowsWhenThePageIsSelected() {
		click(R.id.button4);
		View accessories = page(4);
		assertEquals(R.drawable.bg_h2c_th, shown(accessories, R.id.imgText));
		accessories.findViewById(R.id.imgText).performClick();
		assertEquals(View.INVISIBLE, accessories.findViewById(R.id.imgText).getVisibility());
		// Leaving first means that coming back through button4 is a new selection of page 4, and
		// that selection is what shows the text again.
		activity.mViewPager.setCurrentItem(5);
		click(R.id.button4);
		assertEquals(View.VISIBLE, accessories.findViewById(R.id.imgText).getVisibility());
		click(R.id.btnEng);
		assertEquals(R.drawable.bg_h2c_en, shown(accessories, R.id.imgText));
	}

	@Test
	public void accessoriesPagesShowTheirLanguagesText() {
		int[] views = {R.id.imgTextAccessories2, R.id.imgTextAccessories3, R.id.imgTextAccessories4,
				R.id.imgTextAccessories5};
		int[] thai = {R.drawable.text_zoomer_x_collection_th, R.drawable.text_zoomer_x_kitaco_th,
				R.drawable.text_free_style_part_th, R.drawable.text_zoomer_x_chrome_th};
		int[] english = {R.drawable.text_zoomer_x_collection, R.drawable.text_zoomer_x_kitaco,
				R.drawable.text_free_style_part, R.drawable.text_zoomer_x_chrome};
		// Each page is built before it is shown, so on selection it takes up the language chosen
		// on the page before.
		boolean thaiChosen = true;
		for (int i = 0; i < views.length; i++) {
			activity.mViewPager.setCurrentItem(5 + i);
			// Before the click, the page shows the language chosen on the page before it.
			assertEquals(thaiChosen ? thai[i] : english[i], shown(page(5 + i), views[i]));
			thaiChosen = !thaiChosen;
			// The language flips on each page, so neighbouring pages are checked in opposite
			// languages and each page's swap on the spot is checked once.
			click(thaiChosen ? R.id.btnThai : R.id.btnEng);
			assertEquals(thaiChosen ? thai[i] : english[i], shown(page(5 + i), views[i]));
		}
	}

	@Test
	public void specificationShowsItsTextAndContactGoesToTheLastPage() {
		click(R.id.button5);
		assertEquals(R.drawable.text_specification_th, shown(page(9), R.id.imgTextSpec));
		click(R.id.btnEng);
		assertEquals(R.drawable.text_specification, shown(page(9), R.id.imgTextSpec));
		// On the specification page, btnContact moves the pager to the last page.
		click(R.id.btnContact);
		assertEquals(10, activity.mViewPager.getCurrentItem());
	}

	@Test
	public void contactButtonsOpenTheirAddressesAndTheOthersNothing() {
		activity.mViewPager.setCurrentItem(10);
		// Entry id - 1 holds what the view with id id must open; null means no activity may start.
		String[] addresses = {null, "http://www.brand-site.example/dealers/dealer-search.asp", null,
				"http://www.youtube.com/user/BrandChannel",
				"https://www.facebook.com/brandpage?ref=ts&fref=ts", "http://www.brand-site.example"};
		for (int id = 1; id <= addresses.length; id++) {
			page(10).findViewById(id).performClick();
			// getNextStartedActivity takes the recorded intent off the list, so each click is
			// checked on its own and nothing is left over for the next button.
			Intent started = shadowOf(activity).getNextStartedActivity();
			if (addresses[id - 1] == null) {
				assertNull(started);
			} else {
				// Each address opens as a view action whose data is that exact string.
				assertEquals(Intent.ACTION_VIEW, started.getAction());
				assertEquals(addresses[id - 1], started.getDataString());
			}
		}
	}
}
