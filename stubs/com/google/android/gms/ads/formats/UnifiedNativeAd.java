// Stand-in for the Google Mobile Ads SDK's native ad; destroy releases its headline.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {

    private String headline;

    public UnifiedNativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public void destroy() {
        headline = null;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
