/*
 * Gson fills these fields from each JSON object by matching field names; a key absent from the
 * JSON leaves its field null.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads;

/**
 * One entry of the ad id API: the placement name and its ad unit id.
 */
public class AdsModel {
    private String name;
    private String ads_id;

    public String getName() {
        return name;
    }

    public String getAds_id() {
        return ads_id;
    }
}
