/*
 * Static lists of ad unit ids, one per placement, plus one shared interstitial slot. Every field
 * is public, static and mutable, so a change made on one screen is seen at once by every other
 * screen.
 */
package com.raltanor.splmeter.dbapp.decibelmeter.soundmeter.soundlevelmeter.ads;

import com.ads.sapp.ads.wrapper.ApInterstitialAd;

import java.util.ArrayList;

/**
 * Ad unit ids per placement. The splash clears these lists and fills them from the ad id API
 * first, then from the local ids.
 */
public class ConstantIdAds {
    /**
     * A list may hold several ids for one placement, in the order they were added; an empty list
     * means no id is known for that placement yet.
     */
    public static ArrayList<String> listIDAdsOpenSplash = new ArrayList<>();
    public static ArrayList<String> listIDAdsInterSplash = new ArrayList<>();
    public static ArrayList<String> listIDAdsInterIntro = new ArrayList<>();
    public static ArrayList<String> listIDAdsInterPermission = new ArrayList<>();
    public static ArrayList<String> listIDAdsNativeIntro = new ArrayList<>();
    public static ArrayList<String> listIDAdsNativePermission = new ArrayList<>();
    public static ArrayList<String> listIDAdsNativeLanguage = new ArrayList<>();
    public static ArrayList<String> listIDAdsInterAll = new ArrayList<>();
    public static ArrayList<String> listIDAdsBannerCollapsible = new ArrayList<>();
    public static ArrayList<String> listIDAdsNativeAll = new ArrayList<>();
    public static ArrayList<String> listIDAdsBanner = new ArrayList<>();
    public static ArrayList<String> listIDAdsBSplash = new ArrayList<>();
    public static ArrayList<String> listDriveID = new ArrayList<>();
    /**
     * These three share names with boolean flags in ConstantRemote; the lists here hold ad ids,
     * while the flags there are separate fields.
     */
    public static ArrayList<String> native_intro_full = new ArrayList<>();
    public static ArrayList<String> native_result = new ArrayList<>();
    public static ArrayList<String> inter_back_metal_infor = new ArrayList<>();

    // The shared interstitial, loaded on home and cleared once shown so that a fresh one is loaded.
    public static ApInterstitialAd inter_all;
}
