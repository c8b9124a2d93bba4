package com.bridelix.ddsdk.base;

import android.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the SDK's dialogs: platform DialogFragments shown with Activity.getFragmentManager().
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Sets one listener on every view passed. With no views, nothing happens.
     */
    protected void initOnClick(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }

    /** The dialog's window takes the whole screen; the layout places the content in it. */
    protected void initFragment(View view) {
        // The dialog is null while the fragment isn't shown as a dialog, and the window can be
        // null too. In those cases the size is left unchanged.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
