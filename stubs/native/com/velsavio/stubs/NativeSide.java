// Stand-in for the game's native side: Robolectric shadows (see robolectric.properties) of the bridges'
// native callbacks, each printed as "native <method>(<arg>, <arg>)" and kept in order in s_calls.
package com.velsavio.stubs;

import com.velsavio.ads.admob.AdMobWrapper;
import com.velsavio.ads.mopub.MoPubInterstitialWrapper;
import com.velsavio.ads.ulam.AdColonyAdapter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class NativeSide
{
    public static final List<String> s_calls = new ArrayList<>();

    private static void call(Object... args)
    {
        String method = StackWalker.getInstance().walk(frames -> frames.skip(1).findFirst()).get().getMethodName();
        String list = Arrays.toString(args);
        String line = method + "(" + list.substring(1, list.length() - 1) + ")";
        System.out.println("native " + line);
        s_calls.add(line);
    }

    @Implements(AdMobWrapper.class)
    public static class AdMobWrapperNatives
    {
        @Implementation
        protected static void onSDKInitialized() { call(); }
    }

    @Implements(MoPubInterstitialWrapper.class)
    public static class MoPubInterstitialWrapperNatives
    {
        @Implementation
        protected void onInterstitialLoaded(long nativeReference, String networkName) { call(nativeReference, networkName); }
        @Implementation
        protected void onInterstitialLoadFailed(long nativeReference, String networkName, String reason) { call(nativeReference, networkName, reason); }
        @Implementation
        protected void onInterstitialShown(long nativeReference, String networkName) { call(nativeReference, networkName); }
        @Implementation
        protected void onInterstitialClicked(long nativeReference, String networkName) { call(nativeReference, networkName); }
        @Implementation
        protected void onInterstitialDismissed(long nativeReference, String networkName) { call(nativeReference, networkName); }
    }

    @Implements(AdColonyAdapter.class)
    public static class AdColonyAdapterNatives
    {
        @Implementation
        protected static void onInterstitialDidLoad(String identifier) { call(identifier); }
        @Implementation
        protected static void onInterstitialDidFailToLoadWithError(String identifier, String error) { call(identifier, error); }
        @Implementation
        protected static void onInterstitialDidOpen(String identifier) { call(identifier); }
        @Implementation
        protected static void onInterstitialDidFailToShowWithError(String identifier, String error) { call(identifier, error); }
        @Implementation
        protected static void onInterstitialDidClick(String identifier) { call(identifier); }
        @Implementation
        protected static void onInterstitialDidClose(String identifier) { call(identifier); }
        @Implementation
        protected static void onRewardedVideoDidLoad(String identifier) { call(identifier); }
        @Implementation
        protected static void onRewardedVideoDidFailToLoadWithError(String identifier, String error) { call(identifier, error); }
        @Implementation
        protected static void onRewardedVideoDidOpen(String identifier) { call(identifier); }
        @Implementation
        protected static void onRewardedVideoDidFailToShowWithError(String identifier, String error) { call(identifier, error); }
        @Implementation
        protected static void onRewardedVideoDidReward(String identifier, String rewardName, int rewardAmount) { call(identifier, rewardName, rewardAmount); }
        @Implementation
        protected static void onRewardedVideoDidClick(String identifier) { call(identifier); }
        @Implementation
        protected static void onRewardedVideoDidClose(String identifier) { call(identifier); }
    }
}
