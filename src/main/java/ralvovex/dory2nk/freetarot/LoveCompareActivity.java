/*
 * Lets the user pick two zodiac signs from two spinners and shows a love-compatibility text for
 * the pair, read from the bundled love.xml asset. Each spinner's listener maps the chosen label to
 * a fixed index from 0 (Aries) to 11 (Pisces), swaps that side's image and clears the previous
 * result. The two indexes, index1 and index2, are the only state the listeners share with the
 * result button. Pressing the button passes both indexes to showHoroscope, which parses the XML
 * again on each press and looks the pair up by position. A banner ad is loaded into adLayout at
 * creation and destroyed with the activity.
 */
package ralvovex.dory2nk.freetarot;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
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
import org.xml.sax.SAXException;

public class LoveCompareActivity extends DashboardActivity {
	private AdView adView;
	private Spinner spinner1, spinner2;
	private Button btnKQ;
	private ImageView imageView1, imageView2;
	private Typeface tf;
	private TextView txtTitleTuonghop;
	/**
	 * Positions of the chosen signs in the 0 to 11 order used by the listeners; both start at 0,
	 * the Aries index, and are read only when the result button is pressed.
	 */
	private int index1 = 0, index2 = 0;

	/**
	 * Listener for the second spinner; it mirrors MyProcessEvent1 but sets index2 and uses the
	 * drawables with the 1 suffix, so the two sides can show different pictures of the same sign.
	 */
	private class MyProcessEvent2 implements OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {

			// Clearing the old result here keeps a previous pair's text from staying next to a new
			// selection until the button is pressed again.
			txtTitleTuonghop.setText("");
			// Labels are matched by exact, case-sensitive text, so the strings in
			// R.array.chomsao_arrays must spell the twelve names exactly as below; a label that
			// matches none leaves the image and index2 unchanged.
			String s = spinner2.getSelectedItem().toString();
			if (s.equals("Aries")) {
				imageView2.setImageResource(R.drawable.aries1);

				index2 = 0;

			}

