/*
 * Checks AdColonyAdapter against the AdColony SDK and the native callbacks, each tagged with the
 * adapter's identifier ad1. initializeSDK, the loads and the shows take effect only when the main
 * looper is pumped, and the callbacks come back in the order the calls were made, as each
 * assertion's list shows.
 */
package com.velsavio.ads.ulam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velsavio.BridgeTest;
import com.velsavio.stubs.NativeSide;

import org.junit.Test;

import java.util.List;

public class AdColonyAdapterTest extends BridgeTest
{
    /**
     * JUnit builds a new test instance per method, so each test gets a fresh adapter.
     */
    private final AdColonyAdapter adapter = new AdColonyAdapter("ad1");

    @Test
    public void initializeHandsAdColonyTheAppZonesUserAndGdprSettings()
    {
        AdColonyAdapter.setUserId("player");
        AdColonyAdapter.setIsUserGDPRProtected(true);
        AdColonyAdapter.setUserTargetedAdsConsent(false);
        assertTrue(adapter.initializeSDK("app", new String[] {"z1", "z2"}));
        idle();
        // Consent false arrives as the string 0 under the GDPR framework, after GDPR required
        // true.
        assertEquals(List.of("configure app [z1, z2] user player GDPR required true GDPR consent 0"), logs("AdColony"));
    }

    @Test
    public void aRewardedVideoShowsForItsUserAndPaysItsRewardAndAnInterstitialAfterItDoesNot()
    {
        adapter.initializeSDK("app", new String[] {"z1"});
        adapter.loadRewardedVideo("z1");
        adapter.loadInterstitial("z1");
        idle();
        // The rewarded show first passes player-2 to AdColony as the app options' user, which
        // becomes the second AdColony log line after configure.
        adapter.showRewardedVideo("z1", "player-2");
        adapter.showInterstitial("z1");
        idle();
        // The rewarded video opens, pays coins 10 and closes before the interstitial opens, and
        // the interstitial shown after it pays nothing.
        assertEquals(List.of("onRewardedVideoDidLoad(ad1)", "onInterstitialDidLoad(ad1)", "onRewardedVideoDidOpen(ad1)",
                "onRewardedVideoDidReward(ad1, coins, 10)", "onRewardedVideoDidClose(ad1)",
                "onInterstitialDidOpen(ad1)", "onInterstitialDidClose(ad1)"), NativeSide.s_calls);
        assertTrue(logs("AdColony").get(1).startsWith("setAppOptions user player-2 "));
    }

    @Test
    public void anInterstitialLoadsAndShowsOnceAndErrorsAreReported()
    {
        adapter.initializeSDK("app", new String[] {"z1"});
        // z2 was not given to initializeSDK, so this request goes unfilled and is reported as no
        // fill.
        adapter.loadRewardedVideo("z2");
        adapter.loadInterstitial("z1");
        idle();
        // Showing a rewarded video that never loaded is reported as not yet loaded.
        adapter.showRewardedVideo("z1", "player");
        adapter.showInterstitial("z1");
        // The second show finds the ad expired, because an ad shows only once.
        adapter.showInterstitial("z1");
        idle();
        assertEquals(List.of("onRewardedVideoDidFailToLoadWithError(ad1, AdColony Rewarded Video no fill)",
                "onInterstitialDidLoad(ad1)",
                "onRewardedVideoDidFailToShowWithError(ad1, Can't show AdColony Rewarded Video because it's not yet loaded)",
                "onInterstitialDidOpen(ad1)", "onInterstitialDidClose(ad1)",
                "onInterstitialDidFailToShowWithError(ad1, Can't show AdColony Interstitial because it expired)"),
                NativeSide.s_calls);
    }
}
