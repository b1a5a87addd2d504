// Stand-in for Google Mobile Ads: the native ad loader; no native ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private static final String TAG = "AdLoader";
    private final String adUnitId;

    private AdLoader(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * No ad fills, so the native ad listener is never called; with no failure listener to tell,
     * the request only ends.
     */
    public void loadAd(AdRequest adRequest) {
        Log.d(TAG, "no ad for " + adUnitId);
    }

    public static class Builder {
        private final String adUnitId;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId);
        }
    }
}
