/*
 * Abstract task type: a subclass puts the work to perform in run().
 */
package com.google.android.gms.ads.event;

public abstract class AdEventHandler
{
    public abstract void run();
}
