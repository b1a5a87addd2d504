/*
 * Shows an AppLovin MAX app-open ad when the whole process comes to the foreground. Construction
 * registers the object as a process lifecycle observer, creates the ad for a fixed ad unit id and
 * starts the first load. Each ON_START then calls showAdIfReady, which either shows a ready ad or
 * starts another load. The object registers itself as the ad's listener. appOpenAd is assigned in
 * init and never set back to null in this class, so the !! uses rely on construction having
 * finished.
 */
package com.allaria.womenfashion.dress.editor

import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.adapter.MaxAdapterError
import com.applovin.mediation.adapter.listeners.MaxAppOpenAdapterListener
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.sdk.AppLovinSdk

class ExampleAppOpenManager(private val applicationContext: Context) : LifecycleObserver,
    MaxAppOpenAdapterListener, MaxAdListener {
    private var appOpenAd: MaxAppOpenAd? = null
    private fun showAdIfReady() {
        // Returns without loading when the SDK is not initialized. MyApplication builds this
        // object inside the SDK's initialization callback, so that check normally passes.
        if (appOpenAd == null || !AppLovinSdk.getInstance(applicationContext).isInitialized) {
            return
        }

        // Show the ad when it is loaded, otherwise start loading it
        if (appOpenAd!!.isReady) {
            Log.d("dsewsdaads: isReady", "isReady")
            appOpenAd!!.showAd("YOUR_TEST_PLACEMENT_HERE")
        } else {
            Log.d("dsewsdaads: else", "else")
            // Loading does not show the ad. It appears only on a later ON_START, once isReady is
            // true.
            appOpenAd!!.loadAd()
        }
    }

    /**
     * ProcessLifecycleOwner sends ON_START when the app's first activity starts or the app returns
     * from the background, not for each activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        showAdIfReady()
    }

    /**
     * Runs after the appOpenAd = null initializer above it, so the assignment here is kept.
     * addObserver may deliver ON_START at once if the process is already started. That call finds
     * appOpenAd still null and returns.
     */
    init {
        val processLifecycleOwner = ProcessLifecycleOwner.get()
        processLifecycleOwner.lifecycle.addObserver(this)
        appOpenAd = MaxAppOpenAd("33644bed42a6f12c", applicationContext)
        appOpenAd!!.setListener(this)
        appOpenAd!!.loadAd()
    }

    /**
     * An ad hidden or failing to display loads the next one; a failed load waits for the next
     * ON_START. The other callbacks only log.
     */
    override fun onAppOpenAdLoaded() {
        Log.d("dsewsdaads: onAppOpenAdLoaded", "error.message")
    }

    override fun onAppOpenAdLoaded(p0: Bundle?) {
        Log.d("dsewsdaads: onAppOpenAdLoaded", p0.toString())
    }

    override fun onAppOpenAdLoadFailed(p0: MaxAdapterError?) {
        Log.d("dsewsdaads: onAppOpenAdLoadFailed", p0.toString())
    }

    override fun onAppOpenAdDisplayed() {
        Log.d("dsewsdaads: onAppOpenAdDisplayed", "error.message")

    }

    override fun onAppOpenAdDisplayed(p0: Bundle?) {
        Log.d("dsewsdaads: onAppOpenAdDisplayed", "error.message")
    }

    override fun onAppOpenAdClicked() {
        Log.d("dsewsdaads: onAppOpenAdClicked", "error.message")

    }

    override fun onAppOpenAdClicked(p0: Bundle?) {
        Log.d("dsewsdaads: onAppOpenAdClicked", p0.toString())

    }

    override fun onAppOpenAdHidden() {
        Log.d("dsewsdaads: onAppOpenAdHidden", "error.message")
    }

    override fun onAppOpenAdHidden(p0: Bundle?) {
        Log.d("dsewsdaads: onAppOpenAdHidden", p0.toString())

    }

    override fun onAppOpenAdDisplayFailed(p0: MaxAdapterError?) {
        Log.d("dsewsdaads: onAppOpenAdDisplayFailed", p0.toString())
    }

    override fun onAppOpenAdDisplayFailed(p0: MaxAdapterError?, p1: Bundle?) {
        Log.d("dsewsdaads: onAppOpenAdDisplayFailed", p0.toString())
    }

    override fun onAdLoaded(p0: MaxAd?) {
        Log.d("dsewsdaads: onAppOpenAdDisplayFailed", p0.toString())
    }

    override fun onAdDisplayed(p0: MaxAd?) {
        Log.d("dsewsdaads: onAppOpenAdDisplayFailed", p0.toString())
    }

    override fun onAdHidden(p0: MaxAd?) {
        Log.d("dsewsdaads: onAppOpenAdDisplayFailed", p0.toString())
        // Reloads after the ad closes, so the next ON_START can find a ready ad.
        appOpenAd!!.loadAd()
    }

    override fun onAdClicked(p0: MaxAd?) {
        Log.d("dsewsdaads: onAppOpenAdDisplayFailed", p0.toString())
    }

    override fun onAdLoadFailed(p0: String?, p1: MaxError?) {
        Log.d("dsewsdaads: onAppOpenAdDisplayFailed", p1.toString())
    }

    override fun onAdDisplayFailed(p0: MaxAd?, p1: MaxError?) {
        Log.d("dsewsdaads: onAppOpenAdDisplayFailed", p1.toString())
        appOpenAd!!.loadAd()
    }
}
