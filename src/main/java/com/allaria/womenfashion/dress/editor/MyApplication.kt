/*
 * Starts the AppLovin SDK when the application is created. From the SDK's completion callback it
 * creates the app-open ad manager and keeps it in appOpenManager.
 */
package com.allaria.womenfashion.dress.editor

import android.app.Application
import android.util.Log

import com.allaria.womenfashion.dress.editor.Utilities.BaseApplication
import com.applovin.sdk.AppLovinSdk

class MyApplication(val baseApplication: BaseApplication) : Application()  {

    override fun onCreate() {
        super.onCreate()
        Log.d("dsewsdaads", "dsewsdaads")
        AppLovinSdk.getInstance(baseApplication).initializeSdk {
            configuration -> appOpenManager = ExampleAppOpenManager(baseApplication)


        }

    }
    private lateinit var appOpenManager: ExampleAppOpenManager
}
