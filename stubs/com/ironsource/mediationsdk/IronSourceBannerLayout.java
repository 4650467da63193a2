// Stand-in for the IronSource ad SDK (an ad service, not rebuilt here): a blank grey banner,
// hidden until its listener makes it visible.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends FrameLayout {
    private BannerListener bannerListener;

    public IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        setMinimumHeight(Math.round(size.height * activity.getResources().getDisplayMetrics().density));
        setBackgroundColor(Color.LTGRAY);
        setVisibility(GONE);
    }

    public void setBannerListener(BannerListener listener) {
        bannerListener = listener;
    }

    public BannerListener getBannerListener() {
        return bannerListener;
    }
}
