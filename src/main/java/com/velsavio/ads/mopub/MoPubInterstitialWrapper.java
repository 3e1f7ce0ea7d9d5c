/*
 * Wraps one MoPub interstitial for a native object identified by nativeReference and forwards its
 * lifecycle events to native methods. Every SDK call is queued on the Android UI thread. The
 * interstitial itself is created asynchronously by the constructor, so each queued action checks
 * it for null. Below Jelly Bean no interstitial is created: load reports a failure, while show and
 * setKeywords do nothing. Each event also carries a network name, which findNetworkName derives by
 * inspecting class names, using reflection when needed. Activity destruction reaches
 * nativeDestroyed through the listener registration, which detaches and destroys the ad.
 */
package com.velsavio.ads.mopub;

import android.os.Build;

import com.velsavio.framework.AbstractActivityListener;
import com.velsavio.framework.Velsavio;
import com.velsavio.framework.ThreadingContext;
import com.mopub.mobileads.CustomEventInterstitial;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import java.lang.reflect.Field;

public class MoPubInterstitialWrapper extends AbstractActivityListener implements MoPubInterstitial.InterstitialAdListener
{
    private static final String TAG = MoPubInterstitialWrapper.class.getSimpleName();
    private static final String UNKNOWN_NETWORK = "UNKNOWN";

    /**
     * This value is passed to every native callback. It is 0 after nativeDestroyed, and callbacks
     * that arrive later still send that 0.
     */
    private long nativeReference;
    private MoPubInterstitial interstitial;

