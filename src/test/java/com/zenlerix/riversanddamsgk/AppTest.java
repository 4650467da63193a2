/*
 * Robolectric tests that drive the app's screens as a user would. launch resolves the launcher
 * activity from the manifest, tap clicks a view and collects the intent it started, and open
 * builds the activity that intent names, so tests chain launch, tap and open. IronSource keeps its
 * ad state in static fields, so readiness carries from one test to the next. Tests that rely on
 * the first-tap ad therefore reset MainSet1.interstitialShowCount or reload the interstitial
 * themselves.
 */
package com.zenlerix.riversanddamsgk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The app's screens, each run as a user runs them: start, tap, back. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** Starts the activity that the manifest names as the launcher, as a device's home screen does. */
    static MainSet1 launch() throws Exception {
        // The query is limited to this app's package, so only its own manifest entry can match.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // resolveActivity returns null when no launcher activity matches, and the next line then
        // fails with a NullPointerException.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        // The resolved class is set on the intent, so the activity receives an intent that names
        // itself, as a launch from the home screen does.
        main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        // setup() runs create, start, post-create, resume and visible, so the screen is fully in
        // front. The cast fails if the launcher is not MainSet1.
        return (MainSet1) Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main)
                .setup().get();
    }

    /** Taps the view with this id and returns the intent that the tap started. */
    static Intent tap(Activity activity, int id) {
        // performClick runs the click listener synchronously. An id with no view gives null here
        // and so a NullPointerException.
        activity.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted to the main thread before the
        // started intents are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Removes an intent from the activity's record of started intents, or returns null when
        // none is left, so a tap that starts nothing fails in assertOpens.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the screen that an intent names, as the system does. */
    static Activity open(Intent intent) throws Exception {
        // The class is taken from the intent's component, so the intent must be explicit: one with
        // only a data URI has no component and throws here.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /**
     * Looks up a view id by resource name, for ids built from strings such as "cardviewa" + n. An
     * unknown name gives 0.
     */
    static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "com.zenlerix.riversanddamsgk");
    }

    /**
     * The class is compared by name because the intent only names its component. A null text means
     * the intent must carry no getdata extra, since getStringExtra returns null when it is absent.
     */
    static void assertOpens(Intent started, Class<?> screen, String text) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(text, started.getStringExtra("getdata"));
    }

    /**
     * Walks the view tree depth first and collects every CardView in layout order. It does not
     * look inside a CardView, so a card nested in another card is not counted.
     */
    static List<CardView> cards(View view) {
        List<CardView> found = new ArrayList<>();
        if (view instanceof CardView) {
            found.add((CardView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(cards(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /** The README's start command: prints what the home screen shows. */
    @Test
    public void start() throws Exception {
        // The stub banner starts GONE, so a VISIBLE banner here shows the home screen's listener
        // ran after the load.
        MainSet1 home = launch();
        ViewGroup bannerContainer = home.findViewById(R.id.bannerContainer);
        assertSame(home.banner, bannerContainer.getChildAt(0));
        assertEquals(View.VISIBLE, home.banner.getVisibility());
        // The count starts from the decor view, so cards anywhere in the window count. The 12
        // cards in homeCardsOpenTheirScreens plus cardviewm3, cardviewm4 and cardviewm4pr1 make
        // the 15.
        List<CardView> cards = cards(home.getWindow().getDecorView());
        assertEquals(15, cards.size());
        System.out.println(home.getTitle() + " (" + home.getLocalClassName() + "), banner shown: "
                + home.banner.isShown());
        for (CardView card : cards) {
            // Each card's first child is cast to TextView, so a card led by another view fails
            // here.
            System.out.println("  [" + ((TextView) card.getChildAt(0)).getText() + "]");
        }
    }

    /** Each home card opens its screen with its own string, and keeps the banner for the return. */
    @Test
    public void homeCardsOpenTheirScreens() throws Exception {
        // Each row holds a card's id name, the screen it must open, and the string resource it
        // must pass as getdata. A null resource means no extra at all.
        Object[][] cards = {
                {"cardviewm1", MainActivity.class, null},
                {"cardviewm2", Requestpass2.class, R.string.file_d1},
                {"cardviewm4a1", Requestpass2.class, R.string.file4a1},
                {"cardviewm4a2", Requestpass2.class, R.string.file4a2},
                {"cardviewm4a3", Requestpass2.class, R.string.file4a3},
                {"cardviewm4pr2", Requestpass2.class, R.string.filepr2},
                {"cardviewm5", Requestpass2.class, R.string.file_nsec5},
                {"cardviewm6", Webcontent.class, R.string.file_nsec6},
                {"cardviewm7", Requestpass2.class, R.string.file_nsec7},
                {"cardviewm8", Webcontent.class, R.string.file_nsec8},
                {"cardviewm9", Requestpass2.class, R.string.file_nsec9},
                {"cardviewm10", Webcontent.class, R.string.file_nsec10},
        };
        for (Object[] card : cards) {
            // A fresh home screen per card, so intents left by earlier taps cannot be read as this
            // card's.
            MainSet1 home = launch();
            Intent started = tap(home, id((String) card[0]));
            assertOpens(started, (Class<?>) card[1], card[2] == null ? null : home.getString((Integer) card[2]));
            // assertSame checks identity: a new banner object in the container fails even if it
            // looks the same.
            assertSame(card[0] + " keeps the banner", home.banner, ((ViewGroup) home.findViewById(R.id.bannerContainer)).getChildAt(0));
        }
    }

    /** The first tap shows the ready ad and goes on to Webcontent once it closes; later taps open Requestpass2. */
    @Test
    public void thirdCardShowsTheAdOnlyOnTheFirstTap() throws Exception {
        // interstitialShowCount is static and outlives each test, so it is reset here for this tap
        // to count as the first.
        MainSet1.interstitialShowCount = 0;
        MainSet1 home = launch();
        assertTrue(IronSource.isInterstitialReady());
        // The stub runs opened, succeeded and closed inside the show, so the intent to Webcontent
        // is already started when tap returns, and readiness is spent.
        assertOpens(tap(home, R.id.cardviewm3), Webcontent.class, home.getString(R.string.file_l1));
        assertFalse(IronSource.isInterstitialReady());

        // The ad is reloaded, so the Requestpass2 result below comes from the spent first chance
        // and not from a missing ad. Readiness stays true because no show happens.
        IronSource.loadInterstitial();
        assertOpens(tap(home, R.id.cardviewm3), Requestpass2.class, home.getString(R.string.file_l1));
        assertTrue(IronSource.isInterstitialReady());
    }

    /** A first tap with no ad ready goes straight on, and uses up the one chance. */
    @Test
    public void thirdCardWithNoAdReadyGoesStraightOn() throws Exception {
        MainSet1.interstitialShowCount = 0;
        MainSet1 home = launch();
        // Showing the ad here spends it before any tap. clearNextStartedActivities then drops any
        // intent its callbacks started, so the tap's own intent is read next.
        IronSource.showInterstitial("DefaultInterstitial");
        shadowOf(home).clearNextStartedActivities();

        assertOpens(tap(home, R.id.cardviewm3), Requestpass2.class, home.getString(R.string.file_l1));
        IronSource.loadInterstitial();
        // The ad is ready again, yet the second tap still opens Requestpass2, because the first
        // tap already used the one chance.
        assertOpens(tap(home, R.id.cardviewm3), Requestpass2.class, home.getString(R.string.file_l1));
    }

    /** Each item of the options menu starts the intent that MainSet1 builds. */
    @Test
    public void optionsMenuStartsItsIntents() throws Exception {
        MainSet1 home = launch();
        // The PopupMenu only supplies a real Menu to inflate into, since onCreateOptionsMenu is
        // called directly instead of through the action bar.
        Menu menu = new PopupMenu(home, home.findViewById(R.id.bannerContainer)).getMenu();
        home.onCreateOptionsMenu(menu);
        List<String> titles = new ArrayList<>();
        List<Intent> started = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            titles.add(menu.getItem(i).getTitle().toString());
            // Each item is selected right after its title is read, so titles and started intents
            // pair by index. An item that starts nothing adds null and fails the checks below.
            home.onOptionsItemSelected(menu.getItem(i));
            started.add(shadowOf(home).getNextStartedActivity());
        }
        assertEquals(Arrays.asList("Other apps", "Share", "Rate app", "Privacy policy", "About"), titles);
        assertEquals("market://search?q=pub:+ExamplePublisher", started.get(0).getDataString());
        // Share goes through a chooser, so the text is read from the wrapped EXTRA_INTENT:
        // share_name, ":-", a newline, sharemote, then the package name.
        Intent share = started.get(1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, started.get(1).getAction());
        assertEquals(home.getString(R.string.share_name) + ":-\n" + home.getString(R.string.sharemote)
                + "com.zenlerix.riversanddamsgk", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("market://details?id=com.zenlerix.riversanddamsgk", started.get(2).getDataString());
        assertEquals(home.getString(R.string.privacyservice), started.get(3).getDataString());
        assertEquals(home.getString(R.string.view_about), started.get(4).getDataString());
    }

    /**
     * The looper is idled so that the dialog built by back is shown. getLatestDialog returns the
     * most recent dialog, and the cast fails if that dialog is not an androidx AlertDialog.
     */
    static AlertDialog pressBack(Activity activity) {
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Back asks first; No stays, the neutral button shows other apps, Exit leaves. */
    @Test
    public void backAsksBeforeLeaving() throws Exception {
        MainSet1 home = launch();
        AlertDialog dialog = pressBack(home);
        assertEquals(home.getString(R.string.app_title),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(home.getString(R.string.plconfirm),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNotNull(((ImageView) dialog.findViewById(android.R.id.icon)).getDrawable());

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        // Each back press builds a fresh dialog, so pressBack is called again before each button.
        // The neutral button must start the same publisher search as the options menu's first
        // item.
        pressBack(home).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://search?q=pub:+ExamplePublisher", shadowOf(home).getNextStartedActivity().getDataString());
        assertFalse(home.isFinishing());

        // Exit is tested last because the activity is finishing after it.
        pressBack(home).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    /** Card n of the 32-card menu opens its screen with file_n, and keeps the banner for the return. */
    @Test
    public void menuCardsOpenTheirScreens() throws Exception {
        // MainActivity is reached through cardviewm1 on the home screen, so it gets the intent the
        // home screen builds.
        MainActivity menu = (MainActivity) open(tap(launch(), R.id.cardviewm1));
        // These card numbers open Webcontent, and every other n from 1 to 32 opens Requestpass2.
        // For example, 7 is listed, so cardviewa7 must open Webcontent with file_7.
        List<Integer> toWeb = Arrays.asList(3, 7, 9, 12, 14, 19, 22, 25, 27, 30);
        for (int n = 1; n <= 32; n++) {
            // A missing file_n gives id 0, and getString then throws Resources.NotFoundException.
            String text = menu.getString(menu.getResources().getIdentifier("file_" + n, "string", menu.getPackageName()));
            assertOpens(tap(menu, id("cardviewa" + n)), toWeb.contains(n) ? Webcontent.class : Requestpass2.class, text);
        }
        // The banner is checked once, after all 32 taps on the same menu instance.
        assertSame(menu.banner, ((ViewGroup) menu.findViewById(R.id.bannerContainer)).getChildAt(0));
    }

    static void up(Activity activity) {
        // Hands the activity a menu item with id android.R.id.home, the id the action bar's up
        // arrow sends.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Up shows a ready ad and leaves once it closes, else leaves at once; back leaves. */
    @Test
    public void menuUpAndBackLeave() throws Exception {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Up on second must spend the ready ad, which the static readiness flag shows, and still
        // finish.
        up(second);
        assertFalse(IronSource.isInterstitialReady());
        assertTrue(second.isFinishing());
        // No ad is ready any more, so first must finish without one.
        up(first);
        assertTrue(first.isFinishing());

        MainActivity third = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No looper idle follows back, so the menu must finish synchronously.
        third.onBackPressed();
        assertTrue(third.isFinishing());
    }

    /** A card's text reaches Requestpass2's TextView and Webcontent's WebView. */
    @Test
    public void contentScreensShowTheirText() throws Exception {
        MainSet1 home = launch();
        // open builds the screen from the very intent the card started, so this covers the whole
        // path from card to view.
        Activity text = open(tap(home, R.id.cardviewm2));
        assertEquals(home.getString(R.string.file_d1), ((TextView) text.findViewById(R.id.textcontent)).getText().toString());
        Activity page = open(tap(home, R.id.cardviewm6));
        // The shadow records the last loadDataWithBaseURL call. Its data is the raw string passed
        // in, not what the page renders.
        assertEquals(home.getString(R.string.file_nsec6),
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data);
    }

    /** The fourth cards open ViewList and Pracset, which show their rows. */
    @Test
    public void listScreensShowTheirRows() throws Exception {
        // Each pair is a card and the string-array its screen must list.
        int[][] screens = {{R.id.cardviewm4, R.array.dams}, {R.id.cardviewm4pr1, R.array.practice}};
        for (int[] screen : screens) {
            ListView list = open(tap(launch(), screen[0])).findViewById(R.id.listview);
            String[] rows = list.getResources().getStringArray(screen[1]);
            // Both the count and each row are compared, so an extra, missing or reordered row
            // fails.
            assertEquals(rows.length, list.getAdapter().getCount());
            for (int i = 0; i < rows.length; i++) {
                assertEquals(rows[i], list.getAdapter().getItem(i));
            }
        }
    }

    /** A failed banner load clears the container; resume and pause decide whether the ad can show. */
    @Test
    public void adsFollowTheScreen() throws Exception {
        MainSet1 home = launch();
        // The failure is sent through the banner's listener by hand, since the stub's loadBanner
        // reports a failure only before init.
        home.banner.getBannerListener().onBannerAdLoadFailed(new IronSourceError(606, "no fill"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.bannerContainer)).getChildCount());

        ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();
        menu.pause();
        up(menu.get());
        assertFalse(menu.get().isFinishing());
        // Both ups run on the same activity, so the different results come only from the resume
        // between them.
        menu.resume();
        up(menu.get());
        assertTrue(menu.get().isFinishing());
    }
}
