/*
 * Wraps vivo unified banner, interstitial and rewarded-video ads for a Unity game, and reports ad
 * events to a Unity object through UnitySendMessage. Each load method builds a new SDK ad object
 * with its own listeners. Those callbacks store the banner view or set readiness flags, and the
 * show methods check these before displaying anything. Interstitial and reward ads reload
 * themselves after each close, and after a failed load they retry every 3 seconds within a bounded
 * count. Every path except the reward constructor casts the context to Activity, so it must be an
 * Activity.
 */
package com.valretor.toponsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

public class VivoAdHelper {
    /**
     * Cast to Activity when ads are built or shown, so any other Context throws ClassCastException
     * there.
     */
    private Context context;
    private FrameLayout container;
    /**
     * 0 places the banner at the bottom and any other value at the top; it is read only when the
     * banner view is first attached.
     */
    public int bannerPosition;
    /**
     * Stays null until the first banner onAdReady, and while it is null, showBanner and hideBanner
     * do nothing.
     */
    private View bannerView;
    private UnifiedVivoInterstitialAd interstitialAd;
    private UnifiedVivoRewardVideoAd rewardAd;
    /**
     * True only after the current interstitial's video has cached and before it is shown or
     * reloaded.
     */
    private boolean interstitialReady;
    private boolean rewardReady;
    /**
     * Name of the Unity GameObject that receives every message this helper sends.
     */
    public String unityObjectName = "UnityAdsObj";
    /**
     * Retries run while the count is at most this value, so with 10 each ad type gets up to 11
     * retries; the counters are never reset, so this limit covers the helper's whole lifetime.
     */
    private int maxRetries = 10;
    private int interstitialRetryCount = 0;
    private int rewardRetryCount = 0;

    public VivoAdHelper(Context context, FrameLayout container) {
        this.context = context;
        this.container = container;
    }

    /**
     * Returns a boxed Boolean; the flag is set by the media listener of the current
     * interstitialAd.
     */
    public Boolean isInterstitialReady() {
        return this.interstitialAd != null && interstitialReady;
    }

    public Boolean isRewardReady() {
        return this.rewardAd != null && rewardReady;
    }

    /**
     * onAdReady calls this, so the banner appears as soon as it loads.
     */
    public void showBanner() {
        Log.i("Topon_ViVo_Ads", "Load banner ads!:" + (bannerView == null));
        if (bannerView == null) {
            return;
        }
        // A parent of null means the view has not been added yet; later calls only toggle
        // visibility, because adding a view that already has a parent throws
        // IllegalStateException.
        if (bannerView.getParent() == null) {
            bannerView.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // 判断广告位是界面顶端还是底端
            if (bannerPosition == 0) {
                // With bannerPosition 0 the banner sits at the bottom centre; with 1 it sits at
                // the top centre.
                layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
            } else {
                layoutParams.gravity = Gravity.TOP | Gravity.CENTER;
            }
            container.addView(bannerView, layoutParams);
        } else {
            bannerView.setVisibility(View.VISIBLE);
        }
    }

    public void showInterstitial() {
        if (isInterstitialReady()) {
            Log.i("Topon_ViVo_Ads", "播放插屏广告!");
            // The video was cached, since the ready check passed; the flag is cleared again in
            // onAdShow.
            interstitialAd.showVideoAd((Activity) context);
        } else {
            Log.i("Topon_ViVo_Ads", "插屏广告还没加载完成!");
            // Sends an empty message so Unity can go on without the ad.
            UnityPlayer.UnitySendMessage(unityObjectName, "noInterstitialAds", "");
        }
    }

    public void showRewardVideo() {
        if (isRewardReady()) {
            // Readiness comes from onVideoCached, not from onAdReady.
            rewardAd.showAd((Activity) context);
        } else {
            UnityPlayer.UnitySendMessage(unityObjectName, "noRewardAds", "");
        }
    }

    /**
     * The view stays attached and is only set to GONE, so the next showBanner keeps its first
     * gravity even if bannerPosition has changed since.
     */
    public void hideBanner() {
        Log.i("Topon_ViVo_Ads", "Remove banner ads!");
        if (bannerView != null && bannerView.getParent() != null) {
            bannerView.setVisibility(View.GONE);
        }
    }

    public void loadBanner() {
        Log.i("Topon_ViVo_Ads", "setup Banner ads!");
        AdParams.Builder adParamsBuilder = new AdParams.Builder("YOUR_BANNER_POSITION_ID");
        // The SDK gets a 30-second refresh interval for this banner.
        adParamsBuilder.setRefreshIntervalSeconds(30);
        AdParams adParams = adParamsBuilder.build();

        // Banner
        UnifiedVivoBannerAdListener bannerAdListener = new UnifiedVivoBannerAdListener() {
            /**
             * 广告拉取失败
             *
             * @param vivoAdError 错误码及错误信息 {@link VivoAdError}
             */
            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                // Failures are only logged; the banner has no retry, and bannerView keeps any
                // earlier view.
                Log.e("Topon_ViVo_Ads", "Banner Ads onAdFailed:" + vivoAdError.toString());
            }

            /**
             * 广告拉取成功
             *
             * @param adView 广告View
             */
            @Override
            public void onAdReady(View adView) {
                bannerView = adView;
                Log.i("Topon_ViVo_Ads", "Banner Ads onAdReady!");
                showBanner();
            }

            /**
             * 广告被点击
             */
            @Override
            public void onAdClick() {
                Log.i("Topon_ViVo_Ads", "Banner Ads onAdClick!");
            }

            /**
             * 广告关闭
             */
            @Override
            public void onAdClose() {
                Log.i("Topon_ViVo_Ads", "Banner Ads onAdClose!");
            }

            @Override
            public void onAdShow() {
                Log.i("Topon_ViVo_Ads", "Banner Ads onAdShow!");
            }
        };
        // 新建广告view
        UnifiedVivoBannerAd unifiedVivoBannerAd = new UnifiedVivoBannerAd((Activity) context, adParams, bannerAdListener);

