/*
 * Keeps one interstitial ad in static state: initializeAdBody stores the context and analytics
 * handle and builds the shared load callback, loadInterstitialAd requests an ad that the callback
 * saves, and showInterstitialAd displays it and attaches the full-screen callback. Every field is
 * static, so there is one ad slot and one listener of each kind for the whole process. Callers
 * must run initializeAdBody before loading, and must hold a loaded ad before showing. Each load
 * and show stage is logged to Firebase Analytics as a SELECT_CONTENT event, with ITEM_ID naming
 * the stage and CONTENT_TYPE set to "InterstitialAM".
 */
package com.allaria.womenfashion.dress.editor.AdsProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AdsStaticClass {
    /**
     * Set by initializeAdBody and passed to every InterstitialAd.load call.
     */
    static Context context;
    /**
     * Both get the wall-clock time in milliseconds when initializeAdBody runs.
     */
    static long startTime,adLoadRequestTime;

    /**
     * The single ready ad; null until a load succeeds, and null again after it is shown, fails to
     * show, a load fails, or it is cleared.
     */
    static InterstitialAd mInterstitialAd;

    static FirebaseAnalytics mFirebaseAnalytics;

    //onAdClosed
    private static onAdClosedListener onAdClosedListener;

    public static onAdClosedListener getOnAdClosedListener() {
        return onAdClosedListener;
    }

    /**
     * Each listener is a single static slot, so a new setter call replaces the previous listener,
     * and null silences that event; every callback checks for null before calling.
     */
    public static void setOnAdClosedListener(AdsStaticClass.onAdClosedListener onAdClosedListener) {
        AdsStaticClass.onAdClosedListener = onAdClosedListener;
    }

    public interface onAdClosedListener {
        void onAdClosed();
    }

    private static onAdFailedToLoadListener onAdFailedToLoadListener;

    public static onAdFailedToLoadListener getOnAdFailedToLoadListener() {
        return onAdFailedToLoadListener;
    }

    public static void setOnAdFailedToLoadListener(AdsStaticClass.onAdFailedToLoadListener onAdFailedToLoadListener) {
        AdsStaticClass.onAdFailedToLoadListener = onAdFailedToLoadListener;
    }

    /**
     * Receives the code from the failed LoadAdError.
     */
    public interface onAdFailedToLoadListener {
        void onAdFailedToLoad(int errCode);
    }

    private static onAdImpressionListener onAdImpressionListener;

    public static onAdImpressionListener getOnAdImpressionListener() {
        return onAdImpressionListener;
    }

    public static void setOnAdImpressionListener(AdsStaticClass.onAdImpressionListener onAdImpressionListener) {
        AdsStaticClass.onAdImpressionListener = onAdImpressionListener;
    }

    public interface onAdImpressionListener {
        void onAdImpression();
    }

    private static onAdLoadedListener onAdLoadedListener;

    public static onAdLoadedListener getOnAdLoadedListener() {
        return onAdLoadedListener;
    }

    public static void setOnAdLoadedListener(AdsStaticClass.onAdLoadedListener onAdLoadedListener) {
        AdsStaticClass.onAdLoadedListener = onAdLoadedListener;
    }

    public interface onAdLoadedListener {
        void onAdLoaded();
    }
    /**
     * Both branches return the field as it is, so this gives the held ad, or null when none is
     * loaded or it has already been shown.
     */
    public static InterstitialAd getInterstitialAdIfNotShown() {
        if (mInterstitialAd == null) {
            return null;
        } else return mInterstitialAd;
    }
    public static Context getContext() {
        return context;
    }

    /**
     * Built once per initializeAdBody and reused by every load, so all results land in the same
     * slot and reach the same listeners.
     */
    static InterstitialAdLoadCallback mInterstitialAdLoadCallback;

    /**
     * Must run before loadInterstitialAd or showInterstitialAd, since those read the context,
     * callback and analytics handle set here; calling it again replaces all three.
     */
    public static void initializeAdBody(Context  icontext) {

        context = icontext;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(icontext);
        startTime = System.currentTimeMillis();
        adLoadRequestTime = System.currentTimeMillis();
        // On success the ad is stored before the loaded listener runs, so the listener already
        // sees isInterstitialNotNull return true.
        mInterstitialAdLoadCallback =    new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;

                if(AdsStaticClass.getOnAdLoadedListener()!=null){
                    AdsStaticClass.getOnAdLoadedListener().onAdLoaded();

                }

                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.ITEM_ID, "onAdLoaded");
                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "InterstitialAM");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
            }


            // Clearing the slot first means a failed reload also drops an earlier ad that was
            // loaded but not yet shown.
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                mInterstitialAd = null;

                if(AdsStaticClass.getOnAdFailedToLoadListener()!=null){
                    AdsStaticClass.getOnAdFailedToLoadListener().onAdFailedToLoad(loadAdError.getCode());

                }


                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.ITEM_ID, "onAdFailedToLoad");
                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "InterstitialAM");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
            }
        };
    }
    /**
     * Starts an asynchronous load whose result arrives through mInterstitialAdLoadCallback; the
     * AdRequest event is logged at once, before the outcome is known.
     */
    public static void loadInterstitialAd(String addUnitID) {
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();

        InterstitialAd.load(context, addUnitID, interstitialAdRequest, mInterstitialAdLoadCallback);

        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "AdRequest");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "InterstitialAM");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }

    /**
     * Needs a loaded ad in mInterstitialAd, which isInterstitialNotNull reports; the content
     * callback is attached to that particular ad object.
     */
    public static void showInterstitialAd(Activity activityContext) {
        mInterstitialAd.show(activityContext);


        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.

                if(getOnAdClosedListener()!=null){
                    // The closed listener runs on dismissal, and on a failure to show.
                    getOnAdClosedListener().onAdClosed();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.

                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.ITEM_ID, "onAdFailedToShow");
                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "InterstitialAM");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

                // The spent ad is dropped, and the screen waiting for it goes on.
                mInterstitialAd = null;
                if(getOnAdClosedListener()!=null){
                    getOnAdClosedListener().onAdClosed();
                }
            }

            // Because the slot clears as soon as the ad appears, isInterstitialNotNull is false
            // while it is on screen, and showing again needs a fresh load.
            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                // Set the reference to null so it isn't
                // shown a second time.

                mInterstitialAd = null;
            }

            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad
                super.onAdImpression();

                // Logged under the tag "AdsStaticClass".
                Log.d("AdsStaticClass","Interstitial onAdImpression");

                if(AdsStaticClass.getOnAdImpressionListener()!=null){
                    AdsStaticClass.getOnAdImpressionListener().onAdImpression();

                }
            }
        });

    }

    /**
     * True from a successful load until the ad is shown or fails to show, a load fails, or
     * makeAdNull clears it.
     */
    public static boolean isInterstitialNotNull() {
        // Gives the same result as mInterstitialAd != null.
        if (mInterstitialAd == null ) {
            return false;
        } else {
            return true;
        }


    }
    /**
     * An instance method, yet it clears the static slot that every caller shares.
     */
    public void nullInsterstitial() {
        mInterstitialAd = null;
    }
    /**
     * The guard does not change the outcome: the slot ends null either way.
     */
    public static void makeAdNull() {
        if(mInterstitialAd != null) {
            mInterstitialAd = null;
        }
    }

}
