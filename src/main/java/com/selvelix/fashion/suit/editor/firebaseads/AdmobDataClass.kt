/*
 * Holds one ad configuration: for each ad placement, an ad unit ID string and a Boolean on/off
 * switch.
 */
package com.selvelix.fashion.suit.editor.firebaseads

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that
 * deserializers can use.
 */
data class AdmobDataClass(
    val AlbumInt_ID: String = "",
    val AlbumInt_Status: Boolean = false,
    val AppOpenAd_ID: String = "",
    val AppOpenAd_Status: Boolean = false,
    val BackpressInt_ID: String = "",
    val BackpressInt_Status: Boolean = false,
    val Banner_ID: String = "",
    val Banner_Status: Boolean = false,
    val CategoryInt_ID: String = "",
    val CategoryInt_Status: Boolean = false,
    val Native_ID: String = "",
    val Native_Status: Boolean = false,
    val SelectInt_ID: String = "",
    val SelectInt_Status: Boolean = false,
    val StartInt_ID: String = "",
    val StartInt_Status: Boolean = false
)
