/*
 * Shows compatibility text for a pair of animals chosen from two spinners. Each spinner's listener
 * maps the chosen label to an index from 0 to 11, stores it in selectedAnimal1 or selectedAnimal2,
 * shows the matching picture and clears the result text. Pressing the button passes both stored
 * indexes to showCompatibility, which parses the chineselove.xml asset and writes the looked-up
 * text into the result view. onCreate also adds a banner ad to the adLayout container, and
 * onDestroy releases it.
 */
package ralvovex.dory2nk.freetarot;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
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
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ChinaLoveActivity extends DashboardActivity {

	private Spinner spinner1, spinner2;
	private Button btnKQ;
	private ImageView imageView1,imageView2;
	private Typeface tf;
	private TextView txtTitleTuonghop;
	/**
	 * Index 0 to 11 of the animal chosen in spinner1; it starts at 0, so a press before any mapped
	 * selection looks up the Rat entry.
	 */
	private int selectedAnimal1=0;
	/**
	 * Same for spinner2; the two indexes together pick the horo_left and horo_right positions.
	 */
	private int selectedAnimal2=0;

	/**
	 * Kept as a field so onDestroy can destroy the banner built in onCreate.
	 */
	private AdView adView;
	
    /**
     * Looks up the result by position only: posHoroLeft picks a horo_left element in document
     * order, posHoroRight picks a horo_right inside it, and the first text element beneath that
     * supplies the string. For example, Tiger against Rat gives (2, 0): the third horo_left, then
     * its first horo_right. The asset is opened and parsed again on every call, and the caught
     * exceptions are only printed, leaving the result view unchanged.
     */
    private void showCompatibility(int posHoroLeft, int posHoroRight) {
    	
    	try {
			// step 1 this line return a Document instance
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();			
			DocumentBuilder db = dbf.newDocumentBuilder();
			InputStream is = getAssets().open("chineselove.xml");
			Document dom = db.parse(is);
			// step 2 get all of the horo_left elements
			NodeList nl = dom.getElementsByTagName("horo_left");
			Element element = (Element)nl.item(posHoroLeft);
			
			// Element.getElementsByTagName searches all descendants of the chosen horo_left, not
			// only its direct children, and counts matches in document order.
			nl = element.getElementsByTagName("horo_right");
			element = (Element) nl.item(posHoroRight);
			
			nl = element.getElementsByTagName("text");
			// Only the first text element is used; any later ones under the same horo_right are
			// ignored.
			element = (Element)nl.item(0);
			txtTitleTuonghop.setText(element.getTextContent());
			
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
	        setContentView(R.layout.chinacompare_activity);

	        // The font is loaded from the app assets and applied only to the result view.
	        tf = Typeface.createFromAsset(getApplication().getAssets(),"Americana.ttf");
			txtTitleTuonghop = (TextView)this.findViewById(R.id.txtTitleTuonghop);
			txtTitleTuonghop.setTypeface(tf);
			txtTitleTuonghop.setText("text here");
	        imageView1 = (ImageView)this.findViewById(R.id.imageView1);
	        imageView2 = (ImageView)this.findViewById(R.id.imageView2);
	        
	        spinner1 = (Spinner) findViewById(R.id.spinner1);
	        spinner2 = (Spinner) findViewById(R.id.spinner2);
	        // One adapter built from the china_arrays resource backs both spinners, so they list
	        // the same labels; the listeners compare those labels as strings, so the array entries
	        // must match the names tested there.
	        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.china_arrays, R.layout.custom_spinner_item);
	        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	        spinner1.setAdapter(adapter);
	        spinner1.setOnItemSelectedListener(new MyProcessEvent1());
	        spinner2.setAdapter(adapter);
	      
	        spinner2.setOnItemSelectedListener(new MyProcessEvent2());
	        
	        btnKQ = (Button)findViewById(R.id.btnKQ);
	        // The lookup runs only on this click; a spinner selection only updates the stored
	        // index and picture.
	        btnKQ.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View arg0) {
					showCompatibility(selectedAnimal1,selectedAnimal2);
					// Logs the pair as, for example, "2-0" for Tiger and Rat.
					Log.v("A va B:",selectedAnimal1+"-"+selectedAnimal2);
				}
	        	
	        });
	        
	     // Create the adView
	        adView = new AdView(this);
			// SMART_BANNER lets the ad size follow the screen width.
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.setAdUnitId(HomeActivity.Banner_ID);

			// findViewById needs the layout set by setContentView above, so the banner can only be
			// attached after that call.
			LinearLayout layout = (LinearLayout) findViewById(R.id.adLayout);
			// Add the adView to it
			layout.addView(adView);

			AdRequest adRequest = new AdRequest.Builder().build();
			// Initiate a generic request to load it with an ad
			adView.loadAd(adRequest);
				        
	    }

	 @Override
	 public void onDestroy() {
			// Releases the banner before the activity is torn down; the null check covers an
			// onCreate that never reached its creation.
			if (adView != null) {
				adView.destroy();
			}
			super.onDestroy();
		}
	    /**
	     * Maps spinner1's selected label to selectedAnimal1 and imageView1; the names are
	     * distinct, so at most one of the ifs matches.
	     */
	    private class MyProcessEvent1 implements AdapterView.OnItemSelectedListener
	    {
	        public void onItemSelected(AdapterView<?> parent, View v, int position, long id) 
	        {   
	        	// Clears the old result, since it belonged to the previous pair.
	        	txtTitleTuonghop.setText("");
	            // A label matching none of the names below leaves selectedAnimal1 and the image
	            // unchanged.
	            String selText = spinner1.getSelectedItem().toString();
	            // Indexes follow these twelve names in order, Rat 0 through Pig 11, and become the
	            // horo_left position in showCompatibility.
	            if(selText.equals("Rat")){
	            	imageView1.setImageResource(R.drawable.rat1);
	            	selectedAnimal1 = 0;
	            }
	            if(selText.equals("Ox")){
	            	imageView1.setImageResource(R.drawable.ox1);
	            	selectedAnimal1 = 1;
		        }
		        if(selText.equals("Tiger")){
		        	imageView1.setImageResource(R.drawable.tiger1);
		        	selectedAnimal1 = 2;
		        }
		        if(selText.equals("Rabbit")){
		        	imageView1.setImageResource(R.drawable.rabbit1);
		        	selectedAnimal1 = 3;
		        }
		        if(selText.equals("Dragon")){
		        	imageView1.setImageResource(R.drawable.dragon1);
		        	selectedAnimal1 = 4;
		        }
		        if(selText.equals("Snake")){
		        	imageView1.setImageResource(R.drawable.snake1);
		        	selectedAnimal1 = 5;
		        }
		        if(selText.equals("Horse")){
		        	imageView1.setImageResource(R.drawable.horse1);
		        	selectedAnimal1 = 6;
		        }
		        if(selText.equals("Sheep")){
		        	imageView1.setImageResource(R.drawable.sheep1);
		        	selectedAnimal1 = 7;
		        }
		        if(selText.equals("Monkey")){
		        	imageView1.setImageResource(R.drawable.monkey1);
		        	selectedAnimal1 = 8;
		        }
		        if(selText.equals("Rooster")){
		        	imageView1.setImageResource(R.drawable.rooster1);
		        	selectedAnimal1 = 9;
		        }
		        if(selText.equals("Dog")){
		        	imageView1.setImageResource(R.drawable.dog1);
		        	selectedAnimal1 = 10;
		        }
		        if(selText.equals("Pig")){
		        	imageView1.setImageResource(R.drawable.pig1);
		        	selectedAnimal1 = 11;
		        }
		        
	        }

	        /**
	         * Leaves the stored index and picture as they were.
	         */
	        public void onNothingSelected(AdapterView<?> parent) 
	        {
	          // Do nothing.
	        }
	    }

	    /**
	     * Listener for spinner2; its index becomes the horo_right position inside the chosen
	     * horo_left.
	     */
	    private class MyProcessEvent2 implements AdapterView.OnItemSelectedListener
	    {
	        public void onItemSelected(AdapterView<?> parent, View v, int position, long id) 
	        {
	        	// Clearing here too means a change on either side hides the result until the
	        	// button is pressed again.
	        	txtTitleTuonghop.setText("");
	        	// Same label-to-index table as MyProcessEvent1, applied to selectedAnimal2 and
	        	// imageView2.
	        	String selText = spinner2.getSelectedItem().toString();
	            if(selText.equals("Rat")){
	            	imageView2.setImageResource(R.drawable.rat1);
	            	selectedAnimal2 = 0;
	            }
	            if(selText.equals("Ox")){
	            	imageView2.setImageResource(R.drawable.ox1);
	            	selectedAnimal2 = 1;
		        }
		        if(selText.equals("Tiger")){
		        	imageView2.setImageResource(R.drawable.tiger1);
		        	selectedAnimal2 = 2;
		        }
		        if(selText.equals("Rabbit")){
		        	imageView2.setImageResource(R.drawable.rabbit1);
		        	selectedAnimal2 = 3;
		        }
		        if(selText.equals("Dragon")){
		        	imageView2.setImageResource(R.drawable.dragon1);
		        	selectedAnimal2 = 4;
		        }
		        if(selText.equals("Snake")){
		        	imageView2.setImageResource(R.drawable.snake1);
		        	selectedAnimal2 = 5;
		        }
		        if(selText.equals("Horse")){
		        	imageView2.setImageResource(R.drawable.horse1);
		        	selectedAnimal2 = 6;
		        }
		        if(selText.equals("Sheep")){
		        	imageView2.setImageResource(R.drawable.sheep1);
		        	selectedAnimal2 = 7;
		        }
		        if(selText.equals("Monkey")){
		        	imageView2.setImageResource(R.drawable.monkey1);
		        	selectedAnimal2 = 8;
		        }
		        if(selText.equals("Rooster")){
		        	imageView2.setImageResource(R.drawable.rooster1);
		        	selectedAnimal2 = 9;
		        }
		        if(selText.equals("Dog")){
		        	imageView2.setImageResource(R.drawable.dog1);
		        	selectedAnimal2 = 10;
		        }
		        if(selText.equals("Pig")){
		        	imageView2.setImageResource(R.drawable.pig1);
		        	selectedAnimal2 = 11;
		        }
	        }

	        public void onNothingSelected(AdapterView<?> parent) 
	        {
	          // Do nothing.
	        }
	    }

		/**
		 * No app events are acted on here; the override has an empty body.
		 */
		@Override
		public void onAppEvent(String name, String info) {

		}
}
