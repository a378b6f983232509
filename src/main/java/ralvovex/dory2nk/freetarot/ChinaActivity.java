/*
 * Shows a wheel of the twelve Chinese zodiac animals with a second wheel listing the date ranges
 * for the chosen animal. A text for the chosen animal can then be shown from the number.xml asset.
 * Moving the animal wheel refreshes the dates wheel from the matching row of dateRanges. Updates
 * are held back while the wheel is being dragged; the scrolling field carries that state between
 * the scroll listener and the change listener. The button reads the current animal index and looks
 * up the chinesehoro element at that position. Unlike the other screens, this class extends
 * Activity directly and destroys no ad view.
 */
package ralvovex.dory2nk.freetarot;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.FileNotFoundException;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ChinaActivity
    extends Activity
{
	
	private TextView txtPet;
	private AdView adView;
	private Button btnKQ;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.china_activity);
        
        // wheel
        final WheelView zodiac = (WheelView) findViewById(R.id.zodiac);
        // Three animals are visible at a time on the animal wheel.
        zodiac.setVisibleItems(3);
        zodiac.setViewAdapter(new CountryAdapter(this));

        // Row i holds the ranges for animal i in CountryAdapter's animals order. Each row has
        // twelve "month/day/year-month/day/year" strings, one per twelve-year cycle, and the table
        // must have one row per animal.
        final String dateRanges[][] = new String[][]{
                new String[]{"02/18/1912-02/05/1913","02/05/1924-01/23/1925","01/24/1936-02/10/1937","02/10/1948-01/28/1949","01/28/1960-02/14/1961","02/15/1972-02/02/1973","02/02/1984-02/19/1985","02/19/1996-02/06/1997","02/06/2008-01/25/2009","01/25/2020-02/11/2021","02/11/2032-01/30/2033","01/30/2044-02/16/2045"
                 },
                new String[]{"02/06/1913-01/25/1914","01/24/1925-02/12/1926","02/11/1937-01/30/1938","01/29/1949-02/16/1950","02/15/1961-02/04/1962","02/03/1973-01/22/1974","02/20/1985-02/08/1986","02/07/1997-01/27/1998","01/26/2009-02/13/2010","02/11/2021-01/31/2022","01/31/2033-02/18/2034","02/17/2045-02/05/2046"
                },
                new String[]{"01/26/1914-02/13/1915","02/13/1926-02/01/1927","01/31/1938-02/18/1939","02/17/1950-02/05/1951","02/05/1962-01/24/1963","01/23/1974-02/10/1975","02/09/1986-01/28/1987","01/28/1998-02/15/1999","02/14/2010-02/02/2011","02/01/2022-01/21/2023","02/19/2034-02/07/2035","02/05/2046-01/25/2047"
                },
                new String[]{"02/14/1915-02/02/1916","02/02/1927-01/22/1928","02/19/1939-02/08/1940","02/06/1951-01/26/1952","01/25/1963-02/12/1964","02/11/1975-01/30/1976","01/29/1987-02/16/1988","02/16/1999-02/04/2000","02/03/2011-01/22/2012","01/22/2023-02/09/2024","02/08/2035-01/27/2036","01/26/2047-02/13/2048"
                },
                new String[]{"02/03/1916-01/22/1917","01/23/1928-02/09/1929","02/09/1940-01/26/1941","01/27/1952-02/13/1953","02/13/1964-02/01/1965","01/31/1976-02/17/1977","02/17/1988-02/05/1989","02/05/2000-01/23/2001","01/23/2012-02/09/2013","02/10/2024-01/25/2025","01/28/2036-02/14/2037","02/14/2048-02/01/2049"
                },
                new String[]{"01/23/1917-02/10/1918","02/10/1929-01/29/1930","01/27/1941-02/14/1942","02/14/1953-02/02/1954","02/02/1965-01/20/1966","02/18/1977-02/06/1978","02/06/1989-01/26/1990","01/24/2001-02/11/2002","02/10/2013-01/30/2014","01/29/2025-02/16/2026","02/15/2037-02/03/2038","02/02/2049-01/22/2050"
                },
                new String[]{"02/11/1918-01/31/1919","01/30/1930-02/16/1931","02/15/1942-02/04/1943","02/03/1954-01/23/1955","01/21/1966-02/08/1967","02/07/1978-01/27/1979","01/27/1990-02/14/1991","02/12/2002-01/31/2003","01/31/2014-02/18/2015","02/17/2026-02/05/2027","02/04/2038-01/22/2039","01/23/2050-02/11/2051"
                },
                new String[]{"02/01/1919-02/19/1920","02/17/1931-02/05/1932","02/05/1943-01/24/1944","01/24/1955-02/11/1956","02/09/1967-01/29/1968","01/28/1979-02/15/1980","02/15/1991-02/03/1992","02/01/2003-01/21/2004","02/19/2015-02/07/2016","02/06/2027-01/25/2028","01/23/2039-02/11/2040","02/12/2051-01/31/2052"
                },
                new String[]{"02/20/1920-02/07/1921","02/06/1932-01/25/1933","01/25/1944-02/12/1945","02/12/1956-01/30/1957","01/30/1968-02/16/1969","02/16/1980-02/04/1981","02/04/1992-01/22/1993","01/22/2004-02/08/2005","02/08/2016-01/27/2017","01/26/2028-02/12/2029","02/12/2040-01/31/2041","02/01/2052-02/18/2053"
                },
                new String[]{"02/08/1921-01/27/1922","01/26/1933-02/13/1934","02/13/1945-02/01/1946","01/31/1957-02/17/1958","02/17/1969-02/05/1970","02/05/1981-01/24/1982","01/23/1993-02/09/1994","02/09/2005-01/28/2006","01/28/2017-02/15/2018","02/13/2029-02/02/2030","02/01/2041-01/21/2042","02/19/2053-02/07/2054"
                },
                new String[]{"01/28/1922-02/15/1923","02/14/1934-02/03/1935","02/02/1946-01/21/1947","02/18/1958-02/07/1959","02/06/1970-01/26/1971","01/25/1982-02/12/1983","02/10/1994-01/30/1995","01/29/2006-02/17/2007","02/16/2018-02/04/2019","02/03/2030-01/22/2031","01/22/2042-02/09/2043","02/08/2054-01/27/2055"
                },
                new String[]{"02/16/1923-02/04/1924","02/04/1935-01/23/1936","01/22/1947-02/09/1948","02/08/1959-01/27/1960","01/27/1971-02/14/1972","02/13/1983-02/01/1984","01/31/1995-02/18/1996","02/18/2007-02/06/2008","02/05/2019-01/24/2020","01/23/2031-02/10/2032","02/10/2043-01/29/2044","01/28/2055-02/14/2056"}
        };
        final WheelView bdates = (WheelView) findViewById(R.id.dates);
        // Five date ranges are visible at a time around the centred entry.
        bdates.setVisibleItems(5);
       

        // Change events also arrive step by step during a drag. Skipping them while scrolling
        // avoids rebuilding the dates adapter for every passing animal.
        zodiac.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (!scrolling) {
                    updateDates(bdates, dateRanges, newValue);
                }
            }
        });

        zodiac.addScrollingListener(new OnWheelScrollListener() {
            
        	public void onScrollingStarted(WheelView wheel) {
                scrolling = true;
            }
            
            public void onScrollingFinished(WheelView wheel) {
                scrolling = false;
                // The dates wheel catches up once, using the animal the wheel settled on.
                updateDates(bdates, dateRanges, zodiac.getCurrentItem());
            }
        });
        
        // The listeners are registered before this call, so this first selection can fill the
        // dates wheel with row 1 through the change listener.
        zodiac.setCurrentItem(1);
        
        // TextView
        txtPet = (TextView) findViewById(R.id.txtPet);
        
		btnKQ = (Button) findViewById(R.id.btnKQ);
		btnKQ.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The animal wheel's index is used directly as the position of the chinesehoro
				// element.
				showPet(zodiac.getCurrentItem());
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
     * Parses the asset again on every click and shows the first text child of the sign1-th
     * chinesehoro element, with a newline appended. The element order in number.xml must match the
     * animals order.
     */
    private void showPet(int sign1) 
    {
		try 
		{
			DocumentBuilder db = DocumentBuilderFactory.newInstance()
					.newDocumentBuilder();
			Document doc = db.parse(getAssets().open("number.xml"));
			NodeList nodes = doc.getElementsByTagName("chinesehoro");
			Element element = (Element) nodes.item(sign1);
			
			txtPet.setText(element.getElementsByTagName("text").item(0)
					.getTextContent()+"\n");
			
				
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
	/**
     * Updates dates
     */
    private boolean scrolling = false;
    /**
     * Builds a new adapter from one row on every call, with 18 as the text size. It then centres
     * the selection at length / 2; for a twelve-entry row that is index 6, the seventh range.
     */
    private void updateDates(WheelView dates, String arr[][], int index) 
    {
        ArrayWheelAdapter<String> adapter =
            new ArrayWheelAdapter<String>(this, arr[index]);
        adapter.setTextSize(18);
        dates.setViewAdapter(adapter);
        dates.setCurrentItem(arr[index].length / 2);
    }

    
    
    /**
     * Supplies the animal wheel's items. Each one uses zodiac_china_layout, with the animal name
     * in zodiac_name and the matching image in flag.
     */
    private class CountryAdapter extends AbstractWheelTextAdapter 
    {
               
        /**
         * Parallel to animals: images[i] is the image for animals[i]. getItemsCount uses
         * animals.length, so images must be at least that long or getItem indexes past its end.
         */
        private int[] images =
        {   
                R.drawable.rat1,
                R.drawable.ox1,
                R.drawable.tiger1,
                R.drawable.rabbit1,
                R.drawable.dragon1,
                R.drawable.snake1,
                R.drawable.horse1,
                R.drawable.sheep1,
                R.drawable.monkey1,
                R.drawable.rooster1,
                R.drawable.dog1,
                R.drawable.pig1
        };
        
        /**
         * Constructor
         */
        protected CountryAdapter(Context context) {
            // The 0 passed here is the text view id; the real id is set right after through
            // setItemTextResource.
            super(context, R.layout.zodiac_china_layout, 0);
            setItemTextResource(R.id.zodiac_name);
        }
        
        @Override
        public View getItem(int index, View convertView, ViewGroup parent) 
        {
            // The superclass reuses or inflates the item view and fills in the name; only the
            // image is set here.
            View view = super.getItem(index, convertView, parent);
            ImageView img = (ImageView) view.findViewById(R.id.flag);
            img.setImageResource(images[index]);
            return view;
        }
        
        @Override
        public int getItemsCount() 
        {
            // The item count comes from animals, which also bounds the images lookup in getItem
            // and the dateRanges row used by updateDates.
            return animals.length;
        }
        
        @Override
        protected CharSequence getItemText(int index) 
        {
            return animals[index];
        }

		/**
		 * This order sets the index used for the dateRanges row, the images entry and the
		 * chinesehoro element.
		 */
		private String animals[] =  new String[] {
				"Rat", "Ox", "Tiger", "Rabbit", "Dragon", "Snake", "Horse", "Sheep/Goat", "Monkey", "Rooster", "Dog", "Pig"
		 }; 
   }
    
   
    
    
}