    public MoPubInterstitialWrapper(long nativeReference, final String adUnitId)
    {
        this.nativeReference = nativeReference;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            // Registering as an activity listener is what routes onDestroy to this instance.
            Velsavio.addListener(this);
            Velsavio.queueEvent(ThreadingContext.AndroidUi, new Runnable()
            {
                @Override
                public void run()
                {
                    interstitial = new MoPubInterstitial(Velsavio.getActivity(), adUnitId);
                    interstitial.setInterstitialAdListener(MoPubInterstitialWrapper.this);
                }
            });
        }
    }

    public void nativeDestroyed()
    {
        // Zeroed first, on the calling thread, so that callbacks fired before the queued teardown
        // runs carry 0.
        nativeReference = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            Velsavio.removeListener(this);
            Velsavio.queueEvent(ThreadingContext.AndroidUi, new Runnable()
            {
                @Override
                public void run()
                {
                    // The null check makes a second teardown harmless; for example, onDestroy
                    // after an explicit nativeDestroyed finds the field already cleared.
                    if (interstitial != null)
                    {
                        // The listener is detached before destroy so that no event from the dying
                        // ad reaches this wrapper.
                        interstitial.setInterstitialAdListener(null);
                        interstitial.destroy();
                        interstitial = null;
                    }
                }
            });
        }
    }

    public void load()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            Velsavio.queueEvent(ThreadingContext.AndroidUi, new Runnable()
            {
                @Override
                public void run()
                {
                    if (interstitial != null)
                    {
                        interstitial.load();
                    }
                }
            });
        }
        else
        {
            // On old devices the failure is reported synchronously on the caller's thread, with
            // "MoPub" as the network name.
            onInterstitialLoadFailed(nativeReference, "MoPub", "SDK version cannot be bellow Jelly Bean");
        }
    }
    public void show()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            Velsavio.queueEvent(ThreadingContext.AndroidUi, new Runnable()
            {
                @Override
                public void run()
                {
                    if (interstitial != null)
                    {
                        interstitial.show();
                    }
                }
            });
        }
    }

    public void setKeywords(final String keywords)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            Velsavio.queueEvent(ThreadingContext.AndroidUi, new Runnable()
            {
                @Override
                public void run()
                {
                    if (interstitial != null)
                    {
                        interstitial.setKeywords(keywords);
                    }
                }
            });
        }
    }

    public boolean isReady()
    {
        // The field is read from the calling thread, so this stays false until the queued
        // constructor work has created the interstitial.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                interstitial != null &&
                interstitial.isReady();
    }

    @Override
    public void onDestroy()
    {
        nativeDestroyed();
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial)
    {
        onInterstitialLoaded(nativeReference, findNetworkName(interstitial));
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode)
    {
        onInterstitialLoadFailed(nativeReference, findNetworkName(interstitial), errorCode.toString());
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial)
    {
        onInterstitialShown(nativeReference, findNetworkName(interstitial));
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial)
    {
        onInterstitialClicked(nativeReference, findNetworkName(interstitial));
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial)
    {
        onInterstitialDismissed(nativeReference, findNetworkName(interstitial));
    }

    /**
     * Maps an ad object to a display network name by checking whether its lowercased simple class
     * name contains a substring. The first branch that matches wins. For example, a class named
     * GoogleUnityInterstitial becomes "googleunityinterstitial", matches "google" before "unity"
     * and yields "Google". Any exception yields UNKNOWN, and the method never returns null.
     */
    private static String findNetworkName(Object parent)
    {
        try
        {
            String name = parent.getClass().getSimpleName().toLowerCase();

            // Custom event classes are matched by name. One whose name matches none of the
            // branches falls through to UNKNOWN.
            if (parent instanceof CustomEventInterstitial)
            {
                if (name.contains("adcolony"))
                {
                    return "AdColony";
                }
                else if (name.contains("applovin"))
                {
                    return "AppLovin";
                }
                else if (name.contains("facebook"))
                {
                    return "Facebook";
                }
                else if (name.contains("google"))
                {
                    return "Google";
                }
                else if (name.contains("inmobi"))
                {
                    return "InMobi";
                }
                else if (name.contains("ironsource"))
                {
                    return "IronSource";
                }
                else if (name.contains("millennial"))
                {
                    return "Millennial";
                }
                else if (name.contains("mintegral"))
                {
                    return "Mintegral";
                }
                else if (name.contains("tapjoy"))
                {
                    return "Tapjoy";
                }
                else if (name.contains("unity"))
                {
                    return "Unity";
                }
                else if (name.contains("vungle"))
                {
                    return "Vungle";
                }
                else if (name.contains("html"))
                {
                    return "Backfill";
                }
                else if (name.contains("mraid") || name.contains("mopub") || name.contains("mpinterstitial"))
                {
                    return "MoPub";
                }
            }
            else
            {
                // Look for the wrapped custom event inside the interstitial via reflection
                for (Field f : parent.getClass().getDeclaredFields())
                {
                    try
                    {
                        // This scans only the fields declared by the exact runtime class, not
                        // those of its superclasses.
                        f.setAccessible(true);
                        String type = f.getType().getSimpleName();
                        // Matching is by simple type name, so a field is recursed into when its
                        // type is named like either of these types.
                        if (type.equals("CustomEventInterstitial") ||
                            type.equals("CustomEventInterstitialAdapter"))
                        {
                            // A null field value throws inside the recursive call and comes back
                            // as UNKNOWN.
                            String result = findNetworkName(f.get(parent));
                            // The recursive result is never null, so the first field of a matching
                            // type decides the name, even when that name is UNKNOWN.
                            if (result != null)
                            {
                                return result;
                            }
                        }
                    }
                    catch (Exception e)
                    {
                    }
                }
            }
        }
        catch (Exception e)
        {
        }

        return UNKNOWN_NETWORK;
    }

    private native void onInterstitialLoaded(long nativeReference, String networkName);
    private native void onInterstitialLoadFailed(long nativeReference, String networkName, String reason);
    private native void onInterstitialShown(long nativeReference, String networkName);
    private native void onInterstitialClicked(long nativeReference, String networkName);
    private native void onInterstitialDismissed(long nativeReference, String networkName);
}
