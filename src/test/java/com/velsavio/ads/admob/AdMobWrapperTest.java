/*
 * Checks AdMobWrapper's start and consent handling against the SDK log lines and the native call
 * record. init only queues the work, so each test pumps the main looper before it looks at what
 * started. ironSource and Unity get a consent change inside the call, while MoPub gets the consent
 * only when its start finishes, as whatever value is held at that moment.
 */
package com.velsavio.ads.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velsavio.BridgeTest;
import com.velsavio.stubs.NativeSide;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

public class AdMobWrapperTest extends BridgeTest
{
    @Before
    public void resetProcessState()
    {
        // The wrapper's state lives as long as the process: each test starts as a new process would.
        for (String name : new String[] {"s_initialized", "s_userConsentGDPR", "s_shouldSetGDPR"})
        {
            // The flags are static, so without this reset a test would see the init and consent of
            // the test before it.
            ReflectionHelpers.setStaticField(AdMobWrapper.class, name, false);
        }
    }

    @Test
    public void initStartsTheSdksLaterOnTheUiThreadAndOnlyOnce()
    {
        // An empty MoPub id skips MoPub; the consent tests show MoPub started.
        assertTrue(AdMobWrapper.init("app", ""));
        // init has returned true, but nothing has run yet; isInitialized turns true only when the
        // queued start runs.
        assertFalse(AdMobWrapper.isInitialized());
        idle();
        assertTrue(AdMobWrapper.isInitialized());
        assertEquals(List.of("initialize app"), logs("MobileAds"));
        assertEquals(List.of(), logs("MoPub"));
        assertEquals(List.of("onSDKInitialized()"), NativeSide.s_calls);

        // A second init still returns true but queues nothing, so the SDKs start only once.
        assertTrue(AdMobWrapper.init("app", "unit"));
        assertTrue(queueIsEmpty());
    }

    @Test
    public void consentReachesIronSourceAndUnityAtOnceAndMoPubWhenItFinishes()
    {
        AdMobWrapper.init("app", "unit");
        AdMobWrapper.setUserTargetedAdsConsent(false);
        // The consent arrives inside the call, before the looper runs.
        assertEquals(List.of("setConsent false"), logs("IronSource"));
        assertEquals(List.of("commit gdpr.consent=false"), logs("UnityAds"));
        idle();
        // The same idle runs MoPub's start and then its finish, which passes on the false set
        // after init.
        assertEquals(List.of("initializeSdk unit", "consent false"), logs("MoPub"));
    }

    @Test
    public void consentSetAfterMoPubFinishedNeverReachesIt()
    {
        AdMobWrapper.setUserTargetedAdsConsent(true);
        AdMobWrapper.init("app", "unit");
        idle();
        // MoPub has already finished, so this change never reaches it, and its log keeps the true
        // it received at start.
        AdMobWrapper.setUserTargetedAdsConsent(false);
        idle();
        assertEquals(List.of("initializeSdk unit", "consent true"), logs("MoPub"));
    }

    @Test
    public void userIdIsReadBack()
    {
        AdMobWrapper.setUserId("player-7");
        assertEquals("player-7", AdMobWrapper.getUserId());
    }
}
