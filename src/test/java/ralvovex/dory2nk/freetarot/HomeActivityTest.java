/*
 * Checks HomeActivity's feature buttons and options menu through Robolectric shadows, which record
 * started intents instead of launching anything. The field initializer builds one visible home
 * screen for each test. Each click's intent is taken with getNextStartedActivity, so the next
 * check sees only its own.
 */
package ralvovex.dory2nk.freetarot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	private final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();

	@Test
	public void eachFeatureButtonStartsItsScreen() {
		// Each row pairs a button id with the activity that button must start. Features 12 and 13
		// both lead to ChinaActivity, and 9 and 19 both lead to NumberDailyActivity; features 17
		// and 18 are not checked.
		Object[][] routes = {
				{ R.id.home_btn_feature1, YearActivity.class },
				{ R.id.home_btn_feature2, DailyActivity.class },
				{ R.id.home_btn_feature3, TarotActivity.class },
				{ R.id.home_btn_feature4, DailyTarotActivity.class },
				{ R.id.home_btn_feature5, LoveCompareActivity.class },
				{ R.id.home_btn_feature6, DailyLoveActivity.class },
				{ R.id.home_btn_feature7, DailyHexaActivity.class },
				{ R.id.home_btn_feature8, DreamActivity.class },
				{ R.id.home_btn_feature9, NumberDailyActivity.class },
				{ R.id.home_btn_feature10, CareerActivity.class },
				{ R.id.home_btn_feature11, DailyTarotLoveActivity.class },
				{ R.id.home_btn_feature12, ChinaActivity.class },
				{ R.id.home_btn_feature13, ChinaActivity.class },
				{ R.id.home_btn_feature14, ChinaLoveActivity.class },
				{ R.id.home_btn_feature15, Tarot2Activity.class },
				{ R.id.home_btn_feature16, LoveScopeActivity.class },
				{ R.id.home_btn_feature19, NumberDailyActivity.class } };
		for (Object[] route : routes) {
			// performClick returns false when the view has no click listener, so a button the
			// dashboard does not route fails here.
			assertTrue(home.findViewById((Integer) route[0]).performClick());
			Intent started = shadowOf(home).getNextStartedActivity();
			assertEquals(((Class<?>) route[1]).getName(), started.getComponent().getClassName());
		}
	}

	@Test
	public void optionsMenuSharesOpensPolicyAndExits() {
		ShadowActivity shadow = shadowOf(home);
		// clickMenuItem returns true when the menu handles the item. Share must start a chooser
		// that wraps a text intent.
		assertTrue(shadow.clickMenuItem(R.id.share));
		Intent chooser = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text.startsWith(home.getString(R.string.sns_share)));
		// The shared text must begin with the sns_share string and end with the store page address
		// for this package.
		assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=ralvovex.dory2nk.freetarot"));

		assertTrue(shadow.clickMenuItem(R.id.policy));
		Intent policy = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, policy.getAction());
		// The policy item must open a view intent for a fixed address.
		assertEquals(Uri.parse("http://legal.calldorado.com/"), policy.getData());

		assertTrue(shadow.clickMenuItem(R.id.exit));
		// Exit must finish the home activity.
		assertTrue(home.isFinishing());
	}
}
