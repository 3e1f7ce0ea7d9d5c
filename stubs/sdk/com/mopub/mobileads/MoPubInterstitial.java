// Stand-in for the MoPub SDK (see README): load fills a non-empty ad unit with MoPub's own ad.
package com.mopub.mobileads;

import android.app.Activity;
import android.util.Log;

public class MoPubInterstitial
{
    public interface InterstitialAdListener
    {
        void onInterstitialLoaded(MoPubInterstitial interstitial);
        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);
        void onInterstitialShown(MoPubInterstitial interstitial);
        void onInterstitialClicked(MoPubInterstitial interstitial);
        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    private final String mAdUnitId;
    private InterstitialAdListener mListener;
    private String mKeywords;
    private CustomEventInterstitialAdapter mCustomEventInterstitialAdapter;
    private boolean mReady;

    public MoPubInterstitial(Activity activity, String adUnitId) { mAdUnitId = adUnitId; }

    public void setInterstitialAdListener(InterstitialAdListener listener) { mListener = listener; }

    public void setKeywords(String keywords) { mKeywords = keywords; }

    public void load()
    {
        Log.i("MoPub", "load " + mAdUnitId + " keywords " + mKeywords);
        if (mAdUnitId.isEmpty())
        {
            mListener.onInterstitialFailed(this, MoPubErrorCode.MISSING_AD_UNIT_ID);
            return;
        }
        // Fills at once with its own ad and reports it inside load, unlike MoPub, which fetches
        // over the network and reports later.
        mCustomEventInterstitialAdapter = new CustomEventInterstitialAdapter(new MraidInterstitial());
        mReady = true;
        mListener.onInterstitialLoaded(this);
    }

    public boolean isReady() { return mReady; }

    public void show()
    {
        if (mReady)
        {
            mReady = false;
            // Reported inside show; MoPub reports it once the ad's screen opens.
            mListener.onInterstitialShown(this);
        }
    }

    public void destroy()
    {
        Log.i("MoPub", "destroy " + mAdUnitId);
        mReady = false;
        mCustomEventInterstitialAdapter = null;
    }

    private static class CustomEventInterstitialAdapter
    {
        private final CustomEventInterstitial mCustomEventInterstitial;

        CustomEventInterstitialAdapter(CustomEventInterstitial customEventInterstitial) { mCustomEventInterstitial = customEventInterstitial; }
    }

    private static class MraidInterstitial extends CustomEventInterstitial {}
}
