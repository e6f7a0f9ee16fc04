/*
 * Shows a SafeDialogFragment in the launcher activity under Robolectric, dismisses it with
 * dismissIfShowing, and checks that it is removed. It then calls dismissIfShowing on a fragment
 * that was never shown, to check that no exception escapes.
 */
package com.tapsdk.tapad.internal.r.b;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import fun.raldatec.kmap.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogTest {
    @Test
    public void dismissIfShowingDismissesAndNeverThrows() throws Exception {
        Activity activity = MainActivityTest.launch().get();
        SafeDialogFragment dialog = new SafeDialogFragment();
        dialog.show(activity.getFragmentManager(), "dialog");
        // Runs the show transaction now, so the dialog exists and is showing before the assertion.
        activity.getFragmentManager().executePendingTransactions();
        assertTrue(dialog.getDialog().isShowing());

        dialog.dismissIfShowing();
        // Dismissal is also a fragment transaction, so it must run before isAdded can turn false.
        activity.getFragmentManager().executePendingTransactions();
        assertFalse(dialog.isAdded());

        // Never shown, so it has no fragment manager to dismiss through.
        new SafeDialogFragment().dismissIfShowing();
    }
}
