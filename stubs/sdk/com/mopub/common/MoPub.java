// Stand-in for the MoPub SDK (see README): initialisation logs the ad unit id and finishes later on the
// main looper, with a new PersonalInfoManager.
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mopub.common.privacy.PersonalInfoManager;

public class MoPub
{
    private static PersonalInfoManager s_personalInfoManager;

    public static void initializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener)
    {
        Log.i("MoPub", "initializeSdk " + configuration.getAdUnitId());
        s_personalInfoManager = new PersonalInfoManager();
        new Handler(Looper.getMainLooper()).post(listener::onInitializationFinished);
    }

    public static PersonalInfoManager getPersonalInformationManager() { return s_personalInfoManager; }
}
