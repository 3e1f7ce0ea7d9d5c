// Stand-in for the AdColony SDK (see README): an ad shows once and is expired after.
package com.adcolony.sdk;

public class AdColonyInterstitial
{
    private final AdColonyInterstitialListener mListener;
    private boolean mExpired;

    AdColonyInterstitial(AdColonyInterstitialListener listener) { mListener = listener; }

    public boolean isExpired() { return mExpired; }

    public boolean show()
    {
        if (mExpired)
        {
            return false;
        }
        mExpired = true;
        // Opens and closes inside show; AdColony reports these later, as the user watches.
        mListener.onOpened(this);
        if (AdColony.s_rewardListener != null)
        {
            AdColony.s_rewardListener.onReward(new AdColonyReward(AdColony.REWARD_NAME, AdColony.REWARD_AMOUNT));
        }
        mListener.onClosed(this);
        return true;
    }
}
