/*
 * Shows a menu screen of cards where each tap opens another screen, usually passing a string
 * resource under the extra key "getdata" to Requestpass2 or Webcontent, while an IronSource banner
 * and interstitial run alongside. onCreate starts the SDK, loads the interstitial and a banner,
 * then binds one click listener per card. The third card is the only one tied to the interstitial:
 * on its first tap in the process it may show the ad, and the interstitial listener then does the
 * navigation. The options menu and the back-press dialog open store, share, privacy and about
 * links, and the lifecycle overrides pass resume, pause and destroy on to the SDK.
 */
package com.zenlerix.riversanddamsgk;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class MainSet1 extends AppCompatActivity {
    /**
     * Static, so it is shared by every instance of this activity and lasts as long as the process.
     * The third card tests only for 0 and both of its branches add 1, so at most one interstitial
     * is ever offered from it. For example, the first tap sets it to 1, and every later tap takes
     * the direct path.
     */
    static int interstitialShowCount = 0;
    /**
     * Created in onCreate and released in onDestroy; the banner listener callbacks read it.
     */
    IronSourceBannerLayout banner;
    /**
     * Never assigned in this class, so it still holds null when it is passed to loadBanner as the
     * placement name.
     */
    String DefaultBanner;

    // Start Ironsource Initiate

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setmain);

        // init is called before any load or createBanner call below, so those calls come after the
        // SDK has started.
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY");
        // Below is default setting for InMobi user age group
        IronSource.setMetaData("InMobi_AgeRestricted", "false");

        // The interstitial load is requested before the listener is attached. Only the close and
        // show-failed callbacks act, so a missed ready or load-failed event changes nothing here.
        IronSource.loadInterstitial();
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdClosed() {
                // Runs after an ad shown from the third card is closed, or fails to show. The user
                // then continues to Webcontent with the file_l1 string.
                String newStr = getString(R.string.file_l1);
                Intent intentlmain = new Intent(getApplicationContext(), Webcontent.class);
                // setting Intent
                intentlmain.putExtra("getdata", newStr);
                startActivity(intentlmain);
            }

            @Override
            public void onInterstitialAdOpened() {}

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                // A failed show is sent through the close handler, so the user still reaches the
                // content instead of staying on this screen after tapping.
                onInterstitialAdClosed();
            }

            @Override
            public void onInterstitialAdClicked() {}

            @Override
            public void onInterstitialAdReady() {}

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {}

            @Override
            public void onInterstitialAdShowSucceeded() {}
        });

        // The banner goes in at index 0 of the container, full width and wrapped height, so it
        // sits below any later children in drawing order.
        banner = IronSource.createBanner(this, ISBannerSize.BANNER);
        FrameLayout bannerContainer = findViewById(R.id.bannerContainer);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, //width
                FrameLayout.LayoutParams.WRAP_CONTENT); //height
        bannerContainer.addView(banner, 0, layoutParams);

        banner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                // The banner is made visible only once an ad has loaded.
                banner.setVisibility(View.VISIBLE);
            }
            @Override
            public void onBannerAdLoadFailed(IronSourceError error) {
                // The removal is posted to the UI thread so the view change runs on the main
                // thread, whichever thread delivers this callback. It clears every child of the
                // container, not just the banner.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bannerContainer.removeAllViews();
                    }
                });
            }
            @Override
            public void onBannerAdClicked() {}
            @Override
            public void onBannerAdScreenPresented() {}
            @Override
            public void onBannerAdScreenDismissed() {}
            @Override
            public void onBannerAdLeftApplication() {}
        });
        // The load is started only after the listener is attached, so its loaded or failed result
        // reaches the handlers above.
        IronSource.loadBanner(banner, DefaultBanner);

        // Start Mainset 1

        CardView cardViewM1 = findViewById(R.id.cardviewm1);
        // Each id must exist in activity_setmain. Otherwise findViewById returns null and the
        // matching setOnClickListener call below throws, which stops onCreate.
        CardView cardViewM2 = findViewById(R.id.cardviewm2);
        CardView cardViewM3 = findViewById(R.id.cardviewm3);
        CardView cardViewM4 = findViewById(R.id.cardviewm4);
        CardView cardViewM4a1 = findViewById(R.id.cardviewm4a1);
        CardView cardViewM4a2 = findViewById(R.id.cardviewm4a2);
        CardView cardViewM4a3 = findViewById(R.id.cardviewm4a3);
        CardView cardViewM4pr1 = findViewById(R.id.cardviewm4pr1);
        CardView cardViewM4pr2 = findViewById(R.id.cardviewm4pr2);
        CardView cardViewM5 = findViewById(R.id.cardviewm5);
        CardView cardViewM6 = findViewById(R.id.cardviewm6);
        CardView cardViewM7 = findViewById(R.id.cardviewm7);
        CardView cardViewM8 = findViewById(R.id.cardviewm8);
        CardView cardViewM9 = findViewById(R.id.cardviewm9);
        CardView cardViewM10 = findViewById(R.id.cardviewm10);

        // The first card opens MainActivity with no extra, unlike most of the cards that follow.
        cardViewM1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(),MainActivity.class);
                startActivity(intent);
            }
        });

        cardViewM2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Most cards follow this pattern: read a string resource and send it under
                // "getdata" to the next screen, which reads it from that key.
                String newStr = getString(R.string.file_d1);
                Intent intentlmain = new Intent(getApplicationContext(), Requestpass2.class);
                // setting Intent
                intentlmain.putExtra("getdata", newStr);
                startActivity(intentlmain);
            }
        });

        cardViewM3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Readiness is checked first. If no ad has loaded yet, the tap takes the direct
                // path even on the first tap.
                if (IronSource.isInterstitialReady() && interstitialShowCount == 0) {
                    // Navigation for this branch happens in onInterstitialAdClosed, so the next
                    // screen opens only after the user closes the ad, or once it fails to show.
                    IronSource.showInterstitial("DefaultInterstitial");
                    // The count is raised as soon as the show is requested, so a repeated tap
                    // takes the direct path and does not request a second ad.
                    interstitialShowCount += 1;
                } else {
                    // This path sends file_l1 to Requestpass2, while the ad path, through
                    // onInterstitialAdClosed, sends the same string to Webcontent.
                    String newStr = getString(R.string.file_l1);
                    Intent intentlmain = new Intent(getApplicationContext(), Requestpass2.class);
                    // setting Intent
                    intentlmain.putExtra("getdata", newStr);
                    startActivity(intentlmain);
                    // The count also rises when no ad was shown, so a first tap made before the ad
                    // has loaded uses up the only chance to show it.
                    interstitialShowCount += 1;
                }
            }
        });

        cardViewM4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Opens ViewList with no extra; the activity itself is the context here, but it
                // names the same target class as the application context would.
                Intent intent = new Intent(MainSet1.this, ViewList.class);
                startActivity(intent);
            }
        });

        cardViewM4a1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String newStr = getString(R.string.file4a1);
                Intent intentlmain = new Intent(getApplicationContext(), Requestpass2.class);
                // setting Intent
                intentlmain.putExtra("getdata", newStr);
                startActivity(intentlmain);
            }
        });// End Mainset 4 P1

        cardViewM4a2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String newStr = getString(R.string.file4a2);
                Intent intentlmain = new Intent(getApplicationContext(), Requestpass2.class);
                // setting Intent
                intentlmain.putExtra("getdata", newStr);
                startActivity(intentlmain);
            }
        }); // End Mainset 4 P2

        cardViewM4a3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String newStr = getString(R.string.file4a3);
                Intent intentlmain = new Intent(getApplicationContext(), Requestpass2.class);
                // setting Intent
                intentlmain.putExtra("getdata", newStr);
                startActivity(intentlmain);
            }
        }); // End Mainset 4 P3

        cardViewM4pr1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens Pracset with no extra, unlike the neighbouring cards that pass a string
                // resource.
                Intent intent = new Intent(MainSet1.this, Pracset.class);
                startActivity(intent);
            }
        }); // End Mainset 4 P4

        // Click on Mainset 4 P5

        cardViewM4pr2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String newStr = getString(R.string.filepr2);
                Intent intentlmain = new Intent(getApplicationContext(), Requestpass2.class);
                // setting Intent
                intentlmain.putExtra("getdata", newStr);
                startActivity(intentlmain);
            }
        }); // End Mainset 4 P5

        // View File 5

        cardViewM5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String newStr = getString(R.string.file_nsec5);
                Intent intentlmain = new Intent(getApplicationContext(), Requestpass2.class);
                // setting Intent
                intentlmain.putExtra("getdata", newStr);
                startActivity(intentlmain);
            }
        }); // end file 5

        // View File 6

        cardViewM6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String newStr = getString(R.string.file_nsec6);
                // Cards 6, 8 and 10 send their string straight to Webcontent, while cards 5, 7 and
                // 9 send theirs to Requestpass2.
                Intent intentlmain = new Intent(getApplicationContext(), Webcontent.class);
                // setting Intent
                intentlmain.putExtra("getdata", newStr);
                startActivity(intentlmain);
            }
        }); // end file 6

        // View File 7

        cardViewM7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String newStr = getString(R.string.file_nsec7);
                Intent intentlmain = new Intent(getApplicationContext(), Requestpass2.class);
                // setting Intent
                intentlmain.putExtra("getdata", newStr);
                startActivity(intentlmain);
            }
        }); // end file 7

        // View File 8

        cardViewM8.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String newStr = getString(R.string.file_nsec8);
                Intent intentlmain = new Intent(getApplicationContext(), Webcontent.class);
                // setting Intent
                intentlmain.putExtra("getdata", newStr);
                startActivity(intentlmain);
            }
        }); // end file 8

        // View File 9

        cardViewM9.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String newStr = getString(R.string.file_nsec9);
                Intent intentlmain = new Intent(getApplicationContext(), Requestpass2.class);
                // setting Intent
                intentlmain.putExtra("getdata", newStr);
                startActivity(intentlmain);
            }
        }); // end file 9

        // View File 10

        cardViewM10.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String newStr = getString(R.string.file_nsec10);
                Intent intentlmain = new Intent(getApplicationContext(), Webcontent.class);
                // setting Intent
                intentlmain.putExtra("getdata", newStr);
                startActivity(intentlmain);
            }
        }); // end file 10

    }

    // Set ActionBar

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each case ends with break, so control always reaches the superclass call at the end,
        // including for handled items.
        switch (item.getItemId()) {
            case R.id.action_otherapps: apprequesturl();
                break;

            case R.id.action_share: sharetext();
                break;

            // The market scheme is tried first. If no installed app handles it, the web store URL
            // for the same package is opened instead. That fallback call has no try of its own, so
            // an ActivityNotFoundException raised by it propagates.
            case R.id.action_rateapp:  try {
                startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id="
                                + getPackageName())));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id="
                                + getPackageName())));
            }
                break;

            case R.id.action_settings: privacypolicy();
                break;

            case R.id.action_about:
                try {
                    // The about page link comes from a string resource and is opened with a plain
                    // view intent.
                    Uri uriView1 = Uri.parse(getString(R.string.view_about));
                    Intent localintentabout = new Intent(Intent.ACTION_VIEW, uriView1);
                    startActivity(localintentabout);
                }
                catch (ActivityNotFoundException a1) {
                    Uri uriView2 = Uri.parse(getString(R.string.view_about));
                    Intent localintentabout2 = new Intent(Intent.ACTION_VIEW, uriView2);
                    // The fallback sends the same URI through a chooser with a null title rather
                    // than opening it directly.
                    startActivity(Intent.createChooser(localintentabout2, null));
                }
                break;


            default: break;
        }

        // Handled items also return whatever the superclass returns, not true.
        return super.onOptionsItemSelected(item);

    }

    // Share
    public void sharetext()
    {
        // The shared text is share_name, then ":-" and a newline, then sharemote joined directly
        // to the package name. For example, a share_name of "Quiz" gives "Quiz:-" on the first
        // line and the link on the second.
        Intent shareintent = new Intent(Intent.ACTION_SEND);
        String shareappuri = getString(R.string.sharemote) + getPackageName();
        shareintent.setType("text/plain");
        String shareSub = getString(R.string.share_name); // Get string link.
        shareintent.putExtra(Intent.EXTRA_SUBJECT, shareSub); // sending subject
        shareintent.putExtra(Intent.EXTRA_TEXT, shareSub + ":-\n" + shareappuri); // sending a link
        // A chooser titled from sharewith is always shown, so the user picks the receiving app
        // each time.
        startActivity(Intent.createChooser(shareintent, getString(R.string.sharewith))); // sharable title with string
    }

    // Start Privacy and Policy

    public void privacypolicy()
    {
        try {

            // Follows the same pattern as the about item: a direct view intent first, then a
            // chooser for the same URI if no activity matches.
            Uri uridp = Uri.parse(getString(R.string.privacyservice));
            Intent localintentdp = new Intent(Intent.ACTION_VIEW, uridp);
            startActivity(localintentdp);
        }
        catch (ActivityNotFoundException dp1) {

            Uri uridp2 = Uri.parse(getString(R.string.privacyservice));
            Intent localintentdp2 = new Intent(Intent.ACTION_VIEW, uridp2);
            startActivity(Intent.createChooser(localintentdp2, null));}

    }

    // End Privacy and Policy

    // Start Other Apps: opens the store listing of this publisher's apps

    public void apprequesturl()
    {

        // Open in Android Market
        try {
            // Searches the store app by publisher. A store app must handle the market scheme, or
            // the catch below uses the web address.
            Uri uri = Uri.parse("market://search?q=pub:+ExamplePublisher");
            Intent gotoMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(gotoMarket);
        }

        // Open web
        catch (ActivityNotFoundException anfi) {
            Uri uriw = Uri.parse("http://play.google.com/store/search?q=pub:+ExamplePublisher");
            Intent gotoMarketwb = new Intent(Intent.ACTION_VIEW, uriw);
            // This fallback is not guarded, so an exception from it is not caught in this method.
            startActivity(gotoMarketwb);
        }

    }

    // End Other Apps

    public void userback() { super.onBackPressed(); }

    @Override
    public void onBackPressed() {

        // Back presses are caught so that a confirmation dialog appears before the screen closes.
        // Because the dialog is cancelable, a back press while it is open only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.ic_launcher);
        builder.setCancelable(true);
        builder.setTitle(getString(R.string.app_title));
        builder.setMessage(getString(R.string.plconfirm));
        builder.setPositiveButton(getString(R.string.noteexit),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // userback calls the superclass onBackPressed directly. Calling this
                        // class's onBackPressed here would only open the dialog again.
                        userback();
                        dialog.dismiss();
                    }
                });

        builder.setNegativeButton(getString(R.string.noteno),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,  int which) {
                        dialog.dismiss();
                    }
                });

        builder.setNeutralButton(getString(R.string.download_other_apps),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,  int which) {
                        // Opens the publisher listing and leaves this activity running behind it.
                        apprequesturl();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    protected void onResume() {
        // Mandatory. Ensure resources are in the right state when resuming the app.
        super.onResume();
        // The SDK is told about the resume after the superclass has handled it.
        IronSource.onResume(this);
    }

    @Override
    protected void onPause() {
        // Mandatory. Release the resources used by the
        // SDK when the app is not in focus anymore.
        super.onPause();
        // The SDK is told about the pause after the superclass pause, so its resources are
        // released each time the screen loses focus.
        IronSource.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // The banner is released before the superclass tears the activity down. It was created
        // unconditionally in onCreate, so the field is set by this point.
        IronSource.destroyBanner(banner);
        super.onDestroy();
    }
// End Main
}
