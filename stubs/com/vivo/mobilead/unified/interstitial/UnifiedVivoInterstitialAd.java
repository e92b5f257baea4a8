// Stand-in for the vivo ad SDK's interstitial video ad (the ad service is not rebuilt here). A show
// plays as when the player watches to the end and closes the ad.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAdServer;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoInterstitialAd {
    private final UnifiedVivoInterstitialAdListener listener;
    private MediaListener mediaListener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams adParams, UnifiedVivoInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadVideoAd() {
        StandInAdServer.load(listener::onAdFailed, listener::onAdReady, () -> mediaListener.onVideoCached());
    }

    /**
     * Nothing is displayed and the activity goes unused, unlike the vivo SDK, which shows the ad
     * over it.
     */
    public void showVideoAd(Activity activity) {
        StandInAdServer.answer(listener::onAdShow, () -> mediaListener.onVideoStart(),
                () -> mediaListener.onVideoCompletion(), listener::onAdClose);
    }
}
