/*
 * Holds a mutable static setting shared across the process.
 */
package com.pritania.config;

public class Config {
    /**
     * Seconds of visible main screen between interstitials; 0 shows none. Set from config/showNewAd.
     */
    public static int INSERT_TIME = 0;
}
