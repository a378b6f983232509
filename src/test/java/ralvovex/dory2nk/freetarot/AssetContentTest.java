/*
 * Drives the love, career and Chinese compatibility screens, the Chinese zodiac screen and the
 * daily love tarot screen through Robolectric. It checks what they show against the XML files in
 * assets, which are read separately here with a DOM parser. The three pair screens share one
 * routine that picks two signs, presses Result and compares the result with the nested element for
 * that ordered pair. The tarot test first sets ConfigUtil's static draw fields, because they
 * outlive one activity and decide what a reopened screen shows.
 */
package ralvovex.dory2nk.freetarot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ralvovex.dory2nk.freetarot.ContentTest.image;
import static ralvovex.dory2nk.freetarot.ContentTest.text;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import javax.xml.parsers.DocumentBuilderFactory;

import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.w3c.dom.Element;

/**
 * The screens that read the XML files in assets, each run the way the app reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public class AssetContentTest {

	/** The text of element path[0] number index[0], inside it path[1] number index[1], and so on. */
	private static String asset(String file, String[] path, int... index) throws Exception {
		// The whole file is parsed on each call. path and index must be the same length, and an
		// element missing at any level leaves element null, so the next lookup throws a
		// NullPointerException.
		Element element = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(RuntimeEnvironment.getApplication().getAssets().open(file)).getDocumentElement();
		for (int i = 0; i < path.length; i++) {
			element = (Element) element.getElementsByTagName(path[i]).item(index[i]);
		}
		// The result is the first text element anywhere below the last element reached. For
		// example, path {horo_left, horo_right} with index 4, 9 gives the text of the tenth
		// horo_right inside the fifth horo_left.
		return element.getElementsByTagName("text").item(0).getTextContent();
	}

	private static void pick(Activity screen, int spinner, int position) {
		((Spinner) screen.findViewById(spinner)).setSelection(position);
		// Idling the main looper lets the screen's selection listener run before the caller reads
		// the result.
		ShadowLooper.idleMainLooper();
	}

	private void showsTheOrderedPairsText(Class<? extends Activity> screen, String file) throws Exception {
		String[] pair = { "horo_left", "horo_right" };
		Activity compare = Robolectric.buildActivity(screen).setup().visible().get();
		// Positions 4 and 9 differ, so swapping them later shows whether the text depends on the
		// order of the pair.
		pick(compare, R.id.spinner1, 4);
		pick(compare, R.id.spinner2, 9);
		compare.findViewById(R.id.btnKQ).performClick();
		assertEquals(asset(file, pair, 4, 9), text(compare, R.id.txtTitleTuonghop));

		pick(compare, R.id.spinner1, 9);
		// Changing either spinner must clear the shown result until Result is pressed again.
		assertEquals("", text(compare, R.id.txtTitleTuonghop));
		pick(compare, R.id.spinner2, 4);
		compare.findViewById(R.id.btnKQ).performClick();
		String reversed = text(compare, R.id.txtTitleTuonghop);
		assertEquals(asset(file, pair, 9, 4), reversed);
		// The reversed pair must give different text, which proves the screen does not treat the
		// pair as unordered.
		assertNotEquals(asset(file, pair, 4, 9), reversed);
	}

	@Test
	public void loveCompatibilityShowsThePairsText() throws Exception {
		showsTheOrderedPairsText(LoveCompareActivity.class, "love.xml");
	}

	@Test
	public void careerCompatibilityShowsThePairsText() throws Exception {
		showsTheOrderedPairsText(CareerActivity.class, "career.xml");
	}

	@Test
	public void chineseLoveShowsThePairsText() throws Exception {
		showsTheOrderedPairsText(ChinaLoveActivity.class, "chineselove.xml");
	}

	@Test
	public void chineseZodiacShowsTheTurnedAnimalsYearsAndText() throws Exception {
		Activity china = Robolectric.buildActivity(ChinaActivity.class).setup().visible().get();
		ViewGroup zodiac = (ViewGroup) china.findViewById(R.id.zodiac);
		ViewGroup dates = (ViewGroup) china.findViewById(R.id.dates);
		// The wheel opens on Ox, showing Rat, Ox and Tiger; a tap on Tiger turns it there.
		zodiac.getChildAt(2).performClick();
		assertEquals(2, ((WheelView) zodiac).getCurrentItem());
		String years = "";
		for (int i = 0; i < dates.getChildCount(); i++) {
			years += ((TextView) dates.getChildAt(i)).getText() + " ";
		}
		assertTrue(years, years.contains("02/09/1986-01/28/1987") && years.contains("02/14/2010-02/02/2011"));
		assertTrue(years, !years.contains("1985"));

		china.findViewById(R.id.btnKQ).performClick();
		// The screen appends a newline after the asset text, and element 2 of chinesehoro belongs
		// to wheel item 2.
		assertEquals(asset("number.xml", new String[] { "chinesehoro" }, 2) + "\n", text(china, R.id.txtPet));
		assertTrue(text(china, R.id.txtPet).startsWith("Tiger"));
	}

	@Test
	public void dailyLoveTarotKeepsTheCardsReadingAndSharesItsName() throws Exception {
		// Both statics are set to -1 before the first screen opens. The asserts below show that
		// the screen then stores its card and its reading index in them.
		ConfigUtil.TarotLove = ConfigUtil.TarotLoveContent = -1;
		Activity love = Robolectric.buildActivity(DailyTarotLoveActivity.class).setup().get();
		// Card images are named c followed by the card number, so c12 gives card 12.
		int card = Integer.parseInt(image(love, R.id.img_title).substring(1));
		assertEquals(card, ConfigUtil.TarotLove);
		// The expected reading is mean number TarotLoveContent inside card number card, so the
		// text the screen picked can be checked against the file.
		String reading = asset("tarotlove.xml", new String[] { "card", "mean" }, card, ConfigUtil.TarotLoveContent);
		assertEquals(reading, text(love, R.id.txtLoveTarot));
		String name = text(love, R.id.txt_Title_tarot);
		assertTrue(name, name.length() > 3);

		// A second screen in the same process must show the same card, name and reading, since the
		// statics still hold the first draw.
		Activity again = Robolectric.buildActivity(DailyTarotLoveActivity.class).setup().get();
		assertEquals("c" + card, image(again, R.id.img_title));
		assertEquals(name, text(again, R.id.txt_Title_tarot));
		assertEquals(reading, text(again, R.id.txtLoveTarot));

		again.findViewById(R.id.sendRequestButton).performClick();
		// Share starts a chooser, and the intent wrapped in it carries the text. That text must
		// begin with the feature label, the card name and the reading, each followed by a newline.
		String shared = shadowOf(again).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT)
				.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(shared.startsWith("Daily Tarot: " + name + "\n" + reading + "\n"));
	}
}
