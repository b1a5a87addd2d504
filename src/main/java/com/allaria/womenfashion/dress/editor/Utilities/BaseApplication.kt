/*
 * Sets up app-wide services when the process starts and routes locale handling through a
 * LocalizationApplicationDelegate. Android calls attachBaseContext first, which sets English as
 * the default language and wraps the base context, so later getResources and getApplicationContext
 * calls return the delegate's versions. onCreate then stores this instance and shared handles in
 * the companion object and initializes image loading, analytics and the ad SDKs. It ends by
 * creating the app-open manager and starting a MyApplication by hand. The ad methods forward to
 * the static appOpenManager and do nothing while it is null.
 */
package com.allaria.womenfashion.dress.editor.Utilities

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.StrictMode
import android.util.Log
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.akexorcist.localizationactivity.core.LocalizationApplicationDelegate
import com.allaria.womenfashion.dress.editor.MyApplication
import com.applovin.sdk.AppLovinSdk
import com.facebook.ads.AudienceNetworkAds
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale

class BaseApplication : MultiDexApplication() {
    private var localizationDelegate: LocalizationApplicationDelegate = LocalizationApplicationDelegate()

    fun getLocalizationDelegate(): LocalizationApplicationDelegate {
        return localizationDelegate
    }

    fun setLocalizationDelegate(localizationDelegate: LocalizationApplicationDelegate) {
        this.localizationDelegate = localizationDelegate
    }

    override fun onCreate() {
        super.onCreate()
        Log.d(TAG, "onCreate() called")
        // Set first so that appContext returns this instance, not null, for everything initialized
        // below.
        sInstance = this
        MultiDex.install(this)
        Fresco.initialize(this)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        val builder: StrictMode.VmPolicy.Builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this) { initializationStatus ->
            val statusMap = initializationStatus.adapterStatusMap
            for (adapterClass in statusMap.keys) {
                val status = statusMap[adapterClass]
                val outstr = String.format(
                    "Adapter name: %s, Description: %s, Latency: %d",
                    adapterClass, status!!.description, status.latency
                )
                Log.d("MyApp", outstr)
            }
        }
        MobileAds.initialize(this) { }
        AudienceNetworkAds.initialize(this)
        AppLovinSdk.initializeSdk(this)
        // Kept in the companion so showAd and destroyAD can reach it; until this line runs, they
        // do nothing.
        appOpenManager = AppOpenManager(this)
        // MyApplication starts the AppLovin app-open manager; Android does not create it, so it is
        // created and started here.
        apk = MyApplication(this)
        myApp = apk
        apk.onCreate()
    }

    override fun attachBaseContext(base: Context) {
        // Must come before the delegate wraps base, so the wrapped context starts with English as
        // its default.
        localizationDelegate.setDefaultLanguage(base, Locale.ENGLISH)
        super.attachBaseContext(localizationDelegate!!.attachBaseContext(base))
        MultiDex.install(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        localizationDelegate.onConfigurationChanged(this)
    }

    override fun getApplicationContext(): Context {
        var base: Context = super.getApplicationContext()
        base = localizationDelegate!!.getApplicationContext(base)
        return base
    }

    override fun getResources(): Resources {
        // baseContext is the delegate-wrapped context that attachBaseContext set up.
        return localizationDelegate!!.getResources(baseContext, super.getResources())
    }

    fun destroyAD() {
        if (appOpenManager != null) {
            appOpenManager!!.appOpenAd = null
        }
    }

    /**
     * The int goes unchanged to fetchAd, while the no-argument overload shows an ad if one is
     * available.
     */
    fun showAd(i: Int) {
        if (appOpenManager != null) {
            appOpenManager!!.fetchAd(i)
        }
    }

    fun showAd() {
        if (appOpenManager != null) {
            appOpenManager!!.showAdIfAvailable()
        }
    }

    companion object {
        private const val TAG = "BaseApplication"
        /**
         * lateinit: reading apk or mFirebaseAnalytics before onCreate assigns them throws
         * UninitializedPropertyAccessException.
         */
        lateinit var apk: MyApplication
        lateinit var mFirebaseAnalytics: FirebaseAnalytics
        var sInstance: BaseApplication? = null
        @JvmStatic
        val appContext: Context?
            get() = sInstance
        const val CHANNELID = "FashionSuitEditor"

        var myApp: MyApplication? = null

        var appOpenManager: AppOpenManager? = null

    }
}
