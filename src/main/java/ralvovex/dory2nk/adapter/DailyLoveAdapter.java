/*
 * Supplies the same twelve zodiac rows as DailyAdapter, from Aries at position 0 to Pisces at 11.
 * It uses the itemdailylove layout and a separate set of sign drawables whose names carry an l
 * prefix. The typeface is loaded once in the constructor and applied to every row's label in
 * getView.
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

import ralvovex.dory2nk.freetarot.R;

public class DailyLoveAdapter extends BaseAdapter {

	private Context mContext;
	Typeface tf;

	/**
	 * Declared to take any Context, but the cast below throws ClassCastException unless the
	 * context is an Activity, which getView also needs for its layout inflater.
	 */
	public DailyLoveAdapter(Context context) {
		this.mContext = context;
		tf = Typeface.createFromAsset(((Activity) mContext).getApplication()
				.getAssets(), "Americana.ttf");
	}

	public int getCount() {
		// Stays at twelve to match the branches in getView; any position above 11 would show the
		// layout's default text and image.
		return 12;
	}

	public Object getItem(int position) {
		// Returns the boxed position, not the sign name.
		return position;
	}

	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = ((Activity) mContext).getLayoutInflater().inflate(
				R.layout.itemdailylove, null);
		TextView txthoro = (TextView) view.findViewById(R.id.txt_horo);
		txthoro.setTypeface(tf);

		ImageView imgthoro = (ImageView) view.findViewById(R.id.img_horo);

		// Each branch sets both the name and the image, so the two always come from the same
		// position; for example, position 7 gives "Scorpio" with R.drawable.lscorpio.
		if (position == 0) {
			txthoro.setText("Aries");
			imgthoro.setImageResource(R.drawable.laries);
		}

		if (position == 1) {
			txthoro.setText("Taurus");
			imgthoro.setImageResource(R.drawable.ltaurus);
		}

		if (position == 2) {
			txthoro.setText("Gemini");
			imgthoro.setImageResource(R.drawable.lgemini);
		}

		if (position == 3) {
			txthoro.setText("Cancer");
			imgthoro.setImageResource(R.drawable.lcancer);
		}

		if (position == 4) {
			txthoro.setText("Leo");
			imgthoro.setImageResource(R.drawable.lleo);
		}

		if (position == 5) {
			txthoro.setText("Virgo");
			imgthoro.setImageResource(R.drawable.lvirgo);
		}

		if (position == 6) {
			txthoro.setText("Libra");
			imgthoro.setImageResource(R.drawable.llibra);
		}

		if (position == 7) {
			txthoro.setText("Scorpio");
			imgthoro.setImageResource(R.drawable.lscorpio);
		}

		if (position == 8) {
			txthoro.setText("Sagittarius");
			imgthoro.setImageResource(R.drawable.lsagittarius);
		}

		if (position == 9) {
			txthoro.setText("Capricorn");
			imgthoro.setImageResource(R.drawable.lcapricorn);
		}

		if (position == 10) {
			txthoro.setText("Aquarius");
			imgthoro.setImageResource(R.drawable.laquarius);
		}

		if (position == 11) {
			txthoro.setText("Pisces");
			imgthoro.setImageResource(R.drawable.lpisces);
		}

		return view;
	}
}
