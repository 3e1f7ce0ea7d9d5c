/*
 * Single-value enum that callers pass to Velsavio.queueEvent to pick the thread for queued work.
 */
package com.velsavio.framework;

/**
 * The thread that Velsavio.queueEvent runs its work on.
 */
public enum ThreadingContext
{
    AndroidUi,
}
