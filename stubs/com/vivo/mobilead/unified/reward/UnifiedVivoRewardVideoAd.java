// Stand-in for the vivo ad SDK's reward video ad (the ad service is not rebuilt here). A show plays
// as when the player watches to the end, earns the reward and closes the ad.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.content.Context;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAdServer;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoRewardVideoAd {
    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;

    public UnifiedVivoRewardVideoAd(Context context, AdParams adParams, UnifiedVivoRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        StandInAdServer.load(listener::onAdFailed, listener::onAdReady, () -> mediaListener.onVideoCached());
    }

    /**
     * Nothing is displayed and the activity goes unused, unlike the vivo SDK, which shows the
     * video ad over it.
     */
    public void showAd(Activity activity) {
        StandInAdServer.answer(listener::onAdShow, () -> mediaListener.onVideoStart(),
                () -> mediaListener.onVideoCompletion(), listener::onRewardVerify, listener::onAdClose);
    }
}
