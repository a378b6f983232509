/*
 * Supplies twelve rows for a list or grid, one per zodiac sign from Aries at position 0 to Pisces
 * at 11. Each row shows the sign's name in a font loaded from the app's assets, next to that
 * sign's drawable. The constructor loads the typeface once, and every row built by getView reuses
 * it.
 */
package ralvovex.dory2nk.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ralvovex.dory2nk.freetarot.DailyActivity;
import ralvovex.dory2nk.freetarot.R;

public class DailyAdapter extends BaseAdapter {
	private Context mContext;
	Typeface tf;

	/**
	 * The context must be an Activity, because it is cast to one here and again in getView to
	 * reach the application's assets and the layout inflater.
	 */
	public DailyAdapter(DailyActivity context) {
		this.mContext = context;
		tf = Typeface.createFromAsset(((Activity) mContext).getApplication()
				.getAssets(), "Americana.ttf");
	}

	public int getCount() {
		// Fixed at twelve to match the twelve position branches in getView; a larger count would
		// give rows that keep the item layout's default text and image.
		return 12;
	}

	public Object getItem(int position) {
		// Returns the position itself, boxed as an Integer, so position 3 yields 3 rather than
		// "Cancer".
		return position;
	}

	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = ((Activity) mContext).getLayoutInflater().inflate(
				R.layout.item, null);
		TextView txthoro = (TextView) view.findViewById(R.id.txt_horo);
		txthoro.setTypeface(tf);

		ImageView imgthoro = (ImageView) view.findViewById(R.id.img_horo);

		if (position == 0) {
			txthoro.setText("Aries");
			imgthoro.setImageResource(R.drawable.aries);
		}

		if (position == 1) {
			txthoro.setText("Taurus");
			imgthoro.setImageResource(R.drawable.taurus);
		}

		if (position == 2) {
			txthoro.setText("Gemini");
			imgthoro.setImageResource(R.drawable.gemini);
		}

		if (position == 3) {
			txthoro.setText("Cancer");
			imgthoro.setImageResource(R.drawable.cancer);
		}

		if (position == 4) {
			txthoro.setText("Leo");
			imgthoro.setImageResource(R.drawable.leo);
		}

		if (position == 5) {
			txthoro.setText("Virgo");
			imgthoro.setImageResource(R.drawable.virgo);
		}

		if (position == 6) {
			txthoro.setText("Libra");
			imgthoro.setImageResource(R.drawable.libra);
		}

		if (position == 7) {
			txthoro.setText("Scorpio");
			imgthoro.setImageResource(R.drawable.scorpio);
		}

		if (position == 8) {
			txthoro.setText("Sagittarius");
			imgthoro.setImageResource(R.drawable.sagittarius);
		}

		if (position == 9) {
			txthoro.setText("Capricorn");
			imgthoro.setImageResource(R.drawable.capricorn);
		}

		if (position == 10) {
			txthoro.setText("Aquarius");
			imgthoro.setImageResource(R.drawable.aquarius);
		}

		if (position == 11) {
			txthoro.setText("Pisces");
			imgthoro.setImageResource(R.drawable.pisces);
		}

		return view;
	}
}
