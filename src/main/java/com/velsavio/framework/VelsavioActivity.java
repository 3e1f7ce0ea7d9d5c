/*
 * Records itself as Velsavio's activity when it is created, and on destroy calls each registered
 * listener's onDestroy before Android's own teardown.
 */
package com.velsavio.framework;

import android.app.Activity;
import android.os.Bundle;

/**
 * The game's activity: Velsavio's activity, whose destroy reaches Velsavio's listeners.
 */
public class VelsavioActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Velsavio.s_activity = this;
    }

    @Override
    protected void onDestroy()
    {
        for (AbstractActivityListener listener : Velsavio.s_listeners)
        {
            listener.onDestroy();
        }
        // The listeners run first, while the activity is still whole.
        super.onDestroy();
    }
}
