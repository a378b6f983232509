/*
 * Shows one randomly drawn card: it picks a number from 1 to 22, displays the matching card image
 * and, for reading types 7 to 10, the text stored for that card in the matching database table.
 * onCreate reads the reading type from the launching intent's "mean" extra into meanpos, sets up
 * the custom font and a banner ad, and only then calls showtarot, so meanpos is set before it is
 * read. showtarot hands the drawn number to the inner ChuCaiOb class, whose GetMean7 to GetMean10
 * methods each query one table by id and return its contents column, or an empty string when no
 * row comes back. onDestroy releases the ad view created here.
 */
package ralvovex.dory2nk.freetarot;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Random;

import ralvovex.dory2nk.models.DatabaseAccess;

public class Tarot2ShowActivity extends DashboardActivity {

	private TextView txtBaiContent;
	private ImageView img;
	private Typeface tf;
	/**
	 * number holds the card drawn in showtarot (1 to 22). meanpos holds the reading type from the
	 * intent; it is 0 when the extra is missing, which matches none of the branches in showtarot,
	 * so then only the image is set.
	 */
	private int number, meanpos;

	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_showtarot);
		// The font is loaded from the app's assets by file name and applied only to the content
		// text view, not to the whole screen.
		tf = Typeface.createFromAsset(getApplication().getAssets(),
				"Americana.ttf");
		txtBaiContent = (TextView) findViewById(R.id.txtBaiContent);
		txtBaiContent.setTypeface(tf);
		img = (ImageView) findViewById(R.id.imgViewBai);
		// "mean" is the same extra key that TarotActivity writes; getIntExtra falls back to 0 when
		// the launching intent does not carry it.
		meanpos = getIntent().getIntExtra("mean", 0);
		Log.v("MEAN POS : ", meanpos + "");
		
		adView = new AdView(this);
		// Both the ad size and the ad unit id must be set before loadAd is called, which is why
		// they come first.
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(HomeActivity.Banner_ID);

		// Add the AdView to the view hierarchy.
		LinearLayout layout = (LinearLayout) findViewById(R.id.adLayout);
		// The banner is created in code and attached to the adLayout container from the layout,
		// rather than being declared in XML.
		layout.addView(adView);

		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder()
				.build();

		// Start loading the ad in the background.
		adView.loadAd(adRequest);

		// Called last so that the view fields and meanpos assigned above are ready when showtarot
		// reads them.
		showtarot();
	}

	/**
	 * Draws one card and fills the image and text views. The 22 if-blocks are independent, but
	 * since number is always in 1..22 exactly one of them matches. That block sets drawable
	 * c(number-1) and, if meanpos is 7, 8, 9 or 10, looks up the text for id number in the table
	 * of the same suffix.
	 */
	private void showtarot() {
		Random rd = new Random();
		// nextInt(22) returns 0 to 21, so adding 1 gives 1 to 22. For example, 0 becomes card 1
		// and 21 becomes card 22.
		number = rd.nextInt(22) + 1;
		Log.v("Card number : ", number + "");
		// Database ids start at 1 while drawable names start at c0. So number 1 shows c0 but
		// queries id 1, and every later block keeps that offset of one.
		if (number == 1) {
			img.setImageResource(R.drawable.c0);
			// Only reading types 7 to 10 set the text. Any other meanpos leaves the text view with
			// whatever the layout gave it. Each lookup builds a new ChuCaiOb from the base
			// context.
			if (meanpos == 7) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean7(number));
			} else if (meanpos == 8) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean8(number));
			} else if (meanpos == 9) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean9(number));
			} else if (meanpos == 10) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean10(number));
			}
		}
		if (number == 2) {
			img.setImageResource(R.drawable.c1);
			if (meanpos == 7) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean7(number));
			} else if (meanpos == 8) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean8(number));
			} else if (meanpos == 9) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean9(number));
			} else if (meanpos == 10) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean10(number));
			}
		}
		if (number == 3) {
			img.setImageResource(R.drawable.c2);
			if (meanpos == 7) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean7(number));
			} else if (meanpos == 8) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean8(number));
			} else if (meanpos == 9) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean9(number));
			} else if (meanpos == 10) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean10(number));
			}
		}
		if (number == 4) {
			img.setImageResource(R.drawable.c3);
			if (meanpos == 7) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean7(number));
			} else if (meanpos == 8) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean8(number));
			} else if (meanpos == 9) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean9(number));
			} else if (meanpos == 10) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean10(number));
			}
		}
		if (number == 5) {
			img.setImageResource(R.drawable.c4);
			if (meanpos == 7) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean7(number));
			} else if (meanpos == 8) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean8(number));
			} else if (meanpos == 9) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean9(number));
			} else if (meanpos == 10) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean10(number));
			}
		}
		if (number == 6) {
			img.setImageResource(R.drawable.c5);
			if (meanpos == 7) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean7(number));
			} else if (meanpos == 8) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean8(number));
			} else if (meanpos == 9) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean9(number));
			} else if (meanpos == 10) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean10(number));
			}
		}
		if (number == 7) {
			img.setImageResource(R.drawable.c6);
			if (meanpos == 7) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean7(number));
			} else if (meanpos == 8) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean8(number));
			} else if (meanpos == 9) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean9(number));
			} else if (meanpos == 10) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean10(number));
			}
		}
		if (number == 8) {
			img.setImageResource(R.drawable.c7);
			if (meanpos == 7) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean7(number));
			} else if (meanpos == 8) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean8(number));
			} else if (meanpos == 9) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean9(number));
			} else if (meanpos == 10) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean10(number));
			}
		}
		if (number == 9) {
			img.setImageResource(R.drawable.c8);
			if (meanpos == 7) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean7(number));
			} else if (meanpos == 8) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean8(number));
			} else if (meanpos == 9) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean9(number));
			} else if (meanpos == 10) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean10(number));
			}
		}
		if (number == 10) {
			img.setImageResource(R.drawable.c9);
			if (meanpos == 7) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean7(number));
			} else if (meanpos == 8) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean8(number));
			} else if (meanpos == 9) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean9(number));
			} else if (meanpos == 10) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean10(number));
			}
		}
		if (number == 11) {
			img.setImageResource(R.drawable.c10);
			if (meanpos == 7) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean7(number));
			} else if (meanpos == 8) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean8(number));
			} else if (meanpos == 9) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean9(number));
			} else if (meanpos == 10) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean10(number));
			}
		}
		if (number == 12) {
			img.setImageResource(R.drawable.c11);
			if (meanpos == 7) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean7(number));
			} else if (meanpos == 8) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean8(number));
			} else if (meanpos == 9) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean9(number));
			} else if (meanpos == 10) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean10(number));
			}
		}
		if (number == 13) {
			img.setImageResource(R.drawable.c12);
			if (meanpos == 7) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean7(number));
			} else if (meanpos == 8) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean8(number));
			} else if (meanpos == 9) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean9(number));
			} else if (meanpos == 10) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean10(number));
			}
		}
		if (number == 14) {
			img.setImageResource(R.drawable.c13);
			if (meanpos == 7) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean7(number));
			} else if (meanpos == 8) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean8(number));
			} else if (meanpos == 9) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean9(number));
			} else if (meanpos == 10) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean10(number));
			}
		}
		if (number == 15) {
			img.setImageResource(R.drawable.c14);
			if (meanpos == 7) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean7(number));
			} else if (meanpos == 8) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean8(number));
			} else if (meanpos == 9) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean9(number));
			} else if (meanpos == 10) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean10(number));
			}
		}
		if (number == 16) {
			img.setImageResource(R.drawable.c15);
			if (meanpos == 7) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean7(number));
			} else if (meanpos == 8) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean8(number));
			} else if (meanpos == 9) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean9(number));
			} else if (meanpos == 10) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean10(number));
			}
		}
		if (number == 17) {
			img.setImageResource(R.drawable.c16);
			if (meanpos == 7) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean7(number));
			} else if (meanpos == 8) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean8(number));
			} else if (meanpos == 9) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean9(number));
			} else if (meanpos == 10) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean10(number));
			}
		}
		if (number == 18) {
			img.setImageResource(R.drawable.c17);
			if (meanpos == 7) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean7(number));
			} else if (meanpos == 8) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean8(number));
			} else if (meanpos == 9) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean9(number));
			} else if (meanpos == 10) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean10(number));
			}
		}
		if (number == 19) {
			img.setImageResource(R.drawable.c18);
			if (meanpos == 7) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean7(number));
			} else if (meanpos == 8) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean8(number));
			} else if (meanpos == 9) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean9(number));
			} else if (meanpos == 10) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean10(number));
			}
		}
		if (number == 20) {
			img.setImageResource(R.drawable.c19);
			if (meanpos == 7) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean7(number));
			} else if (meanpos == 8) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean8(number));
			} else if (meanpos == 9) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean9(number));
			} else if (meanpos == 10) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean10(number));
			}
		}
		if (number == 21) {
			img.setImageResource(R.drawable.c20);
			if (meanpos == 7) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean7(number));
			} else if (meanpos == 8) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean8(number));
			} else if (meanpos == 9) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean9(number));
			} else if (meanpos == 10) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean10(number));
			}
		}
		// Last block: 22 is the highest value nextInt(22) + 1 can yield, shown with drawable c21.
		if (number == 22) {
			img.setImageResource(R.drawable.c21);
			if (meanpos == 7) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean7(number));
			} else if (meanpos == 8) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean8(number));
			} else if (meanpos == 9) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean9(number));
			} else if (meanpos == 10) {
				txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean10(number));
			}
		}
	}

	/**
	 * The banner is destroyed before the superclass teardown runs. The null check covers the case
	 * where adView was never assigned.
	 */
	@Override
    public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	/**
	 * Empty override: this screen ignores app events delivered through DashboardActivity.
	 */
	@Override
	public void onAppEvent(String name, String info) {
	}

	/**
	 * Inner (non-static) class that reads text rows through the mdb database handle inherited from
	 * DatabaseAccess. Its four lookup methods differ only in the table name (mean7 to mean10).
	 * Each one fetches the contents column of the row whose id equals the given number.
	 */
	public class ChuCaiOb extends DatabaseAccess {

		public ChuCaiOb(Context c) {
			super(c);
		}

		/**
		 * The query is built by appending the int id. For example, number 5 gives "select contents
		 * from mean7 where id=5". The method returns "" when the cursor is null or has no rows.
		 * Otherwise it reads column 0 of the first row, so if several rows share the id, only the
		 * first is used.
		 */
		public String GetMean7(int number) {
			String sql = "select contents from mean7 where id=" + number;
			String result = "";
			Cursor cs = mdb.rawQuery(sql, null);
			if (cs != null && cs.getCount() > 0) {
				// A freshly returned cursor sits before its first row, so moveToFirst is needed
				// before getString(0) can read a value.
				cs.moveToFirst();
				if (cs.getCount() > 0) {
					result = cs.getString(0);
					cs.close();
				}
			}
			// result is still "" when nothing was found, so callers get empty text rather than
			// null.
			return result;
		}

		/**
		 * Same lookup as GetMean7 but against table mean8, with the same empty-string result when
		 * no row matches.
		 */
		public String GetMean8(int number) {
			String sql = "select contents from mean8 where id=" + number;
			String result = "";
			Cursor cs = mdb.rawQuery(sql, null);
			if (cs != null && cs.getCount() > 0) {
				cs.moveToFirst();
				if (cs.getCount() > 0) {
					result = cs.getString(0);
					cs.close();
				}
			}
			return result;
		}

		/**
		 * Same lookup as GetMean7 but against table mean9.
		 */
		public String GetMean9(int number) {
			String sql = "select contents from mean9 where id=" + number;
			String result = "";
			Cursor cs = mdb.rawQuery(sql, null);
			if (cs != null && cs.getCount() > 0) {
				cs.moveToFirst();
				if (cs.getCount() > 0) {
					result = cs.getString(0);
					cs.close();
				}
			}
			return result;
		}
		
		/**
		 * Same lookup as GetMean7 but against table mean10. Only showtarot's meanpos == 10
		 * branches call it.
		 */
		public String GetMean10(int number) {
			String sql = "select contents from mean10 where id=" + number;
			String result = "";
			Cursor cs = mdb.rawQuery(sql, null);
			if (cs != null && cs.getCount() > 0) {
				cs.moveToFirst();
				if (cs.getCount() > 0) {
					result = cs.getString(0);
					cs.close();
				}
			}
			return result;
		}
	}
}
