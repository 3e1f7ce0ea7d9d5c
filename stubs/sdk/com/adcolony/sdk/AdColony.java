// Stand-in for the AdColony SDK (see README). A request fills later for a zone given to
// configure, else it is not filled; an ad shown opens, pays its reward to any reward listener, then closes.
package com.adcolony.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class AdColony
{
    /**
     * A fixed reward; AdColony takes each zone's reward name and amount from that zone's setup.
     */
    static final String REWARD_NAME = "coins";
    static final int REWARD_AMOUNT = 10;

    private static final Set<String> s_zoneIds = new HashSet<>();
    static AdColonyRewardListener s_rewardListener;

    public static boolean configure(Activity activity, AdColonyAppOptions options, String appId, String... zoneIds)
    {
        Log.i("AdColony", "configure " + appId + " " + Arrays.toString(zoneIds) + " " + options);
        s_zoneIds.clear();
        s_zoneIds.addAll(Arrays.asList(zoneIds));
        return true;
    }

    public static boolean setAppOptions(AdColonyAppOptions options)
    {
        // Only logs; AdColony applies the options it is given.
        Log.i("AdColony", "setAppOptions " + options);
        return true;
    }

    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener)
    {
        new Handler(Looper.getMainLooper()).post(() ->
        {
            if (s_zoneIds.contains(zoneId))
            {
                listener.onRequestFilled(new AdColonyInterstitial(listener));
            }
            else
            {
                listener.onRequestNotFilled(new AdColonyZone());
            }
        });
        return true;
    }

    public static void setRewardListener(AdColonyRewardListener listener) { s_rewardListener = listener; }
}
