package com.velvatia.ruanjian.vivo;

/**
 * Ad and app identifiers used by the activity. The position IDs must be valid for the ad requests
 * to succeed.
 */
public class VivoConstID {
    public static final String SwitchID = "YOUR_SWITCH_ID";
    public static final String UmengId = "YOUR_UMENG_APP_KEY";
    public static final String SplashPosID = "YOUR_SPLASH_POS_ID";
    public static final String MediaID = "YOUR_MEDIA_ID";
    public static final String VideoPosID = "YOUR_VIDEO_POS_ID";

    public static final String NativePosID = "YOUR_NATIVE_POS_ID";
    public static final String InstPosID = "YOUR_INTERSTITIAL_POS_ID";
    public static final String IconPosID = "YOUR_ICON_POS_ID";
    public static final String BannerPosID = "YOUR_BANNER_POS_ID";
    public static final String AppId = "YOUR_APP_ID";
}
