// Stand-in for the AdColony SDK (see README).
package com.adcolony.sdk;

public interface AdColonyRewardListener
{
    void onReward(AdColonyReward reward);
}
