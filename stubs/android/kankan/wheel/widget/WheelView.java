/*
 * Replacement for the kankan wheel widget, which no registry serves. The wheel shows its
 * adapter's rows around the current one, the current row marked; tapping a row makes it current.
 * Only the members the app calls are present.
 */
package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class WheelView extends LinearLayout {
	private static final int CURRENT_ROW_COLOR = 0xFFE0D0FF;

	private AbstractWheelTextAdapter viewAdapter;
	private int currentItem = 0;
	private int visibleItems = 5;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		showRows();
	}

	/**
	 * The current index is kept; rows past the new adapter's end are simply not shown.
	 */
	public void setViewAdapter(AbstractWheelTextAdapter adapter) {
		viewAdapter = adapter;
		showRows();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		setCurrentItem(index, false);
	}

	/**
	 * Moves to index, clamped to the adapter's rows, and tells the changing listeners the old and
	 * new index. There is no animation, so animated is ignored.
	 */
	public void setCurrentItem(int index, boolean animated) {
		if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
			return;
		}
		index = Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
		if (index == currentItem) {
			return;
		}
		int old = currentItem;
		currentItem = index;
		showRows();
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, old, index);
		}
	}

	private void showRows() {
		removeAllViews();
		if (viewAdapter == null) {
			return;
		}
		int count = viewAdapter.getItemsCount();
		int first = Math.max(0, Math.min(currentItem - visibleItems / 2, count - visibleItems));
		int last = Math.min(count, first + visibleItems);
		for (int i = first; i < last; i++) {
			final int index = i;
			View row = viewAdapter.getItem(i, null, this);
			if (i == currentItem) {
				row.setBackgroundColor(CURRENT_ROW_COLOR);
			}
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					for (OnWheelScrollListener listener : scrollingListeners) {
						listener.onScrollingStarted(WheelView.this);
					}
					setCurrentItem(index);
					for (OnWheelScrollListener listener : scrollingListeners) {
						listener.onScrollingFinished(WheelView.this);
					}
				}
			});
			addView(row);
		}
	}
}
