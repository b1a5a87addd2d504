/*
 * Static slot for the shared ad configuration; it reads null until setAdsDataModel runs, and each
 * call replaces the value for all readers.
 */
package com.allaria.womenfashion.dress.editor.firebaseads;

public class NewAdsDataManager
{
    private static NewAdmobDataClass adsDataModel;

    public static NewAdmobDataClass getAdsDataModel() {
        return adsDataModel;
    }

    public static void setAdsDataModel(NewAdmobDataClass adsDataModel) {
        NewAdsDataManager.adsDataModel = adsDataModel;
    }
}
