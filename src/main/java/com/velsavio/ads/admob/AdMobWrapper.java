/*
 * Initializes Google Mobile Ads once and, when a MoPub ad unit id is given, the MoPub SDK as well,
 * then reports to native code through onSDKInitialized. Initialization is queued on the Android UI
 * thread, so init returns before any SDK has started. GDPR consent is pushed at once to IronSource
 * and to Unity Ads metadata. It is also stored in static flags that the MoPub initialization
 * listener reads, so MoPub gets only the consent recorded before its initialization finishes.
 */
package com.velsavio.ads.admob;

import com.google.android.gms.ads.MobileAds;
import com.ironsource.mediationsdk.IronSource;
import com.velsavio.framework.Velsavio;
import com.velsavio.framework.ThreadingContext;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.privacy.PersonalInfoManager;
import com.unity3d.ads.metadata.MetaData;

public class AdMobWrapper
{
    private static boolean s_initialized;
    private static boolean s_debugLogging;
    private static boolean s_userConsentGDPR;
    private static boolean s_shouldSetGDPR;
    private static String s_adMobUserId;

    public static synchronized boolean init(final String adUnitId, final String moPubAdUnitId)
    {
        // The result is true in every path, including the first call, whose queued setup has not
        // yet run.
        if (s_initialized)
        {
            return true;
        }
        Velsavio.queueEvent(ThreadingContext.AndroidUi, new Runnable()
        {
            @Override
            public void run()
            {
                MobileAds.initialize(Velsavio.getActivity(), adUnitId);

                // An empty MoPub id skips MoPub entirely. The id must not be null, because isEmpty
                // is called on it.
                if(!moPubAdUnitId.isEmpty())
                {
                    SdkConfiguration sdkConfiguration =
                            new SdkConfiguration.Builder(moPubAdUnitId)
                                    .build();
                    MoPub.initializeSdk(Velsavio.getActivity(), sdkConfiguration, initSdkListener());
                }

                // The flag is set before the native callback so that isInitialized already reads
                // true inside it. MoPub's own asynchronous initialization may still be running at
                // this point.
                s_initialized = true;
                onSDKInitialized();
            }
        });
        return true;
    }

    public static boolean isInitialized() { return s_initialized; }

    private static SdkInitializationListener initSdkListener() {
        return new SdkInitializationListener() {
            /* This callback will be invoked when the MoPub SDK initialization has
             * finished.
             */
            @Override
            public void onInitializationFinished() {

                // This stays false until setUserTargetedAdsConsent has been called, so MoPub
                // consent is left untouched by default.
                if (s_shouldSetGDPR) {
                    PersonalInfoManager personalInfoManager = MoPub.getPersonalInformationManager();
                    if (s_userConsentGDPR) {
                        personalInfoManager.grantConsent();
                    } else {
                        personalInfoManager.revokeConsent();
                    }
                }
            }
        };
    }

    public static void setUserTargetedAdsConsent(boolean consent)
    {
        s_userConsentGDPR = consent;
        s_shouldSetGDPR = true;

        IronSource.setConsent(consent);

        // The metadata is built from the current activity, so this needs Velsavio to hold one.
        MetaData gdprData = new MetaData(Velsavio.getActivity());
        gdprData.set("gdpr.consent", consent);
        gdprData.commit();
    }

    public static void setUserId(String userId)
    {
        s_adMobUserId = userId;
    }
    public static String getUserId()
    {
        return s_adMobUserId;
    }
    public static boolean userConsentGDPR() { return s_userConsentGDPR; }

    public static native void onSDKInitialized();
}
