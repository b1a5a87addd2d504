/*
 * Ad configuration model that holds an ID string and an on/off status for each of eight
 * placements: AlbumInt, AppOpenAd, BackpressInt, Banner, CategoryInt, Native, SelectInt and
 * StartInt. It is plain state with one getter and one setter per field. NewAdsDataManager keeps
 * one instance of it for other code to read.
 */
package com.allaria.womenfashion.dress.editor.firebaseads;

public class NewAdmobDataClass {

    /**
     * Every ID starts as an empty string and every status as false, so a newly built instance
     * reports all eight placements switched off.
     */
    private String AlbumInt_ID = "";
    private boolean AlbumInt_Status = false;

    private String AppOpenAd_ID = "";
    private boolean AppOpenAd_Status = false;

    private String BackpressInt_ID = "";
    private boolean BackpressInt_Status = false;

    private String Banner_ID = "";
    private boolean Banner_Status = false;

    private String CategoryInt_ID = "";
    private boolean CategoryInt_Status = false;

    private String Native_ID = "";
    private boolean Native_Status = false;

    private String SelectInt_ID = "";
    private boolean SelectInt_Status = false;

    private String StartInt_ID = "";
    private boolean StartInt_Status = false;

    /**
     * The public no-argument constructor keeps the defaults above and lets reflection-based
     * mappers create the object before they set its fields.
     */
    public NewAdmobDataClass() {

    }


    public String getAlbumInt_ID() {
        return AlbumInt_ID;
    }

    /**
     * Setters store the value exactly as given, so a null ID replaces the empty default and the
     * getter may then return null.
     */
    public void setAlbumInt_ID(String albumInt_ID) {
        AlbumInt_ID = albumInt_ID;
    }

    /**
     * Status and ID are independent: a true status does not check that the matching ID is
     * non-empty.
     */
    public boolean isAlbumInt_Status() {
        return AlbumInt_Status;
    }

    public void setAlbumInt_Status(boolean albumInt_Status) {
        AlbumInt_Status = albumInt_Status;
    }

    public String getAppOpenAd_ID() {
        return AppOpenAd_ID;
    }

    public void setAppOpenAd_ID(String appOpenAd_ID) {
        AppOpenAd_ID = appOpenAd_ID;
    }

    public boolean isAppOpenAd_Status() {
        return AppOpenAd_Status;
    }

    public void setAppOpenAd_Status(boolean appOpenAd_Status) {
        AppOpenAd_Status = appOpenAd_Status;
    }

    public String getBackpressInt_ID() {
        return BackpressInt_ID;
    }

    public void setBackpressInt_ID(String backpressInt_ID) {
        BackpressInt_ID = backpressInt_ID;
    }

    public boolean isBackpressInt_Status() {
        return BackpressInt_Status;
    }

    public void setBackpressInt_Status(boolean backpressInt_Status) {
        BackpressInt_Status = backpressInt_Status;
    }

    public String getBanner_ID() {
        return Banner_ID;
    }

    public void setBanner_ID(String banner_ID) {
        Banner_ID = banner_ID;
    }

    public boolean isBanner_Status() {
        return Banner_Status;
    }

    public void setBanner_Status(boolean banner_Status) {
        Banner_Status = banner_Status;
    }

    public String getCategoryInt_ID() {
        return CategoryInt_ID;
    }

    public void setCategoryInt_ID(String categoryInt_ID) {
        CategoryInt_ID = categoryInt_ID;
    }

    public boolean isCategoryInt_Status() {
        return CategoryInt_Status;
    }

    public void setCategoryInt_Status(boolean categoryInt_Status) {
        CategoryInt_Status = categoryInt_Status;
    }

    public String getNative_ID() {
        return Native_ID;
    }

    public void setNative_ID(String native_ID) {
        Native_ID = native_ID;
    }

    public boolean isNative_Status() {
        return Native_Status;
    }

    public void setNative_Status(boolean native_Status) {
        Native_Status = native_Status;
    }

    public String getSelectInt_ID() {
        return SelectInt_ID;
    }

    public void setSelectInt_ID(String selectInt_ID) {
        SelectInt_ID = selectInt_ID;
    }

    public boolean isSelectInt_Status() {
        return SelectInt_Status;
    }

    public void setSelectInt_Status(boolean selectInt_Status) {
        SelectInt_Status = selectInt_Status;
    }

    public String getStartInt_ID() {
        return StartInt_ID;
    }

    /**
     * Setters can be called in any order; no field is validated or linked to another, and the last
     * write wins.
     */
    public void setStartInt_ID(String startInt_ID) {
        StartInt_ID = startInt_ID;
    }

    public boolean isStartInt_Status() {
        return StartInt_Status;
    }

    /**
     * NewAdsDataManager stores this object itself, so changes made here are seen by every reader
     * of that slot.
     */
    public void setStartInt_Status(boolean startInt_Status) {
        StartInt_Status = startInt_Status;
    }
}
