/*
 * Builds a dialog that takes ThemeResIds.themeId as its theme and LayoutResIds.layoutId as its
 * content, and that the user cannot dismiss by pressing back or touching outside.
 */
package com.valretor.toponsdk;

import android.app.Dialog;
import android.content.Context;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context, ThemeResIds.themeId);
        setContentView(LayoutResIds.layoutId);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
