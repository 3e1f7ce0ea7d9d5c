/*
 * Shares the running activity and the destroy listeners between the game's code and
 * VelsavioActivity, which sets s_activity in onCreate and calls each listener in onDestroy.
 * queueEvent posts work to the main looper, so the work runs only after the caller returns and the
 * looper is pumped, as BridgeTest.idle does in tests.
 */
package com.velsavio.framework;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the game's activity and its listeners, and queues work for its threads.
 */
public final class Velsavio
{
    /**
     * Set by VelsavioActivity.onCreate; null before the activity has been created.
     */
    static Activity s_activity;
    // Iterated over a copy, since a listener may remove itself in onDestroy.
    static final List<AbstractActivityListener> s_listeners = new CopyOnWriteArrayList<AbstractActivityListener>();

    public static Activity getActivity() { return s_activity; }

    // Runs the event later, never inline, on the main looper: AndroidUi is the only context.
    public static void queueEvent(ThreadingContext context, Runnable event)
    {
        new Handler(Looper.getMainLooper()).post(event);
    }

    public static void addListener(AbstractActivityListener listener)
    {
        s_listeners.add(listener);
    }

    public static void removeListener(AbstractActivityListener listener)
    {
        s_listeners.remove(listener);
    }
}
