/*
 * Process-wide holder for the AdMob and AppLovin ad settings; each is null until assigned.
 */
package com.selvelix.fashion.suit.editor.firebaseads

object AdsDataManager {

    var adsDataModel: AdmobDataClass? = null

    var adsApplovinDataModel: ApplovinDataClass? = null

}
