/*
 * Lists the twelve zodiac signs for YearActivity, from Aries at position 0 to Pisces at 11. Unlike
 * the daily adapters, the sign names come from getItem, and getView only picks the matching
 * drawable and applies the typeface. The typeface is loaded once in the constructor and shared by
 * every row.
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
import ralvovex.dory2nk.freetarot.YearActivity;

public class SaoAdapter extends BaseAdapter {
	Typeface tf;
	private Context context;

	/**
	 * Accepts only a YearActivity; the cast to Activity here and in getView gives access to the
	 * assets and the layout inflater.
	 */
	public SaoAdapter(YearActivity context) {
		this.context = context;
		tf = Typeface.createFromAsset(((Activity) this.context)
				.getApplication().getAssets(), "Americana.ttf");
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View v = ((Activity) context).getLayoutInflater().inflate(
				R.layout.itemtuoisao, null);
		TextView txt = (TextView) v.findViewById(R.id.txtTuoi);
		txt.setTypeface(tf);

		ImageView img = (ImageView) v.findViewById(R.id.imgTuoi);

		// The label is read through getItem, so each name is written in one place; position 4, for
		// example, gives "Leo" here and R.drawable.leo below.
		txt.setText((String) getItem(position));

		if (position == 0) {
			img.setImageResource(R.drawable.aries);
		}

		if (position == 1) {
			img.setImageResource(R.drawable.taurus);
		}

		if (position == 2) {
			img.setImageResource(R.drawable.gemini);
		}

		if (position == 3) {
			img.setImageResource(R.drawable.cancer);
		}

		if (position == 4) {
			img.setImageResource(R.drawable.leo);
		}

		if (position == 5) {
			img.setImageResource(R.drawable.virgo);
		}

		if (position == 6) {
			img.setImageResource(R.drawable.libra);
		}

		if (position == 7) {
			img.setImageResource(R.drawable.scorpio);
		}

		if (position == 8) {
			img.setImageResource(R.drawable.sagittarius);
		}

		if (position == 9) {
			img.setImageResource(R.drawable.capricorn);
		}

		if (position == 10) {
			img.setImageResource(R.drawable.aquarius);
		}

		if (position == 11) {
			img.setImageResource(R.drawable.pisces);
		}

		return v;
	}

	@Override
	public int getCount() {
		// Must stay in step with getItem and getView, which both handle only positions 0 to 11.
		return 12;
	}

	@Override
	public Object getItem(int position) {
		// Each name matches the drawable that getView chooses for the same position.
		if (position == 0) {
			return "Aries";
		}

		if (position == 1) {
			return "Taurus";
		}

		if (position == 2) {
			return "Gemini";
		}

		if (position == 3) {
			return "Cancer";
		}

		if (position == 4) {
			return "Leo";
		}

		if (position == 5) {
			return "Virgo";
		}

		if (position == 6) {
			return "Libra";
		}

		if (position == 7) {
			return "Scorpio";
		}

		if (position == 8) {
			return "Sagittarius";
		}

		if (position == 9) {
			return "Capricorn";
		}

		if (position == 10) {
			return "Aquarius";
		}

		if (position == 11) {
			return "Pisces";
		}

		// Any position outside 0 to 11 yields null, which getView then casts and passes to
		// setText.
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}
}
