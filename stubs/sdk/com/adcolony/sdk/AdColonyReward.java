// Stand-in for the AdColony SDK (see README).
package com.adcolony.sdk;

public class AdColonyReward
{
    private final String mRewardName;
    private final int mRewardAmount;

    AdColonyReward(String rewardName, int rewardAmount)
    {
        mRewardName = rewardName;
        mRewardAmount = rewardAmount;
    }

    public String getRewardName() { return mRewardName; }
    public int getRewardAmount() { return mRewardAmount; }
    /**
     * Always true, unlike AdColony's, which can report a failure.
     */
    public boolean success() { return true; }
}
