// The example plays the game's native side through every bridge, on the activity that BridgeTest starts;
// the native side's stand-in prints each callback. Run: mvn -q test -Dtest=Example
package com.velsavio.example;

import com.velsavio.BridgeTest;
import com.velsavio.ads.admob.AdMobWrapper;
import com.velsavio.ads.mopub.MoPubInterstitialWrapper;
import com.velsavio.ads.ulam.AdColonyAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * Builds its own activity through BridgeTest before run, so every bridge finds Velsavio's activity
 * set.
 */
public class Example extends BridgeTest
{
    @Test
    public void run()
    {
        // Sends Robolectric's log to the console, so the SDKs' log lines print beside the native
        // callbacks.
        ShadowLog.stream = System.out;
        // Consent is given before init, so MoPub receives it when its start finishes.
        AdMobWrapper.setUserTargetedAdsConsent(true);
        // Only queues the SDK starts; the MoPub id is not empty, so MoPub starts too.
        AdMobWrapper.init("admob-app", "mopub-unit");
        idle();

        MoPubInterstitialWrapper interstitial = new MoPubInterstitialWrapper(42, "mopub-unit");
        interstitial.setKeywords("game:example");
        // load and show are posted to the UI thread; each idle after them runs them.
        interstitial.load();
        idle();
        interstitial.show();
        idle();

        AdColonyAdapter.setUserId("player-1");
        AdColonyAdapter adColony = new AdColonyAdapter("adcolony-1");
        // zone-1 is configured here, so both requests for it are filled.
        adColony.initializeSDK("adcolony-app", new String[] {"zone-1"});
        adColony.loadInterstitial("zone-1");
        adColony.loadRewardedVideo("zone-1");
        idle();
        adColony.showInterstitial("zone-1");
        adColony.showRewardedVideo("zone-1", "player-1");
        idle();

        // The activity's destroy reaches the listeners and tears the interstitial down.
        activity.destroy();
        idle();
    }
}
