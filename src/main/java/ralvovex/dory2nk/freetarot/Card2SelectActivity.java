/*
 * Shows a grid of tarot cards from TarotAdapter and a banner ad placed in the adLayout container.
 * It also reads the int extra "mean" from the intent that started it. Tapping any card opens
 * Tarot2ShowActivity with that same "mean" value and closes this screen. The tapped position is
 * only logged and is not passed on.
 */
package ralvovex.dory2nk.freetarot;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ralvovex.dory2nk.adapter.TarotAdapter;

public class Card2SelectActivity extends DashboardActivity implements
		AdapterView.OnItemClickListener {

	private int meanpos;
	private AdView adView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cardselect);
		
		GridView tarotCardSelectGRView = (GridView) findViewById(R.id.grViewbai);
		tarotCardSelectGRView.setAdapter(new TarotAdapter(this));
		tarotCardSelectGRView.setOnItemClickListener(this);
		
		// Defaults to 0 when the starting intent carries no "mean" extra.
		meanpos = getIntent().getIntExtra("mean", 0);
		Log.v("MEAN POS : ", "" + meanpos);

		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(HomeActivity.Banner_ID);
		LinearLayout layout = (LinearLayout) findViewById(R.id.adLayout);
		layout.addView(adView);

		// Initiate a generic request to load it with an ad
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	@Override
	public void onAppEvent(String name, String info) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Log.v("POS : ", "" + position);
		Intent intent = new Intent(Card2SelectActivity.this, Tarot2ShowActivity.class);
		// Only meanpos is forwarded, so every card position leads to the same next screen with the
		// same data.
		intent.putExtra("mean", meanpos);
		startActivity(intent);
		// Finishing removes the grid from the back stack, so going back from the result screen
		// skips this selection screen.
		finish();
	}
}
