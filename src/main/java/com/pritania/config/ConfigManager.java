/*
 * Singleton that holds no value itself: each getAD_ID call asks AdConfigManager's instance afresh,
 * so the answer follows its current state.
 */
package com.pritania.config;

import com.lanrotro.advertisement.config.AdConfigManager;

/**
 * The app's id on the backend: the GroMore app id of the channel config this build uses.
 */
public class ConfigManager {
    private static final ConfigManager instance = new ConfigManager();

    public static ConfigManager getInstance() {
        return instance;
    }

    public String getAD_ID() {
        return AdConfigManager.getInstance().getGroMoreAppId();
    }
}
