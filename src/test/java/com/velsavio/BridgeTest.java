/*
 * Before each test, builds and fully starts a VelsavioActivity under Robolectric, so
 * Velsavio.getActivity is set, and empties the native call record. Subclasses then pump the main
 * looper by hand: they run queued work with idle, check with queueIsEmpty that nothing waits, and
 * read one tag's log messages with logs.
 */
package com.velsavio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velsavio.framework.VelsavioActivity;
import com.velsavio.stubs.NativeSide;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

// Starts the game's activity as the Android host does and clears what the native side heard.
@RunWith(RobolectricTestRunner.class)
public abstract class BridgeTest
{
    protected ActivityController<VelsavioActivity> activity;

    @Before
    public void startActivity()
    {
        activity = Robolectric.buildActivity(VelsavioActivity.class).setup();
        NativeSide.s_calls.clear();
    }

    protected static void idle()
    {
        // Runs every task due on the main looper, including tasks those tasks post, in the same
        // call; MoPub's start and its finish both run in one idle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static boolean queueIsEmpty()
    {
        // True when no task is due, so a test can prove that a call queued nothing.
        return shadowOf(Looper.getMainLooper()).isIdle();
    }

    protected static List<String> logs(String tag)
    {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }
}
