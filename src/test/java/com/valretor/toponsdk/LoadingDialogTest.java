/*
 * Checks under Robolectric that the loading dialog puts a ProgressBar first in its window content,
 * stays showing when back is pressed, and closes only when dismissed.
 */
package com.valretor.toponsdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {
    @Test
    public void showsTheLoadingViewUntilDismissedAndIgnoresBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.show();
        ViewGroup content = dialog.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof ProgressBar);

        // Pressing back must not close it, so the next assertion fails if the press dismisses or
        // cancels the dialog.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        dialog.dismiss();
        assertFalse(dialog.isShowing());
    }
}
