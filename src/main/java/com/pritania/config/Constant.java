/*
 * Mutable static flags and counts shared across the process; nothing here persists them, so each
 * launch starts from these values.
 */
package com.pritania.config;

public class Constant {
    /**
     * The mine tab's red point: the backend has tower records for the user.
     */
    public static boolean hasRed = false;
    public static boolean OPEN_NORMAL_LOGOUT = true;
    /**
     * Reward videos watched before the location prompt may show.
     */
    public static int SHOW_LOCATION_PERMISSION_NEED_AD_TIMES = 3;
    /**
     * The skin build, which runs the bidding service.
     */
    public static boolean IS_SKIN = false;
    public static boolean OPEN_SHARE = true;
}
