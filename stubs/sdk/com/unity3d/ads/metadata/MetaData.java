// Stand-in for Unity Ads' metadata (see README): commit logs the entries set.
package com.unity3d.ads.metadata;

import android.content.Context;
import android.util.Log;

public class MetaData
{
    private String mEntries = "";

    public MetaData(Context context) {}

    public void set(String key, Object value)
    {
        mEntries += " " + key + "=" + value;
    }

    public void commit()
    {
        Log.i("UnityAds", "commit" + mEntries);
    }
}
