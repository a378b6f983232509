/*
 * Supplies twenty-two card rows, each inflated from the itemtarot layout. Every position from 0 to
 * 21 is given the same tarotcard drawable, so the rows look the same and can only be told apart by
 * their position. getItem returns null and getItemId returns 0, so the adapter exposes no data for
 * each card beyond the position the view passes back.
 */
package ralvovex.dory2nk.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import ralvovex.dory2nk.freetarot.R;

public class TarotAdapter extends BaseAdapter {

	private Context context;
	Typeface tf;

	/**
	 * The context must be an Activity, because it is cast to one here to reach the assets and
	 * again in getView to reach the layout inflater.
	 */
	public TarotAdapter(Context context) {
		this.context = context;
		tf = Typeface.createFromAsset(((Activity) this.context)
				.getApplication().getAssets(), "Americana.ttf");
	}

	@Override
	public Object getItem(int position) {
		// Every position yields null; callers get no item object, only the position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public int getCount() {
		// Twenty-two rows, matching the branches for positions 0 through 21 in getView.
		return 22;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View v = ((Activity) context).getLayoutInflater().inflate(
				R.layout.itemtarot, null);

		ImageView imgcard = (ImageView) v.findViewById(R.id.imgBaiTay);

		// Every branch below sets the same tarotcard drawable, so positions 0 to 21 all show an
		// identical image. A position above 21 would keep whatever image the itemtarot layout
		// declares.
		if (position == 0) {
			imgcard.setImageResource(R.drawable.tarotcard);
		}

		if (position == 1) {
			imgcard.setImageResource(R.drawable.tarotcard);
		}

		if (position == 2) {
			imgcard.setImageResource(R.drawable.tarotcard);
		}

		if (position == 3) {
			imgcard.setImageResource(R.drawable.tarotcard);
		}

		if (position == 4) {
			imgcard.setImageResource(R.drawable.tarotcard);
		}

		if (position == 5) {
			imgcard.setImageResource(R.drawable.tarotcard);
		}

		if (position == 6) {
			imgcard.setImageResource(R.drawable.tarotcard);
		}

		if (position == 7) {
			imgcard.setImageResource(R.drawable.tarotcard);
		}

		if (position == 8) {
			imgcard.setImageResource(R.drawable.tarotcard);
		}

		if (position == 9) {
			imgcard.setImageResource(R.drawable.tarotcard);
		}

		if (position == 10) {
			imgcard.setImageResource(R.drawable.tarotcard);
		}

		if (position == 11) {
			imgcard.setImageResource(R.drawable.tarotcard);
		}

		if (position == 12) {
			imgcard.setImageResource(R.drawable.tarotcard);
		}

		if (position == 13) {
			imgcard.setImageResource(R.drawable.tarotcard);
		}

		if (position == 14) {
			imgcard.setImageResource(R.drawable.tarotcard);
		}

		if (position == 15) {
			imgcard.setImageResource(R.drawable.tarotcard);
		}

		if (position == 16) {
			imgcard.setImageResource(R.drawable.tarotcard);
		}

		if (position == 17) {
			imgcard.setImageResource(R.drawable.tarotcard);
		}

		if (position == 18) {
			imgcard.setImageResource(R.drawable.tarotcard);
		}

		if (position == 19) {
			imgcard.setImageResource(R.drawable.tarotcard);
		}

		if (position == 20) {
			imgcard.setImageResource(R.drawable.tarotcard);
		}

		if (position == 21) {
			imgcard.setImageResource(R.drawable.tarotcard);
		}

		// The returned row has no text set on it; only the card image changes by position.
		return v;
	}

}
