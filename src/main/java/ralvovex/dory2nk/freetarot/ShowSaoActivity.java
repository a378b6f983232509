/*
 * Shows one zodiac sign: onCreate applies the Americana font to the title and content views,
 * attaches and loads a smart banner ad, then turns the zero-based "pos" extra into a 1-based sign
 * number. showsao uses that number to pick the title, with its date range, and the sign's image.
 * SaoOb supplies the body text for the same number, and onDestroy releases the ad view.
 */
package ralvovex.dory2nk.freetarot;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ralvovex.dory2nk.models.SaoOb;

public class ShowSaoActivity extends DashboardActivity {
    /**
     * The 1-based sign number, from 1 for Aries to 12 for Pisces, set once in onCreate before
     * showsao reads it.
     */
    private int currentsao;
	private Typeface tf;
	private TextView txtSaoTitle, txtSaoContent;
	private ImageView img;
    private AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.showsao_activtity);
        tf=Typeface.createFromAsset(getApplication().getAssets(), "Americana.ttf");
        txtSaoTitle = (TextView) findViewById(R.id.txtSaoTitle);
        txtSaoContent = (TextView) findViewById(R.id.txtSaoContent);
        txtSaoTitle.setTypeface(tf);
        txtSaoContent.setTypeface(tf);       
        img = (ImageView) findViewById(R.id.imgViewSao);
        
		// The banner is built in code with the unit id held by HomeActivity and added to the
		// adLayout container before its request is loaded.
		adView = new AdView(this);
	    adView.setAdSize(AdSize.SMART_BANNER);
	    adView.setAdUnitId(HomeActivity.Banner_ID);
	    LinearLayout adLayout= (LinearLayout) findViewById(R.id.adLayout);
	    adLayout.addView(adView);
	    // Create an ad request. 
	    AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad.
        adView.loadAd(adRequest);
        // The list position is zero-based; signs are numbered from 1
        Intent fromShowMain = getIntent();
        // A missing "pos" extra defaults to 0, so the screen falls back to sign 1; for example,
        // pos 4 gives 5, which is Leo.
        currentsao=fromShowMain.getIntExtra("pos", 0)+1;
        showsao();
        // The content is looked up with the same 1-based number, after showsao has set the title
        // and image.
        SaoOb obj= new SaoOb(getBaseContext());
        txtSaoContent.setText(obj.GetContent(currentsao));
       
    }
    /**
     * Tests each sign number in turn; a value outside 1 to 12 matches no branch and leaves the
     * title and image as the layout set them.
     */
    private void showsao(){
    	if(currentsao==1){
    		txtSaoTitle.setText("Aries \n Mar. 21 - Apr. 19");
    		img.setImageResource(R.drawable.aries);
    	}
    	if (currentsao==2){
    		txtSaoTitle.setText("Taurus \n Apr. 20 - May 20");
    		img.setImageResource(R.drawable.taurus);
    	}
    	if(currentsao==3){
    		txtSaoTitle.setText("Gemini \n May 21 - June 21");
    		img.setImageResource(R.drawable.gemini);
    	}
    	if(currentsao==4){
    		txtSaoTitle.setText("Cancer \n June 22 - July 22");
    		img.setImageResource(R.drawable.cancer);
    	}
    	if(currentsao==5){
    		txtSaoTitle.setText("Leo \n July 23 - Aug. 22");
    		img.setImageResource(R.drawable.leo);
    	}
    	if(currentsao==6){
    		txtSaoTitle.setText("Virgo \n Aug. 23 - Sept. 22");
    		img.setImageResource(R.drawable.virgo);
    	}
    	if(currentsao==7){
    		txtSaoTitle.setText("Libra \n Sept. 23 - Oct. 23");
    		img.setImageResource(R.drawable.libra);
    	}	
    	if(currentsao==8){
    		txtSaoTitle.setText("Scorpio \n Oct. 24 - Nov. 21");
    		img.setImageResource(R.drawable.scorpio);
    	}
    	if(currentsao==9){
    		txtSaoTitle.setText("Sagittarius \n Nov. 22 - Dec. 21");
    		img.setImageResource(R.drawable.sagittarius);
    	}
    	if(currentsao==10){
    		txtSaoTitle.setText("Capricorn \n Dec. 22 - Jan. 19");
    		img.setImageResource(R.drawable.capricorn);
    	}
    	if(currentsao==11){
    		txtSaoTitle.setText("Aquarius \n Jan. 20 - Feb. 18");
    		img.setImageResource(R.drawable.aquarius);
    	}
    	if(currentsao==12){
    		txtSaoTitle.setText("Pisces \n Feb. 19 - Mar. 20");
    		img.setImageResource(R.drawable.pisces);
    	}
    }

    @Override
    public void onDestroy() {
        // The null check covers a call where the ad view was never created; destroying it before
        // super.onDestroy releases the ad.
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
