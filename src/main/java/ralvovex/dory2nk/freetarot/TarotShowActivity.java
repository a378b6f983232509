/*
 * Picks one of 22 cards at random when the screen opens, shows its image and a text read from a
 * database table chosen by the caller, and puts a banner ad below them. onCreate inflates the
 * layout, applies the custom typeface to the text view, reads the integer extra "mean" into
 * meanpos, attaches and loads the ad, and only then calls showtarot, which needs img,
 * txtBaiContent and meanpos already assigned. showtarot draws a number from 1 to 22, sets the
 * matching drawable and asks the inner ChuCaiOb helper for the text stored under that id in table
 * mean1 to mean6. onDestroy releases the ad view before the base class teardown runs.
 */
package ralvovex.dory2nk.freetarot;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Random;

import ralvovex.dory2nk.models.DatabaseAccess;

/**
 * Screen that shows the drawn card; it extends DashboardActivity and overrides onAppEvent from a
 * supertype.
 */
public class TarotShowActivity extends DashboardActivity {
    /**
     * Kept as a field so that onDestroy can release the same ad view that onCreate attached; it
     * stays null until onCreate reaches the ad step.
     */
    private com.google.android.gms.ads.AdView adView;
    /**
     * Font loaded once per activity instance and applied only to the text view, not to the image.
     */
    private Typeface tf;
    /**
     * Receives the database text; if meanpos is outside 1 to 6 it keeps whatever text the layout
     * gave it.
     */
    private TextView txtBaiContent;
    /**
     * Shows the card drawable; showtarot sets it on every call, because each value number can take
     * from 1 to 22 has its own branch.
     */
    private ImageView img;
    /**
     * The drawn card, from 1 to 22; it serves both to pick the drawable, named c followed by
     * number minus one, and as the id in the SQL query.
     */
    private int number;
    /**
     * Chooses which of the six tables supplies the text; read from the launching intent and 0 when
     * the extra is absent.
     */
    private int meanpos;
    /**
     * Order matters here: the layout must be set before any findViewById, and the views and
     * meanpos must be assigned before showtarot runs at the end, otherwise showtarot would
     * dereference null fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showtarot);

        // The font comes from the application's assets and is stored in tf before being applied to
        // the text view below.
        tf = Typeface.createFromAsset(getApplication().getAssets(),"Americana.ttf");
        txtBaiContent = (TextView) findViewById(R.id.txtBaiContent);
        txtBaiContent.setTypeface(tf);

        img = (ImageView) findViewById(R.id.imgViewBai);
        // getIntExtra returns the default 0 when the intent has no "mean" extra; 0 matches none of
        // the six branches in showtarot, so only the image would change and the text would stay as
        // laid out.
        meanpos = getIntent().getIntExtra("mean",0);
        Log.v("MEAN POS : ", meanpos+"");

        // Ad
        adView = new com.google.android.gms.ads.AdView(this);
        // SMART_BANNER lets the ad size follow the screen width instead of a fixed banner size.
        adView.setAdSize(AdSize.SMART_BANNER);
        // The ad unit id is read from the static Banner_ID field of HomeActivity rather than set
        // in this class.
        adView.setAdUnitId(HomeActivity.Banner_ID);

        // The ad view is created in code and appended to the adLayout container, so the layout
        // only needs an empty LinearLayout with that id.
        LinearLayout layout = (LinearLayout)findViewById(R.id.adLayout);
        layout.addView(adView);

        // Request for Ads
        AdRequest adrequest = new AdRequest.Builder().build();
        // The request carries no extra options; loadAd works asynchronously, so showtarot below
        // runs without waiting for the ad.
        adView.loadAd(adrequest);

        // Runs each time onCreate runs, and because number is not restored from
        // savedInstanceState, a recreated activity draws a fresh card.
        showtarot();
    }

    /**
     * The 22 if blocks are mutually exclusive because number holds a single value, so exactly one
     * block runs; each repeats the same six-way choice of table and differs only in the drawable
     * it sets.
     */
    private void showtarot() {
        // nextInt(22) yields 0 to 21, so adding 1 gives 1 to 22; for example a draw of 7 gives
        // number 8, which shows drawable c7 and queries id 8. A new Random is created on each
        // call.
        number = new Random().nextInt(22) + 1;
        Log.v("Card number : ",number+"");
        // Card numbers start at 1 while drawable names start at c0, so number 1 shows c0.
        if(number==1) {
            img.setImageResource(R.drawable.c0);
            // meanpos selects which of GetMean1 to GetMean6, and therefore which table mean1 to
            // mean6, provides the text; every branch passes the same id, number.
            if(meanpos==1){
                // A new ChuCaiOb is constructed for every lookup with the base context, so
                // whatever the DatabaseAccess constructor does runs once per card shown.
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean1(number));
            }
            else if(meanpos==2){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean2(number));
            }
            else if(meanpos==3){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean3(number));
            }
            else if(meanpos==4){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean4(number));

            }
            else if(meanpos==5){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean5(number));

            }
            else if(meanpos==6){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean6(number));

            }
        }
        // These are separate ifs rather than else-if: every later comparison is still evaluated,
        // but only one can match the single drawn value.
        if(number==2) {
            // The drawable index is number minus one: 2 shows c1.
            img.setImageResource(R.drawable.c1);
            if(meanpos==1){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean1(number));
            }
            else if(meanpos==2){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean2(number));
            }
            else if(meanpos==3){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean3(number));
            }
            else if(meanpos==4){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean4(number));

            }
            else if(meanpos==5){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean5(number));

            }
            else if(meanpos==6){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean6(number));

            }
        }
        if(number==3) {
            img.setImageResource(R.drawable.c2);
            if(meanpos==1){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean1(number));
            }
            else if(meanpos==2){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean2(number));
            }
            else if(meanpos==3){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean3(number));
            }
            else if(meanpos==4){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean4(number));

            }
            else if(meanpos==5){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean5(number));

            }
            else if(meanpos==6){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean6(number));

            }
        }
        // With meanpos 4 this block queries "select contents from mean4 where id=4".
        if(number==4) {
            img.setImageResource(R.drawable.c3);

            if(meanpos==1){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean1(number));
            }
            else if(meanpos==2){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean2(number));
            }
            else if(meanpos==3){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean3(number));
            }
            else if(meanpos==4){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean4(number));

            }
            else if(meanpos==5){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean5(number));

            }
            else if(meanpos==6){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean6(number));

            }
        }
        if(number==5) {
            img.setImageResource(R.drawable.c4);

            if(meanpos==1){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean1(number));
            }
            else if(meanpos==2){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean2(number));
            }
            else if(meanpos==3){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean3(number));
            }
            else if(meanpos==4){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean4(number));

            }
            else if(meanpos==5){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean5(number));

            }
            else if(meanpos==6){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean6(number));

            }
        }
        if(number==6) {
            img.setImageResource(R.drawable.c5);

            if(meanpos==1){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean1(number));
            }
            else if(meanpos==2){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean2(number));
            }
            else if(meanpos==3){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean3(number));
            }
            else if(meanpos==4){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean4(number));

            }
            else if(meanpos==5){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean5(number));

            }
            else if(meanpos==6){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean6(number));

            }
        }
        if(number==7) {
            img.setImageResource(R.drawable.c6);

            if(meanpos==1){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean1(number));
            }
            else if(meanpos==2){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean2(number));
            }
            else if(meanpos==3){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean3(number));
            }
            else if(meanpos==4){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean4(number));

            }
            else if(meanpos==5){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean5(number));

            }
            else if(meanpos==6){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean6(number));

            }
        }
        if(number==8) {
            img.setImageResource(R.drawable.c7);

            if(meanpos==1){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean1(number));
            }
            else if(meanpos==2){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean2(number));
            }
            else if(meanpos==3){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean3(number));
            }
            else if(meanpos==4){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean4(number));

            }
            else if(meanpos==5){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean5(number));

            }
            else if(meanpos==6){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean6(number));

            }
        }
        if(number==9) {
            img.setImageResource(R.drawable.c8);

            if(meanpos==1){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean1(number));
            }
            else if(meanpos==2){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean2(number));
            }
            else if(meanpos==3){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean3(number));
            }
            else if(meanpos==4){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean4(number));

            }
            else if(meanpos==5){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean5(number));

            }
            else if(meanpos==6){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean6(number));

            }
        }
        if(number==10) {
            img.setImageResource(R.drawable.c9);

            if(meanpos==1){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean1(number));
            }
            else if(meanpos==2){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean2(number));
            }
            else if(meanpos==3){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean3(number));
            }
            else if(meanpos==4){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean4(number));

            }
            else if(meanpos==5){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean5(number));

            }
            else if(meanpos==6){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean6(number));

            }
        }
        // Two-digit numbers follow the same rule: 11 shows c10.
        if(number==11) {
            img.setImageResource(R.drawable.c10);

            if(meanpos==1){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean1(number));
            }
            else if(meanpos==2){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean2(number));
            }
            else if(meanpos==3){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean3(number));
            }
            else if(meanpos==4){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean4(number));

            }
            else if(meanpos==5){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean5(number));

            }
            else if(meanpos==6){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean6(number));

            }
        }
        if(number==12) {
            img.setImageResource(R.drawable.c11);

            if(meanpos==1){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean1(number));
            }
            else if(meanpos==2){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean2(number));
            }
            else if(meanpos==3){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean3(number));
            }
            else if(meanpos==4){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean4(number));

            }
            else if(meanpos==5){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean5(number));

            }
            else if(meanpos==6){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean6(number));

            }
        }
        if(number==13) {
            img.setImageResource(R.drawable.c12);

            if(meanpos==1){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean1(number));
            }
            else if(meanpos==2){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean2(number));
            }
            else if(meanpos==3){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean3(number));
            }
            else if(meanpos==4){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean4(number));

            }
            else if(meanpos==5){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean5(number));

            }
            else if(meanpos==6){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean6(number));

            }
        }
        if(number==14) {
            img.setImageResource(R.drawable.c13);

            if(meanpos==1){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean1(number));
            }
            else if(meanpos==2){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean2(number));
            }
            else if(meanpos==3){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean3(number));
            }
            else if(meanpos==4){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean4(number));

            }
            else if(meanpos==5){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean5(number));

            }
            else if(meanpos==6){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean6(number));

            }
        }
        if(number==15) {
            img.setImageResource(R.drawable.c14);

            if(meanpos==1){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean1(number));
            }
            else if(meanpos==2){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean2(number));
            }
            else if(meanpos==3){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean3(number));
            }
            else if(meanpos==4){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean4(number));

            }
            else if(meanpos==5){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean5(number));

            }
            else if(meanpos==6){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean6(number));

            }
        }
        if(number==16) {
            img.setImageResource(R.drawable.c15);

            if(meanpos==1){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean1(number));
            }
            else if(meanpos==2){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean2(number));
            }
            else if(meanpos==3){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean3(number));
            }
            else if(meanpos==4){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean4(number));

            }
            else if(meanpos==5){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean5(number));

            }
            else if(meanpos==6){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean6(number));

            }
        }
        if(number==17) {
            img.setImageResource(R.drawable.c16);

            if(meanpos==1){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean1(number));
            }
            else if(meanpos==2){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean2(number));
            }
            else if(meanpos==3){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean3(number));
            }
            else if(meanpos==4){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean4(number));

            }
            else if(meanpos==5){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean5(number));

            }
            else if(meanpos==6){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean6(number));

            }
        }
        if(number==18) {
            img.setImageResource(R.drawable.c17);

            if(meanpos==1){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean1(number));
            }
            else if(meanpos==2){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean2(number));
            }
            else if(meanpos==3){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean3(number));
            }
            else if(meanpos==4){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean4(number));

            }
            else if(meanpos==5){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean5(number));

            }
            else if(meanpos==6){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean6(number));

            }
        }
        if(number==19) {
            img.setImageResource(R.drawable.c18);

            if(meanpos==1){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean1(number));
            }
            else if(meanpos==2){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean2(number));
            }
            else if(meanpos==3){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean3(number));
            }
            else if(meanpos==4){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean4(number));

            }
            else if(meanpos==5){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean5(number));

            }
            else if(meanpos==6){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean6(number));

            }
        }
        if(number==20) {
            img.setImageResource(R.drawable.c19);

            if(meanpos==1){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean1(number));
            }
            else if(meanpos==2){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean2(number));
            }
            else if(meanpos==3){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean3(number));
            }
            else if(meanpos==4){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean4(number));

            }
            else if(meanpos==5){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean5(number));

            }
            else if(meanpos==6){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean6(number));

            }
        }
        if(number==21) {
            img.setImageResource(R.drawable.c20);

            if(meanpos==1){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean1(number));
            }
            else if(meanpos==2){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean2(number));
            }
            else if(meanpos==3){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean3(number));
            }
            else if(meanpos==4){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean4(number));

            }
            else if(meanpos==5){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean5(number));

            }
            else if(meanpos==6){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean6(number));

            }
        }
        // Last card: 22 shows c21, the top of the random range; nextInt(22) plus one can never
        // produce 0 or 23, so no value falls through all the blocks.
        if(number==22) {
            img.setImageResource(R.drawable.c21);

            if(meanpos==1){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean1(number));
            }
            else if(meanpos==2){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean2(number));
            }
            else if(meanpos==3){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean3(number));
            }
            else if(meanpos==4){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean4(number));

            }
            else if(meanpos==5){
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean5(number));

            }
            else if(meanpos==6){
                // With meanpos 6 and number 22 the query becomes "select contents from mean6 where
                // id=22".
                txtBaiContent.setText(new ChuCaiOb(getBaseContext()).GetMean6(number));

            }
        }

    }

    /**
     * Overrides a supertype callback with an empty body, so any app event delivered to this screen
     * is ignored whatever its two strings hold.
     */
    @Override
    public void onAppEvent(String s, String s1) {

    }

    // Hàm destroy banner
    @Override
    public void onDestroy() {
        // The check covers the case where onCreate ended before the ad view was created, which
        // would otherwise throw a NullPointerException here.
        if (adView != null) {
            // Releases the ad's resources while the activity's own teardown, in super.onDestroy
            // below, has not yet run.
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Inner, non-static class, so each instance also holds a reference to the enclosing activity;
     * it queries through the mdb handle inherited from DatabaseAccess, and its six getters differ
     * only in the table they read.
     */
    public class ChuCaiOb extends DatabaseAccess {
        //<<********* Khoi tao *********>>
        public ChuCaiOb(Context context) {
            // Passes the context straight to DatabaseAccess and does no setup of its own.
            super(context);

        }

        //<<********* Lay noi dung Mean *********>>
        public String GetMean1(int id) {
            // Result when nothing is read: it stays empty for a null cursor or a query with no
            // matching row, and the caller then shows an empty text.
            String contents = "";

            // The int id is joined into the statement text; with id 5 it reads "select contents
            // from mean1 where id=5".
            String sql = "select contents from mean1 where id=" + id;
            // No selection arguments are passed because the id is already part of the string.
            Cursor c = mdb.rawQuery(sql, null);

            if (c != null) {
                // Only a non-empty result is read; if several rows share the id, only the first
                // one is used.
                if (c.getCount() > 0) {
                    // A new cursor starts before its first row, so it must be moved onto row 0
                    // before getString can read anything.
                    c.moveToFirst();
                    if (c.getCount() > 0) {
                        // Column 0 is contents, the only column the query selects.
                        contents = c.getString(0);
                        c.close();
                        return contents;
                    }
                }
            }
            // Reached for a null cursor or an empty result, returning the empty string set at the
            // start.
            return contents;
        }
        /**
         * Same steps as GetMean1 but reads table mean2; for id 3 the statement is "select contents
         * from mean2 where id=3".
         */
        public String GetMean2(int id) {
            // Stays empty when no row in mean2 has the requested id.
            String contents = "";

            String sql = "select contents from mean2 where id=" + id;
            Cursor c = mdb.rawQuery(sql, null);

            if (c != null) {
                if (c.getCount() > 0) {
                    c.moveToFirst();
                    if (c.getCount() > 0) {
                        // Reads the first matching row's contents column before the cursor is
                        // closed.
                        contents = c.getString(0);
                        c.close();
                        return contents;
                    }
                }
            }
            return contents;
        }
        /**
         * Same steps as GetMean1 but reads table mean3, used when meanpos is 3.
         */
        public String GetMean3(int id) {
            // Stays empty when no row in mean3 has the requested id.
            String contents = "";

            String sql = "select contents from mean3 where id=" + id;
            Cursor c = mdb.rawQuery(sql, null);

            if (c != null) {
                if (c.getCount() > 0) {
                    c.moveToFirst();
                    if (c.getCount() > 0) {
                        contents = c.getString(0);
                        c.close();
                        return contents;
                    }
                }
            }
            return contents;
        }
        /**
         * Same steps as GetMean1 but reads table mean4, used when meanpos is 4.
         */
        public String GetMean4(int id) {
            // Stays empty when no row in mean4 has the requested id.
            String contents = "";

            String sql = "select contents from mean4 where id=" + id;
            Cursor c = mdb.rawQuery(sql, null);

            if (c != null) {
                if (c.getCount() > 0) {
                    c.moveToFirst();
                    if (c.getCount() > 0) {
                        contents = c.getString(0);
                        c.close();
                        return contents;
                    }
                }
            }
            return contents;
        }
        /**
         * Same steps as GetMean1 but reads table mean5, used when meanpos is 5.
         */
        public String GetMean5(int id) {
            // Stays empty when no row in mean5 has the requested id.
            String contents = "";

            String sql = "select contents from mean5 where id=" + id;
            Cursor c = mdb.rawQuery(sql, null);

            if (c != null) {
                if (c.getCount() > 0) {
                    c.moveToFirst();
                    if (c.getCount() > 0) {
                        contents = c.getString(0);
                        c.close();
                        return contents;
                    }
                }
            }
            return contents;
        }
        /**
         * Same steps as GetMean1 but reads table mean6, used when meanpos is 6; for id 22 the
         * statement is "select contents from mean6 where id=22".
         */
        public String GetMean6(int id) {
            // Stays empty when no row in mean6 has the requested id.
            String contents = "";

            String sql = "select contents from mean6 where id=" + id;
            Cursor c = mdb.rawQuery(sql, null);

            if (c != null) {
                if (c.getCount() > 0) {
                    c.moveToFirst();
                    if (c.getCount() > 0) {
                        // Reads the first matching row's contents column before the cursor is
                        // closed.
                        contents = c.getString(0);
                        c.close();
                        return contents;
                    }
                }
            }
            // Reached for a null cursor or an empty result, so the caller receives an empty
            // string.
            return contents;
        }
    }
}
