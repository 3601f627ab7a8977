package com.melnenor.simulator;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.melnenor.sim.vol3";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "a08_Toy_Guns_Simulator_VOL3";
  public static final int VERSION_CODE = 65;
  public static final String VERSION_NAME = "3.1";
  public static final String AppOpen_Resume = "YOUR_ADMOB_APP_OPEN_RESUME_ID";
  public static final String AppOpen_Start = "YOUR_ADMOB_APP_OPEN_START_ID";
  public static final boolean CH_direct = false;
  public static final String FB_INTERSTITIAL = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
  public static final String FB_BANNER = "YOUR_FB_BANNER_PLACEMENT_ID";
  public static final String FB_REWARDED = "YOUR_FB_REWARDED_PLACEMENT_ID";
  public static final String FB_EXIT_BANNER = "YOUR_FB_EXIT_BANNER_PLACEMENT_ID";
  public static final String FB_EXIT_NATIVE = "YOUR_FB_EXIT_NATIVE_PLACEMENT_ID";
  public static final String FB_NATIVE_BANNER = "YOUR_FB_NATIVE_BANNER_PLACEMENT_ID";
  public static final String FB_NATIVE_INTERSTITIAL = "YOUR_FB_NATIVE_INTERSTITIAL_PLACEMENT_ID";

  public static final String ADMOB_EXIT_BANNER = "YOUR_ADMOB_EXIT_BANNER_ID";
  public static final String ADMOB_EXIT_NATIVE = "YOUR_ADMOB_EXIT_NATIVE_ID";
  public static final String IDBANNER = "YOUR_ADMOB_BANNER_ID";
 public static final String A4G_DFP_IDINTERSTITIAL = "YOUR_A4G_DFP_INTERSTITIAL_ID";
  public static final String IDINTERSTITIAL_START = "YOUR_ADMOB_INTERSTITIAL_START_ID";

  // Google Play Market Link
  public static final String MarketLink = "https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID";
  public static final String SmartUrl = "https://smarturl.it/ExampleLink";

  public static final String Analytics = "YOUR_FLURRY_API_KEY";

  public static final String Author = "SampleStudio";
  public static final String TipReklama2 = "1";
  public static final String BannerUP = "1";

  // Native Dialog:
  //      Colors
  public static final String NATIVE_EXIT_DIALOG_BACKGROUND_COLOR      = "#0E1B11";
  public static final String NATIVE_EXIT_DIALOG_CARD_BACKGROUND_COLOR = "#ffffff";
  public static final String NATIVE_EXIT_DIALOG_BUTTON_COLOR          = "#659b35";
  public static final String NATIVE_EXIT_DIALOG_TITLE_COLOR           = "#0E1B11";
  public static final String NATIVE_EXIT_DIALOG_BUTTON_TEXT_COLOR     = "#ffffff";

  public static final String ADM_REW_VIDEO = "";
    public static final String ADM_NATIVE_FUll_Interstial = "YOUR_ADMOB_NATIVE_FULL_INTERSTITIAL_ID";

    // IronSource
    public static final String ironSource_appKEY = "YOUR_IRONSOURCE_APP_KEY";
}
