// Stand-in for the IronSource ad SDK (an ad service, not rebuilt here): it serves blank ads on
// this device alone and reaches no network.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public final class IronSource {
    private static boolean initialized;
    private static boolean interstitialReady;
    private static InterstitialListener interstitialListener;
    /** The activity in front, told by onResume and onPause: an interstitial is shown over it. */
    private static Activity resumedActivity;

    private IronSource() {}

    public static void init(Activity activity, String appKey) {
        initialized = true;
    }

    public static void setMetaData(String key, String value) {}

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    /** Loads a blank banner at once, or fails before init. */
    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
        BannerListener listener = banner.getBannerListener();
        if (listener == null) {
            return;
        }
        if (initialized) {
            listener.onBannerAdLoaded();
        } else {
            listener.onBannerAdLoadFailed(new IronSourceError(508, "init was not called"));
        }
    }

    /** Takes the banner out of the screen that holds it. */
    public static void destroyBanner(IronSourceBannerLayout banner) {
        if (banner.getParent() instanceof ViewGroup) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
    }

    /**
     * In this stub the ad is ready at once and onInterstitialAdReady is never called. The real SDK
     * fetches an ad over the network and reports the result to the listener later.
     */
    public static void loadInterstitial() {
        interstitialReady = true;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    /** A blank interstitial closes as soon as it is shown, and is used up. */
    public static void showInterstitial(String placementName) {
        if (interstitialListener == null) {
            return;
        }
        if (!interstitialReady || resumedActivity == null) {
            interstitialListener.onInterstitialAdShowFailed(new IronSourceError(509, "no interstitial to show"));
            return;
        }
        // Here all three callbacks run before the show returns. With the real SDK the ad stays on
        // screen until the user closes it.
        interstitialReady = false;
        interstitialListener.onInterstitialAdOpened();
        interstitialListener.onInterstitialAdShowSucceeded();
        interstitialListener.onInterstitialAdClosed();
    }

    public static void onResume(Activity activity) {
        resumedActivity = activity;
    }

    public static void onPause(Activity activity) {
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }
}
