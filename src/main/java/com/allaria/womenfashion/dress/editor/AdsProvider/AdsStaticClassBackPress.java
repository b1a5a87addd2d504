/*
 * Runs a second, separate interstitial slot with the same flow: initializeAdBody stores the
 * context and analytics handle and builds the load callback, loadInterstitialAd fills
 * mInterstitialAd through that callback, and showInterstitialAd displays it and attaches the
 * full-screen callback. Its static fields are separate from the other ad class, so each can hold
 * its own ad and listeners at the same time. Callers must run initializeAdBody first and must have
 * a loaded ad before showing. Each stage is logged to Firebase Analytics as a SELECT_CONTENT event
 * tagged "InterstitialAM".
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

public class AdsStaticClassBackPress {

    /**
     * Saved by initializeAdBody; every load request uses it.
     */
    static Context context;
    /**
     * Both hold the current time in milliseconds taken in initializeAdBody.
     */
    static long startTime,adLoadRequestTime;

    /**
     * Holds at most one ready ad; a new load result overwrites it, and showing, a failure to show,
     * a failed load or makeAdNull sets it to null.
     */
    static InterstitialAd mInterstitialAd;

    static FirebaseAnalytics mFirebaseAnalytics;

    //onAdClosed
    private static onAdClosedListener onAdClosedListener;

    public static onAdClosedListener getOnAdClosedListener() {
        return onAdClosedListener;
    }

    /**
     * There is one static slot per listener kind, so a later setter call replaces the earlier
     * listener, and null means that event notifies no one.
     */
    public static void setOnAdClosedListener(AdsStaticClassBackPress.onAdClosedListener onAdClosedListener) {
        AdsStaticClassBackPress.onAdClosedListener = onAdClosedListener;
    }

    public interface onAdClosedListener {
        void onAdClosed();
    }

    private static onAdFailedToLoadListener onAdFailedToLoadListener;

    public static onAdFailedToLoadListener getOnAdFailedToLoadListener() {
        return onAdFailedToLoadListener;
    }

    public static void setOnAdFailedToLoadListener(AdsStaticClassBackPress.onAdFailedToLoadListener onAdFailedToLoadListener) {
        AdsStaticClassBackPress.onAdFailedToLoadListener = onAdFailedToLoadListener;
    }

    /**
     * errCode is the value of getCode on the LoadAdError that ended the load.
     */
    public interface onAdFailedToLoadListener {
        void onAdFailedToLoad(int errCode);
    }

    private static onAdImpressionListener onAdImpressionListener;

    public static onAdImpressionListener getOnAdImpressionListener() {
        return onAdImpressionListener;
    }

    public static void setOnAdImpressionListener(AdsStaticClassBackPress.onAdImpressionListener onAdImpressionListener) {
        AdsStaticClassBackPress.onAdImpressionListener = onAdImpressionListener;
    }

    public interface onAdImpressionListener {
        void onAdImpression();
    }

    private static onAdLoadedListener onAdLoadedListener;

    public static onAdLoadedListener getOnAdLoadedListener() {
        return onAdLoadedListener;
    }

    public static void setOnAdLoadedListener(AdsStaticClassBackPress.onAdLoadedListener onAdLoadedListener) {
        AdsStaticClassBackPress.onAdLoadedListener = onAdLoadedListener;
    }

    public interface onAdLoadedListener {
        void onAdLoaded();
    }
    /**
     * Returns the field unchanged: the held ad, or null when nothing is loaded or the ad has
     * already appeared.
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
     * Shared by every loadInterstitialAd call until initializeAdBody builds a new one.
     */
    static InterstitialAdLoadCallback mInterstitialAdLoadCallback;

    /**
     * Must run before loading or showing, because those use the context, callback and analytics
     * handle assigned here.
     */
    public static void initializeAdBody(Context  icontext) {

        context = icontext;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(icontext);
        startTime = System.currentTimeMillis();
        adLoadRequestTime = System.currentTimeMillis();
        // The ad is stored before the loaded listener is told, so code in that listener can show
        // it right away.
        mInterstitialAdLoadCallback =    new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;

                if(AdsStaticClassBackPress.getOnAdLoadedListener()!=null){
                    AdsStaticClassBackPress.getOnAdLoadedListener().onAdLoaded();

                }

                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.ITEM_ID, "onAdLoaded");
                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "InterstitialAM");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
            }


            // The slot is cleared before the failure listener runs, so an unshown ad from an
            // earlier load is lost when a later load fails.
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                mInterstitialAd = null;

                if(AdsStaticClassBackPress.getOnAdFailedToLoadListener()!=null){
                    AdsStaticClassBackPress.getOnAdFailedToLoadListener().onAdFailedToLoad(loadAdError.getCode());

                }


                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.ITEM_ID, "onAdFailedToLoad");
                params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "InterstitialAM");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
            }
        };
    }
    /**
     * Each call issues a new asynchronous request; the "AdRequest" event is logged immediately,
     * whatever the later result.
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
     * Expects mInterstitialAd to hold a loaded ad, which isInterstitialNotNull reports; the
     * callbacks are attached to that ad object.
     */
    public static void showInterstitialAd(Activity activityContext) {
        mInterstitialAd.show(activityContext);


        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.

                if(getOnAdClosedListener()!=null){
                    // Dismissal reaches the closed listener, and so does a failure to show.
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

            // Once the ad appears the slot is empty, so isInterstitialNotNull turns false and a
            // further show needs a new load.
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

                // Uses the tag "AdsStaticClass", the same as the other ad class, so the tag alone
                // does not tell the two apart.
                Log.d("AdsStaticClass","Interstitial onAdImpression");

                if(AdsStaticClassBackPress.getOnAdImpressionListener()!=null){
                    AdsStaticClassBackPress.getOnAdImpressionListener().onAdImpression();

                }
            }
        });

    }

    /**
     * True from a successful load until the ad is shown or fails to show, a load fails, or
     * makeAdNull runs.
     */
    public static boolean isInterstitialNotNull() {
        // Same result as testing mInterstitialAd != null.
        if (mInterstitialAd == null) {
            return false;
        } else {
            return true;
        }


    }
    /**
     * Clears the slot either way; when it is already null nothing changes.
     */
    public static void makeAdNull() {
        if(mInterstitialAd != null) {
            mInterstitialAd = null;
        }
    }

}
