/*
 * Stores the style string from the backend's common config in SPUtils under one key. Each
 * use...Style method compares the stored value with one of three known names.
 */
package com.pritania.util;

import com.lanrotro.utils.SPUtils;
import com.pritania.entity.CommonConfigBean;

/**
 * The main screen's style, from the last common config the backend gave ("" uses none of them).
 */
public class ConfigStyleHelper {
    private static final String STYLE = "COMMON_CONFIG_STYLE";
    private static final String VERTICAL = "vertical";
    private static final String VERTICAL_TURKEY = "vertical_turkey";
    private static final String SELECT_SKIN = "select_skin";

    public static void saveCommonConfig(CommonConfigBean bean) {
        // A null style is stored as "", which equals none of the three names, so every check then
        // returns false.
        SPUtils.put(STYLE, bean.getStyle() == null ? "" : bean.getStyle());
    }

    public static boolean useVerticalStyle() {
        return VERTICAL.equals(getStyle());
    }

    public static boolean useVerticalAndTurkeyStyle() {
        return VERTICAL_TURKEY.equals(getStyle());
    }

    public static boolean useSelectSkinStyle() {
        return SELECT_SKIN.equals(getStyle());
    }

    private static String getStyle() {
        // Before the first save the default is returned, so all three checks are false until a
        // config has been stored. The constants are on the left of equals, so the checks also hold
        // on a null result.
        return (String) SPUtils.get(STYLE, "");
    }
}
