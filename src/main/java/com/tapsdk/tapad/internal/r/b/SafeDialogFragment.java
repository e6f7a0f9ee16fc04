/*
 * A DialogFragment whose activity-created callback and dismissal swallow every exception. Callers
 * can therefore dismiss it without first checking whether it was shown or is still attached.
 */
package com.tapsdk.tapad.internal.r.b;

import android.app.DialogFragment;
import android.os.Bundle;

public class SafeDialogFragment extends DialogFragment {

    /**
     * Exceptions from the framework callback are swallowed.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            super.onActivityCreated(savedInstanceState);
        } catch (Exception e) {
        }
    }

    /**
     * Allowed after state is saved; any exception is swallowed.
     */
    public void dismissIfShowing() {
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
        }
    }
}
