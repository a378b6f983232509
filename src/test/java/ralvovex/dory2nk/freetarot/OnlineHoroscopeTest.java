/*
 * Tests the screens that fetch horoscope pages over HTTP. Before each test a local HttpServer is
 * started from HoroscopeServer, and the JVM's plain http traffic is routed to it through the
 * http.proxyHost and http.proxyPort properties. Each screen gets its page through a Handler
 * message. The helpers therefore poll by idling the main looper and sleeping until the expected
 * text or dialog appears, and give up after 200 rounds of 50 ms. Expected prefixes are built from
 * today's date when the test runs. Some tests point the proxy at a closed port or a silent one, to
 * cover a failed fetch and a screen left while its fetch hangs.
 */
package ralvovex.dory2nk.freetarot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static ralvovex.dory2nk.freetarot.ContentTest.image;
import static ralvovex.dory2nk.freetarot.ContentTest.next;
import static ralvovex.dory2nk.freetarot.ContentTest.text;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Locale;

import horoscope.HoroscopeServer;
import kankan.wheel.widget.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The screens that fetch horoscope pages, with the stand-in server as the JVM's http proxy.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineHoroscopeTest {
	private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US);
	private static final LocalDate TODAY = LocalDate.now();
	/**
	 * WEEK names the Monday of the current week; on a Thursday, for example, it uses the date
	 * three days earlier.
	 */
	private static final String WEEK = "Week of " + TODAY.with(DayOfWeek.MONDAY).format(DAY);
	private static final String MONTH = TODAY.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US));

	private HttpServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, which is then read back for the proxy setting.
		server = HoroscopeServer.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@After
	public void stopServer() {
		server.stop(0);
		// Clearing both properties stops later tests from sending requests to the stopped server.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/** Runs the main looper until the view's text starts with prefix, as the fetch's handler sets it. */
	private static String await(Activity screen, int id, String prefix) throws InterruptedException {
		// 200 rounds of 50 ms give the page about ten seconds to arrive before the test fails.
		for (int i = 0; i < 200; i++) {
			ShadowLooper.idleMainLooper();
			String shown = text(screen, id);
			if (shown.startsWith(prefix)) {
				return shown;
			}
			Thread.sleep(50);
		}
		fail("never showed " + prefix + ", but " + text(screen, id));
		return null;
	}

	/** Today's page on opening, then each period button's page, then today's again. */
	private void periodButtonsShowTheirPages(Activity details, int textId, String sign) throws Exception {
		// Each period's page starts with its date label and then the sign's text, so the prefix
		// alone shows which page arrived.
		await(details, textId, TODAY.format(DAY) + " - " + sign);
		details.findViewById(R.id.btnYesterday).performClick();
		await(details, textId, TODAY.minusDays(1).format(DAY) + " - " + sign);
		details.findViewById(R.id.btnTomorrow).performClick();
		await(details, textId, TODAY.plusDays(1).format(DAY) + " - " + sign);
		details.findViewById(R.id.btnThisWeek).performClick();
		await(details, textId, WEEK + " - " + sign);
		details.findViewById(R.id.btnThisMonth).performClick();
		String month = await(details, textId, MONTH + " - " + sign);
		details.findViewById(R.id.btnToDay).performClick();
		String today = await(details, textId, TODAY.format(DAY) + " - " + sign);
		// The month page and today's page must differ in full, not only in their prefixes.
		assertTrue(!today.equals(month));

		details.findViewById(R.id.sendRequestButton).performClick();
		String shared = shadowOf(details).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT)
				.getStringExtra(Intent.EXTRA_TEXT);
		// The feature label in front of the title is not checked, hence contains; the title and
		// today's page must follow it, each ending in a newline.
		assertTrue(shared, shared.contains(": " + text(details, R.id.txtSaoTitle) + "\n" + today + "\n"));
	}

	private static Activity tapSign(Class<? extends Activity> grid, int position) {
		Activity signs = Robolectric.buildActivity(grid).setup().visible().get();
		GridView view = (GridView) signs.findViewById(R.id.grid_LoveScope);
		// Each sign grid must hold twelve signs, so positions 0 to 11 are valid.
		assertEquals(12, view.getAdapter().getCount());
		view.performItemClick(null, position, 0);
		return next(signs);
	}

	@Test
	public void dailyHoroscopeShowsEachPeriodsPage() throws Exception {
		Activity gemini = tapSign(DailyActivity.class, 2);
		periodButtonsShowTheirPages(gemini, R.id.txtDetails, "Gemini, a ");
		assertEquals("Gemini \n May 21 - June 21", text(gemini, R.id.txtSaoTitle));
		assertEquals("gemini", image(gemini, R.id.img_title));
	}

	@Test
	public void dailyLoveHoroscopeShowsEachPeriodsPage() throws Exception {
		Activity scorpio = tapSign(DailyLoveActivity.class, 7);
		periodButtonsShowTheirPages(scorpio, R.id.txtDetails_love, "Scorpio in love: ");
		assertEquals("scorpio", image(scorpio, R.id.img_title_love));
	}

	@Test
	public void loveScopeShowsTheTappedSignsPage() throws Exception {
		Activity pisces = tapSign(LoveScopeActivity.class, 11);
		await(pisces, R.id.txtDetails_love, TODAY.format(DAY) + " - Pisces in love: ");
		assertEquals("Today", text(pisces, R.id.txtTitle_love));
		assertEquals("pisces", image(pisces, R.id.img_title));
	}

	/** Turns the wheels to the date and presses Result. */
	private static void pickBirthDate(Activity numbers, int year, int month, int day) {
		// The year wheel starts 90 years before the current year, so a year is item year -
		// firstYear. The month and day wheels are zero-based.
		int firstYear = Calendar.getInstance().get(Calendar.YEAR) - 90;
		((WheelView) numbers.findViewById(R.id.year)).setCurrentItem(year - firstYear);
		((WheelView) numbers.findViewById(R.id.month)).setCurrentItem(month - 1);
		((WheelView) numbers.findViewById(R.id.day)).setCurrentItem(day - 1);
		numbers.findViewById(R.id.btnKQ).performClick();
	}

	@Test
	public void numerologyShowsTheBirthNumbersPages() throws Exception {
		Activity numbers = Robolectric.buildActivity(NumberDailyActivity.class).setup().visible().get();
		// Before Result there is no number and no progress dialog: the page for number 0 is missing.
		numbers.findViewById(R.id.btnThisWeek).performClick();
		awaitError();
		// 29 February 2024 is on the day wheel: 29 + 2 + 2024 = 2055, 2 + 0 + 5 + 5 = 12, 1 + 2 = 3.
		pickBirthDate(numbers, 2024, 2, 29);
		// Item 28 shows the day wheel reached day 29 for that month rather than stopping at 28.
		assertEquals(28, ((WheelView) numbers.findViewById(R.id.day)).getCurrentItem());
		await(numbers, R.id.txtNumberDaily, "Your number is:3\n" + TODAY.format(DAY) + " - Number 3: ");
		numbers.findViewById(R.id.btnThisWeek).performClick();
		await(numbers, R.id.txtNumberDaily, "Your number is:3\n" + WEEK + " - Number 3: ");
		numbers.findViewById(R.id.btnYesterday).performClick();
		await(numbers, R.id.txtNumberDaily, "Your number is:3\n" + TODAY.minusDays(1).format(DAY) + " - Number 3: ");
	}

	@Test
	public void numerologyReducesTheDateToOneDigitOrAMasterNumber() throws Exception {
		Activity numbers = Robolectric.buildActivity(NumberDailyActivity.class).setup().visible().get();
		// Each row holds year, month, day and the expected number. Day, month and year are added,
		// then the digits are summed until one digit remains, except that 11 and 22 end the
		// reduction.
		int[][] dates = {
				{ 1990, 1, 11, 4 }, // 2002: 4, a single digit
				{ 1990, 1, 17, 1 }, // 2008: 10 becomes 1
				{ 1990, 1, 18, 11 }, // 2009: 11 is kept
				{ 1990, 1, 2, 22 }, // 1993: 22 is kept
				{ 1980, 7, 12, 1 } }; // 1999: 28, then 10, then 1
		for (int[] date : dates) {
			pickBirthDate(numbers, date[0], date[1], date[2]);
			await(numbers, R.id.txtNumberDaily, "Your number is:" + date[3] + "\n" + TODAY.format(DAY)
					+ " - Number " + date[3] + ": ");
		}
	}

	/** Runs the main looper until the fetch's handler shows the error dialog. */
	private static void awaitError() throws InterruptedException {
		// Stops as soon as any alert dialog exists; the asserts below then require that it is
		// showing and carries the connection error.
		for (int i = 0; i < 200 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(50);
		}
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(error.isShowing());
		assertEquals("Cannot connect to server, please try again late!", shadowOf(error).getMessage().toString());
	}

	@Test
	public void unreachableServerShowsTheErrorAndHidesThePeriods() throws Exception {
		// Binding port 0 and then closing it yields a port with no listener, so the screen's fetch
		// cannot connect.
		ServerSocket free = new ServerSocket(0);
		System.setProperty("http.proxyPort", String.valueOf(free.getLocalPort()));
		free.close();
		Activity aries = tapSign(DailyActivity.class, 0);
		awaitError();
		for (int id : new int[] { R.id.btnYesterday, R.id.btnToDay, R.id.btnTomorrow, R.id.btnThisWeek,
				R.id.btnThisMonth, R.id.sendRequestButton }) {
			// Every period button and the share button must be hidden after the failure.
			assertEquals(View.GONE, aries.findViewById(id).getVisibility());
		}
	}

	/** A proxy that takes the screen's connection and answers nothing until it is closed. */
	private static ServerSocket stalledProxy() throws IOException {
		// The socket is bound but accept is never called, so the connection waits with no reply
		// until close ends it.
		ServerSocket stalled = new ServerSocket(0);
		System.setProperty("http.proxyPort", String.valueOf(stalled.getLocalPort()));
		return stalled;
	}

	/** Leaves the screen while its fetch hangs, then lets the fetch fail: the closed screen shows no error. */
	private static void leaveBeforeTheFetchFails(ServerSocket stalled, Activity screen) throws Exception {
		// The latest dialog is taken as the progress dialog the screen opened when its fetch
		// started.
		Dialog progress = ShadowDialog.getLatestDialog();
		// Finishing before closing the proxy makes the failure arrive after the screen has gone.
		screen.finish();
		stalled.close();
		for (int i = 0; i < 200 && progress.isShowing(); i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(50);
		}
		assertFalse(progress.isShowing());
		// No newer dialog may appear, which shows the failed fetch opened no error alert for the
		// finished screen.
		assertEquals(progress, ShadowDialog.getLatestDialog());
	}

	@Test
	public void aFetchFailingAfterTheScreenIsLeftShowsNoError() throws Exception {
		// The proxy comes first in each call, so the screen's fetch goes to it.
		leaveBeforeTheFetchFails(stalledProxy(), tapSign(DailyActivity.class, 0));
		leaveBeforeTheFetchFails(stalledProxy(), tapSign(DailyLoveActivity.class, 5));
		leaveBeforeTheFetchFails(stalledProxy(), tapSign(LoveScopeActivity.class, 0));
		ServerSocket stalled = stalledProxy();
		Activity numbers = Robolectric.buildActivity(NumberDailyActivity.class).setup().visible().get();
		// Pressing Result without turning the wheels still starts a fetch, and that fetch is the
		// one left hanging here.
		numbers.findViewById(R.id.btnKQ).performClick();
		leaveBeforeTheFetchFails(stalled, numbers);
	}
}
