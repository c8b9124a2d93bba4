/*
 * Keeps a weak handle on the most recently resumed activity for the DSP code. Registration goes
 * through a static guard, so the callbacks are added to the Application once per process.
 * onActivityResumed replaces current, and onActivityDestroyed clears it only if the destroyed
 * activity is still the one held; every other callback does nothing.
 */
package com.zj.zjdsp.adCore.assist;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Follows the app's activities, keeping the one in front (registered once, however often init runs).
 */
public class ZjDspActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    private static ZjDspActivityLifecycle registered;
    /**
     * The weak reference keeps an activity from being held in memory after it is gone. It starts
     * empty, so current.get() is null before any activity resumes.
     */
    static WeakReference<Activity> current = new WeakReference<>(null);

    /**
     * Synchronized together with the null check, so concurrent first calls still register a single
     * listener. Later calls, even with a different Application, do nothing.
     */
    public static synchronized void registerActivityLifecycleCallbacks(Application application) {
        if (registered == null) {
            registered = new ZjDspActivityLifecycle();
            application.registerActivityLifecycleCallbacks(registered);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // If another activity has already resumed, this one is no longer current, and the newer
        // one stays held.
        if (current.get() == activity) current.clear();
    }
}
