/*
 * Downloads the daily love horoscope page for one sign and shows the text extracted from it.
 * onCreate reads the sign index from the "id" extra, sets the sign image, shows a progress dialog
 * and starts a worker thread that builds the URL with geturl and hands it to HttpHelp. The page
 * body comes back as the "re" string of a message delivered to hander. hander dismisses the dialog
 * and either shows an error alert for an empty response or fills the contents view with the text
 * matched by regex.
 */
package ralvovex.dory2nk.freetarot;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.Html;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoveScopeDetailsActivity extends Activity {
	private TextView txtTitle, txtContents;
	private ImageView img_titles;
	private ProgressDialog dialog;
	private String urlRoot = "http://love.horoscope.com/love/";
	/**
	 * Sign index from the launching intent; -1 until onCreate reads it, and also the value used
	 * when the extra is absent.
	 */
	private int id = -1;
	/**
	 * Captures each list item marked as horoscope content; the handler later takes the whole match
	 * with group(), tags included, not just the captured groups.
	 */
	private String regex = "<li class=\"content\" id=\"horoscopeContent_(.*?)\" style=\"display:block\">(.*?)</li>";
	private String respone;

	/**
	 * Created during construction on the main thread, so handleMessage runs there and may update
	 * views even though the download runs on a worker thread.
	 */
	Handler hander = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			dialog.dismiss();
			respone = msg.getData().getString("re");

			Log.v("res", respone);
			if (respone.equals("")) {
				ShowError();
			} else {
				// DOTALL lets the lazy .*? span line breaks inside a list item.
				Pattern patterns = Pattern.compile(regex, Pattern.DOTALL);
				// Check for match
				Matcher matcher = patterns.matcher(respone);
				String cs;
				String txt = "";
				Log.v("respone", respone);
				while (matcher.find()) {
					// Html.fromHtml turns the matched markup into plain text; texts from several
					// matching items are joined with no separator.
					cs = Html.fromHtml(matcher.group()).toString();
					Log.v("Contents", cs);
					txt = txt + cs;
				}
				txtContents.setText(txt);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lovescopedetails);
		// The formatted date is only written to the log; the title shows the fixed word Today.
		SimpleDateFormat sd = new SimpleDateFormat("dd-MM-yyyy");
		String s = sd.format(new Date());
		Log.v("S", s);
		txtTitle = (TextView) findViewById(R.id.txtTitle_love);
		txtTitle.setText("Today");
		txtContents = (TextView) findViewById(R.id.txtDetails_love);
		img_titles = (ImageView) findViewById(R.id.img_title);
		dialog = new ProgressDialog(this);
		dialog.setTitle("Loading data from server please wait");
		dialog.show();
		// On SDK versions above FROYO the policy for this thread is replaced with one that permits
		// every operation.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		final Intent intent = getIntent();
		id = intent.getIntExtra("id", -1);
		setIMG();
		final HttpHelp htmlHelp = new HttpHelp();
		// The handler is attached before the thread starts, so it is already in place when
		// doInBackground runs.
		htmlHelp.setHandle(hander);
		// fetches the horoscope page from the server
		Thread thread = new Thread(new Runnable() {
					@Override
					public void run() {
						String url = geturl();
						htmlHelp.doInBackground(url);
					}
				});
		thread.start();

	}

	private void ShowError() {
		// A fetch that returns after the user has left has no window to show the alert in.
		if (isFinishing()) {
			return;
		}
		AlertDialog.Builder alert = new AlertDialog.Builder(
				LoveScopeDetailsActivity.this);
		alert.setTitle("Error");
		alert.setMessage("Cannot connect to server, please try again late!");
		alert.setCancelable(false);
		alert.setNegativeButton("OK",
				new android.content.DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();

					}
				});
		alert.setIcon(R.drawable.ic_launcher);
		AlertDialog alertdialog = alert.create();
		alertdialog.show();
	}

	/**
	 * Builds the page address from the sign index; for example id 4 gives urlRoot followed by
	 * daily-love-horoscope-leo.html. An index outside 0 to 11, including the default -1, leaves
	 * sign empty and yields daily-love-horoscope-.html.
	 */
	private String geturl() {

		String sign = "";
		if (id == 0) {
			sign = "aries";
		}
		if (id == 1) {
			sign = "taurus";
		}
		if (id == 2) {
			sign = "gemini";
		}
		if (id == 3) {
			sign = "cancer";
		}
		if (id == 4) {
			sign = "leo";
		}
		if (id == 5) {
			sign = "virgo";
		}
		if (id == 6) {
			sign = "libra";
		}
		if (id == 7) {
			sign = "scorpio";
		}
		if (id == 8) {
			sign = "sagittarius";
		}
		if (id == 9) {
			sign = "capricorn";
		}
		if (id == 10) {
			sign = "aquarius";
		}
		if (id == 11) {
			sign = "pisces";
		}
		return urlRoot + "daily-love-horoscope-" + sign + ".html";
	}

	/**
	 * Sets the header image using the same 0 to 11 sign order; any other index leaves the image as
	 * the layout defines it.
	 */
	private void setIMG() {
		if (id == 0) {
			img_titles.setImageResource(R.drawable.aries);
		}
		if (id == 1) {
			img_titles.setImageResource(R.drawable.taurus);
		}
		if (id == 2) {
			img_titles.setImageResource(R.drawable.gemini);
		}
		if (id == 3) {
			img_titles.setImageResource(R.drawable.cancer);
		}
		if (id == 4) {
			img_titles.setImageResource(R.drawable.leo);
		}
		if (id == 5) {
			img_titles.setImageResource(R.drawable.virgo);
		}
		if (id == 6) {
			img_titles.setImageResource(R.drawable.libra);
		}
		if (id == 7) {
			img_titles.setImageResource(R.drawable.scorpio);
		}
		if (id == 8) {
			img_titles.setImageResource(R.drawable.sagittarius);
		}
		if (id == 9) {
			img_titles.setImageResource(R.drawable.capricorn);
		}
		if (id == 10) {
			img_titles.setImageResource(R.drawable.aquarius);
		}
		if (id == 11) {
			img_titles.setImageResource(R.drawable.pisces);
		}
	}

}