			if (s.equals("Taurus")) {
				imageView2.setImageResource(R.drawable.taurus1);
				index2 = 1;

			}
			if (s.equals("Gemini")) {
				imageView2.setImageResource(R.drawable.gemini1);
				index2 = 2;

			}
			if (s.equals("Cancer")) {
				imageView2.setImageResource(R.drawable.cancer1);
				index2 = 3;

			}
			if (s.equals("Leo")) {
				imageView2.setImageResource(R.drawable.leo1);
				index2 = 4;

			}
			if (s.equals("Virgo")) {
				imageView2.setImageResource(R.drawable.virgo1);
				index2 = 5;

			}
			if (s.equals("Libra")) {
				imageView2.setImageResource(R.drawable.libra1);
				index2 = 6;
			}
			if (s.equals("Scorpio")) {
				imageView2.setImageResource(R.drawable.scorpio1);
				index2 = 7;

			}
			if (s.equals("Sagittarius")) {
				imageView2.setImageResource(R.drawable.sagittarius1);

				index2 = 8;
			}
			if (s.equals("Capricorn")) {
				imageView2.setImageResource(R.drawable.capricorn1);

				index2 = 9;
			}
			if (s.equals("Aquarius")) {
				imageView2.setImageResource(R.drawable.aquarius1);

				index2 = 10;

			}
			if (s.equals("Pisces")) {
				imageView2.setImageResource(R.drawable.pisces1);

				index2 = 11;
			}

		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}

	}

	/**
	 * Listener for the first spinner; it fills index1 and imageView1 using the same label-to-index
	 * table as MyProcessEvent2.
	 */
	private class MyProcessEvent1 implements OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			txtTitleTuonghop.setText("");
			String s = spinner1.getSelectedItem().toString();
			if (s.equals("Aries")) {
				imageView1.setImageResource(R.drawable.aries);
				index1 = 0;
			}

			if (s.equals("Taurus")) {
				imageView1.setImageResource(R.drawable.taurus);
				index1 = 1;
			}
			if (s.equals("Gemini")) {
				imageView1.setImageResource(R.drawable.gemini);
				index1 = 2;
			}
			if (s.equals("Cancer")) {
				imageView1.setImageResource(R.drawable.cancer);
				index1 = 3;
			}

			if (s.equals("Leo")) {
				imageView1.setImageResource(R.drawable.leo);
				index1 = 4;
			}
			if (s.equals("Virgo")) {
				imageView1.setImageResource(R.drawable.virgo);
				index1 = 5;
			}
			if (s.equals("Libra")) {
				imageView1.setImageResource(R.drawable.libra);
				index1 = 6;

			}
			if (s.equals("Scorpio")) {
				imageView1.setImageResource(R.drawable.scorpio);
				index1 = 7;

			}
			if (s.equals("Sagittarius")) {
				imageView1.setImageResource(R.drawable.sagittarius);
				index1 = 8;
			}
			if (s.equals("Capricorn")) {
				imageView1.setImageResource(R.drawable.capricorn);
				index1 = 9;

			}
			if (s.equals("Aquarius")) {
				imageView1.setImageResource(R.drawable.aquarius);
				index1 = 10;
			}
			if (s.equals("Pisces")) {
				imageView1.setImageResource(R.drawable.pisces);
				index1 = 11;
			}

		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}

	}

	/**
	 * Looks up the text for a pair by position: ID1 chooses the ID1-th horo_left element in the
	 * whole document, and ID2 chooses the ID2-th horo_right element inside it, whose first text
	 * child is shown. For example Leo (4) with Pisces (11) reads the fifth horo_left and its
	 * twelfth horo_right. The asset's element order must therefore follow the same Aries-to-Pisces
	 * order as the listeners.
	 */
	private void showHoroscope(int ID1, int ID2) {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db;
		try {
			db = dbf.newDocumentBuilder();
			// The asset is opened and parsed again on every press; nothing is cached between
			// calls.
			Document doc = db.parse(getAssets().open("love.xml"));
			Element left = (Element) doc.getElementsByTagName("horo_left").item(
					ID1);
			Element right = (Element) left.getElementsByTagName("horo_right").item(
					ID2);
			txtTitleTuonghop.setText(right.getElementsByTagName("text").item(0)
					.getTextContent());
		} catch (FileNotFoundException e) {
			// Each failure only prints its stack trace, so the result view keeps whatever it held,
			// which is empty right after a selection change.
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
		setContentView(R.layout.lovecompare_activity);
		tf = Typeface.createFromAsset(getApplication().getAssets(),
				"Americana.ttf");
		txtTitleTuonghop = (TextView) findViewById(R.id.txtTitleTuonghop);
		txtTitleTuonghop.setTypeface(tf);

		imageView1 = (ImageView) findViewById(R.id.imageView1);
		imageView2 = (ImageView) findViewById(R.id.imageView2);
		spinner1 = (Spinner) findViewById(R.id.spinner1);
		spinner2 = (Spinner) findViewById(R.id.spinner2);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.chomsao_arrays, R.layout.custom_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// One adapter backs both spinners, so both offer the same labels in the same order.
		spinner1.setAdapter(adapter);
		spinner1.setOnItemSelectedListener(new MyProcessEvent1());

		spinner2.setAdapter(adapter);
		spinner2.setOnItemSelectedListener(new MyProcessEvent2());

		btnKQ = (Button) findViewById(R.id.btnKQ);
		btnKQ.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showHoroscope(index1, index2);

			}
		});
		// A smart-banner ad is built in code, given the unit id from HomeActivity.Banner_ID and
		// added to the adLayout container before the request is loaded.
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(HomeActivity.Banner_ID);
		LinearLayout layout = (LinearLayout) findViewById(R.id.adLayout);
		layout.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

	}

	@Override
	public void onDestroy() {
		// The ad view is destroyed before the superclass's onDestroy runs.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	/**
	 * Events passed to this callback are ignored; the body is empty.
	 */
	@Override
	public void onAppEvent(String arg0, String arg1) {
	}
}
