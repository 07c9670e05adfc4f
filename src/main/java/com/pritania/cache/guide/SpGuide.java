/*
 * Three independent boolean preferences, one per guide. Each reads false until its setter stores
 * true, and distinct keys keep one guide's state from affecting another.
 */
package com.pritania.cache.guide;

import com.lanrotro.utils.SPUtils;

/**
 * Which of the main screen's guides the user has finished.
 */
public class SpGuide {
    private static final String GUIDE = "GUIDE";
    private static final String GUIDE_EXCHANGE = "GUIDE_EXCHANGE";
    private static final String GUIDE_EXCHANGE_BIDDING = "GUIDE_EXCHANGE_BIDDING";

    public static boolean isGuide() {
        return (boolean) SPUtils.get(GUIDE, false);
    }

    /**
     * Passing false makes the guide count as unfinished again; the other two setters behave the
     * same way.
     */
    public static void setGuide(boolean guide) {
        SPUtils.put(GUIDE, guide);
    }

    public static boolean isGuideExchange() {
        return (boolean) SPUtils.get(GUIDE_EXCHANGE, false);
    }

    public static void setGuideExchange(boolean guide) {
        SPUtils.put(GUIDE_EXCHANGE, guide);
    }

    public static boolean isGuideExchangeBidding() {
        return (boolean) SPUtils.get(GUIDE_EXCHANGE_BIDDING, false);
    }

    public static void setGuideExchangeBidding(boolean guide) {
        SPUtils.put(GUIDE_EXCHANGE_BIDDING, guide);
    }
}
