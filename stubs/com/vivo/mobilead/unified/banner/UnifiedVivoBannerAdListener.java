// Stand-in for the vivo ad SDK's banner callbacks (the ad service is not rebuilt here).
package com.vivo.mobilead.unified.banner;

import android.view.View;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoBannerAdListener {
    void onAdFailed(VivoAdError vivoAdError);

    void onAdReady(View adView);

    void onAdClick();

    void onAdClose();

    void onAdShow();
}
