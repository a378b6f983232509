/*
 * Shows a daily Hexa reading in which a number from 1 to 64 selects the name and meaning text from
 * DailyOb and an image through showHexa. Three buttons switch between today, yesterday and
 * tomorrow, and each is backed by its own static slot in ConfigUtil. A negative slot causes a
 * random draw that is stored and then reused, so each day keeps its result while those static
 * fields keep their values. onCreate wires the views, the share button and the day buttons, shows
 * today's reading at once, and then attaches a banner ad. The share button sends the visible title
 * and text as plain text through a chooser.
 */
package ralvovex.dory2nk.freetarot;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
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
import java.util.Random;

import ralvovex.dory2nk.models.DailyOb;

/**
 * Extends DashboardActivity, and onAppEvent below overrides a method from that supertype chain.
 */
public class DailyHexaActivity extends DashboardActivity {
    private TextView txtContentHexa;
    private ImageView img;
    private TextView txt_Title_Hexa, txtDate;
    private AdView adView;
    /**
     * Holds the most recent random draw, from 1 to 64; each draw is copied into the matching
     * ConfigUtil slot, and later code reads that slot rather than this field.
     */
    private int number;
    private Context mContext;
    private Button sendRequestButton;
    private ProgressDialog dialog;
    private Button btnToday, btnYesterday, btnTomorrow;

    /**
     * Left empty, so app events delivered to this screen are ignored.
     */
    @Override
    public void onAppEvent(String s, String s1) {

    }

    /**
     * onResume, onPause and onDestroy only call the superclass and add no behaviour of their own.
     */
    public void onResume() {
        super.onResume();
    }

    public void onPause() {
        super.onPause();
    }

    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they would find no views.
        setContentView(R.layout.hexa_activity);
        mContext = this;
        txtContentHexa = (TextView) findViewById(R.id.txtHexa);
        txt_Title_Hexa= (TextView) findViewById(R.id.txt_Title_Hexa);
        img = (ImageView) findViewById(R.id.img_title);
        txtDate = (TextView) findViewById(R.id.txtDate);
        // Gives a four-digit year, the full month name, the day of month and the full weekday
        // name, joined by hyphens and a colon, with names in the default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MMMM-dd:EEEE");
        Date date = new Date();
        txtDate.setText(dateFormat.format(date));

