/*
 * Binds two parallel arrays to rows of the moreapps layout: labels, and image resource ids at the
 * same index. ArrayAdapter takes its row count from values, so imageIDs must be at least as long,
 * or getView throws ArrayIndexOutOfBoundsException.
 */
package ralvovex.dory2nk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ralvovex.dory2nk.freetarot.R;

public class MobileArrayAdapter extends ArrayAdapter<String> {
	private final Context context;
	private final String[] values;
	private final int[] images;

	public MobileArrayAdapter(Context context, String[] values, int[] imageIDs) {
		super(context, R.layout.moreapps, values);
		this.context = context;
		this.values = values;
		this.images = imageIDs;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing parent with attachToRoot false applies the parent's layout parameters to the row
		// while leaving the attaching to the list itself.
		View rowView = inflater.inflate(R.layout.moreapps, parent, false);
		TextView textView = (TextView) rowView.findViewById(R.id.label);
		ImageView imageView = (ImageView) rowView.findViewById(R.id.logo);
		textView.setText(values[position]);

		imageView.setImageResource(this.images[position]);

		return rowView;
	}
}
