/*
 * Replacement for the kankan wheel widget, which no registry serves: makes a wheel's rows from an
 * item layout and the text view in it, or from a plain TextView that configureTextView styles.
 */
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class AbstractWheelTextAdapter {
	/** Item resource that stands for a plain TextView row. */
	protected static final int TEXT_VIEW_ITEM_RESOURCE = -1;

	protected Context context;
	protected LayoutInflater inflater;
	protected int itemResourceId;
	protected int itemTextResourceId;
	private int textSize = 24;

	protected AbstractWheelTextAdapter(Context context) {
		this(context, TEXT_VIEW_ITEM_RESOURCE, 0);
	}

	protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
		this.context = context;
		this.itemResourceId = itemResource;
		this.itemTextResourceId = itemTextResource;
		inflater = LayoutInflater.from(context);
	}

	public abstract int getItemsCount();

	protected abstract CharSequence getItemText(int index);

	public void setTextSize(int size) {
		textSize = size;
	}

	public void setItemTextResource(int itemTextResourceId) {
		this.itemTextResourceId = itemTextResourceId;
	}

	public View getItem(int index, View convertView, ViewGroup parent) {
		View view = itemResourceId == TEXT_VIEW_ITEM_RESOURCE ? new TextView(context)
				: inflater.inflate(itemResourceId, parent, false);
		TextView text = itemTextResourceId == 0 ? (TextView) view
				: (TextView) view.findViewById(itemTextResourceId);
		text.setText(getItemText(index));
		if (itemResourceId == TEXT_VIEW_ITEM_RESOURCE) {
			configureTextView(text);
		}
		return view;
	}

	protected void configureTextView(TextView view) {
		view.setTextColor(0xFF111111);
		view.setGravity(Gravity.CENTER);
		view.setTextSize(textSize);
		view.setLines(1);
	}
}
