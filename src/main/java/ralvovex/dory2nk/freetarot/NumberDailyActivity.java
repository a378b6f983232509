/*
 * Lets the user pick a birth date on three wheels, reduces that date to a numerology number, and
 * downloads and shows the page text for that number and a chosen period. The btnKQ click computes
 * number and creates the progress dialog; the yesterday, tomorrow, week and month buttons reuse
 * both. Each fetch runs HttpHelp on a new thread, and the matching Handler gets the page in the
 * "re" key. That handler either shows an error and hides the period buttons, or pulls the text out
 * with regex, caches it in a per-period field and shows it.
 */
package ralvovex.dory2nk.freetarot;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

public class NumberDailyActivity extends Activity {

	private TextView txtContents;
	private Button btnYesterday, btnToday, btnTomorrow, btnWeek, btnMonth,
			btnKQ;
	private int selectedYear, selectedMonth, selectedDay;
	/**
	 * Set only by the btnKQ click, so every period URL uses the last computed value, or 0 before
	 * any click.
	 */
	private int number;
	/**
	 * Base of all five page URLs; each geturl method appends a page name and passes number as the
	 * sign query parameter.
	 */
	private String urlRoot = "http://www.horoscope.com/us/horoscopes/numerology/";
	/**
	 * Matched with DOTALL so the reading can span lines; the whole match, both div tags included,
	 * is later turned into plain text.
	 */
	private String regex = "<div class=\"block-horoscope-numero-text f16 l20\">(.*?)<div class=\"block-horoscope-numero-sponsored-link-container\">";
	private String respone;
	private ProgressDialog dialog;
	Context mContext;
	/**
	 * Per-period text caches filled by the handlers; only toDay is read again, by the btnToday
	 * click, which does not fetch.
	 */
	private String yesterday, toDay, tomorrow, thisweek, thismonth;
	private AdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.numberdaily_activity);
		mContext = this;
		final Calendar calendar = Calendar.getInstance();
		final WheelView month = (WheelView) findViewById(R.id.month);
		final WheelView year = (WheelView) findViewById(R.id.year);
		final WheelView day = (WheelView) findViewById(R.id.day);

		// Shared by the month and year wheels so that changing either rebuilds the day wheel with
		// that month's length.
		OnWheelChangedListener listener = new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				updateDays(year, month, day);
				Log.v("select year", year.getCurrentItem() + "");
				Log.v("select month", month.getCurrentItem() + "");
				Log.v("select day", day.getCurrentItem() + "");
			}
		};

		int curMonth = calendar.get(Calendar.MONTH);
		String months[] = new String[] { "January", "February", "March",
				"April", "May", "June", "July", "August", "September",
				"October", "November", "December" };
		month.setViewAdapter(new DateArrayAdapter(this, months, curMonth));
		month.setCurrentItem(curMonth);
		month.addChangingListener(listener);

		// The year wheel covers curYear-90 to curYear+10, so index 90 is the current year and
		// index i stands for curYear-90+i.
		int curYear = calendar.get(Calendar.YEAR);
		year.setViewAdapter(new DateNumericAdapter(this, curYear - 90,
				curYear + 10, 90));
		year.setCurrentItem(90);
		year.addChangingListener(listener);

		// day
		updateDays(year, month, day);
		// Runs after updateDays so the day wheel already has this month's length; the wheel is
		// zero-based, so the 15th is index 14.
		day.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);

		txtContents = (TextView) findViewById(R.id.txtNumberDaily);
		btnKQ = (Button) findViewById(R.id.btnKQ);
		btnKQ.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// All three year branches give the same result, curYear+(index-90); for example
				// index 85 in 2024 gives 2019.
				int selectedYear = 0, selectedMonth = 0, selectedDay = 0;
				selectedYear = year.getCurrentItem();
				selectedMonth = month.getCurrentItem();
				selectedDay = day.getCurrentItem();
				int sum = 0;
				if (selectedYear > 90) {
					selectedYear = calendar.get(Calendar.YEAR)
							+ (selectedYear - 90);
					// The +2 turns the zero-based day and month indexes into calendar numbers. For
					// 15 March 1985 this is 14+2+2+1985 = 2003.
					sum = selectedDay + 2 + selectedMonth + selectedYear;
				} else if (selectedYear < 90) {
					selectedYear = calendar.get(Calendar.YEAR)
							- (90 - selectedYear);
					sum = selectedDay + 2 + selectedMonth + selectedYear;
				} else if (selectedYear == 90) {
					selectedYear = calendar.get(Calendar.YEAR);
					sum = selectedDay+2 + selectedMonth + selectedYear;
				}
				Log.v("date", "dd:" + selectedDay + "-mm" + selectedMonth
						+ "-yyyy" + selectedYear);

				// digit sum of the date, reduced to a single digit or a master number
				int s = sum / 1000 + (sum % 1000) / 100 + (sum % 100) / 10
						+ sum % 10;
				Log.v("Sum", s + "");
				// 11 and 22 are kept as they are; the later s == 11 and s == 22 branches repeat
				// cases this test already catches.
				if (s < 10 || s == 11 || s == 22) {
					number = s;
				} else if (s == 10) {
					number = 1;
				} else if (s == 11) {
					number = 11;
				} else if (s == 22) {
					number = 22;
				} else if (s > 10 && s != 11 && s != 22) {
					// A second digit pass. For example, 29 gives 11, which is not below 10, so the
					// else branch gives 1+1 = 2. Likewise 1999 gives 28, then 10, then 1.
					s = s / 10 + s % 10;
					if (s < 10) {
						number = s;
					} else {
						number = s / 10 + s % 10;
					}
				}

				// A new dialog is created on each btnKQ click; the period buttons only retitle and
				// show whichever dialog this click last stored.
				try {
					dialog = new ProgressDialog(mContext);
					dialog.setTitle("Loading data from server please wait");
					dialog.setCancelable(true);
					dialog.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// doInBackground is called directly on the new thread rather than through an
				// executor. The page comes back through handerToday, so the UI is only touched on
				// the main thread.
				final HttpHelp htmlHelp = new HttpHelp();
				htmlHelp.setHandle(handerToday);
				new Thread(new Runnable() {

					@Override
					public void run() {
						// The URL is built on the worker thread, but number was already set
						// earlier in this click, so it reflects the current wheels.
						String df=geturlToday();
						htmlHelp.doInBackground(df);

					}
				}).start();
			}
		});

		btnYesterday = (Button) findViewById(R.id.btnYesterday);
		btnYesterday.setTextColor(Color.parseColor("#FF0000"));
		btnYesterday.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Marks the chosen period in red and the rest in #111111; every period button
				// repeats this pattern with its own button in red.
				btnYesterday.setTextColor(Color.parseColor("#FF0000"));
				btnTomorrow.setTextColor(Color.parseColor("#111111"));
				btnToday.setTextColor(Color.parseColor("#111111"));
				btnWeek.setTextColor(Color.parseColor("#111111"));
				btnMonth.setTextColor(Color.parseColor("#111111"));
				// If no dialog has been created yet or onStop cleared it, the exception is caught
				// and printed, and the fetch still starts.
				try {
					dialog.setTitle("Loading data from server please wait");
					dialog.setCancelable(true);
					dialog.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				final HttpHelp htmlHelp = new HttpHelp();
				htmlHelp.setHandle(handerYesterday);
				new Thread(new Runnable() {

					@Override
					public void run() {
						String df=geturlYesterday();
						htmlHelp.doInBackground(df);

					}
				}).start();
				

			}
		});
		btnToday = (Button) findViewById(R.id.btnToDay);
		btnToday.setTextColor(Color.parseColor("#FF0000"));
		btnToday.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				btnYesterday.setTextColor(Color.parseColor("#111111"));
				btnToday.setTextColor(Color.parseColor("#FF0000"));
				btnTomorrow.setTextColor(Color.parseColor("#111111"));
				btnWeek.setTextColor(Color.parseColor("#111111"));
				btnMonth.setTextColor(Color.parseColor("#111111"));
				// Shows the text cached by the last btnKQ fetch without the "Your number is"
				// prefix; before any fetch it shows the field's null value.
				txtContents.setText(toDay);
			}
		});

		btnTomorrow = (Button) findViewById(R.id.btnTomorrow);
		btnTomorrow.setTextColor(Color.parseColor("#FF0000"));
		btnTomorrow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				btnYesterday.setTextColor(Color.parseColor("#111111")); 
				btnToday.setTextColor(Color.parseColor("#111111"));
				btnTomorrow.setTextColor(Color.parseColor("#FF0000"));
				btnWeek.setTextColor(Color.parseColor("#111111"));
				btnMonth.setTextColor(Color.parseColor("#111111"));
				try {
					dialog.setTitle("Loading data from server please wait");
					dialog.setCancelable(true);
					dialog.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				final HttpHelp htmlHelp = new HttpHelp();
				htmlHelp.setHandle(handerTomorrow);
				new Thread(new Runnable() {

					@Override
					public void run() {
						String df=geturlTomorrow();
						htmlHelp.doInBackground(df);

					}
				}).start();

			}
		});

		btnWeek = (Button) findViewById(R.id.btnThisWeek);
		btnWeek.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				btnYesterday.setTextColor(Color.parseColor("#111111"));
				btnToday.setTextColor(Color.parseColor("#111111"));
				btnTomorrow.setTextColor(Color.parseColor("#111111"));
				btnWeek.setTextColor(Color.parseColor("#FF0000"));
				btnMonth.setTextColor(Color.parseColor("#111111"));
				try {
					dialog.setTitle("Loading data from server please wait");
					dialog.setCancelable(true);
					dialog.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				final HttpHelp htmlHelp = new HttpHelp();
				htmlHelp.setHandle(handerWeek);
				new Thread(new Runnable() {

					@Override
					public void run() {
						String df=geturlWeek();
						htmlHelp.doInBackground(df);

					}
				}).start();

			}
		});

		btnMonth = (Button) findViewById(R.id.btnThisMonth);
		btnMonth.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				btnYesterday.setTextColor(Color.parseColor("#111111"));
				btnToday.setTextColor(Color.parseColor("#111111"));
				btnTomorrow.setTextColor(Color.parseColor("#111111"));
				btnWeek.setTextColor(Color.parseColor("#111111"));
				btnMonth.setTextColor(Color.parseColor("#FF0000"));
				try {
					dialog.setTitle("Loading data from server please wait");
					dialog.setCancelable(true);
					dialog.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				final HttpHelp htmlHelp = new HttpHelp();
				htmlHelp.setHandle(handerMonth);
				new Thread(new Runnable() {

					@Override
					public void run() {
						String df=geturlMonth();
						htmlHelp.doInBackground(df);

					}
				}).start();

			}
		});

		// Resets the colours set during setup so that only Today starts highlighted.
		btnYesterday.setTextColor(Color.parseColor("#111111"));
		btnToday.setTextColor(Color.parseColor("#FF0000"));
		btnTomorrow.setTextColor(Color.parseColor("#111111"));
		btnWeek.setTextColor(Color.parseColor("#111111"));
		btnMonth.setTextColor(Color.parseColor("#111111"));
		// The banner is built in code and added to adLayout, using the unit id held in
		// HomeActivity.Banner_ID.
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(HomeActivity.Banner_ID);
		LinearLayout layout = (LinearLayout) findViewById(R.id.adLayout);
		layout.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Hides the dialog while paused but keeps the reference, so a period click after resume
		// can show it again.
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Clearing the reference means a period click after a stop hits the caught exception until
		// btnKQ creates a new dialog.
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	/**
	 * Created in a field initializer while the activity is built on the main thread, so messages
	 * are handled on the main thread and can change views.
	 */
	Handler handerYesterday = new Handler() {
		public void handleMessage(Message msg) {
			respone = msg.getData().getString("re");
			// An empty "re" value means the download failed; the error dialog is shown and all
			// five period buttons are hidden, and nothing shown here makes them visible again.
			if (respone.equals("")) {
				if (dialog != null) {
					dialog.dismiss();
				}
				ShowError();
				btnYesterday.setVisibility(View.GONE);
				btnToday.setVisibility(View.GONE);
				btnTomorrow.setVisibility(View.GONE);
				btnWeek.setVisibility(View.GONE);
				btnMonth.setVisibility(View.GONE);
			} else {
				if (dialog != null) {
					dialog.dismiss();
				}
				Pattern pattern = Pattern.compile(regex, Pattern.DOTALL);
				Matcher matcher = pattern.matcher(respone);
				Log.v("respone", respone);
				// If the pattern matches several times, the last match wins. If it matches none,
				// yesterday keeps its earlier value.
				while (matcher.find()) {

					// Html.fromHtml drops the tags captured by the regex, leaving only readable
					// text.
					String Contents = Html.fromHtml(matcher.group()).toString();
					Log.v("Contents", Contents);
					yesterday = Contents;
				}
				txtContents.setText("Your number is:" + number + "\n"
						+ yesterday);
			}
		}
	};
	
	/**
	 * Serves the btnKQ fetch, so its cached toDay is what btnToday later redisplays.
	 */
	Handler handerToday = new Handler() {
		public void handleMessage(Message msg) {
			respone = msg.getData().getString("re");
			if (respone.equals("")) {
				if (dialog != null) {
					dialog.dismiss();
				}
				ShowError();
				btnYesterday.setVisibility(View.GONE);
				btnToday.setVisibility(View.GONE);
				btnTomorrow.setVisibility(View.GONE);
				btnWeek.setVisibility(View.GONE);
				btnMonth.setVisibility(View.GONE);
			} else {
				if (dialog != null) {
					dialog.dismiss();
				}
				Pattern pattern = Pattern.compile(regex, Pattern.DOTALL);
				Matcher matcher = pattern.matcher(respone);
				Log.v("respone", respone);
				while (matcher.find()) {

					String Contents = Html.fromHtml(matcher.group()).toString();
					Log.v("Contents", Contents);
					toDay = Contents;
				}
				// The number shown is the current field value, which a newer btnKQ click may have
				// changed while this fetch was running.
				txtContents.setText("Your number is:" + number + "\n"+ toDay);
			}
		}
	};
	/**
	 * Same flow as handerYesterday, storing its result in tomorrow.
	 */
	Handler handerTomorrow = new Handler() {
		public void handleMessage(Message msg) {
			respone = msg.getData().getString("re");
			if (respone.equals("")) {
				if (dialog != null) {
					dialog.dismiss();
				}
				ShowError();
				btnYesterday.setVisibility(View.GONE);
				btnToday.setVisibility(View.GONE);
				btnTomorrow.setVisibility(View.GONE);
				btnWeek.setVisibility(View.GONE);
				btnMonth.setVisibility(View.GONE);
			} else {
				if (dialog != null) {
					dialog.dismiss();
				}
				Pattern pattern = Pattern.compile(regex, Pattern.DOTALL);
				Matcher matcher = pattern.matcher(respone);
				Log.v("respone", respone);
				while (matcher.find()) {

					String Contents = Html.fromHtml(matcher.group()).toString();
					Log.v("Contents", Contents);
					tomorrow = Contents;
				}
				txtContents.setText("Your number is:" + number + "\n"
						+ tomorrow);

			}
		}
	};
	/**
	 * Same flow as handerYesterday, storing its result in thisweek.
	 */
	Handler handerWeek = new Handler() {
		public void handleMessage(Message msg) {
			respone = msg.getData().getString("re");
			if (respone.equals("")) {
				if (dialog != null) {
					dialog.dismiss();
				}
				ShowError();
				btnYesterday.setVisibility(View.GONE);
				btnToday.setVisibility(View.GONE);
				btnTomorrow.setVisibility(View.GONE);
				btnWeek.setVisibility(View.GONE);
				btnMonth.setVisibility(View.GONE);
			} else {
				if (dialog != null) {
					dialog.dismiss();
				}
				Pattern pattern = Pattern.compile(regex, Pattern.DOTALL);
				Matcher matcher = pattern.matcher(respone);
				Log.v("respone", respone);
				while (matcher.find()) {
					String Contents = Html.fromHtml(matcher.group()).toString();
					Log.v("Contents", Contents);
					thisweek = Contents;
				}
				txtContents.setText("Your number is:" + number + "\n"+ thisweek);
			}
		}
	};
	/**
	 * Same flow as handerYesterday, storing its result in thismonth.
	 */
	Handler handerMonth = new Handler() {
		public void handleMessage(Message msg) {
			respone = msg.getData().getString("re");
			if (respone.equals("")) {
				if (dialog != null) {
					dialog.dismiss();
				}
				ShowError();
				btnYesterday.setVisibility(View.GONE);
				btnToday.setVisibility(View.GONE);
				btnTomorrow.setVisibility(View.GONE);
				btnWeek.setVisibility(View.GONE);
				btnMonth.setVisibility(View.GONE);
			} else {
				if (dialog != null) {
					dialog.dismiss();
				}
				Pattern pattern = Pattern.compile(regex, Pattern.DOTALL);
				Matcher matcher = pattern.matcher(respone);
				Log.v("respone", respone);
				while (matcher.find()) {
					String Contents = Html.fromHtml(matcher.group()).toString();
					Log.v("Contents", Contents);
					thismonth = Contents;
				}
				txtContents.setText("Your number is:" + number + "\n"	+ thismonth);
			}
		}
	};

	/**
	 * Gives, for number 5, urlRoot + "horoscope-numerology-daily-yesterday.aspx?sign=5"; the four
	 * geturl methods below differ only in the page name.
	 */
	private String geturlYesterday() {
		return urlRoot + "horoscope-numerology-daily-yesterday.aspx?sign="
				+ number;
	}

	private String geturlTomorrow() {
		return urlRoot + "horoscope-numerology-daily-tomorrow.aspx?sign="
				+ number;
	}

	private String geturlToday() {
		return urlRoot + "horoscope-numerology-daily-today.aspx?sign=" + number;
	}

	private String geturlWeek() {
		return urlRoot + "horoscope-numerology-weekly.aspx?sign=" + number;
	}

	private String geturlMonth() {
		return urlRoot + "horoscope-numerology-monthly.aspx?sign=" + number;
	}

	/**
	 * Dismisses the progress dialog again, so this method is also correct for callers that have
	 * not already dismissed it.
	 */
	private void ShowError() {

		if (dialog != null) {
			dialog.dismiss();
		}
		// A fetch that returns after the user has left has no window to show the alert in.
		if (isFinishing()) {
			return;
		}
		// Not cancelable, so only the OK button closes it; that button merely cancels the alert.
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

		builder.setTitle("Error");
		builder.setMessage("Cannot connect to server, please try again late!")
				.setCancelable(false)
				.setNegativeButton("OK", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						arg0.cancel();
					}
				});
		builder.setIcon(R.drawable.ic_launcher);
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	// Adapters
	/**
	 * Day adapter
	 */
	private class DateNumericAdapter extends NumericWheelAdapter {
		// Index of current item
		int currentItem;
		// Index of item to be highlighted
		int currentValue;

		/**
		 * Constructor
		 */
		public DateNumericAdapter(Context context, int minValue, int maxValue,
				int current) {
			// The highlight index is the position in the wheel, not a value: for the year wheel,
			// 90 means the current year.
			super(context, minValue, maxValue);
			this.currentValue = current;
			setTextSize(16);
		}

		@Override
		protected void configureTextView(TextView view) {
			super.configureTextView(view);
			// Items are blue only when the index last passed to getItem equals currentValue, so
			// only the current year or day stands out.
			if (currentItem == currentValue) {
				view.setTextColor(0xFF0000F0);
			}
			view.setTypeface(Typeface.SANS_SERIF);
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			// Records the index before delegating, so any configureTextView call during that
			// delegation compares against the item being built.
			currentItem = index;
			return super.getItem(index, cachedView, parent);
		}
	}

	/**
	 * Month adapter
	 */
	private class DateArrayAdapter extends ArrayWheelAdapter<String> {
		// Index of current item
		int currentItem;
		// Index of item to be highlighted
		int currentValue;

		/**
		 * Constructor
		 */
		public DateArrayAdapter(Context context, String[] items, int current) {
			// currentValue is the month index, so the current month is the one shown in blue.
			super(context, items);
			this.currentValue = current;
			setTextSize(16);
		}

		@Override
		protected void configureTextView(TextView view) {
			super.configureTextView(view);
			if (currentItem == currentValue) {
				view.setTextColor(0xFF0000F0);
			}
			view.setTypeface(Typeface.SANS_SERIF);
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			currentItem = index;
			return super.getItem(index, cachedView, parent);
		}
	}

	/**
	 * Updates day wheel. Sets max days according to selected month and year
	 */
	void updateDays(WheelView year, WheelView month, WheelView day) {
		// The calendar starts at today and is moved to the chosen year and month, so today's day
		// of month becomes the highlighted entry.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 90
				+ year.getCurrentItem());
		// Adding the difference to the month, rather than setting it, lets Calendar clamp the day.
		// For example, if today is the 31st and April is chosen, it becomes 30 April.
		calendar.add(Calendar.MONTH, month.getCurrentItem() - calendar.get(Calendar.MONTH));

		// For February 2024 this gives 29, so the new adapter lists 1 to 29.
		int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		day.setViewAdapter(new DateNumericAdapter(this, 1, maxDays, calendar
				.get(Calendar.DAY_OF_MONTH) - 1));
		// Keeps the chosen day where possible. With the 31st (index 30) selected and a 30-day
		// month chosen, min(30, 31) = 30 selects index 29.
		int curDay = Math.min(maxDays, day.getCurrentItem() + 1);
		day.setCurrentItem(curDay - 1, true);
	}
}
