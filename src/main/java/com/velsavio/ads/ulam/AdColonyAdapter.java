/*
 * Bridges AdColony interstitial and rewarded video ads to native code, identified by
 * nativeIdentifier. User id and GDPR settings are kept in static fields and turned into
 * AdColonyAppOptions at configure time, and again each time a rewarded video is shown. Public
 * calls queue their work on the Android UI thread and return true at once. Real outcomes arrive
 * through native callbacks. A filled request is stored under a key made of format and zone, and
 * show looks the ad up by that key.
 */
package com.velsavio.ads.ulam;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyZone;
import com.velsavio.framework.Velsavio;
import com.velsavio.framework.ThreadingContext;

import java.util.HashMap;
import java.util.Map;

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

    private static String s_userId = "";
    private static boolean s_isUserGDPRProtected;
    private static boolean s_userConsentGDPR;

    // Loaded ads by format and zone id, used on the UI thread only.
    private final Map<String, AdColonyInterstitial> loadedAds = new HashMap<String, AdColonyInterstitial>();

    private final AdColonyRewardListener rewardListener = new AdColonyRewardListener()
    {
        @Override
        public void onReward(AdColonyReward reward)
        {
            // Rewards AdColony marks as unsuccessful are dropped without any callback.
            if (reward.success())
            {
                onRewardedVideoDidReward(nativeIdentifier, reward.getRewardName(), reward.getRewardAmount());
            }
        }
    };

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
        s_isUserGDPRProtected = status;
    }

    public static void setUserTargetedAdsConsent(boolean p_userConsentGDPR)
    {
        s_userConsentGDPR = p_userConsentGDPR;
    }

    private static AdColonyAppOptions appOptions(String userId)
    {
        return new AdColonyAppOptions()
                .setUserID(userId)
                .setPrivacyFrameworkRequired(AdColonyAppOptions.GDPR, s_isUserGDPRProtected)
                .setPrivacyConsentString(AdColonyAppOptions.GDPR, s_userConsentGDPR ? "1" : "0");
    }

    public synchronized boolean initializeSDK(final String appId, final String[] zoneIds)
    {
        Velsavio.queueEvent(ThreadingContext.AndroidUi, new Runnable()
        {
            @Override
            public void run()
            {
                // Configuration uses the static user id in force when this runnable runs, not when
                // initializeSDK was called.
                AdColony.configure(Velsavio.getActivity(), appOptions(s_userId), appId, zoneIds);
            }
        });
        return true;
    }

    public boolean loadInterstitial(String zoneId)
    {
        return load(zoneId, AdColonyAdFormat.INTERSTITIAL);
    }

    public boolean loadRewardedVideo(String zoneId)
    {
        return load(zoneId, AdColonyAdFormat.REWARDED_INTERSTITIAL);
    }

    public boolean showInterstitial(String zoneId)
    {
        return show(zoneId, AdColonyAdFormat.INTERSTITIAL, null);
    }

    public boolean showRewardedVideo(String zoneId, String userId)
    {
        return show(zoneId, AdColonyAdFormat.REWARDED_INTERSTITIAL, userId);
    }

    private boolean load(final String zoneId, final AdColonyAdFormat format)
    {
        Velsavio.queueEvent(ThreadingContext.AndroidUi, new Runnable()
        {
            @Override
            public void run()
            {
                AdColony.requestInterstitial(zoneId, new AdListener(format, zoneId));
            }
        });
        return true;
    }

    private boolean show(final String zoneId, final AdColonyAdFormat format, final String userId)
    {
        Velsavio.queueEvent(ThreadingContext.AndroidUi, new Runnable()
        {
            @Override
            public void run()
            {
                boolean interstitial = format == AdColonyAdFormat.INTERSTITIAL;
                AdColonyInterstitial ad = loadedAds.get(format + zoneId);
                // A missing ad reports "not loaded", while an expired one reports "expired". Both
                // go to the failure callback of the requested format.
                if (ad == null || ad.isExpired())
                {
                    if (interstitial) onInterstitialDidFailToShowWithError(nativeIdentifier, ad == null ? INTERSTITIAL_NOT_LOADED_ERROR : INTERSTITIAL_EXPIRED);
                    else onRewardedVideoDidFailToShowWithError(nativeIdentifier, ad == null ? REWARDED_VIDEO_NOT_LOADED_ERROR : REWARDED_VIDEO_EXPIRED);
                    return;
                }
                if (!interstitial)
                {
                    // Rewarded shows replace the SDK-wide app options with this call's user id.
                    // Interstitial shows leave in place whatever options were set last.
                    AdColony.setAppOptions(appOptions(userId));
                }
                // Only a rewarded video reports a reward, so an interstitial shows with no reward listener.
                AdColony.setRewardListener(interstitial ? null : rewardListener);
                ad.show();
            }
        });
        return true;
    }

    private class AdListener extends AdColonyInterstitialListener
    {
        private final boolean interstitial;
        private final String key;

        /**
         * The format and key are fixed at request time, so each callback reports to the format
         * that was requested.
         */
        AdListener(AdColonyAdFormat format, String zoneId)
        {
            interstitial = format == AdColonyAdFormat.INTERSTITIAL;
            key = format + zoneId;
        }

        @Override
        public void onRequestFilled(AdColonyInterstitial ad)
        {
            // The ad is stored before the load callback so that a show issued from that callback
            // already finds it.
            loadedAds.put(key, ad);
            if (interstitial) onInterstitialDidLoad(nativeIdentifier);
            else onRewardedVideoDidLoad(nativeIdentifier);
        }

        @Override
        public void onRequestNotFilled(AdColonyZone zone)
        {
            if (interstitial) onInterstitialDidFailToLoadWithError(nativeIdentifier, INTERSTITIAL_NO_FILL_ERROR);
            else onRewardedVideoDidFailToLoadWithError(nativeIdentifier, REWARDED_VIDEO_NO_FILL_ERROR);
        }

        @Override
        public void onOpened(AdColonyInterstitial ad)
        {
            if (interstitial) onInterstitialDidOpen(nativeIdentifier);
            else onRewardedVideoDidOpen(nativeIdentifier);
        }

        @Override
        public void onClicked(AdColonyInterstitial ad)
        {
            if (interstitial) onInterstitialDidClick(nativeIdentifier);
            else onRewardedVideoDidClick(nativeIdentifier);
        }

        @Override
        public void onClosed(AdColonyInterstitial ad)
        {
            if (interstitial) onInterstitialDidClose(nativeIdentifier);
            else onRewardedVideoDidClose(nativeIdentifier);
        }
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
    private static native void onRewardedVideoDidReward(String identifier, String rewardName, int rewardAmount);
    private static native void onRewardedVideoDidClick(String identifier);
    private static native void onRewardedVideoDidClose(String identifier);
}
