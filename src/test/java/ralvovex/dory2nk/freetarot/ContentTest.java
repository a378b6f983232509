/*
 * Runs the database-backed screens under Robolectric the way a user reaches them, following each
 * started intent into the next screen. It checks what they show against rows read straight from
 * freetarot.db. The static helpers row, next, text and image are also used by the other test
 * classes. Before each test the daily draw statics in ConfigUtil are set to -1. The daily tests
 * then check that each day's draw survives a reopened screen and is what the share intent carries.
 * row only works after a screen has opened the database, because DatabaseAccess builds it on first
 * open.
 */
package ralvovex.dory2nk.freetarot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The screens that read the app's database, each run the way the app reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {

	@Before
	public void newProcess() {
		// These statics live as long as the process, so each test sets them back to -1 instead of
		// inheriting an earlier test's draws.
		ConfigUtil.Tarot_Yesterday = ConfigUtil.Tarot_Today = ConfigUtil.Tarot_Tomorrow = -1;
		ConfigUtil.Hexa_Yesterday = ConfigUtil.Hexa_Today = ConfigUtil.Hexa_Tomorrow = -1;
	}

	/** A row read straight from the database the screens built. */
	static String row(String sql, Object arg) {
		// Opens a separate read-only connection to the file that the screens' DatabaseAccess
		// created, which fails if no screen has built it yet.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(
				RuntimeEnvironment.getApplication().getDatabasePath("freetarot.db").getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		Cursor c = db.rawQuery(sql, new String[] { String.valueOf(arg) });
		// A missing row fails the test here, where readFirst would instead return an empty string.
		assertTrue("no row for " + arg, c.moveToFirst());
		String value = c.getString(0);
		c.close();
		db.close();
		return value;
	}

	static Activity next(Activity from) {
		// Takes the next intent the activity started that has not yet been taken. It builds the
		// activity class named there with that intent, so the extras arrive, and runs it through
		// setup.
		Intent intent = shadowOf(from).getNextStartedActivity();
		try {
			return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class), intent).setup().get();
		} catch (ClassNotFoundException e) {
			// A class name the test runtime cannot load fails the test as an assertion.
			throw new AssertionError(e);
		}
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The resource name of the image an ImageView shows, such as "c12" or "hx5". */
	static String image(Activity a, int id) {
		// The drawable's shadow keeps the resource id it was loaded from, and the entry name of
		// that id is the image's file name.
		return a.getResources().getResourceEntryName(
				shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId());
	}

	/**
	 * Clicks each aspect button in turn; this assumes the button ids and the mean table numbers
	 * both run consecutively from firstButton and firstMean. For each button it opens the card
	 * grid, taps position 5 and checks the shown card's reading against table mean<n>.
	 */
	private void readsEachAspect(Class<? extends Activity> menu, int firstButton, int firstMean, int count) {
		Activity tarot = Robolectric.buildActivity(menu).setup().get();
		for (int mean = firstMean; mean < firstMean + count; mean++) {
			int button = firstButton + mean - firstMean;
			tarot.findViewById(button).performClick();
			Activity cards = next(tarot);
			GridView grid = (GridView) cards.findViewById(R.id.grViewbai);
			// The card grid must offer 22 cards.
			assertEquals(22, grid.getAdapter().getCount());
			grid.performItemClick(null, 5, 0);
			Activity shown = next(cards);
			int card = Integer.parseInt(image(shown, R.id.imgViewBai).substring(1));
			String reading = text(shown, R.id.txtBaiContent);
			assertFalse(reading.isEmpty());
			// Image numbers start at c0 while the mean table ids start at 1, so a shown c5 is row
			// id 6.
			assertEquals(row("select contents from mean" + mean + " where id=?", card + 1), reading);
		}
	}

	@Test
	public void tarotShowsTheAspectsReadingOfTheShownCard() {
		// TarotActivity's six buttons read tables mean1 to mean6, and Tarot2Activity's four
		// buttons continue with mean7 to mean10.
		readsEachAspect(TarotActivity.class, R.id.btnMean1, 1, 6);
	}

	@Test
	public void tarot2ShowsTheAspectsReadingOfTheShownCard() {
		readsEachAspect(Tarot2Activity.class, R.id.btnMean7, 7, 4);
	}

	private static final String[] MAJOR = { "The Fool", "The Magician", "The High Priestess", "The Empress",
			"The Emperor", "The Hierophant", "The Lovers", "The Chariot", "Justice", "The Hermit",
			"Wheel of Fortune", "Strength", "The Hanged Man", "Death", "Temperance", "The Devil", "The Tower",
			"The Star", "The Moon", "The Sun", "Judgement", "The World" };
	private static final String[] RANKS = { "Ace", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight",
			"Nine", "Ten", "Page", "Knight", "Queen", "King" };
	private static final String[] SUITS = { "Wands", "Cups", "Swords", "Pentacles" };

	/** Checks that name, meaning and image show one card, and returns that card. */
	private int shownCard(Activity daily) {
		int card = Integer.parseInt(image(daily, R.id.img_title).substring(1));
		// Cards 0 to 21 are named from MAJOR, and from 22 on each suit takes 14 cards. For
		// example, card 37 gives 37 - 22 = 15: rank 15 % 14 = 1 (Two) of suit 15 / 14 = 1 (Cups).
		String name = card < 22 ? MAJOR[card] : RANKS[(card - 22) % 14] + " of " + SUITS[(card - 22) / 14];
		assertEquals(name, text(daily, R.id.txt_Title_tarot));
		// The tarot table's id equals the image number directly, unlike the mean tables.
		assertEquals(row("select contents from tarot where id=?", card), text(daily, R.id.txtTarot));
		return card;
	}

	/**
	 * Lets one routine check both daily screens, each test passing its own way to read and
	 * validate what is shown.
	 */
	private interface Draw {
		/** Checks that what the screen shows belongs to one draw, and returns that draw. */
		int shown(Activity daily);
	}

	/**
	 * Yesterday, Today and Tomorrow each show their own draw, a reopened screen shows the same
	 * ones, and the share text carries the shown title and text.
	 */
	private void keepsEachDaysDrawAndSharesIt(Class<? extends Activity> screen, Draw draw, String feature,
			int titleId, int textId) {
		// Reads today's draw on opening and each other day's draw after its button. Pressing Today
		// must bring back the first draw.
		Activity daily = Robolectric.buildActivity(screen).setup().get();
		int today = draw.shown(daily);
		daily.findViewById(R.id.btnYesterday).performClick();
		int yesterday = draw.shown(daily);
		daily.findViewById(R.id.btnTomorrow).performClick();
		int tomorrow = draw.shown(daily);
		daily.findViewById(R.id.btnToDay).performClick();
		assertEquals(today, draw.shown(daily));

		// A new screen instance must show the same three draws, so each day's result is kept
		// outside the activity.
		Activity again = Robolectric.buildActivity(screen).setup().get();
		assertEquals(today, draw.shown(again));
		again.findViewById(R.id.btnYesterday).performClick();
		assertEquals(yesterday, draw.shown(again));
		again.findViewById(R.id.btnTomorrow).performClick();
		assertEquals(tomorrow, draw.shown(again));

		again.findViewById(R.id.sendRequestButton).performClick();
		// Only the start of the share text is checked: the feature label, then the shown title and
		// the shown text, each ending in a newline.
		String shared = shadowOf(again).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT)
				.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(shared.startsWith(feature + ": " + text(again, titleId) + "\n" + text(again, textId) + "\n"));
	}

	@Test
	public void dailyTarotKeepsEachDaysCardAndSharesIt() {
		// Tomorrow's card is taken as drawn already: The Devil, whose image once showed another card.
		ConfigUtil.Tarot_Tomorrow = 15;
		keepsEachDaysDrawAndSharesIt(DailyTarotActivity.class, this::shownCard, "Daily Tarot",
				R.id.txt_Title_tarot, R.id.txtTarot);
	}

	/** Checks that name, meaning and image show one hexagram, and returns it. */
	private int shownHexagram(Activity daily) {
		// Hexagram images are named hx plus the number, so substring(2) of hx5 gives 5, which is
		// also the row id in hexa.
		int hexagram = Integer.parseInt(image(daily, R.id.img_title).substring(2));
		assertEquals(row("select name from hexa where id=?", hexagram), text(daily, R.id.txt_Title_Hexa));
		// The title starts with the number and a period, so hexagram 5's title starts with "5. ".
		assertTrue(text(daily, R.id.txt_Title_Hexa).startsWith(hexagram + ". "));
		assertEquals(row("select contents from hexa where id=?", hexagram), text(daily, R.id.txtHexa));
		return hexagram;
	}

	@Test
	public void dailyHexagramKeepsEachDaysHexagramAndSharesIt() {
		keepsEachDaysDrawAndSharesIt(DailyHexaActivity.class, this::shownHexagram, "Daily Hexagram",
				R.id.txt_Title_Hexa, R.id.txtHexa);
	}

	@Test
	public void yearlyHoroscopeShowsTheTappedSignsYear() {
		Activity year = Robolectric.buildActivity(YearActivity.class).setup().get();
		GridView grid = (GridView) year.findViewById(R.id.grid_LoveScope);
		// Position 4 is the fifth sign, and its text is row 5 of sao, because the position is
		// zero-based.
		grid.performItemClick(null, 4, 0);
		Activity leo = next(year);
		assertEquals("Leo \n July 23 - Aug. 22", text(leo, R.id.txtSaoTitle));
		assertEquals("leo", image(leo, R.id.imgViewSao));
		assertEquals(row("select contents from sao where id=?", 5), text(leo, R.id.txtSaoContent));
		assertTrue(text(leo, R.id.txtSaoContent).length() > 40);
	}

	@Test
	public void dreamDictionaryShowsTheChosenLettersEntry() {
		Activity dream = Robolectric.buildActivity(DreamActivity.class).setup().visible().get();
		// Letter A's entry is only in place after the main looper has run once the screen is
		// visible.
		ShadowLooper.idleMainLooper();
		assertEquals(row("select contents from giacmo where letter=?", "A"), text(dream, R.id.txtNoidung));
		Spinner letters = (Spinner) dream.findViewById(R.id.spChuCai);
		// Position 22 of the letter spinner must show an entry starting with "Water: ", so the
		// spinner's order has to match the giacmo letters.
		letters.setSelection(22);
		ShadowLooper.idleMainLooper();
		assertTrue(text(dream, R.id.txtNoidung).startsWith("Water: "));
	}
}
