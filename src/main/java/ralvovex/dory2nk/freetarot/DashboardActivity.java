/*
 * Base activity for the app's screens. On creation it starts the mobile ads SDK and loads an
 * interstitial ad, which its listener reloads whenever loading fails or the ad is closed.
 * onClickFeature takes the clicked view, shows that interstitial through showFull with a
 * one-in-five chance, and then opens the screen tied to the view's id. The class also supplies the
 * options menu (share, policy page, exit), a home shortcut that clears the stack above the home
 * screen, and small title, toast and log helpers for subclasses.
 */
package ralvovex.dory2nk.freetarot;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.AppEventListener;

import java.util.Random;

/**
 * Abstract, so only subclasses are started. It implements AppEventListener but leaves onAppEvent
 * to them, as DailyTarotLoveActivity does with an empty body.
 */
public abstract class DashboardActivity extends Activity implements AppEventListener{
	
	/**
	 * Shared by onCreate, the listener and showFull. It is null until onCreate runs, so showFull
	 * depends on onCreate having run first.
	 */
	private InterstitialAd mInterstitialAd;
	/**
	 * Holds the latest roll from onClickFeature; it is only assigned, logged and compared there.
	 */
	private int number;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Initialization runs each time a subclass is created, before the ad unit id is set and
		// the first load is requested.
		MobileAds.initialize(this, HomeActivity.App_ID);
		// Create the InterstitialAd and set the adUnitId.
	    mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(HomeActivity.Interstitial_ID);
		
		mInterstitialAd.loadAd(new AdRequest.Builder().build());

