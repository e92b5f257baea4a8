// Stand-in for the vivo ad SDK's interstitial callbacks (the ad service is not rebuilt here).
package com.vivo.mobilead.unified.interstitial;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoInterstitialAdListener {
    void onAdReady();

    void onAdShow();

    void onAdClose();

    void onAdFailed(VivoAdError vivoAdError);

    void onAdClick();
}
