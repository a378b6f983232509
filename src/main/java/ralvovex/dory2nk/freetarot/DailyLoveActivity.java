/*
 * Shows a grid filled by DailyLoveAdapter, and tapping a cell opens DailyLoveDetailsActivity with
 * that cell's position. onCreate sets the layout, the adapter and this class as the click
 * listener, and then attaches a banner ad inside the adLayout container.
 */
package ralvovex.dory2nk.freetarot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.AppEventListener;

import ralvovex.dory2nk.adapter.DailyLoveAdapter;

public class DailyLoveActivity extends Activity implements AdapterView.OnItemClickListener, AppEventListener {

    private GridView gridview;
    private AdView adView;
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.lovescope_activity);
        gridview = (GridView) findViewById(R.id.grid_LoveScope);
        // Registering this activity as the listener sends taps to onItemClick below.
        gridview.setAdapter(new DailyLoveAdapter(this));
        gridview.setOnItemClickListener(this);

        // Create an ad.
        this.adView = new AdView(this);
        this.adView.setAdSize(AdSize.SMART_BANNER);
        this.adView.setAdUnitId(HomeActivity.Banner_ID);

        LinearLayout layout = (LinearLayout) findViewById(R.id.adLayout);
        layout.addView(adView);
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        this.adView.loadAd(adRequest);
    }

    public void onItemClick(AdapterView<?> parent, View v,
                            int position, long id) {

        Intent loveCardsAct = new Intent(DailyLoveActivity.this, DailyLoveDetailsActivity.class);
        // position is zero-based, so the first cell sends 0 under the key "id".
        loveCardsAct.putExtra("id", position);
        startActivity(loveCardsAct);

    }

    /**
     * Left empty, so app events are ignored here.
     */
    @Override
    public void onAppEvent(String arg0, String arg1) {

    }



}
