/*
 * Shows a menu of 32 cards that each open either Requestpass2 or Webcontent, passing a string
 * resource as an extra, and hosts IronSource banner and interstitial ads around that menu.
 * onCreate initialises the SDK, puts a banner into bannerContainer, asks for an interstitial and
 * registers this activity as the click listener for every card. onClick maps the tapped card's id
 * to a target screen and a file_N string. Leaving through the up arrow shows the interstitial when
 * one is ready and finishes only after it closes; back leaves at once. The banner field is shared
 * by the listeners and every exit path, each of which destroys it before finish().
 */
package com.zenlerix.riversanddamsgk;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * The activity itself is the single click listener for all 32 cards, so every tap goes through
 * onClick and is told apart only by view id.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

/**
 * Null when the theme provides no action bar; then the up arrow is never enabled and the home
 * branch of onOptionsItemSelected is never reached.
 */
ActionBar actionBar;
/**
 * Created in onCreate and read by the load-failed callback, the interstitial close callback, the
 * up branch and onBackPressed; each path that calls finish() destroys it first.
 */
IronSourceBannerLayout banner;
/**
 * Placement name passed to loadBanner; nothing in this class assigns it, so it holds whatever
 * value the field starts with.
 */
String DefaultBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, since bannerContainer and the
        // cardviewa ids are looked up in activity_main.
        setContentView(R.layout.activity_main);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The SDK is initialised before the banner is created and before any load call, and the
        // metadata is set right after, so both are in place before ads are requested.
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY");
        IronSource.setMetaData("InMobi_AgeRestricted", "false");

        // Created in code instead of declared in the layout, so it only becomes visible once added
        // to bannerContainer below.
        banner = IronSource.createBanner(this, ISBannerSize.BANNER );
        final FrameLayout bannerContainer = findViewById(R.id.bannerContainer);
        // The banner fills the container's width and takes only the height it needs.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Index 0 makes the banner the first child of the container.
        bannerContainer.addView(banner, 0, layoutParams);

        banner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                // Makes the banner visible once an ad has loaded into it.
                banner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError error) {
                // The container is emptied through runOnUiThread because view changes must run on
                // the main thread, so a failed load leaves no banner space in the layout.
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bannerContainer.removeAllViews();
                    }
                });
            }

            // No action is taken for banner clicks, full-screen presentation or dismissal, or
            // leaving the app; these overrides exist only because BannerListener requires them.
            @Override
            public void onBannerAdClicked() {

            }

            @Override
            public void onBannerAdScreenPresented() {

            }

            @Override
            public void onBannerAdScreenDismissed() {

            }

            @Override
            public void onBannerAdLeftApplication() {

            }
        });
        // The listener is attached before loading, so the loaded and failed callbacks above are in
        // place when the result arrives.
        IronSource.loadBanner(banner, DefaultBanner);

        // The ready and load-failed callbacks below are empty, so readiness is checked instead by
        // polling isInterstitialReady when the up arrow is pressed.
        IronSource.loadInterstitial();
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {

            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {

            }

            @Override
            public void onInterstitialAdOpened() {

            }

            // The interstitial is shown on "up" navigation; leave the screen once it closes
            @Override
            public void onInterstitialAdClosed() {
                // Same exit sequence as the no-ad branch of onOptionsItemSelected and as
                // onBackPressed: release the banner, then close the activity.
                IronSource.destroyBanner(banner);
                finish();
            }

            @Override
            public void onInterstitialAdShowSucceeded() {

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

            }

            @Override
            public void onInterstitialAdClicked() {

            }
        });

        // Every one of these ids must exist in activity_main; a missing one makes findViewById
        // return null and the setOnClickListener call below throw a NullPointerException.
        CardView card_view1 = findViewById(R.id.cardviewa1);
        CardView card_view2 = findViewById(R.id.cardviewa2);
        CardView card_view3 = findViewById(R.id.cardviewa3);
        CardView card_view4 = findViewById(R.id.cardviewa4);
        CardView card_view5 = findViewById(R.id.cardviewa5);
        CardView card_view6 = findViewById(R.id.cardviewa6);
        CardView card_view7 = findViewById(R.id.cardviewa7);
        CardView card_view8 = findViewById(R.id.cardviewa8);
        CardView card_view9 = findViewById(R.id.cardviewa9);
        CardView card_view10 = findViewById(R.id.cardviewa10);
        CardView card_view11 = findViewById(R.id.cardviewa11);
        CardView card_view12 = findViewById(R.id.cardviewa12);
        CardView card_view13 = findViewById(R.id.cardviewa13);
        CardView card_view14 = findViewById(R.id.cardviewa14);
        CardView card_view15 = findViewById(R.id.cardviewa15);
        CardView card_view16 = findViewById(R.id.cardviewa16);
        CardView card_view17 = findViewById(R.id.cardviewa17);
        CardView card_view18 = findViewById(R.id.cardviewa18);
        CardView card_view19 = findViewById(R.id.cardviewa19);
        CardView card_view20 = findViewById(R.id.cardviewa20);
        CardView card_view21 = findViewById(R.id.cardviewa21);
        CardView card_view22 = findViewById(R.id.cardviewa22);
        CardView card_view23 = findViewById(R.id.cardviewa23);
        CardView card_view24 = findViewById(R.id.cardviewa24);
        CardView card_view25 = findViewById(R.id.cardviewa25);
        CardView card_view26 = findViewById(R.id.cardviewa26);
        CardView card_view27 = findViewById(R.id.cardviewa27);
        CardView card_view28 = findViewById(R.id.cardviewa28);
        CardView card_view29 = findViewById(R.id.cardviewa29);
        CardView card_view30 = findViewById(R.id.cardviewa30);
        CardView card_view31 = findViewById(R.id.cardviewa31);
        CardView card_view32 = findViewById(R.id.cardviewa32);

        // Registering this for each card sends all 32 taps into onClick.
        card_view1.setOnClickListener(this);
        card_view2.setOnClickListener(this);
        card_view3.setOnClickListener(this);
        card_view4.setOnClickListener(this);
        card_view5.setOnClickListener(this);
        card_view6.setOnClickListener(this);
        card_view7.setOnClickListener(this);
        card_view8.setOnClickListener(this);
        card_view9.setOnClickListener(this);
        card_view10.setOnClickListener(this);
        card_view11.setOnClickListener(this);
        card_view12.setOnClickListener(this);
        card_view13.setOnClickListener(this);
        card_view14.setOnClickListener(this);
        card_view15.setOnClickListener(this);
        card_view16.setOnClickListener(this);
        card_view17.setOnClickListener(this);
        card_view18.setOnClickListener(this);
        card_view19.setOnClickListener(this);
        card_view20.setOnClickListener(this);
        card_view21.setOnClickListener(this);
        card_view22.setOnClickListener(this);
        card_view23.setOnClickListener(this);
        card_view24.setOnClickListener(this);
        card_view25.setOnClickListener(this);
        card_view26.setOnClickListener(this);
        card_view27.setOnClickListener(this);
        card_view28.setOnClickListener(this);
        card_view29.setOnClickListener(this);
        card_view30.setOnClickListener(this);
        card_view31.setOnClickListener(this);
        card_view32.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // R.id values can be used as case labels only while they are compile-time constants, as
        // they are in an application module. An id matching no case starts nothing.
        switch (view.getId()) {
            // Each case builds an explicit Intent for one screen and stores the text of
            // R.string.file_N under the key "getdata". For example, tapping cardviewa1 starts
            // Requestpass2 with the text of file_1, and the receiving screen must read that same
            // key.
            case R.id.cardviewa1:
                Intent mydata = new Intent(this, Requestpass2.class);
                mydata.putExtra("getdata", getString ( R.string.file_1) );
                startActivity(mydata);
                break;
            case R.id.cardviewa2:
                Intent mydata2 = new Intent(this, Requestpass2.class);
                mydata2.putExtra("getdata", getString ( R.string.file_2) );
                startActivity(mydata2);
                break;
            case R.id.cardviewa3:
                // Cards 3, 7, 9, 12, 14, 19, 22, 25, 27 and 30 open Webcontent; the other 22 cards
                // open Requestpass2. Moving a card between the two screens only means changing the
                // class in its case.
                Intent mydata3 = new Intent(this, Webcontent.class);
                mydata3.putExtra("getdata", getString ( R.string.file_3) );
                startActivity(mydata3);
                break;
            case R.id.cardviewa4:
                Intent mydata4 = new Intent(this, Requestpass2.class);
                mydata4.putExtra("getdata", getString ( R.string.file_4) );
                startActivity(mydata4);
                break;
            case R.id.cardviewa5:
                Intent mydata5 = new Intent(this, Requestpass2.class);
                mydata5.putExtra("getdata", getString ( R.string.file_5) );
                startActivity(mydata5);
                break;
            case R.id.cardviewa6:
                Intent mydata6 = new Intent(this, Requestpass2.class);
                mydata6.putExtra("getdata", getString ( R.string.file_6) );
                startActivity(mydata6);
                break;
            case R.id.cardviewa7:
                Intent mydata7 = new Intent(this, Webcontent.class);
                mydata7.putExtra("getdata", getString ( R.string.file_7) );
                startActivity(mydata7);
                break;
            case R.id.cardviewa8:
                Intent mydata8 = new Intent(this, Requestpass2.class);
                mydata8.putExtra("getdata", getString ( R.string.file_8) );
                startActivity(mydata8);
                break;
            case R.id.cardviewa9:
                Intent mydata9 = new Intent(this, Webcontent.class);
                mydata9.putExtra("getdata", getString ( R.string.file_9) );
                startActivity(mydata9);
                break;
            case R.id.cardviewa10:
                Intent mydata10 = new Intent(this, Requestpass2.class);
                mydata10.putExtra("getdata", getString ( R.string.file_10) );
                startActivity(mydata10);
                break;
            case R.id.cardviewa11:
                Intent mydata11 = new Intent(this, Requestpass2.class);
                mydata11.putExtra("getdata", getString ( R.string.file_11) );
                startActivity(mydata11);
                break;
            case R.id.cardviewa12:
                Intent mydata12 = new Intent(this, Webcontent.class);
                mydata12.putExtra("getdata", getString ( R.string.file_12) );
                startActivity(mydata12);
                break;
            case R.id.cardviewa13:
                Intent mydata13 = new Intent(this, Requestpass2.class);
                mydata13.putExtra("getdata", getString ( R.string.file_13) );
                startActivity(mydata13);
                break;
            case R.id.cardviewa14:
                Intent mydata14 = new Intent(this, Webcontent.class);
                mydata14.putExtra("getdata", getString ( R.string.file_14) );
                startActivity(mydata14);
                break;
            case R.id.cardviewa15:
                Intent mydata15 = new Intent(this, Requestpass2.class);
                mydata15.putExtra("getdata", getString ( R.string.file_15) );
                startActivity(mydata15);
                break;
            case R.id.cardviewa16:
                Intent mydata16 = new Intent(this, Requestpass2.class);
                mydata16.putExtra("getdata", getString ( R.string.file_16) );
                startActivity(mydata16);
                break;
            case R.id.cardviewa17:
                Intent mydata17 = new Intent(this, Requestpass2.class);
                mydata17.putExtra("getdata", getString ( R.string.file_17) );
                startActivity(mydata17);
                break;
            case R.id.cardviewa18:
                Intent mydata18 = new Intent(this, Requestpass2.class);
                mydata18.putExtra("getdata", getString ( R.string.file_18) );
                startActivity(mydata18);
                break;
            case R.id.cardviewa19:
                Intent mydata19 = new Intent(this, Webcontent.class);
                mydata19.putExtra("getdata", getString ( R.string.file_19) );
                startActivity(mydata19);
                break;
            case R.id.cardviewa20:
                Intent mydata20 = new Intent(this, Requestpass2.class);
                mydata20.putExtra("getdata", getString ( R.string.file_20) );
                startActivity(mydata20);
                break;
            case R.id.cardviewa21:
                Intent mydata21 = new Intent(this, Requestpass2.class);
                mydata21.putExtra("getdata", getString ( R.string.file_21) );
                startActivity(mydata21);
                break;
            case R.id.cardviewa22:
                Intent mydata22 = new Intent(this, Webcontent.class);
                mydata22.putExtra("getdata", getString (R.string.file_22) );
                startActivity(mydata22);
                break;
            case R.id.cardviewa23:
                Intent mydata23 = new Intent(this, Requestpass2.class);
                mydata23.putExtra("getdata", getString (R.string.file_23) );
                startActivity(mydata23);
                break;
            case R.id.cardviewa24:
                Intent mydata24 = new Intent(this, Requestpass2.class);
                mydata24.putExtra("getdata", getString (R.string.file_24) );
                startActivity(mydata24);
                break;
            case R.id.cardviewa25:
                Intent mydata25 = new Intent(this, Webcontent.class);
                mydata25.putExtra("getdata", getString (R.string.file_25) );
                startActivity(mydata25);
                break;
            case R.id.cardviewa26:
                Intent mydata26 = new Intent(this, Requestpass2.class);
                mydata26.putExtra("getdata", getString (R.string.file_26) );
                startActivity(mydata26);
                break;
            case R.id.cardviewa27:
                Intent mydata27 = new Intent(this, Webcontent.class);
                mydata27.putExtra("getdata", getString (R.string.file_27) );
                startActivity(mydata27);
                break;
            case R.id.cardviewa28:
                Intent mydata28 = new Intent(this, Requestpass2.class);
                mydata28.putExtra("getdata", getString (R.string.file_28) );
                startActivity(mydata28);
                break;
            case R.id.cardviewa29:
                Intent mydata29 = new Intent(this, Requestpass2.class);
                mydata29.putExtra("getdata", getString (R.string.file_29) );
                startActivity(mydata29);
                break;
            case R.id.cardviewa30:
                Intent mydata30 = new Intent(this, Webcontent.class);
                mydata30.putExtra("getdata", getString (R.string.file_30) );
                startActivity(mydata30);
                break;
            case R.id.cardviewa31:
                Intent mydata31 = new Intent(this, Requestpass2.class);
                mydata31.putExtra("getdata", getString (R.string.file_31) );
                startActivity(mydata31);
                break;
            // As the last case, it needs no break, because control leaves the switch after
            // startActivity in any case.
            case R.id.cardviewa32:
                Intent mydata32 = new Intent(this, Requestpass2.class);
                mydata32.putExtra("getdata", getString (R.string.file_32) );
                startActivity(mydata32);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // android.R.id.home is the id the up arrow enabled in onCreate sends.
        switch (item.getItemId()) {
            case android.R.id.home:
                // If an interstitial is ready it is shown and the activity stays open until
                // onInterstitialAdClosed finishes it; otherwise the banner is destroyed and the
                // activity finishes at once. Either way the method returns true so the framework
                // does not handle the up press again.
                if (IronSource.isInterstitialReady()) {
                    // Shown under the placement name "DefaultInterstitial".
                    IronSource.showInterstitial("DefaultInterstitial");

                } else {
                    IronSource.destroyBanner(banner);
                    finish();
                }
                return true;
        }
        // Any menu item other than up is left to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes the resume event to IronSource so the SDK follows the activity's foreground
        // state; it is paired with the onPause call below.
        IronSource.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    @Override
    public void onBackPressed() {
        // Unlike the up arrow, back never shows an interstitial: it destroys the banner and
        // finishes straight away, then lets the superclass handle the press.
        IronSource.destroyBanner(banner);
        finish();
        super.onBackPressed();
    }
}
