// Stand-in for the vivo ad SDK's banner ad (the ad service is not rebuilt here). A load serves a
// placeholder view: a solid amber box with the word "Ad". It does not refresh.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAdServer;

public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final UnifiedVivoBannerAdListener listener;

    /**
     * adParams is ignored here, whereas the vivo SDK loads the ad for the position it names.
     */
    public UnifiedVivoBannerAd(Activity activity, AdParams adParams, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        StandInAdServer.load(listener::onAdFailed, () -> {
            TextView adView = new TextView(activity);
            adView.setText("Ad");
            adView.setTextColor(Color.BLACK);
            adView.setBackgroundColor(Color.rgb(255, 193, 7));
            adView.setPadding(120, 24, 120, 24);
            listener.onAdReady(adView);
        });
    }
}
