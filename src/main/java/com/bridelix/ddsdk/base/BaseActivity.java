package com.bridelix.ddsdk.base;

import android.app.Activity;
import android.view.View;

/**
 * Base of the SDK's full-screen ad activities (platform Activity, so getFragmentManager() serves the
 * platform dialogs).
 */
public abstract class BaseActivity extends Activity {

    /**
     * Sets one listener on every view passed. With no views, nothing happens.
     */
    protected void initOnClick(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }
}
