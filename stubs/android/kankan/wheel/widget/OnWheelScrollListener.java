/*
 * Replacement for the kankan wheel widget, which no registry serves: told when a wheel starts and
 * stops moving to a new item.
 */
package kankan.wheel.widget;

public interface OnWheelScrollListener {
	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
