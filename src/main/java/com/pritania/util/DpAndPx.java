/*
 * Converts pixels to dp with the system display density: 300 px at density 2.0 gives 150 dp.
 */
package com.pritania.util;

import android.content.res.Resources;

public class DpAndPx {

    /**
     * Pixels to dp at the screen's density.
     */
    public static float px2dip(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }
}