        // On API levels above FROYO, where StrictMode exists, this lifts all thread-policy checks
        // for the main thread, so disk or network work there is not flagged.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

        }
        sendRequestButton = (Button) findViewById(R.id.sendRequestButton);
        // Builds a plain-text share from whatever the title and content views show at the moment
        // of the click.
        sendRequestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    // Starts the chosen target in a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    // The text is the feature title, the reading's name, its meaning and a store
                    // link built from this app's package name, one per line.
                    intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.title_feature7) + ": "+txt_Title_Hexa.getText()+"\n"+txtContentHexa.getText()+"\nDownload : https://play.google.com/store/apps/details?id=" + getPackageName());
                    DailyHexaActivity.this.startActivity(Intent.createChooser(intent, getString(R.string.app_name)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        btnToday= (Button) findViewById(R.id.btnToDay);
        // Today starts highlighted because the code at the end of onCreate shows today's reading
        // first.
        btnToday.setTextColor(Color.parseColor("#FF0000"));
        // This listener uses btnYesterday and btnTomorrow, which are assigned only later in
        // onCreate; that works because a click can only arrive after onCreate returns.
        btnToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped day turns red and the other two turn dark, so exactly one button is
                // highlighted after any click.
                btnToday.setTextColor(Color.parseColor("#FF0000"));
                btnYesterday.setTextColor(Color.parseColor("#111111"));
                btnTomorrow.setTextColor(Color.parseColor("#111111"));
                // A negative slot means no draw has been made yet; the draw is stored so repeat
                // clicks, and reopening this screen while the static field holds its value, show
                // the same result.
                if (ConfigUtil.Hexa_Today < 0) {
                    // nextInt(64) returns 0 to 63, so adding one gives 1 to 64; for example 0
                    // becomes 1 and 63 becomes 64.
                    number = new Random().nextInt(64) + 1;
                    Log.v("Card number : ", "" + number);
                    // A fresh DailyOb is built for each lookup; name and meaning are both looked
                    // up with the same number so they match.
                    txtContentHexa.setText(new DailyOb(getBaseContext()).GetHexaMean(number));
                    txt_Title_Hexa.setText(new DailyOb(getBaseContext()).GetHexaName(number));
                    // The slot is written before showHexa, so the image is chosen from the same
                    // value as the text.
                    ConfigUtil.Hexa_Today = number;
                    showHexa(ConfigUtil.Hexa_Today);
                } else {
                    // Reuses the stored number, so no new draw happens and the reading stays the
                    // same.
                    txtContentHexa.setText(new DailyOb(getBaseContext()).GetHexaMean(ConfigUtil.Hexa_Today));
                    txt_Title_Hexa.setText(new DailyOb(getBaseContext()).GetHexaName(ConfigUtil.Hexa_Today));

                    showHexa(ConfigUtil.Hexa_Today);
                }
            }
        });

        btnYesterday= (Button) findViewById(R.id.btnYesterday);
        // Mirrors the Today handler but uses Hexa_Yesterday, an independent slot, so its draw can
        // differ from Today's, though equal numbers are possible because each draw is separate.
        btnYesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnToday.setTextColor(Color.parseColor("#111111"));
                btnYesterday.setTextColor(Color.parseColor("#FF0000"));
                btnTomorrow.setTextColor(Color.parseColor("#111111"));
                if (ConfigUtil.Hexa_Yesterday < 0) {
                    number = new Random().nextInt(64) + 1;
                    Log.v("Card number : ", "" + number);
                    txtContentHexa.setText(new DailyOb(getBaseContext()).GetHexaMean(number));
                    txt_Title_Hexa.setText(new DailyOb(getBaseContext()).GetHexaName(number));
                    ConfigUtil.Hexa_Yesterday = number;
                    showHexa(ConfigUtil.Hexa_Yesterday);
                } else {
                    txtContentHexa.setText(new DailyOb(getBaseContext()).GetHexaMean(ConfigUtil.Hexa_Yesterday));
                    txt_Title_Hexa.setText(new DailyOb(getBaseContext()).GetHexaName(ConfigUtil.Hexa_Yesterday));
                    showHexa(ConfigUtil.Hexa_Yesterday);
                }
            }
        });

        btnTomorrow= (Button) findViewById(R.id.btnTomorrow);
        // Same pattern again with the Hexa_Tomorrow slot and this button highlighted.
        btnTomorrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnToday.setTextColor(Color.parseColor("#111111"));
                btnYesterday.setTextColor(Color.parseColor("#111111"));
                btnTomorrow.setTextColor(Color.parseColor("#FF0000"));
                if (ConfigUtil.Hexa_Tomorrow < 0) {
                    number = new Random().nextInt(64) + 1;
                    Log.v("Card number : ", "" + number);
                    txtContentHexa.setText(new DailyOb(getBaseContext()).GetHexaMean(number));
                    txt_Title_Hexa.setText(new DailyOb(getBaseContext()).GetHexaName(number));
                    ConfigUtil.Hexa_Tomorrow = number;
                    showHexa(ConfigUtil.Hexa_Tomorrow);
                } else {
                    txtContentHexa.setText(new DailyOb(getBaseContext()).GetHexaMean(ConfigUtil.Hexa_Tomorrow));
                    txt_Title_Hexa.setText(new DailyOb(getBaseContext()).GetHexaName(ConfigUtil.Hexa_Tomorrow));
                    showHexa(ConfigUtil.Hexa_Tomorrow);
                }
            }
        });

        // Uses the same logic as the Today click, minus the recolouring already done above, so
        // opening the screen and tapping Today give the same reading.
        if (ConfigUtil.Hexa_Today < 0) {
            number = new Random().nextInt(64) + 1;
            Log.v("Card number : ", "" + number);
            txtContentHexa.setText(new DailyOb(getBaseContext()).GetHexaMean(number));
            txt_Title_Hexa.setText(new DailyOb(getBaseContext()).GetHexaName(number));
            ConfigUtil.Hexa_Today = number;
            showHexa(ConfigUtil.Hexa_Today);
        } else {
            txtContentHexa.setText(new DailyOb(getBaseContext()).GetHexaMean(ConfigUtil.Hexa_Today));
            txt_Title_Hexa.setText(new DailyOb(getBaseContext()).GetHexaName(ConfigUtil.Hexa_Today));
            showHexa(ConfigUtil.Hexa_Today);
        }

        // The banner is built in code rather than in the layout and is placed inside the adLayout
        // container.
        this.adView = new AdView(this);
        this.adView.setAdSize(AdSize.SMART_BANNER);
        this.adView.setAdUnitId(HomeActivity.Banner_ID);

        LinearLayout layout = (LinearLayout) findViewById(R.id.adLayout);
        layout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Size and ad unit id are set before loadAd, which the ads library requires.
        this.adView.loadAd(adRequest);

    }

    /**
     * Maps 1 to 64 onto drawables hx1 to hx64, for example 17 shows hx17; at most one test
     * matches, and any value outside that range leaves the previous image in place.
     */
    private void showHexa(int number2) {
        if (number2 == 1) {
            img.setImageResource(R.drawable.hx1);
        }
        if (number2 == 2) {
            img.setImageResource(R.drawable.hx2);
        }
        if (number2 == 3) {
            img.setImageResource(R.drawable.hx3);
        }
        if (number2 == 4) {
            img.setImageResource(R.drawable.hx4);
        }
        if (number2 == 5) {
            img.setImageResource(R.drawable.hx5);
        }
        if (number2 == 6) {
            img.setImageResource(R.drawable.hx6);
        }
        if (number2 == 7) {
            img.setImageResource(R.drawable.hx7);
        }
        if (number2 == 8) {
            img.setImageResource(R.drawable.hx8);
        }
        if (number2 == 9) {
            img.setImageResource(R.drawable.hx9);
        }
        if (number2 == 10) {
            img.setImageResource(R.drawable.hx10);
        }
        if (number2 == 11) {
            img.setImageResource(R.drawable.hx11);
        }
        if (number2 == 12) {
            img.setImageResource(R.drawable.hx12);
        }
        if (number2 == 13) {
            img.setImageResource(R.drawable.hx13);
        }
        if (number2 == 14) {
            img.setImageResource(R.drawable.hx14);
        }
        if (number2 == 15) {
            img.setImageResource(R.drawable.hx15);
        }
        if (number2 == 16) {
            img.setImageResource(R.drawable.hx16);
        }
        if (number2 == 17) {
            img.setImageResource(R.drawable.hx17);
        }
        if (number2 == 18) {
            img.setImageResource(R.drawable.hx18);
        }
        if (number2 == 19) {
            img.setImageResource(R.drawable.hx19);
        }
        if (number2 == 20) {
            img.setImageResource(R.drawable.hx20);
        }
        if (number2 == 21) {
            img.setImageResource(R.drawable.hx21);
        }
        if (number2 == 22) {
            img.setImageResource(R.drawable.hx22);
        }
        if (number2 == 23) {
            img.setImageResource(R.drawable.hx23);
        }
        if (number2 == 24) {
            img.setImageResource(R.drawable.hx24);
        }
        if (number2 == 25) {
            img.setImageResource(R.drawable.hx25);
        }
        if (number2 == 26) {
            img.setImageResource(R.drawable.hx26);
        }
        if (number2 == 27) {
            img.setImageResource(R.drawable.hx27);
        }
        if (number2 == 28) {
            img.setImageResource(R.drawable.hx28);
        }
        if (number2 == 29) {
            img.setImageResource(R.drawable.hx29);
        }
        if (number2 == 30) {
            img.setImageResource(R.drawable.hx30);
        }
        if (number2 == 31) {
            img.setImageResource(R.drawable.hx31);
        }
        if (number2 == 32) {
            img.setImageResource(R.drawable.hx32);
        }
        if (number2 == 33) {
            img.setImageResource(R.drawable.hx33);
        }
        if (number2 == 34) {
            img.setImageResource(R.drawable.hx34);
        }
        if (number2 == 35) {
            img.setImageResource(R.drawable.hx35);
        }
        if (number2 == 36) {
            img.setImageResource(R.drawable.hx36);
        }
        if (number2 == 37) {
            img.setImageResource(R.drawable.hx37);
        }
        if (number2 == 38) {
            img.setImageResource(R.drawable.hx38);
        }
        if (number2 == 39) {
            img.setImageResource(R.drawable.hx39);
        }
        if (number2 == 40) {
            img.setImageResource(R.drawable.hx40);
        }
        if (number2 == 41) {
            img.setImageResource(R.drawable.hx41);
        }
        if (number2 == 42) {
            img.setImageResource(R.drawable.hx42);
        }
        if (number2 == 43) {
            img.setImageResource(R.drawable.hx43);
        }
        if (number2 == 44) {
            img.setImageResource(R.drawable.hx44);
        }
        if (number2 == 45) {
            img.setImageResource(R.drawable.hx45);
        }
        if (number2 == 46) {
            img.setImageResource(R.drawable.hx46);
        }
        if (number2 == 47) {
            img.setImageResource(R.drawable.hx47);
        }
        if (number2 == 48) {
            img.setImageResource(R.drawable.hx48);
        }
        if (number2 == 49) {
            img.setImageResource(R.drawable.hx49);
        }
        if (number2 == 50) {
            img.setImageResource(R.drawable.hx50);
        }
        if (number2 == 51) {
            img.setImageResource(R.drawable.hx51);
        }
        if (number2 == 52) {
            img.setImageResource(R.drawable.hx52);
        }
        if (number2 == 53) {
            img.setImageResource(R.drawable.hx53);
        }
        if (number2 == 54) {
            img.setImageResource(R.drawable.hx54);
        }
        if (number2 == 55) {
            img.setImageResource(R.drawable.hx55);
        }
        if (number2 == 56) {
            img.setImageResource(R.drawable.hx56);
        }
        if (number2 == 57) {
            img.setImageResource(R.drawable.hx57);
        }
        if (number2 == 58) {
            img.setImageResource(R.drawable.hx58);
        }
        if (number2 == 59) {
            img.setImageResource(R.drawable.hx59);
        }
        if (number2 == 60) {
            img.setImageResource(R.drawable.hx60);
        }
        if (number2 == 61) {
            img.setImageResource(R.drawable.hx61);
        }
        if (number2 == 62) {
            img.setImageResource(R.drawable.hx62);
        }
        if (number2 == 63) {
            img.setImageResource(R.drawable.hx63);
        }
        if (number2 == 64) {
            img.setImageResource(R.drawable.hx64);
        }
    }
}
