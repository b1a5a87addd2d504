// Stand-in for AppLovin MAX: an app-open ad that never fills, so it is never ready.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.adapter.MaxAdapterError;

public class MaxAppOpenAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxAppOpenAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /**
     * Reports a failure on the main thread after this returns, to the listener set by then.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoadFailed(adUnitId, MaxAdapterError.NO_FILL);
            }
        });
    }

    /** No ad ever loads. */
    public boolean isReady() {
        return false;
    }

    /** Not ready, so nothing is shown. */
    public void showAd(String placement) {
    }
}
