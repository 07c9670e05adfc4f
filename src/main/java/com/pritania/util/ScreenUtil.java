/*
 * Reads the screen width in pixels from the system Resources, so no Context is needed.
 */
package com.pritania.util;

import android.content.res.Resources;

public class ScreenUtil {

    /**
     * The screen width in pixels.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
