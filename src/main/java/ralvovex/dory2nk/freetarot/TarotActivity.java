/*
 * Shows the tarot menu: six buttons, each opening CardSelectActivity with an int "mean" extra from
 * 1 to 6, plus an intro text in a bundled font and a banner ad. onCreate wires the views, the
 * click listeners and the ad. onDestroy destroys the banner before the superclass teardown.
 */
package ralvovex.dory2nk.freetarot;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class TarotActivity extends DashboardActivity {

	/**
	 * btn1 to btn6 map in order to the mean values 1 through 6. That int is the only thing the
	 * next screen receives about which button was tapped.
	 */
	private Button btn1, btn2, btn3, btn4, btn5, btn6;

	private AdView adView;
	private Typeface tf;
	private TextView txtTarotIntro;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tarotmain_activity);

		tf = Typeface.createFromAsset(getApplication().getAssets(),
				"Americana.ttf");
		txtTarotIntro = (TextView) findViewById(R.id.txtTarotIntro);
		txtTarotIntro.setTypeface(tf);

		btn1 = (Button) findViewById(R.id.btnMean1);
		btn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TarotActivity.this, CardSelectActivity.class);
				// Uses the same "mean" key that Tarot2ShowActivity reads with getIntExtra.
				// Changing the key or the values here changes what later screens receive.
				intent.putExtra("mean", 1);
				startActivity(intent);
			}
		});
		btn2 = (Button) findViewById(R.id.btnMean2);
		btn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TarotActivity.this, CardSelectActivity.class);
				intent.putExtra("mean", 2);
				startActivity(intent);
			}
		});
		btn3 = (Button) findViewById(R.id.btnMean3);
		btn3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TarotActivity.this, CardSelectActivity.class);
				intent.putExtra("mean", 3);
				startActivity(intent);
			}
		});
		btn4 = (Button) findViewById(R.id.btnMean4);
		btn4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TarotActivity.this, CardSelectActivity.class);
				intent.putExtra("mean", 4);
				startActivity(intent);
			}
		});
		btn5 = (Button) findViewById(R.id.btnMean5);
		btn5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TarotActivity.this, CardSelectActivity.class);
				intent.putExtra("mean", 5);
				startActivity(intent);
			}
		});
		btn6 = (Button) findViewById(R.id.btnMean6);
		btn6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TarotActivity.this, CardSelectActivity.class);
				intent.putExtra("mean", 6);
				startActivity(intent);
			}
		});
		
		// Same banner setup as the card screen: size and unit id are set before loadAd, and the
		// view is attached to adLayout in code.
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(HomeActivity.Banner_ID);

		// Add the AdView to the view hierarchy.
		LinearLayout layout = (LinearLayout) findViewById(R.id.adLayout);
		layout.addView(adView);

		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder()
				.build();

		// Start loading the ad in the background.
		adView.loadAd(adRequest);
	}

	@Override
    public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	/**
	 * Empty override: this screen ignores app events.
	 */
	@Override
	public void onAppEvent(String name, String info) {
	}
}
