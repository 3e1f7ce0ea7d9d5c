// Stand-in for the ironSource SDK (see README): it only logs the consent.
package com.ironsource.mediationsdk;

import android.util.Log;

public class IronSource
{
    public static void setConsent(boolean consent)
    {
        Log.i("IronSource", "setConsent " + consent);
    }
}
