/*
 * Stand-in for the Google Mobile Ads app event callback that the app's screens implement.
 */
package com.google.android.gms.ads.doubleclick;

public interface AppEventListener {
	void onAppEvent(String name, String info);
}
