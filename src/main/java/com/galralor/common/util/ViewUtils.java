package com.galralor.common.util;

import android.view.View;

public class ViewUtils {

    /**
     * A hidden view is GONE, so it takes no room in its layout.
     */
    public static void setViewShown(boolean shown, View view) {
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
