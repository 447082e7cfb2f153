/*
 * One shared Retrofit client and one GET call for the ad id list; Gson turns the response body
 * into AdsModel objects.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

/**
 * The ad id API. It is served on this machine; when nothing answers, the splash uses the local ids.
 */
public interface ApiService {
    int PORT = 8765;
    String BASE_URL = "http://127.0.0.1:" + PORT + "/";

    /**
     * Created on first use of the interface and shared by every caller. Each call to callAdsSplash
     * returns a fresh Call, which can be run only once.
     */
    ApiService apiService = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService.class);

    // A JSON array of {"name": placement, "ads_id": ad unit id}.
    @GET("ads")
    Call<List<AdsModel>> callAdsSplash();
}
