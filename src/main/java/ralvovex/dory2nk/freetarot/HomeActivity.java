package ralvovex.dory2nk.freetarot;

import android.os.Bundle;

/**
 * Launcher screen: one button per feature, each routed by DashboardActivity.onClickFeature. The
 * ad ids are read by every screen.
 */
public class HomeActivity extends DashboardActivity {
	public static String App_ID = "YOUR_ADMOB_APP_ID";
	public static String Banner_ID = "YOUR_ADMOB_BANNER_ID";
	public static String Interstitial_ID = "YOUR_ADMOB_INTERSTITIAL_ID";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
	}

	@Override
	public void onAppEvent(String name, String info) {
	}
}
