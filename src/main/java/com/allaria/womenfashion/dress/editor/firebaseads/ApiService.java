/*
 * Retrofit endpoint that returns the ad list; the leading slash makes the path resolve from the
 * base URL's host root.
 */
package com.allaria.womenfashion.dress.editor.firebaseads;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiService {
    @GET("/json/MenWomenFashion-ads.json")
    Call<List<AdItem>> getAds();
}
