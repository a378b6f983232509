/*
 * Shows a daily love tarot reading. onCreate fills a date label, wires a share button, calls
 * showTarot and then attaches a banner ad. showTarot picks a card index (0 to 21) and a meaning
 * index (0 to 3), or reuses the pair already kept in ConfigUtil, and passes it to getData and
 * showTarotImage. getData parses tarotlove.xml from the assets on each call. It writes the chosen
 * meaning text into the content view, and through showTitleTarotToday it writes the card name into
 * the title view and the Tarotname field, which the share button reads later.
 */
package ralvovex.dory2nk.freetarot;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Extends DashboardActivity, so that base sets up the interstitial ad, options menu and feature
 * navigation in super.onCreate before this class's own onCreate work runs.
 */
public class DailyTarotLoveActivity extends DashboardActivity {
	private ProgressDialog dialog;
	private int cardnumber;
	private int meannumber;
	private Context mContext;
	private TextView txtContentTarot;
	private TextView txt_Title_tarot, txtDate;
	private ImageView img;
	private Button sendRequestButton;
	private String CardID, respone;
	private String TarotToday;
	/**
	 * Starts empty and is filled by showTitleTarotToday. The share text reads it, so if XML
	 * loading fails before the title is set, the shared card name stays empty.
	 */
	private String Tarotname = "";

	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.tarotlove_activity);

		mContext = this;
		txtContentTarot = (TextView) findViewById(R.id.txtLoveTarot);
		txt_Title_tarot = (TextView) findViewById(R.id.txt_Title_tarot);
		img = (ImageView) findViewById(R.id.img_title);
		txtDate = (TextView) findViewById(R.id.txtDate);

		// The pattern prints the year, the full month name, the day of month and the full weekday
		// name, in the form year-month-day:weekday, using the device's default locale.
		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MMMM-dd:EEEE");
		Date date = new Date();
		String today = formatter.format(date);
		txtDate.setText(today);

		// Above API level 8, this replaces the main thread's StrictMode policy with one that
		// permits all operations, so disk or network work on the UI thread is not flagged.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		sendRequestButton = (Button) findViewById(R.id.sendRequestButton);
		// The shared text joins the feature title, the current card name, the reading shown in
		// txtContentTarot and a store link built from this package name. If no app can take the
		// share, the exception is only logged.
		sendRequestButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("text/plain");
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
					intent.putExtra(
							Intent.EXTRA_TEXT,
							getString(R.string.title_feature4) + ": " + Tarotname + "\n"
									+ txtContentTarot.getText()
									+ "\n\nDownload: https://play.google.com/store/apps/details?id="
									+ getPackageName());
					startActivity(Intent.createChooser(
							intent, getString(R.string.app_name)));
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			}
		});

		// LOAD XML
		showTarot();
		
		// The banner is created in code and appended to the adLayout container. Its size and unit
		// id are set before loadAd is called.
		adView = new AdView(this);
	    adView.setAdSize(AdSize.SMART_BANNER);
	    adView.setAdUnitId(HomeActivity.Banner_ID);

	    LinearLayout layout = (LinearLayout) findViewById(R.id.adLayout);
 
	    layout.addView(adView);

	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
	}

	/**
	 * ConfigUtil.TarotLove and TarotLoveContent hold the card and meaning indexes. A new pair is
	 * drawn only while both are negative; if either is zero or more, the stored pair is shown
	 * again, so the reading stays the same while those values stay set.
	 */
	private void showTarot() {
		// Draw a new card only once; afterwards reuse the stored card and meaning
		if(ConfigUtil.TarotLove < 0 && ConfigUtil.TarotLoveContent <0) {
			// nextInt(22) yields 0 to 21, one per title in showTitleTarotToday, and nextInt(4)
			// yields 0 to 3, the meaning index. For example, 6 and 2 select the seventh card
			// element and its third mean element.
			cardnumber = new Random().nextInt(22);
			meannumber = new Random().nextInt(4);
			Log.v("Card number : ", "" + cardnumber);
			// The indexes are written to ConfigUtil after getData, and both are stored together,
			// so the negative check above fails on the next visit.
			getData(cardnumber, meannumber);
			ConfigUtil.TarotLove = cardnumber;
			ConfigUtil.TarotLoveContent = meannumber;
			showTarotImage(ConfigUtil.TarotLove);
		} else {
			getData(ConfigUtil.TarotLove, ConfigUtil.TarotLoveContent);
			showTarotImage(ConfigUtil.TarotLove);
		}
	}

	/**
	 * Reads the whole asset on every call. index picks a card element by document order among all
	 * card tags, posittion picks the mean element within that card, and only the first text
	 * element of that meaning is shown.
	 */
	private void getData(int index, int posittion) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			// get document builder
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document doc = builder.parse(getAssets().open("tarotlove.xml"));
			NodeList nl = doc.getElementsByTagName("card");
			Element card = (Element) nl.item(index);
			NodeList mean = card.getElementsByTagName("mean");
			Element meaning = (Element) mean.item(posittion);
			Element text = (Element) meaning.getElementsByTagName("text").item(0);
			txtContentTarot.setText(text.getTextContent());
			// Set after the text, so a parse failure caught below leaves both views and Tarotname
			// unchanged.
			txt_Title_tarot.setText(showTitleTarotToday(index));

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Maps an index to a card name through independent if tests. An index outside 0 to 21 matches
	 * none, so the previous Tarotname (initially empty) is returned. The method also updates the
	 * field, which the share button depends on.
	 */
	private String showTitleTarotToday(int index) {
		if (index == 0)
			Tarotname = "The Fool";
		if (index == 1)
			Tarotname = "The Magician";
		if (index == 2)
			Tarotname = "The High Priestess";
		if (index == 3)
			Tarotname = "The Empress";
		if (index == 4)
		 	Tarotname = "The Emperor";
		if (index == 5)
			Tarotname = "The Hierophant";
		if (index == 6)
			Tarotname = "The Lovers";
		if (index == 7)
			Tarotname = "The Chariot";
		if (index == 8)
			Tarotname = "Justice";
		if (index == 9)
			Tarotname = "The Hermit";
		if (index == 11)
			Tarotname = "Strength";
		if (index == 10)
			Tarotname = "Wheel of Fortune";
		if (index == 12)
			Tarotname = "The Hanged Man"; // 12
		if (index == 13)
			Tarotname = "Death";
		if (index == 14)
			Tarotname = "Temperance";
		if (index == 15)
			Tarotname = "The Devil";
		if (index == 16)
			Tarotname = "The Tower";
		if (index == 17)
			Tarotname = "The Star";
		if (index == 18)
			Tarotname = "The Moon";
		if (index == 19)
			Tarotname = "The Sun";
		if (index == 20)
			Tarotname = "Judgement";
		if (index == 21)
			Tarotname = "The World";
		return Tarotname;
	}

	/**
	 * Uses the same 0 to 21 mapping onto drawables c0 to c21; any other index leaves the image
	 * unchanged.
	 */
	private void showTarotImage(int index) {
		if (index == 0)
			img.setImageResource(R.drawable.c0);
		if (index == 1)
			img.setImageResource(R.drawable.c1);
		if (index == 2)
			img.setImageResource(R.drawable.c2);
		if (index == 3)
			img.setImageResource(R.drawable.c3);
		if (index == 4)
			img.setImageResource(R.drawable.c4);
		if (index == 5)
			img.setImageResource(R.drawable.c5);
		if (index == 6)
			img.setImageResource(R.drawable.c6);
		if (index == 7)
			img.setImageResource(R.drawable.c7);
		if (index == 8)
			img.setImageResource(R.drawable.c8);
		if (index == 9)
			img.setImageResource(R.drawable.c9);
		if (index == 11)
			img.setImageResource(R.drawable.c11);
		if (index == 10)
			img.setImageResource(R.drawable.c10);
		if (index == 12)
			img.setImageResource(R.drawable.c12);
		if (index == 13)
			img.setImageResource(R.drawable.c13);
		if (index == 14)
			img.setImageResource(R.drawable.c14);
		if (index == 15)
			img.setImageResource(R.drawable.c15);
		if (index == 16)
			img.setImageResource(R.drawable.c16);
		if (index == 17)
			img.setImageResource(R.drawable.c17);
		if (index == 18)
			img.setImageResource(R.drawable.c18);
		if (index == 19)
			img.setImageResource(R.drawable.c19);
		if (index == 20)
			img.setImageResource(R.drawable.c20);
		if (index == 21)
			img.setImageResource(R.drawable.c21);
	}
	
	/**
	 * Required by the AppEventListener interface of the base class; app events are ignored here.
	 */
	@Override
	public void onAppEvent(String name, String info) {
	}
}
