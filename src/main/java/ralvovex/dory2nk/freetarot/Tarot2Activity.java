/*
 * Shows a menu of four buttons, each opening Card2SelectActivity with an integer "mean" extra of
 * 7, 8, 9 or 10. Each value matches the number in its button's id, so the next screen knows which
 * reading was picked. The intro text uses the Americana font from assets, and a smart banner ad is
 * added to adLayout and loaded after the listeners are set. onDestroy releases the ad view.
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

public class Tarot2Activity extends DashboardActivity {
	/**
	 * Loaded once in onCreate and applied only to the intro text.
	 */
	private Typeface tf;
	private Button btn1, btn2, btn3, btn4, btn5, btn6;
	private TextView txtTarotIntro;
    private AdView adView;
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tarot2_activity);
		tf = Typeface.createFromAsset(getApplication().getAssets(),
				"Americana.ttf");
		txtTarotIntro = (TextView) findViewById(R.id.txtTarotIntro);
		txtTarotIntro.setTypeface(tf);
		btn1 = (Button) findViewById(R.id.btnMean7);
		btn1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Tarot2Activity.this,
						Card2SelectActivity.class);
				// The next screen gets this value under the key "mean"; the other three listeners
				// differ only in this number and their view id.
				intent.putExtra("mean", 7);
				startActivity(intent);
			}
		});
		btn2 = (Button) findViewById(R.id.btnMean8);
		btn2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Tarot2Activity.this,
						Card2SelectActivity.class);
				intent.putExtra("mean", 8);
				startActivity(intent);
			}
		});
		btn3 = (Button) findViewById(R.id.btnMean9);
		btn3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Tarot2Activity.this,
						Card2SelectActivity.class);
				intent.putExtra("mean", 9);
				startActivity(intent);
			}
		});
		btn4 = (Button) findViewById(R.id.btnMean10);
		btn4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Tarot2Activity.this,
						Card2SelectActivity.class);
				intent.putExtra("mean", 10);
				startActivity(intent);
			}
		});
		// The ad view is created in code with HomeActivity's unit id, added to adLayout, and then
		// given a fresh request to load.
		adView = new AdView(this);
	    adView.setAdSize(AdSize.SMART_BANNER);
	    adView.setAdUnitId(HomeActivity.Banner_ID);
	    LinearLayout adLayout= (LinearLayout) findViewById(R.id.adLayout);
	    adLayout.addView(adView);
	    // Create an ad request. 
	    AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad.
        adView.loadAd(adRequest);
	}
    @Override
    public void onDestroy() {
        // The null check covers a call where the ad view was never created; destroy runs before
        // super.onDestroy.
        if (adView != null) {
          adView.destroy();
        }
        super.onDestroy();
      }
	/**
	 * App events are ignored here.
	 */
	@Override
	public void onAppEvent(String name, String info) {
	}
}
