/*
 * Shows a tarot reading screen with three tabs, today, yesterday and tomorrow, each bound to one
 * card index from 0 to 77. Each tab draws its index at random the first time and stores it in a
 * static ConfigUtil field, so later taps and later openings of this screen show the same card
 * while that state lives. For a chosen index, the meaning text comes from DailyOb.GetTarotMean,
 * and showTarotImage sets the card name and picture by calling showTitleTarotToday. The share
 * button sends the most recently shown card's name and meaning through a system chooser, and a
 * banner ad is loaded below the content.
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

public class DailyTarotActivity extends DashboardActivity {
    private TextView txtContentTarot;
    private TextView txtDate;
    private TextView txt_Title_tarot;
    private Context mContext;
    private String TarotToday;
    /**
     * Last index drawn by Random; the card a tab actually shows is the value stored in its
     * ConfigUtil slot.
     */
    private int number;
    private Button sendRequestButton;
    private ProgressDialog dialog;
    private Button btnToday;
    private Button btnYesterday;
    private Button btnTomorrow;
    private String respone;
    private ImageView img;
    private AdView adView;
    private String CardID;
    /**
     * Name of the card last passed to showTitleTarotToday, read by the share button. It stays
     * empty until a card within 0 to 77 has been shown.
     */
    private String Tarotname= ""  ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tarot_activity);
        mContext = this;
        txtContentTarot = (TextView) findViewById(R.id.txtTarot);
        txt_Title_tarot = (TextView)findViewById(R.id.txt_Title_tarot);
        img = (ImageView)findViewById(R.id.img_title);

        txtDate = (TextView) findViewById(R.id.txtDate);
        // The pattern gives the four-digit year, full month name, two-digit day and full weekday
        // name, in the device's default locale.
        String currentDateTimeString = new SimpleDateFormat(
                "yyyy-MMMM-dd:EEEE").format(new Date());
        txtDate.setText(currentDateTimeString);
        // Build.VERSION.SDK_INT > FROYO covers every release that has StrictMode. permitAll() lifts
        // the thread-policy checks for this thread, including the check against network and disk
        // access on the main thread.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);

        }


        sendRequestButton = (Button) findViewById(R.id.sendRequestButton);

        // Builds the shared text from whatever title and meaning are on screen when the button is
        // tapped, so it always follows the tab that was last selected.
        sendRequestButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    // NEW_TASK starts the chosen share target in its own task, apart from this
                    // screen's back stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(Intent.EXTRA_SUBJECT,
                            getString(R.string.app_name));
                    intent.putExtra(
                            Intent.EXTRA_TEXT,
                            getString(R.string.title_feature4)
                                    + ": " +Tarotname + "\n" + txtContentTarot.getText() +"\n\nDownload: https://play.google.com/store/apps/details?id="
                                    + getPackageName());

                    startActivity(Intent.createChooser(intent,
                            getString(R.string.app_name)));

                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });


        btnToday = (Button) findViewById(R.id.btnToDay);
        // Today is the tab that opens first, so it is marked red before any tap.
        btnToday.setTextColor(Color.parseColor("#FF0000"));
        // This listener uses btnYesterday and btnTomorrow, which are assigned further down. That
        // works because onClick can only run after onCreate has finished assigning every button.
        btnToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Red marks the selected tab and near-black the other two; each of the three
                // listeners sets all three colours, so exactly one tab is red after any tap.
                btnToday.setTextColor(Color.parseColor("#FF0000"));
                btnYesterday.setTextColor(Color.parseColor("#111111"));
                btnTomorrow.setTextColor(Color.parseColor("#111111"));

                // A negative slot value means no card has been drawn for that day yet. nextInt(78)
                // yields 0 to 77, one index for each card name and drawable handled below.
                if(ConfigUtil.Tarot_Today<0){
                    number = new Random().nextInt(78);
                    Log.v("Card number : ", number + "");
                    txtContentTarot.setText(new DailyOb(getBaseContext()).GetTarotMean(number));
                    // Storing the index makes the draw happen once; every later tap takes the else
                    // branch and shows the same card.
                    ConfigUtil.Tarot_Today = number;
                    showTarotImage(ConfigUtil.Tarot_Today);
                }
                else {
                    txtContentTarot.setText(new DailyOb(getBaseContext()).GetTarotMean(ConfigUtil.Tarot_Today));
                    showTarotImage(ConfigUtil.Tarot_Today);
                }

            }
        });
        btnYesterday = (Button) findViewById(R.id.btnYesterday);
        btnYesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnToday.setTextColor(Color.parseColor("#111111"));
                btnYesterday.setTextColor(Color.parseColor("#FF0000"));
                btnTomorrow.setTextColor(Color.parseColor("#111111"));

                // Same draw-once rule as the today tab, using the yesterday slot. The three slots
                // are independent, so two days can land on the same card.
                if(ConfigUtil.Tarot_Yesterday<0){
                    number = new Random().nextInt(78);
                    Log.v("Card number : ", number+"" );
                    txtContentTarot.setText( new DailyOb(getBaseContext()).GetTarotMean(number));
                    ConfigUtil.Tarot_Yesterday = number;
                    showTarotImage(ConfigUtil.Tarot_Yesterday);
                }
                else  {
                    txtContentTarot.setText( new DailyOb(getBaseContext()).GetTarotMean(ConfigUtil.Tarot_Yesterday));
                    showTarotImage(ConfigUtil.Tarot_Yesterday);
                }

            }
        });

        btnTomorrow = (Button)findViewById(R.id.btnTomorrow);
        btnTomorrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnToday.setTextColor(Color.parseColor("#111111"));
                btnYesterday.setTextColor(Color.parseColor("#111111"));
                btnTomorrow.setTextColor(Color.parseColor("#FF0000"));

                // Same draw-once rule again, using the tomorrow slot.
                if(ConfigUtil.Tarot_Tomorrow<0){
                    number = new Random().nextInt(78);
                    Log.v("Card number : ", number+"" );
                    txtContentTarot.setText( new DailyOb(getBaseContext()).GetTarotMean(number));
                    ConfigUtil.Tarot_Tomorrow = number;
                    showTarotImage(ConfigUtil.Tarot_Tomorrow);
                }
                else{
                    txtContentTarot.setText( new DailyOb(getBaseContext()).GetTarotMean(ConfigUtil.Tarot_Tomorrow));
                    showTarotImage(ConfigUtil.Tarot_Tomorrow);
                }
            }
        });

        // Repeats the today tab's logic without changing colours, so the screen opens showing
        // today's card. It shares the Tarot_Today slot with that tab, so both always show the same
        // card.
        if(ConfigUtil.Tarot_Today<0){
            number = new Random().nextInt(78);
            Log.v("Card number : ", number+"" );
            txtContentTarot.setText( new DailyOb(getBaseContext()).GetTarotMean(number));
            ConfigUtil.Tarot_Today = number;
            showTarotImage(ConfigUtil.Tarot_Today);
        }
        else {
            txtContentTarot.setText( new DailyOb(getBaseContext()).GetTarotMean(ConfigUtil.Tarot_Today));
            showTarotImage(ConfigUtil.Tarot_Today);
        }
        // The banner is created in code and added to the adLayout container. Its unit id is read
        // from HomeActivity.Banner_ID.
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(HomeActivity.Banner_ID);
        LinearLayout layout = (LinearLayout) findViewById(R.id.adLayout);
        layout.addView(adView);
        // A default request without targeting extras; loading runs asynchronously and does not
        // hold up the rest of onCreate.
        AdRequest adR = new AdRequest.Builder().build();
        adView.loadAd(adR);
    }
    /**
     * Maps an index to a card name and stores it in Tarotname as well as returning it. Indexes 0
     * to 21 are the major arcana in order. From 22 on come four suits of 14 cards, Wands, Cups,
     * Swords and Pentacles, each ordered Ace through Ten, then Page, Knight, Queen and King. For
     * example, 40 is 40 − 36 = 4 places into Cups, which gives "Five of Cups". An index outside 0
     * to 77 matches no branch, so the previous name is returned unchanged.
     */
    private String showTitleTarotToday(int number){
        if(number ==0) Tarotname ="The Fool";
        if(number ==1) Tarotname ="The Magician";
        if(number ==2) Tarotname ="The High Priestess";
        if(number ==3) Tarotname ="The Empress";
        if(number ==4) Tarotname ="The Emperor";
        if(number ==5) Tarotname ="The Hierophant";
        if(number ==6) Tarotname ="The Lovers";
        if(number ==7) Tarotname ="The Chariot";
        if(number ==8) Tarotname ="Justice";
        if(number ==9) Tarotname ="The Hermit";
        // Because every branch is a separate equality test, the 11-before-10 order here does not
        // change the result.
        if(number ==11) Tarotname ="Strength";
        if(number ==10) Tarotname ="Wheel of Fortune";
        if(number ==12) Tarotname ="The Hanged Man";
        if (number ==13) Tarotname ="Death";
        if(number ==14) Tarotname ="Temperance";
        if (number ==15) Tarotname ="The Devil";
        if(number ==16) Tarotname ="The Tower";
        if(number ==17) Tarotname ="The Star";
        if(number ==18) Tarotname ="The Moon";
        if(number ==19) Tarotname ="The Sun";
        if(number ==20) Tarotname ="Judgement";
        if (number ==21) Tarotname ="The World";


        // Suit block starts: 22 + 14k opens each suit, so Cups starts at 36, Swords at 50 and
        // Pentacles at 64.
        if (number ==22) Tarotname ="Ace of Wands";
        if(number ==23) Tarotname ="Two of Wands";
        if (number ==24) Tarotname ="Three of Wands";
        if(number ==25) Tarotname ="Four of Wands";
        if(number ==26) Tarotname ="Five of Wands";
        if (number ==27) Tarotname ="Six of Wands";
        if (number ==28) Tarotname ="Seven of Wands";
        if(number ==29) Tarotname ="Eight of Wands";
        if(number ==30) Tarotname ="Nine of Wands";
        if(number ==31) Tarotname ="Ten of Wands";
        if(number ==32) Tarotname ="Page of Wands";
        if(number ==33) Tarotname ="Knight of Wands";
        if(number ==34) Tarotname ="Queen of Wands";
        if(number ==35) Tarotname ="King of Wands";
        if(number ==36) Tarotname ="Ace of Cups";
        if (number ==37) Tarotname ="Two of Cups";
        if(number ==38) Tarotname ="Three of Cups";
        if(number ==39) Tarotname ="Four of Cups";
        if(number ==40) Tarotname ="Five of Cups";
        if(number ==41) Tarotname ="Six of Cups";
        if(number ==42) Tarotname ="Seven of Cups";
        if(number ==43) Tarotname ="Eight of Cups";
        if(number ==44) Tarotname ="Nine of Cups";
        if(number ==45) Tarotname ="Ten of Cups";
        if(number ==46) Tarotname ="Page of Cups";
        if(number ==47) Tarotname ="Knight of Cups";
        if(number ==48) Tarotname ="Queen of Cups";
        if(number ==49) Tarotname ="King of Cups";
        if(number ==50) Tarotname ="Ace of Swords"	;
        if(number ==51) Tarotname ="Two of Swords"	;
        if(number ==52) Tarotname ="Three of Swords";
        if(number ==53) Tarotname ="Four of Swords";
        if(number ==54) Tarotname ="Five of Swords";
        if(number ==55) Tarotname ="Six of Swords";
        if(number ==56) Tarotname ="Seven of Swords";
        if(number ==57) Tarotname ="Eight of Swords";
        if(number ==58) Tarotname ="Nine of Swords";
        if(number ==59) Tarotname ="Ten of Swords";
        if(number ==60) Tarotname ="Page of Swords";
        if(number ==61) Tarotname ="Knight of Swords";
        if(number ==62) Tarotname ="Queen of Swords";
        if(number ==63) Tarotname ="King of Swords";
        if(number ==64) Tarotname ="Ace of Pentacles";
        if(number ==65) Tarotname ="Two of Pentacles";
        if(number ==66) Tarotname ="Three of Pentacles";
        if(number ==67) Tarotname ="Four of Pentacles";
        if(number ==68) Tarotname ="Five of Pentacles";
        if(number ==69) Tarotname ="Six of Pentacles";
        if(number ==70) Tarotname ="Seven of Pentacles";
        if(number ==71) Tarotname ="Eight of Pentacles";
        if(number ==72) Tarotname ="Nine of Pentacles";
        if(number ==73) Tarotname ="Ten of Pentacles";
        if(number ==74) Tarotname ="Page of Pentacles";
        if(number ==75) Tarotname ="Knight of Pentacles";
        if(number ==76) Tarotname ="Queen of Pentacles";
        if(number ==77) Tarotname ="King of Pentacles";


        // Returns the field rather than a local value, so the share button reads the same name
        // shown in the title.
        return  Tarotname;
    }

    /**
     * Sets the title first, which also refreshes Tarotname for sharing, then picks drawable cN for
     * index N. The card list in showTitleTarotToday and the drawable numbering must stay in the
     * same order, or the name and picture will disagree. An index outside 0 to 77 leaves the
     * current image in place.
     */
    private void showTarotImage(int number){
        txt_Title_tarot.setText(showTitleTarotToday(number));
        // Each test is independent, so at most one setImageResource call runs for a given index.
        if(number ==0 ) img.setImageResource(R.drawable.c0);
        if(number ==1 ) img.setImageResource(R.drawable.c1);
        if(number ==2 ) img.setImageResource(R.drawable.c2);
        if(number ==3 ) img.setImageResource(R.drawable.c3);
        if(number ==4 ) img.setImageResource(R.drawable.c4);
        if(number ==5 ) img.setImageResource(R.drawable.c5);
        if(number ==6 ) img.setImageResource(R.drawable.c6);
        if(number ==7 ) img.setImageResource(R.drawable.c7);
        if(number ==8 ) img.setImageResource(R.drawable.c8);
        if(number ==9 ) img.setImageResource(R.drawable.c9);
        if(number ==11 ) img.setImageResource(R.drawable.c11);
        if(number ==10 ) img.setImageResource(R.drawable.c10);
        if(number ==12 ) img.setImageResource(R.drawable.c12);
        if (number ==13 ) img.setImageResource(R.drawable.c13);
        if(number ==14 ) img.setImageResource(R.drawable.c14);
        if (number ==15 ) img.setImageResource(R.drawable.c15);
        if(number ==16 ) img.setImageResource(R.drawable.c16);
        if(number ==17 ) img.setImageResource(R.drawable.c17);
        if(number ==18 ) img.setImageResource(R.drawable.c18);
        if(number ==19 ) img.setImageResource(R.drawable.c19);
        if(number ==20) img.setImageResource(R.drawable.c20);
        if (number ==21) img.setImageResource(R.drawable.c21);
        if (number ==22) img.setImageResource(R.drawable.c22);
        if(number ==23) img.setImageResource(R.drawable.c23);
        if (number ==24) img.setImageResource(R.drawable.c24);
        if(number ==25) img.setImageResource(R.drawable.c25);
        if(number ==26) img.setImageResource(R.drawable.c26);
        if (number ==27) img.setImageResource(R.drawable.c27);
        if (number ==28) img.setImageResource(R.drawable.c28);
        if(number ==29) img.setImageResource(R.drawable.c29);
        if(number ==30) img.setImageResource(R.drawable.c30);
        if(number ==31) img.setImageResource(R.drawable.c31);
        if(number ==32) img.setImageResource(R.drawable.c32);
        if(number ==33) img.setImageResource(R.drawable.c33);
        if(number ==34) img.setImageResource(R.drawable.c34);
        if(number ==35) img.setImageResource(R.drawable.c35);
        if(number ==36) img.setImageResource(R.drawable.c36);
        if (number ==37) img.setImageResource(R.drawable.c37);
        if(number ==38) img.setImageResource(R.drawable.c38);
        if(number ==39) img.setImageResource(R.drawable.c39);
        if(number ==40) img.setImageResource(R.drawable.c40);
        if(number ==41) img.setImageResource(R.drawable.c41);
        if(number ==42) img.setImageResource(R.drawable.c42);
        if(number ==43) img.setImageResource(R.drawable.c43);
        if(number ==44) img.setImageResource(R.drawable.c44);
        if(number ==45) img.setImageResource(R.drawable.c45);
        if(number ==46) img.setImageResource(R.drawable.c46);
        if(number ==47) img.setImageResource(R.drawable.c47);
        if(number ==48) img.setImageResource(R.drawable.c48);
        if(number ==49) img.setImageResource(R.drawable.c49);
        if(number ==50) img.setImageResource(R.drawable.c50)	;
        if(number ==51) img.setImageResource(R.drawable.c51)	;
        if(number ==52) img.setImageResource(R.drawable.c52);
        if(number ==53) img.setImageResource(R.drawable.c53);
        if(number ==54) img.setImageResource(R.drawable.c54);
        if(number ==55) img.setImageResource(R.drawable.c55);
        if(number ==56) img.setImageResource(R.drawable.c56);
        if(number ==57) img.setImageResource(R.drawable.c57);
        if(number ==58) img.setImageResource(R.drawable.c58);
        if(number ==59) img.setImageResource(R.drawable.c59);
        if(number ==60) img.setImageResource(R.drawable.c60);
        if(number ==61) img.setImageResource(R.drawable.c61);
        if(number ==62) img.setImageResource(R.drawable.c62);
        if(number ==63) img.setImageResource(R.drawable.c63);
        if(number ==64) img.setImageResource(R.drawable.c64);
        if(number ==65) img.setImageResource(R.drawable.c65);
        if(number ==66) img.setImageResource(R.drawable.c66);
        if(number ==67) img.setImageResource(R.drawable.c67);
        if(number ==68) img.setImageResource(R.drawable.c68);
        if(number ==69) img.setImageResource(R.drawable.c69);
        if(number ==70) img.setImageResource(R.drawable.c70);
        if(number ==71) img.setImageResource(R.drawable.c71);
        if(number ==72) img.setImageResource(R.drawable.c72);
        if(number ==73) img.setImageResource(R.drawable.c73);
        if(number ==74) img.setImageResource(R.drawable.c74);
        if(number ==75) img.setImageResource(R.drawable.c75);
        if(number ==76) img.setImageResource(R.drawable.c76);
        if(number ==77) img.setImageResource(R.drawable.c77);


    }

    /**
     * Override required by DashboardActivity; this screen ignores both arguments and does nothing
     * when an app event arrives.
     */
    @Override
    public void onAppEvent(String s, String s1) {

    }
}
