// Stand-in for the MoPub SDK (see README): it logs the consent given.
package com.mopub.common.privacy;

import android.util.Log;

public class PersonalInfoManager
{
    public void grantConsent()
    {
        Log.i("MoPub", "consent true");
    }

    public void revokeConsent()
    {
        Log.i("MoPub", "consent false");
    }
}
