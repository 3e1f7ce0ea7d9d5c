package com.velsavio.ads.ulam;

/**
 * Each instance is addressed by nativeIdentifier, which every native callback takes as its first
 * argument.
 */
public class AdColonyAdapter
{
    private enum AdColonyAdFormat
    {
        INTERSTITIAL,
        REWARDED_INTERSTITIAL,
    }

    private static final String LOG_TAG = "MCAds - " + "AdColony";

    private static final String INTERSTITIAL_NOT_LOADED_ERROR = "Can't show AdColony Interstitial because it's not yet loaded";
    private static final String INTERSTITIAL_EXPIRED = "Can't show AdColony Interstitial because it expired";
    private static final String INTERSTITIAL_NO_FILL_ERROR = "AdColony Interstitial no fill";
    private static final String REWARDED_VIDEO_NOT_LOADED_ERROR = "Can't show AdColony Rewarded Video because it's not yet loaded";
    private static final String REWARDED_VIDEO_EXPIRED = "Can't show AdColony Rewarded Video because it expired";
    private static final String REWARDED_VIDEO_NO_FILL_ERROR = "AdColony Rewarded Video no fill";

    private String nativeIdentifier;

    /**
     * Shared by all instances. It starts as an empty string, and setUserId(null) replaces it with
     * null.
     */
    private static String s_userId = "";

    public AdColonyAdapter(String _nativeIdentifier)
    {
        nativeIdentifier = _nativeIdentifier;
    }

    public static void setUserId(String _userId)
    {
        s_userId = _userId;
    }

    public static void setIsUserGDPRProtected(boolean status)
    {
    }

    public static void setUserTargetedAdsConsent(boolean p_userConsentGDPR)
    {
    }

    /**
     * Returns true for any input, including null or empty appId and zoneIds.
     */
    public synchronized boolean initializeSDK(String appId, String[] zoneIds)
    {
        return true;
    }

    /**
     * Returns true whatever the zone, so the result does not show that an ad was requested.
     */
    public boolean loadInterstitial(String zoneId)
    {
        return true;
    }

    public boolean loadRewardedVideo(String zoneId)
    {
        return true;
    }

    public boolean showInterstitial(String zoneId)
    {
        return true;
    }

    public boolean showRewardedVideo(String zoneId, String userId)
    {
        return true;
    }

    private static native void onInterstitialDidLoad(String identifier);
    private static native void onInterstitialDidFailToLoadWithError(String identifier, String error);
    private static native void onInterstitialDidOpen(String identifier);
    private static native void onInterstitialDidFailToShowWithError(String identifier, String error);
    private static native void onInterstitialDidClick(String identifier);
    private static native void onInterstitialDidClose(String identifier);

    private static native void onRewardedVideoDidLoad(String identifier);
    private static native void onRewardedVideoDidFailToLoadWithError(String identifier, String error);
    private static native void onRewardedVideoDidOpen(String identifier);
    private static native void onRewardedVideoDidFailToShowWithError(String identifier, String error);
    /**
     * Carries the reward name and amount alongside the identifier.
     */
    private static native void onRewardedVideoDidReward(String identifier, String rewardName, int rewardAmount);
    private static native void onRewardedVideoDidClick(String identifier);
    private static native void onRewardedVideoDidClose(String identifier);
}