        // 广告拉取
        unifiedVivoBannerAd.loadAd();
    }

    /**
     * Replaces interstitialAd with a new object on each call, including every reload after a close
     * or a retry.
     */
    public void loadInterstitial() {

        // 1.创建广告加载对象
        // 参数一：当前Activity，context
        // 参数二：广告参数
        // 参数三：广告交互监听器
        AdParams adParams = new AdParams.Builder("YOUR_INTERSTITIAL_POSITION_ID").build();
        interstitialAd = new UnifiedVivoInterstitialAd((Activity) context, adParams, new UnifiedVivoInterstitialAdListener() {
            @Override
            public void onAdReady() {
                // Only logs here; showInterstitial waits for onVideoCached.
                Log.d("Topon_ViVo_Ads", "onAdReady");
            }

            @Override
            public void onAdShow() {
                Log.d("Topon_ViVo_Ads", "onAdShow");
                // Clearing the flag on show means a second showInterstitial during playback sends
                // noInterstitialAds instead of showing again.
                interstitialReady = false;
                UnityPlayer.UnitySendMessage(unityObjectName, "interstitialAdShow", "");
            }

            @Override
            public void onAdClose() {
                Log.i("Topon_ViVo_Ads", "interstitial onAdClose");
                UnityPlayer.UnitySendMessage(unityObjectName, "adsClose", "");
                // Starts caching the next interstitial at once; it cannot be shown until
                // onVideoCached fires.
                loadInterstitial();
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.e("Topon_ViVo_Ads", "Interstitial Ads Error:" + vivoAdError.toString());

                // Handler() binds to the calling thread's Looper. Each retry waits 3 seconds.
                if (interstitialRetryCount <= maxRetries) {
                    // The count is checked before it is incremented, so failures that come before
                    // a pending retry runs can each schedule their own reload.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Incremented only when the delayed retry actually runs.
                            interstitialRetryCount++;
                            loadInterstitial();
                        }
                    }, 3000);
                }
            }

            @Override
            public void onAdClick() {
                Log.d("Topon_ViVo_Ads", "onAdClick");
            }
        });
        interstitialAd.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {
                Log.d("Topon_ViVo_Ads", "onVideoStart");
            }

            @Override
            public void onVideoPlay() {
                Log.d("Topon_ViVo_Ads", "onVideoPlay");
            }

            @Override
            public void onVideoPause() {
                Log.d("Topon_ViVo_Ads", "onVideoPause");
            }

            @Override
            public void onVideoCompletion() {
                Log.d("Topon_ViVo_Ads", "onVideoCompletion");
            }

            @Override
            public void onVideoCached() {
                Log.d("Topon_ViVo_Ads", "onVideoCached");
                // The only place that makes the interstitial showable.
                interstitialReady = true;
            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                Log.d("Topon_ViVo_Ads", "onVideoError: " + vivoAdError.toString());
            }
        });

        // 2.调用广告对象的加载方法进行加载
        interstitialReady = false;
        // Clears any true value left by the object this one replaced.
        interstitialAd.loadVideoAd();
    }

    /**
     * Same pattern as loadInterstitial, but the constructor gets the Context without a cast;
     * showRewardVideo still casts it.
     */
    public void loadRewardVideo() {
        // 1.创建广告加载对象

        AdParams adParams = new AdParams.Builder("YOUR_REWARD_VIDEO_POSITION_ID").build();

        rewardAd = new UnifiedVivoRewardVideoAd(context, adParams, new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdReady() {
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdShow() {
                // Stops a repeat showRewardVideo from replaying the ad that is already showing.
                rewardReady = false;
            }

            @Override
            public void onAdClose() {
                UnityPlayer.UnitySendMessage(unityObjectName, "adsClose", "");
                Log.i("Topon_ViVo_Ads", "reward onAdClose");
                // Reloads after every close, whether or not a reward was granted.
                loadRewardVideo();
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.e("Topon_ViVo_Ads", "Reward Ads Error:" + vivoAdError.toString());
                // Uses its own counter with the same 11-retry limit and a 3-second delay.
                if (rewardRetryCount <= maxRetries) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rewardRetryCount++;
                            loadRewardVideo();
                        }
                    }, 3000);
                }

            }

            @Override
            public void onRewardVerify() {
                // The only message that tells Unity to grant the reward; it is separate from
                // adsClose.
                UnityPlayer.UnitySendMessage(unityObjectName, "onReward", "");
            }
        });
        rewardAd.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoPlay() {
            }

            @Override
            public void onVideoPause() {
            }

            @Override
            public void onVideoCompletion() {
            }

            @Override
            public void onVideoCached() {
                // The reward ad becomes showable only once its video has cached.
                rewardReady = true;
            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {

            }
        });

        // 2.调用广告对象的加载方法进行加载
        rewardReady = false;
        // The flag is cleared first, so a replaced object's cached state never counts as ready.
        rewardAd.loadAd();
    }
}
