/*
 * Keeps at most one loaded app-open ad. Activity callbacks track the activity in front, and the
 * process lifecycle triggers a show attempt each time the app as a whole starts. A shown ad is
 * dropped when dismissed and a new one is requested. When a show cannot happen, a fetch is
 * attempted so that a later start can show an ad. The purchase check uses the launcher screen's
 * static instance.
 */
package com.allaria.womenfashion.dress.editor.Utilities

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.allaria.womenfashion.dress.editor.Activities.FashionLauncherActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.selvelix.fashion.suit.editor.firebaseads.AdsDataManager

/**
 * Loads the app-open ad and shows it on the activity in front each time the app comes to the
 * foreground, when the remote configuration switches it on and the app is not bought.
 */
class AppOpenManager(private val myApplication: BaseApplication) : LifecycleObserver,
    Application.ActivityLifecycleCallbacks {
    /**
     * Cleared after the ad is dismissed or fails to show, which lets fetchAd load another one.
     */
    var appOpenAd: AppOpenAd? = null
    private var currentActivity: Activity? = null
    private var isShowingAd = false

    /**
     * Registers for both kinds of callback: activity callbacks keep currentActivity up to date,
     * and the process lifecycle calls onStart.
     */
    init {
        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Requests an ad in the given orientation, unless one is held or the slot is off.
     */
    fun fetchAd(orientation: Int) {
        val model = AdsDataManager.adsDataModel
        // No request is made while an ad is held, when no ad configuration is set, or when the
        // app-open slot is off.
        if (appOpenAd != null || model == null || !model.AppOpenAd_Status) {
            return
        }
        AppOpenAd.load(myApplication, model.AppOpenAd_ID, AdRequest.Builder().build(), orientation,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(TAG, "onAdFailedToLoad: " + loadAdError.code)
                }
            })
    }

    fun showAdIfAvailable() {
        val launcher = FashionLauncherActivity.getInstance()
        // When the launcher has not been created, getInstance returns null and the purchase check
        // is passed over.
        if (launcher != null && launcher.purchaseValueFromPref) {
            return
        }
        val ad = appOpenAd
        val activity = currentActivity
        // When nothing can be shown, a fetch is attempted instead. fetchAd returns at once if an
        // ad is already held, for example when only the activity is missing.
        if (isShowingAd || ad == null || activity == null) {
            fetchAd(AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT)
            return
        }
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // A shown ad cannot be reused, so it is dropped and the next one is requested at
                // once.
                appOpenAd = null
                isShowingAd = false
                fetchAd(AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT)
            }

            // No fetch is started here; the next showAdIfAvailable call requests one.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                appOpenAd = null
                isShowingAd = false
            }

            override fun onAdShowedFullScreenContent() {
                isShowingAd = true
            }
        })
        ad.show(activity)
    }

    /**
     * Fires when the process as a whole moves to the foreground, not on each activity start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        showAdIfAvailable()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    /**
     * Both started and resumed update the reference, so it points at the activity most recently
     * brought to the front.
     */
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared only when the destroyed activity is the one held, so a newer activity's
        // reference is kept.
        if (currentActivity === activity) {
            currentActivity = null
        }
    }

    companion object {
        private const val TAG = "AppOpenManager"
    }
}
