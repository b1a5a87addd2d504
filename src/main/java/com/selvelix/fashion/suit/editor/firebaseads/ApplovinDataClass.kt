/*
 * Holds an ID string and an on/off flag for each of four ad formats.
 */
package com.selvelix.fashion.suit.editor.firebaseads

/**
 * Every field has a default, so a no-argument instance has every status false and every ID empty.
 */
data class ApplovinDataClass(

    val AppOpenAd_ID : String= "",
    val AppOpenAd_Status : Boolean= false,

    val Banner_ID : String= "",
    val Banner_Status : Boolean= false,

    val Interstitial_ID : String= "",
    val Interstitial_Status : Boolean= false,

    val Native_ID : String= "",
    val Native_Status : Boolean= false,


)
