// Stand-in for the MoPub SDK (see README).
package com.mopub.mobileads;

public enum MoPubErrorCode
{
    /**
     * One code only; MoPub's enum has many.
     */
    MISSING_AD_UNIT_ID,
}
