/*
 * Shows the love horoscope for one zodiac sign. The sign number comes from the launching intent
 * and selects a remote page, which HttpHelp fetches on a new thread. A Handler on the UI thread
 * then pulls paragraph text out of the page with a regex and puts it in the content view. Five
 * period buttons each colour themselves red, reshow the shared progress dialog and start a fetch
 * whose handler writes into a per-period string field and the text view. An empty response counts
 * as failure: the handler closes the dialog, shows an alert and hides every button, while a share
 * button sends the shown title and text through a chooser.
 */
package ralvovex.dory2nk.freetarot;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DailyLoveDetailsActivity extends Activity {

	private String requestId;
	private TextView txtSaoTitle, txtContents, txtDate;
	private ImageView img_titles;
	private ProgressDialog dialog;
	/**
	 * Base for all five page addresses; each geturl method appends a page name, "?sign=" and
	 * currentsao.
	 */
	private String urlRoot = "http://www.horoscope.com/us/horoscopes/love/";
	/**
	 * Sign number from 1 to 12, sent to the server and used by showsao to pick the title and
	 * image; set in onCreate as the intent's id plus one.
	 */
	private int currentsao;
	/**
	 * Latest text pulled from a page, one field per period, written by the handlers and read back
	 * when a period is shown.
	 */
	private String toDay;
	private String yesterday;
	private String tomorrow;
	private String thisweek;
	private String thismonth;
	/**
	 * Raw body of the most recent response; every handler overwrites it, so it only holds the
	 * latest reply.
	 */
	private String respone;
	private Context mContext;
	private Button sendRequestButton;
	private Button btnYesterday;
	private Button btnToday;
	private Button btnTomorrow;
	private Button btnWeek;
	private Button btnMonth;
	private int id = -1;
	private String horoName = "";

	/**
	 * Parses y into id (a non-numeric y throws NumberFormatException) but leaves currentsao alone,
	 * so the fetched page is still the sign chosen in onCreate. It creates a new progress dialog
	 * and replaces the shared reference.
	 */
	private void UpdateContent(final String y) {
		id = Integer.parseInt(y);
		Log.v("Gia tri ID", "" + id);
		try {
			dialog = new ProgressDialog(this);
			dialog.setTitle("Loading data from server please wait");
			dialog.setCancelable(true);
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The handler passed to setHandle decides which field and view receive the result; here it
		// is the today handler, which also sets the sign title.
		final HttpHelp htmlHelp = new HttpHelp();
		htmlHelp.setHandle(handerToday);
		(new Thread(new Runnable() {
			@Override
			public void run() {
				htmlHelp.doInBackground(geturlToday());

			}
		})).start();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lovescopedetails_activity);
		mContext = DailyLoveDetailsActivity.this;
		Intent i = getIntent();
		id = i.getIntExtra("id", -1);
		// Id and sign use different defaults: an intent with no id extra gives currentsao 0 + 1 =
		// 1, so the screen still opens. The else branch runs only for an explicit id of -1 or
		// below, for example -1 + 1 = 0.
		currentsao = i.getIntExtra("id", 0) + 1;
		if (currentsao > 0) {

			txtDate = (TextView) findViewById(R.id.txtDate);
			// Formats the current date with the full month name and weekday name in the device's
			// default locale.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MMMM-dd:EEEE");
			String s = sdf.format(new Date());
			txtDate.setText(s);
			txtSaoTitle = (TextView) findViewById(R.id.txtSaoTitle);
			txtContents = (TextView) findViewById(R.id.txtDetails_love);
			img_titles = (ImageView) findViewById(R.id.img_title_love);
			// The dialog is shown before the first fetch and dismissed by whichever handler
			// receives the reply; the button listeners later reuse this same instance.
			try {
				dialog = new ProgressDialog(this);
				dialog.setTitle("Loading data from server please wait");
				dialog.setCancelable(true);
				dialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Lifts all StrictMode thread-policy checks on devices newer than FROYO; older
			// versions skip this call.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {

				StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy
						.Builder().permitAll().build());

			}
			sendRequestButton = (Button) findViewById(R.id.sendRequestButton);
			sendRequestButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						Intent share = new Intent(Intent.ACTION_SEND);
						share.setType("text/plain");
						// Starting the chooser with FLAG_ACTIVITY_NEW_TASK puts the target app in
						// its own task.
						share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

						share.putExtra(Intent.EXTRA_SUBJECT,
								getString(R.string.app_name));
						share.putExtra(
								Intent.EXTRA_TEXT,
								getString(R.string.title_feature6)
										+ ": "
										+ txtSaoTitle.getText()
										+ "\n"
										+ txtContents.getText()
										+ "\nDownload : https://play.google.com/store/apps/details?id="
										+ getPackageName());
						startActivity(Intent.createChooser(share,
								getString(R.string.app_name)));
					} catch (ActivityNotFoundException t) {
						t.printStackTrace();
					}
				}
			});
			btnYesterday = (Button) findViewById(R.id.btnYesterday);
			// This red is temporary; the block after all buttons are found sets Today red and the
			// others dark.
			btnYesterday.setTextColor(Color.parseColor("#FF0000"));

			btnYesterday.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					btnYesterday.setTextColor(Color.parseColor("#FF0000"));
					btnTomorrow.setTextColor(Color.parseColor("#111111"));
					btnToday.setTextColor(Color.parseColor("#111111"));
					btnWeek.setTextColor(Color.parseColor("#111111"));
					btnMonth.setTextColor(Color.parseColor("#111111"));
					try {

						dialog.setTitle("Loading data from server please wait");
						dialog.setCancelable(true);
						dialog.show();
					} catch (Exception e) {
						e.printStackTrace();
					}
					// The yesterday page's reply goes to handerWeek, so its text ends up in
					// thisweek and is shown from there.
					final HttpHelp help = new HttpHelp();
					help.setHandle(handerWeek);
					(new Thread(new Runnable() {
						@Override
						public void run() {
							help.doInBackground(geturlYesterday());

						}
					})).start();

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
					// No fetch here: the view shows whatever toDay last held, which is the text
					// from the most recent reply routed through handerToday, handerYesterday or
					// handerTomorrow.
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
					final HttpHelp help = new HttpHelp();
					// As with Yesterday, the tomorrow page's reply goes through handerWeek and is
					// stored in thisweek.
					help.setHandle(handerWeek);
					(new Thread(new Runnable() {
						@Override
						public void run() {
							help.doInBackground(geturlTomorrow());

						}
					})).start();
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
					final HttpHelp help = new HttpHelp();
					help.setHandle(handerWeek);
					(new Thread(new Runnable() {
						@Override
						public void run() {
							help.doInBackground(geturlWeek());

						}
					})).start();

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
					final HttpHelp help = new HttpHelp();
					help.setHandle(handerMonth);
					(new Thread(new Runnable() {
						@Override
						public void run() {
							help.doInBackground(geturlMonth());

						}
					})).start();

				}
			});

			// These calls touch all five buttons, so they must come after the last findViewById;
			// earlier they would hit a null field.
			btnYesterday.setTextColor(Color.parseColor("#111111"));
			btnToday.setTextColor(Color.parseColor("#FF0000"));
			btnTomorrow.setTextColor(Color.parseColor("#111111"));
			btnWeek.setTextColor(Color.parseColor("#111111"));
			btnMonth.setTextColor(Color.parseColor("#111111"));
			// First fetch when the screen opens, always today's page for the chosen sign.
			final HttpHelp htmlHelp = new HttpHelp();
			htmlHelp.setHandle(handerToday);
			(new Thread(new Runnable() {
				@Override
				public void run() {
					htmlHelp.doInBackground(geturlToday());

				}
			})).start();
			// The banner is built in code and added to the adLayout container, then loaded with a
			// default request.
			adView = new AdView(this);
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.setAdUnitId(HomeActivity.Banner_ID);
			LinearLayout layout = (LinearLayout) findViewById(R.id.adLayout);
			layout.addView(adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		} else {
			Intent gm = new Intent(DailyLoveDetailsActivity.this,
					HomeActivity.class);
			startActivity(gm);
			finish();
		}

	}

	private AdView adView;

	private void ShowError() {
		// A fetch that returns after the user has left has no window to show the alert in.
		if (isFinishing()) {
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Error");
		builder.setMessage("Cannot connect to server, please try again late!");
		builder.setCancelable(false);
		builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.setIcon(R.drawable.ic_launcher);
		AlertDialog dlg = builder.create();
		dlg.show();
	}

	/**
	 * Each Handler field is created with the activity on the UI thread, so its handleMessage runs
	 * there and may touch views after a background fetch finishes.
	 */
	Handler handerYesterday = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			respone = msg.getData().getString("re");
			// The reply string is read from key "re" of the message's bundle; an empty string
			// means the fetch failed, and hiding all buttons leaves no way to retry from this
			// screen.
			if (respone.equals("")) {
				dialog.dismiss();
				txtDate.setText("");
				ShowError();
				btnToday.setVisibility(View.GONE);
				btnWeek.setVisibility(View.GONE);
				btnMonth.setVisibility(View.GONE);
				btnTomorrow.setVisibility(View.GONE);
				btnYesterday.setVisibility(View.GONE);
				sendRequestButton.setVisibility(View.GONE);
				return;
			}
			Pattern p;
			Matcher m;
			String titles = "";
			String contents = "";

			p = Pattern.compile(regex, Pattern.DOTALL);
			m = p.matcher(respone);

			Log.v("respone", respone);
			// Each match overwrites the previous one, so only the last matching paragraph
			// survives; a page with three matching paragraphs shows only the third.
			while (m.find()) {
				String result = m.group();
				// m.group() is the whole match, tags included; Html.fromHtml strips the tags and
				// decodes entities before the text is kept.
				result = Html.fromHtml(result).toString();
				titles = result;
				Log.v("Contents", titles);
				contents = result;
				toDay = contents;
			}

			txtContents.setText(yesterday);
			dialog.dismiss();
		}
	};
	/**
	 * Lazy match from a paragraph that opens with a strong tag up to the first closing p tag; with
	 * DOTALL the text may span lines.
	 */
	private String regex = "<p><strong>(.*?)</p>";
	Handler handerToday = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			respone = msg.getData().getString("re");
			if (respone.equals("")) {
				dialog.dismiss();
				txtDate.setText("");
				ShowError();
				btnToday.setVisibility(View.GONE);
				btnWeek.setVisibility(View.GONE);
				btnMonth.setVisibility(View.GONE);
				btnTomorrow.setVisibility(View.GONE);
				btnYesterday.setVisibility(View.GONE);
				sendRequestButton.setVisibility(View.GONE);
				return;
			}
			// Only this handler sets the sign's title and image, so they appear once the first
			// today fetch succeeds.
			showsao();
			Pattern p;
			Matcher m;
			String titles = "";
			String contents = "";

			p = Pattern.compile(regex, Pattern.DOTALL);
			m = p.matcher(respone);

			Log.v("respone", respone);
			while (m.find()) {
				String result = m.group();
				result = Html.fromHtml(result).toString();
				titles = result;
				Log.v("Contents", titles);
				contents = result;
				toDay = contents;
			}

			txtContents.setText(toDay);
			dialog.dismiss();
		}
	};
	Handler handerTomorrow = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			respone = msg.getData().getString("re");
			if (respone.equals("")) {
				dialog.dismiss();
				txtDate.setText("");
				ShowError();
				btnToday.setVisibility(View.GONE);
				btnWeek.setVisibility(View.GONE);
				btnMonth.setVisibility(View.GONE);
				btnTomorrow.setVisibility(View.GONE);
				btnYesterday.setVisibility(View.GONE);
				sendRequestButton.setVisibility(View.GONE);
				return;
			}

			Pattern p;
			Matcher m;
			String titles = "";
			String contents = "";

			p = Pattern.compile(regex, Pattern.DOTALL);
			m = p.matcher(respone);

			Log.v("respone", respone);
			while (m.find()) {
				String result = m.group();
				result = Html.fromHtml(result).toString();
				titles = result;
				Log.v("Contents", titles);
				contents = result;
				toDay = contents;
			}

			txtContents.setText(tomorrow);
			dialog.dismiss();
		}
	};
	/**
	 * Besides the This Week button, the Yesterday and Tomorrow buttons also send their replies
	 * here, so each of those periods' text lands in thisweek.
	 */
	Handler handerWeek = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			respone = msg.getData().getString("re");
			if (respone.equals("")) {
				dialog.dismiss();
				txtDate.setText("");
				ShowError();
				btnToday.setVisibility(View.GONE);
				btnWeek.setVisibility(View.GONE);
				btnMonth.setVisibility(View.GONE);
				btnTomorrow.setVisibility(View.GONE);
				btnYesterday.setVisibility(View.GONE);
				sendRequestButton.setVisibility(View.GONE);
				return;
			} else {
				Pattern p;
				Matcher m;
				String titles = "";
				String contents = "";

				p = Pattern.compile(regex, Pattern.DOTALL);
				m = p.matcher(respone);

				Log.v("respone", respone);
				while (m.find()) {
					String result = m.group();
					result = Html.fromHtml(result).toString();
					titles = result;
					Log.v("Contents", titles);
					contents = result;
					thisweek = contents;
				}

				txtContents.setText(thisweek);
				dialog.dismiss();
			}
		}
	};
	/**
	 * Same steps as the other handlers, but the last matched paragraph is stored in thismonth.
	 */
	Handler handerMonth = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			respone = msg.getData().getString("re");
			if (respone.equals("")) {
				dialog.dismiss();
				txtDate.setText("");
				ShowError();
				btnToday.setVisibility(View.GONE);
				btnWeek.setVisibility(View.GONE);
				btnMonth.setVisibility(View.GONE);
				btnTomorrow.setVisibility(View.GONE);
				btnYesterday.setVisibility(View.GONE);
				sendRequestButton.setVisibility(View.GONE);
				return;
			}
			Pattern p;
			Matcher m;
			String titles = "";
			String contents = "";

			p = Pattern.compile(regex, Pattern.DOTALL);
			m = p.matcher(respone);

			Log.v("respone", respone);
			while (m.find()) {
				String result = m.group();
				result = Html.fromHtml(result).toString();
				titles = result;
				Log.v("Contents", titles);
				contents = result;
				thismonth = contents;
			}

			txtContents.setText(thismonth);
			dialog.dismiss();
		}
	};

	/**
	 * For currentsao 5 the address ends in "horoscope-love-daily-yesterday.aspx?sign=5"; the other
	 * geturl methods differ only in the page name.
	 */
	private String geturlYesterday() {

		return urlRoot + "horoscope-love-daily-yesterday.aspx?sign="
				+ currentsao;

	}

	private String geturlTomorrow() {

		return urlRoot + "horoscope-love-daily-tomorrow.aspx?sign="
				+ currentsao;
	}

	private String geturlToday() {
		return urlRoot + "horoscope-love-daily-today.aspx?sign=" + currentsao;
	}

	private String geturlWeek() {
		return urlRoot + "horoscope-love-weekly-single.aspx?sign=" + currentsao;
	}

	private String geturlMonth() {
		return urlRoot + "horoscope-love-monthly-single.aspx?sign=" + currentsao;
	}

	/**
	 * Matches currentsao against 1 to 12 in turn; any other value leaves the title text and image
	 * as the layout set them.
	 */
	private void showsao() {
		if (currentsao == 1) {
			txtSaoTitle.setText("Aries \n Mar. 21 - Apr. 19");
			img_titles.setImageResource(R.drawable.aries);
		}
		if (currentsao == 2) {
			txtSaoTitle.setText("Taurus \n Apr. 20 - May 20");
			img_titles.setImageResource(R.drawable.taurus);

		}
		if (currentsao == 3) {
			txtSaoTitle.setText("Gemini \n May 21 - June 21");
			img_titles.setImageResource(R.drawable.gemini);

		}
		if (currentsao == 4) {
			txtSaoTitle.setText("Cancer \n June 22 - July 22");
			img_titles.setImageResource(R.drawable.cancer);

		}
		if (currentsao == 5) {
			txtSaoTitle.setText("Leo \n July 23 - Aug. 22");
			img_titles.setImageResource(R.drawable.leo);

		}
		if (currentsao == 6) {
			txtSaoTitle.setText("Virgo \n Aug. 23 - Sept. 22");
			img_titles.setImageResource(R.drawable.virgo);

		}
		if (currentsao == 7) {
			txtSaoTitle.setText("Libra \n Sept. 23 - Oct. 23");
			img_titles.setImageResource(R.drawable.libra);

		}
		if (currentsao == 8) {
			txtSaoTitle.setText("Scorpio \n Oct. 24 - Nov. 21");
			img_titles.setImageResource(R.drawable.scorpio);

		}
		if (currentsao == 9) {
			txtSaoTitle.setText("Sagittarius \n Nov. 22 - Dec. 21");
			img_titles.setImageResource(R.drawable.sagittarius);

		}
		if (currentsao == 10) {
			txtSaoTitle.setText("Capricorn \n Dec. 22 - Jan. 19");
			img_titles.setImageResource(R.drawable.capricorn);
		}
		if (currentsao == 11) {
			txtSaoTitle.setText("Aquarius \n Jan. 20 - Feb. 18");
			img_titles.setImageResource(R.drawable.aquarius);
		}
		if (currentsao == 12) {
			txtSaoTitle.setText("Pisces \n Feb. 19 - Mar. 20");
			img_titles.setImageResource(R.drawable.pisces);
		}

	}

}
