// Stand-in for the MoPub SDK (see README).
package com.mopub.common;

public interface SdkInitializationListener
{
    void onInitializationFinished();
}
