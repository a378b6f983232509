/*
 * Shows a grid of signs supplied by DailyLoveAdapter with a banner ad below it, and opens
 * LoveScopeDetailsActivity for the tapped cell. The cell's position is passed as the integer extra
 * "id", which the details screen reads as a sign index from 0 (Aries) to 11 (Pisces), so the
 * adapter's item order must match that sequence.
 */
package ralvovex.dory2nk.freetarot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.AppEventListener;

import ralvovex.dory2nk.adapter.DailyLoveAdapter;

public class LoveScopeActivity extends Activity implements
		OnItemClickListener, AppEventListener {
	private InterstitialAd interstitial;
	private GridView gridview;
	public static String ADMOB_KEY = "YOUR_ADMOB_KEY";
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lovescope);
		gridview = (GridView) findViewById(R.id.grid_LoveScope);
		gridview.setAdapter(new DailyLoveAdapter(this));
		gridview.setOnItemClickListener(this);
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(HomeActivity.Banner_ID);
		LinearLayout layout = (LinearLayout) findViewById(R.id.adLayout);
		layout.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this, LoveScopeDetailsActivity.class);
		// The position, not the row id, is sent; the details screen expects it in the 0 to 11
		// range.
		intent.putExtra("id", position);

		startActivity(intent);

	}

	/**
	 * App events are ignored; the method has an empty body.
	 */
	@Override
	public void onAppEvent(String arg0, String arg1) {
	}

}
