/*
 * Shows the horoscope for one zodiac sign, chosen by the integer "id" intent extra, by fetching a
 * web page and scraping its text. onCreate reads the extra, shows a shared progress dialog and
 * starts a background thread that hands a period-specific URL built from currentsao to an HttpHelp
 * paired with one of the Handler fields. Each handler reads the page body from the "re" bundle
 * key. On an empty body it hides every period and share button and shows an error alert. Otherwise
 * it runs the regex over the body, keeps the last match as plain text, shows text in txtContents
 * and dismisses whichever progress dialog the dialog field holds.
 */
package ralvovex.dory2nk.freetarot;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DetailsActivity extends Activity {
	private Button sendRequestButton;
	
	private ProgressDialog dialog;
	private ImageView img_titles;
	private TextView txtDate;
	private TextView txtSaoTitle;
	private Context mContext;
	private TextView txtContents;
	/**
	 * The sign number counted from 1: the "id" extra plus one. It feeds the "sign" query parameter
	 * of every URL and picks the title in showsao; for example extra 0 gives 1, which shows Aries.
	 */
	private int currentsao;
	/**
	 * Common prefix that all five geturl methods append a page name and sign query to.
	 */
	private String urlRoot = "http://www.horoscope.com/us/horoscopes/general/";
	
	//period buttons
	private Button btnYesterday;
	private Button btnToday;
	private Button btnTomorrow;
	private Button btnWeek;
	private Button btnMonth;
	
	//string store content
	private String respone;
	/**
	 * Scraped text for each period; toDay is also what btnToday redisplays without starting a new
	 * fetch.
	 */
	private String yesterday;
	private String toDay;
	private String tomorrow;
	private String thisweek;
	private String thismonth;

	/**
	 * Stays -1 until onCreate reads the extra or UpdateContent parses a new one.
	 */
	private int id = -1;
	private String horoName="";
	private String requestId;
	
	//layout banner ads;
	private AdView adView;
	//end layout
	
	//BEGIN GET INFORMATION FROM HTML
	private String regex="<p><strong>(.*?)</p>";
	/**
	 * Runs on the thread that built the activity, so the background fetch can hand its result here
	 * and the views are touched only from that thread.
	 */
	Handler handerYesterday = new Handler(){
		@Override
		public void handleMessage(Message msg) {
				respone= msg.getData().getString("re");//get content from server
				// An empty body counts as a failed fetch; hiding all period buttons and the share
				// button leaves the user no way to start another request from this screen.
				if(respone.equals("")){
					dialog.dismiss();
					txtDate.setText("");
					ShowError();
					btnToday.setVisibility(View.GONE);
					btnWeek.setVisibility(View.GONE);
					btnMonth.setVisibility(View.GONE);
					btnTomorrow.setVisibility(View.GONE);
					btnYesterday.setVisibility(View.GONE);
					sendRequestButton.setVisibility(View.GONE);
					
				}
				else{
					//Begin processing html
					Pattern pat1 = Pattern.compile(regex,Pattern.DOTALL);//to check string content
					Matcher match1 = pat1.matcher(respone);
					Log.v("respone",respone);
				
					// Each match overwrites the field, so with three matching paragraphs only the
					// third is kept.
					while (match1.find()) {
						String str1 = match1.group();
						str1 = Html.fromHtml(str1).toString();
						Log.v("Contents", str1);
						toDay = str1;
					}
					//END Processing HTML
					txtContents.setText(yesterday);
					dialog.dismiss();
				}
		}
	};
	
	// for request today content
	Handler handerToday = new Handler(){
		@Override
		public void handleMessage(Message msg) {
				respone= msg.getData().getString("re");//get content from server
				if(respone.equals("")){
					dialog.dismiss();
					txtDate.setText("");
					ShowError();
					btnToday.setVisibility(View.GONE);
					btnWeek.setVisibility(View.GONE);
					btnMonth.setVisibility(View.GONE);
					btnTomorrow.setVisibility(View.GONE);
					btnYesterday.setVisibility(View.GONE);
					sendRequestButton.setVisibility(View.GONE);
					
				}
				else{
					//show star!
					showsao();
					//Begin processing html
					Pattern pat1 = Pattern.compile(regex,Pattern.DOTALL);//to check string content
					Matcher match1 = pat1.matcher(respone);
					Log.v("respone",respone);
				
					while (match1.find()) {
						String str1 = match1.group();
						str1 = Html.fromHtml(str1).toString();
						Log.v("Contents", str1);
						toDay = str1;
					}
					//END Processing HTML
					txtContents.setText(toDay);
					dialog.dismiss();
				}
		}
	};
	
	
	// for request tomorrow content
	Handler handerTomorrow = new Handler(){
		@Override
		public void handleMessage(Message msg) {
				respone= msg.getData().getString("re");//get content from server
				if(respone.equals("")){
					dialog.dismiss();
					txtDate.setText("");
					ShowError();
					btnToday.setVisibility(View.GONE);
					btnWeek.setVisibility(View.GONE);
					btnMonth.setVisibility(View.GONE);
					btnTomorrow.setVisibility(View.GONE);
					btnYesterday.setVisibility(View.GONE);
					sendRequestButton.setVisibility(View.GONE);
					
				}
				else{
					//Begin processing html
					Pattern pat1 = Pattern.compile(regex,Pattern.DOTALL);//to check string content
					Matcher match1 = pat1.matcher(respone);
					Log.v("respone",respone);
				
					while (match1.find()) {
						String str1 = match1.group();
						str1 = Html.fromHtml(str1).toString();
						Log.v("Contents", str1);
						toDay = str1;
					}
					//END Processing HTML
					txtContents.setText(tomorrow);
					dialog.dismiss();
				}
		}
	};
	
	// for request this week content
	Handler handerWeek = new Handler(){
		@Override
		public void handleMessage(Message msg) {
				respone= msg.getData().getString("re");//get content from server
				if(respone.equals("")){
					dialog.dismiss();
					txtDate.setText("");
					ShowError();
					btnToday.setVisibility(View.GONE);
					btnWeek.setVisibility(View.GONE);
					btnMonth.setVisibility(View.GONE);
					btnTomorrow.setVisibility(View.GONE);
					btnYesterday.setVisibility(View.GONE);
					sendRequestButton.setVisibility(View.GONE);
					
				}
				else{
					//Begin processing html
					Pattern pat1 = Pattern.compile(regex,Pattern.DOTALL);//to check string content
					Matcher match1 = pat1.matcher(respone);
					Log.v("respone",respone);
				
					while (match1.find()) {
						String str1 = match1.group();
						str1 = Html.fromHtml(str1).toString();
						Log.v("Contents", str1);
						thisweek = str1;
					}
					//END Processing HTML
					txtContents.setText(thisweek);
					dialog.dismiss();
				}
		}
	};
	
	//for request this month content
	
	Handler handerMonth = new Handler(){
		@Override
		public void handleMessage(Message msg) {
				respone= msg.getData().getString("re");//get content from server
				if(respone.equals("")){
					dialog.dismiss();
					txtDate.setText("");
					ShowError();
					btnToday.setVisibility(View.GONE);
					btnWeek.setVisibility(View.GONE);
					btnMonth.setVisibility(View.GONE);
					btnTomorrow.setVisibility(View.GONE);
					btnYesterday.setVisibility(View.GONE);
					sendRequestButton.setVisibility(View.GONE);
					
				}
				else{
					//Begin processing html
					Pattern pat1 = Pattern.compile(regex,Pattern.DOTALL);//to check string content
					Matcher match1 = pat1.matcher(respone);
					Log.v("respone",respone);
				
					while (match1.find()) {
						String str1 = match1.group();
						str1 = Html.fromHtml(str1).toString();
						Log.v("Contents", str1);
						thismonth = str1;
					}
					//END Processing HTML
					txtContents.setText(thismonth);
					dialog.dismiss();
				}
		}
	};
	
	
	
	/**
	 * Parses id with Integer.parseInt, so a non-numeric string throws NumberFormatException before
	 * any request starts. It changes this.id but not currentsao, so the URL fetched still uses the
	 * sign chosen in onCreate.
	 */
	private void UpdateContent(String id) {
		 int thisId = Integer.parseInt(id);
		 this.id = thisId;
		 Log.v("Gia tri ID", ""+this.id);
		// Loading from internet
		try {
			// Replaces the dialog field; later handler calls dismiss this new dialog, not one
			// shown earlier.
			dialog = new ProgressDialog(this);
			dialog.setTitle("Loading data from server please wait");
			dialog.setCancelable(true);
			dialog.show();

		} catch (Exception e) {
			e.printStackTrace();
		}
		final HttpHelp htmlHelp = new HttpHelp();
		htmlHelp.setHandle(handerToday);
		
			// The fetch runs off the main thread; handerToday carries the result back for the view
			// updates.
			Thread thread= new Thread(new Runnable() {
			public void run() {
					htmlHelp.doInBackground(geturlToday());
				
			}
			});
		thread.start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.details);
		mContext = this;

		// get horoscope by id
		Intent intent = getIntent();
		// A missing extra gives id -1 but currentsao 1, because the two reads use different
		// defaults. Only an extra of -1 or lower makes currentsao 0 or less and sends the user
		// back to HomeActivity; extra 11 gives 12, Pisces.
		id= intent.getIntExtra("id", -1);
		currentsao=(intent.getIntExtra("id", 0))+1;
		if(currentsao>0){
		txtDate = (TextView) findViewById(R.id.txtDate);

		// Get text for date
		String thisDate = new SimpleDateFormat("yyyy-MMMM-dd:EEEE")
				.format(new Date());
		txtDate.setText(thisDate);

		// Textview star title
		txtSaoTitle = (TextView) findViewById(R.id.txtSaoTitle);
		
		txtContents = (TextView) findViewById(R.id.txtDetails);
		// Image title for star
		img_titles = (ImageView) findViewById(R.id.img_title);
		
		// Loading from internet
		try {
			// This dialog stays up until handerToday dismisses it after the first fetch.
			dialog = new ProgressDialog(this);
			dialog.setTitle("Loading data from server please wait");
			dialog.setCancelable(true);
			dialog.show();

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// On releases after Froyo, permitAll lifts the StrictMode thread policy for the calling
		// thread, here the main thread.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		sendRequestButton = (Button) findViewById(R.id.sendRequestButton);
		// Shares plain text built from the feature title, the current sign title, whatever
		// txtContents shows and a store link made from this package name; a missing share target
		// is only logged.
		sendRequestButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("text/plain");
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra(android.content.Intent.EXTRA_SUBJECT,
							getString(R.string.app_name));
					intent.putExtra(android.content.Intent.EXTRA_TEXT,
							getString(R.string.title_feature2) + ": " + txtSaoTitle.getText()+ "\n"
									+ txtContents.getText()+ "\nDownload : https://play.google.com/store/apps/details?id="+ getPackageName());
					startActivity(Intent.createChooser(intent,
							getString(R.string.app_name)));
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			}
		});
		//begin period buttons
		btnYesterday = (Button) findViewById(R.id.btnYesterday);
		// This starting colour does not last: the defaults set after all listeners are attached
		// make Today the one highlighted button.
		btnYesterday.setTextColor(Color.parseColor("#FF0000"));
		btnYesterday.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Red marks the chosen period and #111111 the rest; this colour is the only
				// on-screen sign of which period is selected.
				btnYesterday.setTextColor(Color.parseColor("#FF0000"));
				btnTomorrow.setTextColor(Color.parseColor("#111111"));
				btnToday.setTextColor(Color.parseColor("#111111"));
				btnWeek.setTextColor(Color.parseColor("#111111"));
				btnMonth.setTextColor(Color.parseColor("#111111"));
				// Reuses the dialog object created in onCreate or UpdateContent; any exception
				// from showing it is logged and the fetch still starts.
				try{
					dialog.setTitle("Loading data from server please wait");
					dialog.setCancelable(true);
					dialog.show();
				}catch(Exception ex){
					ex.printStackTrace();
				}
				
				// the week handler shows whatever content it receives
				final HttpHelp htmlHelp = new HttpHelp();
				htmlHelp.setHandle(handerWeek);
					Thread thread = new Thread(new Runnable(){
						@Override
						public void run() {
							htmlHelp.doInBackground(geturlYesterday());
						}
					});
					thread.start();
			}
		});
		
		btnToday = (Button) findViewById(R.id.btnToDay);
		btnToday.setTextColor(Color.parseColor("#FF0000"));
		btnToday.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btnYesterday.setTextColor(Color.parseColor("#111111"));
				btnToday.setTextColor(Color.parseColor("#FF0000"));
				btnTomorrow.setTextColor(Color.parseColor("#111111"));
				btnWeek.setTextColor(Color.parseColor("#111111"));
				btnMonth.setTextColor(Color.parseColor("#111111"));
				
				// No request here: it shows whatever toDay holds, the text stored by the last
				// handler that wrote that field.
				txtContents.setText(toDay);
				
			}
		});
		
		btnTomorrow = (Button) findViewById(R.id.btnTomorrow);
		btnTomorrow.setTextColor(Color.parseColor("#FF0000"));
		btnTomorrow.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				btnYesterday.setTextColor(Color.parseColor("#111111"));
				btnToday.setTextColor(Color.parseColor("#111111"));
				btnTomorrow.setTextColor(Color.parseColor("#FF0000"));
				btnWeek.setTextColor(Color.parseColor("#111111"));
				btnMonth.setTextColor(Color.parseColor("#111111"));
				
				try{
					dialog.setTitle("Loading data from server please wait");
					dialog.setCancelable(true);
					dialog.show();
				}catch(Exception ex){
					ex.printStackTrace();
				}
				
				final HttpHelp htmlHelp = new HttpHelp();
				htmlHelp.setHandle(handerWeek);
					Thread thread = new Thread(new Runnable(){
						@Override
						public void run() {
							htmlHelp.doInBackground(geturlTomorrow());
						}
					});
					thread.start();
			}
		});
		
		btnWeek = (Button) findViewById(R.id.btnThisWeek);
		btnWeek.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				btnYesterday.setTextColor(Color.parseColor("#111111"));
				btnToday.setTextColor(Color.parseColor("#111111"));
				btnTomorrow.setTextColor(Color.parseColor("#111111"));
				btnWeek.setTextColor(Color.parseColor("#FF0000"));
				btnMonth.setTextColor(Color.parseColor("#111111"));
				
				try{
					dialog.setTitle("Loading data from server please wait");
					dialog.setCancelable(true);
					dialog.show();
				}catch(Exception ex){
					ex.printStackTrace();
				}
				
				final HttpHelp htmlHelp = new HttpHelp();
				htmlHelp.setHandle(handerWeek);
					Thread thread = new Thread(new Runnable(){
						@Override
						public void run() {
							htmlHelp.doInBackground(geturlWeek());
						}
					});
					thread.start();
			}
		});
		
		btnMonth = (Button) findViewById(R.id.btnThisMonth);
		btnMonth.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btnYesterday.setTextColor(Color.parseColor("#111111"));
				btnToday.setTextColor(Color.parseColor("#111111"));
				btnTomorrow.setTextColor(Color.parseColor("#111111"));
				btnWeek.setTextColor(Color.parseColor("#111111"));
				btnMonth.setTextColor(Color.parseColor("#FF0000"));
				
				try{
					dialog.setTitle("Loading data from server please wait");
					dialog.setCancelable(true);
					dialog.show();
				}catch(Exception ex){
					ex.printStackTrace();
				}
				
				final HttpHelp htmlHelp = new HttpHelp();
				htmlHelp.setHandle(handerMonth);
					Thread thread = new Thread(new Runnable(){
						@Override
						public void run() {
							htmlHelp.doInBackground(geturlMonth());
						}
					});
					thread.start();
			}
		});
		//end period buttons
		
		//default for period buttons
		btnYesterday.setTextColor(Color.parseColor("#111111"));
		// Final starting highlight, matching the today content the request below loads.
		btnToday.setTextColor(Color.parseColor("#FF0000"));
		btnTomorrow.setTextColor(Color.parseColor("#111111"));
		btnWeek.setTextColor(Color.parseColor("#111111"));
		btnMonth.setTextColor(Color.parseColor("#111111"));
		
		// Initial load: the same background fetch that UpdateContent runs, for today's page.
		final HttpHelp htmlHelp = new HttpHelp();
		htmlHelp.setHandle(handerToday);
			Thread thread= new Thread(new Runnable() {
			public void run() {
					htmlHelp.doInBackground(geturlToday());
				
			}
			});
		thread.start();
		
		//Begin load banner ads
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(HomeActivity.Banner_ID);
		
		LinearLayout layout  = (LinearLayout) findViewById(R.id.adLayout);
		layout.addView(adView);
		
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
	}else{
		// Reached only for a non-positive currentsao; finish() takes this screen off the back
		// stack so Back does not return to it.
		Intent i = new Intent(this, HomeActivity.class);
		startActivity(i);
		finish();
	}
	}

	/**
	 * Maps currentsao 1 to 12 onto a sign name, date range and drawable; any other value leaves
	 * the title and image as they were.
	 */
	private void showsao() {
		if(currentsao==1){
			txtSaoTitle.setText("Aries \n Mar. 21 - Apr. 19");
			img_titles.setImageResource(R.drawable.aries);
		}
		if(currentsao==2){
			txtSaoTitle.setText("Taurus \n Apr. 20 - May 20");
			img_titles.setImageResource(R.drawable.taurus);
		}
		if(currentsao==3){
			txtSaoTitle.setText("Gemini \n May 21 - June 21");
			img_titles.setImageResource(R.drawable.gemini);
		}
		if(currentsao==4){
			txtSaoTitle.setText("Cancer \n June 22 - July 22");
			img_titles.setImageResource(R.drawable.cancer);
		}
		if(currentsao==5){
			txtSaoTitle.setText("Leo \n July 23 - Aug. 22");
			img_titles.setImageResource(R.drawable.leo);
		}
		if(currentsao==6){
			txtSaoTitle.setText("Virgo \n Aug. 23 - Sept. 22");
			img_titles.setImageResource(R.drawable.virgo);
		}
		if(currentsao==7){
			txtSaoTitle.setText("Libra \n Sept. 23 - Oct. 23");
			img_titles.setImageResource(R.drawable.libra);
		}
		if(currentsao==8){
			txtSaoTitle.setText("Scorpio \n Oct. 24 - Nov. 21");
			img_titles.setImageResource(R.drawable.scorpio);
		}
		if(currentsao==9){
			txtSaoTitle.setText("Sagittarius \n Nov. 22 - Dec. 21");
			img_titles.setImageResource(R.drawable.sagittarius);
		}
		if(currentsao==10){
			txtSaoTitle.setText("Capricorn \n Dec. 22 - Jan. 19");
			img_titles.setImageResource(R.drawable.capricorn);
		}
		if(currentsao==11){
			txtSaoTitle.setText("Aquarius \n Jan. 20 - Feb. 18");
			img_titles.setImageResource(R.drawable.aquarius);
		}
		if(currentsao==12){
			txtSaoTitle.setText("Pisces \n Feb. 19 - Mar. 20");
			img_titles.setImageResource(R.drawable.pisces);
		}
	}
	
	private void ShowError() {
		// A fetch that returns after the user has left has no window to show the alert in.
		if (isFinishing()) {
			return;
		}
		// This local builder shadows the ProgressDialog field of the same name; the field is not
		// touched here.
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle("Error");
		dialog.setMessage("Cannot connect to server, please try again late!");
		// Not cancelable, so the OK button is the only way to close the alert.
		dialog.setCancelable(false);
		dialog.setNegativeButton("OK",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		dialog.setIcon(R.drawable.ic_launcher);
		dialog.create().show();
	}
	
	private String geturlYesterday(){
		// Each builder joins urlRoot, a page name and the sign number; currentsao 5 gives
		// "horoscope-general-daily-yesterday.aspx?sign=5" after the root.
		String thisurl = urlRoot +"horoscope-general-daily-yesterday.aspx?sign="+currentsao;
		return thisurl;
	}
	private String geturlTomorrow(){
		String thisurl = urlRoot +"horoscope-general-daily-tomorrow.aspx?sign="+currentsao;
		return thisurl;
	}
	private String geturlToday(){
		String thisurl = urlRoot +"horoscope-general-daily-today.aspx?sign="+currentsao;
		return thisurl;
	}
	private String geturlWeek(){
		String thisurl = urlRoot +"horoscope-general-weekly.aspx?sign="+currentsao;
		return thisurl;
	}
	private String geturlMonth(){
		String thisurl = urlRoot +"horoscope-general-monthly.aspx?sign="+currentsao;
		return thisurl;
	}

}
