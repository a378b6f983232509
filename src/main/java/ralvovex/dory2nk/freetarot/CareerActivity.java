/*
 * Lets the user pick two zodiac signs from two spinners and shows a text for that pair, read from
 * the career.xml asset. Each spinner listener turns the selected sign name into an index from 0 to
 * 11, shows the sign's image and clears the previous result. The button passes the two stored
 * indices to showHoroscope. That method finds the horo_left element for the first sign, then the
 * horo_right element inside it for the second sign. A banner ad is added on create and destroyed
 * in onDestroy.
 */
package ralvovex.dory2nk.freetarot;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.FileNotFoundException;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class CareerActivity extends DashboardActivity {
	private AdView adView;
	private Typeface tf;
	private ImageView imageView1;
	private ImageView imageView2;

	private Spinner spinner1;
	private Spinner spinner2;
	/**
	 * Index of the first sign, Aries 0 through Pisces 11. MyProcessEvent1 writes it and it selects
	 * the horo_left element; it stays 0 until a recognised name is selected.
	 */
	private int selectedSign1 = 0;
	private int selectedSign2 = 0;
	private Button btnKQ;
	private TextView txtTitleTuonghop;

	/**
	 * Parses the asset again on every call. For example, sign1 2 and sign2 5 pick the third
	 * horo_left element, then the sixth horo_right inside it. Only the four checked exceptions
	 * below are caught; an index beyond the elements present makes item return null.
	 */
	private void showHoroscope(int sign1, int sign2) {
		try {
			DocumentBuilder db = DocumentBuilderFactory.newInstance()
					.newDocumentBuilder();
			Document doc = db.parse(getAssets().open("career.xml"));
			NodeList nodes = doc.getElementsByTagName("horo_left");
			// Counts horo_left elements across the whole document in document order, so their
			// order in the file must follow Aries to Pisces.
			Element element = (Element) nodes.item(sign1);
			// Searches only the descendants of the chosen horo_left, so each one needs its own
			// twelve horo_right entries in the same sign order.
			NodeList nodes_r = element.getElementsByTagName("horo_right");
			Element triad = (Element) nodes_r.item(sign2);
			// Only the first text descendant of the pair is shown.
			txtTitleTuonghop.setText(triad.getElementsByTagName("text").item(0)
					.getTextContent());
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

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.career_activity);

		// The asset font is applied only to the result text view.
		tf = Typeface.createFromAsset(getApplication().getAssets(),
				"Americana.ttf");

		txtTitleTuonghop = (TextView) findViewById(R.id.txtTitleTuonghop);
		txtTitleTuonghop.setTypeface(tf);

		imageView1 = (ImageView) findViewById(R.id.imageView1);
		imageView2 = (ImageView) findViewById(R.id.imageView2);

		spinner1 = (Spinner) findViewById(R.id.spinner1);
		spinner2 = (Spinner) findViewById(R.id.spinner2);

		// A single adapter built from chomsao_arrays feeds both spinners, so they list the same
		// entries in the same order.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter
				.createFromResource(this, R.array.chomsao_arrays,
						R.layout.custom_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spinner1.setAdapter(adapter);
		spinner1.setOnItemSelectedListener(new MyProcessEvent1());

		spinner2.setAdapter(adapter);
		spinner2.setOnItemSelectedListener(new MyProcessEvent2());

		btnKQ = (Button) findViewById(R.id.btnKQ);
		btnKQ.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reads the fields at click time, so the result always matches the latest
				// selection in both spinners.
				showHoroscope(selectedSign1, selectedSign2);
			}
		});

		// Create an ad.
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(HomeActivity.Banner_ID);
		LinearLayout layout = (LinearLayout) findViewById(R.id.adLayout);
		layout.addView(adView);

		// Initiate a generic request to load it with an ad
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

	}

	/**
	 * Releases the ad view before the activity itself is torn down.
	 */
	@Override
	public void onDestroy() {
		// Destroy the AdView.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onAppEvent(String arg0, String arg1) {
	}

	/**
	 * Maps the first spinner's item to selectedSign1 by comparing its text, not by position (arg2
	 * is ignored). A name other than the twelve listed leaves both the image and the index
	 * unchanged.
	 */
	private class MyProcessEvent1 implements AdapterView.OnItemSelectedListener {

		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			// Clears the shown result so it never describes a pair that is no longer selected.
			txtTitleTuonghop.setText("");
			String sign = spinner1.getSelectedItem().toString();
			if (sign.equals("Aries")) {
				imageView1.setImageResource(R.drawable.aries);
				selectedSign1 = 0;
			}
			if (sign.equals("Taurus")) {
				imageView1.setImageResource(R.drawable.taurus);
				selectedSign1 = 1;
			}
			if (sign.equals("Gemini")) {
				imageView1.setImageResource(R.drawable.gemini);
				selectedSign1 = 2;
			}
			if (sign.equals("Cancer")) {
				imageView1.setImageResource(R.drawable.cancer);
				selectedSign1 = 3;
			}
			if (sign.equals("Leo")) {
				imageView1.setImageResource(R.drawable.leo);
				selectedSign1 = 4;
			}
			if (sign.equals("Virgo")) {
				imageView1.setImageResource(R.drawable.virgo);
				selectedSign1 = 5;
			}
			if (sign.equals("Libra")) {
				imageView1.setImageResource(R.drawable.libra);
				selectedSign1 = 6;
			}
			if (sign.equals("Scorpio")) {
				imageView1.setImageResource(R.drawable.scorpio);
				selectedSign1 = 7;
			}
			if (sign.equals("Sagittarius")) {
				imageView1.setImageResource(R.drawable.sagittarius);
				selectedSign1 = 8;
			}
			if (sign.equals("Capricorn")) {
				imageView1.setImageResource(R.drawable.capricorn);
				selectedSign1 = 9;
			}
			if (sign.equals("Aquarius")) {
				imageView1.setImageResource(R.drawable.aquarius);
				selectedSign1 = 10;
			}
			if (sign.equals("Pisces")) {
				imageView1.setImageResource(R.drawable.pisces);
				selectedSign1 = 11;
			}
		}

		public void onNothingSelected(AdapterView<?> arg0) {
		}
	}

	/**
	 * Same mapping as MyProcessEvent1, but it sets selectedSign2 and uses the second image set,
	 * whose drawables have the "1" suffix, in imageView2.
	 */
	private class MyProcessEvent2 implements AdapterView.OnItemSelectedListener {

		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			// Clears the shown result so it never describes a pair that is no longer selected.
			txtTitleTuonghop.setText("");
			String sign = spinner2.getSelectedItem().toString();
			if (sign.equals("Aries")) {
				imageView2.setImageResource(R.drawable.aries1);
				selectedSign2 = 0;
			}
			if (sign.equals("Taurus")) {
				imageView2.setImageResource(R.drawable.taurus1);
				selectedSign2 = 1;
			}
			if (sign.equals("Gemini")) {
				imageView2.setImageResource(R.drawable.gemini1);
				selectedSign2 = 2;
			}
			if (sign.equals("Cancer")) {
				imageView2.setImageResource(R.drawable.cancer1);
				selectedSign2 = 3;
			}
			if (sign.equals("Leo")) {
				imageView2.setImageResource(R.drawable.leo1);
				selectedSign2 = 4;
			}
			if (sign.equals("Virgo")) {
				imageView2.setImageResource(R.drawable.virgo1);
				selectedSign2 = 5;
			}
			if (sign.equals("Libra")) {
				imageView2.setImageResource(R.drawable.libra1);
				selectedSign2 = 6;
			}
			if (sign.equals("Scorpio")) {
				imageView2.setImageResource(R.drawable.scorpio1);
				selectedSign2 = 7;
			}
			if (sign.equals("Sagittarius")) {
				imageView2.setImageResource(R.drawable.sagittarius1);
				selectedSign2 = 8;
			}
			if (sign.equals("Capricorn")) {
				imageView2.setImageResource(R.drawable.capricorn1);
				selectedSign2 = 9;
			}
			if (sign.equals("Aquarius")) {
				imageView2.setImageResource(R.drawable.aquarius1);
				selectedSign2 = 10;
			}
			if (sign.equals("Pisces")) {
				imageView2.setImageResource(R.drawable.pisces1);
				selectedSign2 = 11;
			}
		}

		public void onNothingSelected(AdapterView<?> arg0) {
		}
	}
}
