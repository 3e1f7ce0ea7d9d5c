/*
 * Drives MoPubInterstitialWrapper over the MoPub SDK and checks what the native side hears, as
 * method name, native reference and network name. The tests cover a load and show, how the network
 * name is read from the ad, the refusal below Jelly Bean, and teardown when the activity is
 * destroyed.
 */
package com.velsavio.ads.mopub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.mopub.mobileads.CustomEventInterstitial;
import com.mopub.mobileads.MoPubInterstitial;
import com.velsavio.BridgeTest;
import com.velsavio.stubs.NativeSide;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;

public class MoPubInterstitialWrapperTest extends BridgeTest
{
    @Test
    public void loadsAndShowsAnInterstitialWithItsKeywords()
    {
        MoPubInterstitialWrapper wrapper = new MoPubInterstitialWrapper(42, "unit");
        wrapper.setKeywords("level:3");
        wrapper.load();
        idle();
        assertTrue(wrapper.isReady());
        // Keywords set before load reach the SDK with that load.
        assertEquals(List.of("load unit keywords level:3"), logs("MoPub"));
        wrapper.show();
        idle();
        // show uses the ad up, so the wrapper is not ready until the next load.
        assertFalse(wrapper.isReady());
        assertEquals(List.of("onInterstitialLoaded(42, MoPub)", "onInterstitialShown(42, MoPub)"), NativeSide.s_calls);
    }

    @Test
    public void theNetworkIsTheFirstMatchInTheLoadedAdsClassName()
    {
        MoPubInterstitialWrapper wrapper = new MoPubInterstitialWrapper(1, "unit");
        // HtmlMoPubInterstitial's name also contains MoPub, yet Backfill is reported, so the match
        // found first decides; the SDK's own ad in the first test gives MoPub.
        wrapper.onInterstitialClicked(new MoPubInterstitial(null, "unit")
        {
            // Holds another network's ad, as MoPub's mediation does.
            private final CustomEventInterstitial ad = new HtmlMoPubInterstitial();
        });
        assertEquals(List.of("onInterstitialClicked(1, Backfill)"), NativeSide.s_calls);
    }

    @Test
    public void belowJellyBeanLoadFailsAtOnceAndNothingIsQueued()
    {
        int sdk = Build.VERSION.SDK_INT;
        // Fakes a level one below Jelly Bean; finally puts the real value back so later tests run
        // at the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1);
        try
        {
            MoPubInterstitialWrapper wrapper = new MoPubInterstitialWrapper(5, "unit");
            wrapper.load();
            wrapper.show();
            // The failure is reported inside load itself, show adds nothing, and the looper holds
            // no task.
            assertEquals(List.of("onInterstitialLoadFailed(5, MoPub, SDK version cannot be bellow Jelly Bean)"), NativeSide.s_calls);
            assertTrue(queueIsEmpty());
        }
        finally
        {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void theActivitysDestroyTearsTheInterstitialDownOnce()
    {
        MoPubInterstitialWrapper wrapper = new MoPubInterstitialWrapper(42, "teardown");
        wrapper.load();
        idle();
        // The destroy reaches the wrapper and destroys its SDK interstitial, logged as destroy
        // teardown.
        activity.destroy();
        idle();
        assertFalse(wrapper.isReady());
        wrapper.onInterstitialDismissed(new MoPubInterstitial(null, "teardown"));
        // get(1) skips the load callback; after teardown a dismiss comes back with reference 0 and
        // network UNKNOWN.
        assertEquals("onInterstitialDismissed(0, UNKNOWN)", NativeSide.s_calls.get(1));
        wrapper.nativeDestroyed();
        wrapper.load();
        wrapper.show();
        wrapper.setKeywords("late");
        idle();
        // Neither nativeDestroyed nor the calls after it destroy the interstitial a second time.
        assertEquals(1, Collections.frequency(logs("MoPub"), "destroy teardown"));
    }

    private static class HtmlMoPubInterstitial extends CustomEventInterstitial {}
}
