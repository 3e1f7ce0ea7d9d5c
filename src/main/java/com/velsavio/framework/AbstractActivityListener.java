/*
 * Base for objects told when the game's activity is destroyed; onDestroy does nothing unless a
 * subclass overrides it.
 */
package com.velsavio.framework;

/**
 * Hears the events of Velsavio's activity once it is registered with Velsavio.addListener.
 */
public abstract class AbstractActivityListener
{
    public void onDestroy()
    {
    }
}