		// The listener is attached after the first loadAd call. Reloading on failure and on close
		// keeps a fresh ad pending, so a later showFull call can find one loaded.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int error) {
				mInterstitialAd.loadAd(new AdRequest.Builder().build());
			}

			@Override
			public void onAdClosed() {
				mInterstitialAd.loadAd(new AdRequest.Builder().build());
			}

			@Override
			public void onAdLeftApplication() {
			}

			@Override
			public void onAdOpened() {
			}

			@Override
			public void onAdLoaded() {
			}
		});
	}
	
	
	/**
	 * The lifecycle overrides here only delegate to Activity and add no behaviour.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_main, menu);
		return true;
	}

	/**
	 * Each handled item returns true to mark the selection consumed; ids not listed fall through
	 * to Activity's default handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.share:
			try {
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
				intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.sns_share)
						+ "\nDownload Link : https://play.google.com/store/apps/details?id="
						+ this.getPackageName());
				startActivity(Intent.createChooser(intent,getString(R.string.app_name)));
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
			return true;
		case R.id.policy:
			try {
				// Opens a fixed policy web page in whatever app handles ACTION_VIEW. If no such
				// app exists, the exception is only logged.
				Intent i = new Intent(Intent.ACTION_VIEW,
						Uri.parse("http://legal.calldorado.com/"));
				startActivity(i);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
			return true;
		case R.id.exit:
			// Finishes only this activity, not the others on the back stack.
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	// //// ACTION BAR ITEMS ACTIONS
	public void onClickHome(View v) {
		goHome(this);
	}

	public void onClickCalendar(View v) {
	}

	public void onClickAbout(View v) {
	}
	
	// //// MENU BUTTON OPERATIONS
	public void showFull() {
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
			Log.d("FreeTarot", "SHOW ADMOB");
		} else {
			Log.d("FreeTarot", "Interstitial ad was not ready to be shown.");
		}
	}
	/**
	 * Every branch follows the same steps. nextInt(5) gives 0 to 4, and only a roll of 1 shows the
	 * interstitial, a one-in-five chance. The target activity starts whether or not the ad
	 * appears. feature9 and feature19 both open NumberDailyActivity, and feature12 and feature13
	 * both open ChinaActivity. An id not listed here does nothing.
	 */
	public void onClickFeature(View v) {
		switch (v.getId()) {
		case R.id.home_btn_feature1:
			number = new Random().nextInt(5);
			Log.v("RANDOM number", "-" + number);
			if (number == 1) {
				showFull();
			}
			// The interstitial, when rolled, is shown before this start, and the new screen is
			// launched through the application context.
			startActivity(new Intent(getApplicationContext(), YearActivity.class));
			break;
		case R.id.home_btn_feature2:
			number = new Random().nextInt(5);
			Log.v("RANDOM number", "-" + number);
			if (number == 1) {
				showFull();
			}
			startActivity(new Intent(getApplicationContext(), DailyActivity.class));
			break;
			
		case R.id.home_btn_feature3:
			number = new Random().nextInt(5);
			Log.v("RANDOM number", "-" + number);
			if (number == 1) {
				showFull();
			}
			startActivity(new Intent(getApplicationContext(), TarotActivity.class));
			break;
			
		case R.id.home_btn_feature4:
			number = new Random().nextInt(5);
			Log.v("RANDOM number", "-" + number);
			if (number == 1) {
				showFull();
			}
			startActivity(new Intent(getApplicationContext(), DailyTarotActivity.class));
			break;
			
		case R.id.home_btn_feature6:
			number = new Random().nextInt(5);
			Log.v("RANDOM number", "-" + number);
			if (number == 1) {
				showFull();
			}
			startActivity(new Intent(getApplicationContext(), DailyLoveActivity.class));
			break;
			
			
		case R.id.home_btn_feature7:
			number = new Random().nextInt(5);
			Log.v("RANDOM number", "-" + number);
			if (number == 1) {
				showFull();
			}
			startActivity(new Intent(getApplicationContext(), DailyHexaActivity.class));
			break;
			
		case R.id.home_btn_feature8:
			number = new Random().nextInt(5);
			Log.v("RANDOM number", "-" + number);
			if (number == 1) {
				showFull();
			}
			startActivity(new Intent(getApplicationContext(), DreamActivity.class));
			break;
			
		case R.id.home_btn_feature10:
			number = new Random().nextInt(5);
			Log.v("RANDOM number", "-" + number);
			if (number == 1) {
				showFull();
			}
			startActivity(new Intent(getApplicationContext(), CareerActivity.class));
			break;
			
		case R.id.home_btn_feature13:
			number = new Random().nextInt(5);
			Log.v("RANDOM number", "-" + number);
			if (number == 1) {
				showFull();
			}
			startActivity(new Intent(getApplicationContext(), ChinaActivity.class));
			break;
			
		case R.id.home_btn_feature14:
			number = new Random().nextInt(5);
			Log.v("RANDOM number", "-" + number);
			if (number == 1) {
				showFull();
			}
			startActivity(new Intent(getApplicationContext(), ChinaLoveActivity.class));
			break;
			
			
		case R.id.home_btn_feature9:
			number = new Random().nextInt(5);
			Log.v("RANDOM number", "-" + number);
			if (number == 1) {
				showFull();
			}
			startActivity(new Intent(getApplicationContext(), NumberDailyActivity.class));
			break;
		case R.id.home_btn_feature15:
			number = new Random().nextInt(5);
			Log.v("RANDOM number", "-" + number);
			if (number == 1) {
				showFull();
			}
			startActivity(new Intent(getApplicationContext(), Tarot2Activity.class));
			break;
		case R.id.home_btn_feature19:
			number = new Random().nextInt(5);
			Log.v("RANDOM number", "-" + number);
			if (number == 1) {
				showFull();
			}
			startActivity(new Intent(getApplicationContext(), NumberDailyActivity.class));
			break;
		case R.id.home_btn_feature12:
			number = new Random().nextInt(5);
			Log.v("RANDOM number", "-" + number);
			if (number == 1) {
				showFull();
			}
			startActivity(new Intent(getApplicationContext(), ChinaActivity.class));
			break;
		case R.id.home_btn_feature5:
			number = new Random().nextInt(5);
			Log.v("RANDOM number", "-" + number);
			if (number == 1) {
				showFull();
			}
			startActivity(new Intent(getApplicationContext(), LoveCompareActivity.class));
			break;
		case R.id.home_btn_feature11:
			number = new Random().nextInt(5);
			Log.v("RANDOM number", "-" + number);
			if (number == 1) {
				showFull();
			}
			startActivity(new Intent(getApplicationContext(), DailyTarotLoveActivity.class));
			break;
		case R.id.home_btn_feature16:
			number = new Random().nextInt(5);
			Log.v("RANDOM number", "-" + number);
			if (number == 1) {
				showFull();
			}
			startActivity(new Intent(getApplicationContext(), LoveScopeActivity.class));
			break;
		}
	}
	
	public void goHome(Context context) {
		final Intent intent = new Intent(context, HomeActivity.class);
		// With CLEAR_TOP, if HomeActivity is already in the task, the activities above it are
		// finished and it is brought to the front.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	// //// UI HELPERS
	public void setTitleFromActivityLabel(int textViewId) {
		// Does nothing when the current layout has no view with that id; otherwise it shows the
		// activity's title.
		TextView tv = (TextView) findViewById(textViewId);
		if (tv != null)
			tv.setText(getTitle());
	}

	// //// LOGGING HELPERS
	public void toast(String message) {
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Writes a debug log under a fixed tag; unlike toast, it shows nothing to the user.
	 */
	public void trace(String msg) {
		Log.d("Demo", msg);
	}
}
