/*
 * Lets the user pick an entry from a spinner filled from the chucai_arrays resource and shows the
 * text SaoOb.GetContentGiacmo returns for it, with title and body in the Americana font from
 * assets. Each selection builds a fresh SaoOb from the base context and looks the content up by
 * the selected item's label. A banner ad is added to adLayout in onCreate and released in
 * onDestroy before the superclass teardown.
 */
package ralvovex.dory2nk.freetarot;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ralvovex.dory2nk.models.SaoOb;

public class DreamActivity extends DashboardActivity {
      private Spinner spChucai;
      private TextView txtTitle;
      private TextView txtContent;
      private Typeface tf;
      
      //layout ads;
      private AdView adView;

      @Override
      protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            
            setContentView(R.layout.dream_activity);
            tf = Typeface.createFromAsset(getApplication().getAssets(), "Americana.ttf");
            
            spChucai = (Spinner) findViewById(R.id.spChuCai);
            ArrayAdapter<CharSequence> adapter = ArrayAdapter
                        .createFromResource(this, R.array.chucai_arrays,
                        			R.layout.custom_spinner_item);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spChucai.setAdapter(adapter);
            
            // A Spinner reports its initial selection once it is laid out, so the first entry's
            // content appears without any user action.
            spChucai.setOnItemSelectedListener(new MyProcessEvent());
            
            txtTitle = (TextView) findViewById(R.id.txtTitle);
            txtContent = (TextView) findViewById(R.id.txtNoidung);
            txtTitle.setTypeface(tf);
            txtContent.setTypeface(tf);
            
            //Begin load banner ads
    		adView = new AdView(this);
    		adView.setAdSize(AdSize.SMART_BANNER);
    		adView.setAdUnitId(HomeActivity.Banner_ID);
    		
    		LinearLayout layout  = (LinearLayout) findViewById(R.id.adLayout);
    		layout.addView(adView);
    		
    		AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
      }
      @Override
      public void onAppEvent(String name, String info) {

      }
      @Override
        public void onDestroy() {
            // Releases the banner's resources before the activity is torn down.
            if (adView != null) {
                adView.destroy();
            }
            super.onDestroy();
        }
      
      private class MyProcessEvent implements AdapterView.OnItemSelectedListener {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                        int position, long id) {
                  // The lookup key is the displayed label, not the position, so the array text
                  // must match what GetContentGiacmo expects.
                  String tabName = spChucai.getSelectedItem().toString();
                  SaoOb saoOb = new SaoOb(getBaseContext());
                  txtContent.setText(saoOb.GetContentGiacmo(tabName));
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
      }
}
