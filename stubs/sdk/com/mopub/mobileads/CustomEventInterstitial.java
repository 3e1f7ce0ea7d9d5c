// Stand-in for the MoPub SDK (see README): the ad of one ad network.
package com.mopub.mobileads;

public abstract class CustomEventInterstitial
{
}
