/*
 * Read-only holder of the preload settings. reward and flow stay null when they are absent.
 * parallelNum and interval default to 0.
 */
package com.pritania.entity;

import java.util.List;

/**
 * config/get_preload_config: the ad positions to preload (reward videos, info flow), how many at
 * once, and the seconds between requests.
 */
public class PreloadConfigBean {
    private List<String> reward;
    private List<String> flow;
    private int parallelNum;
    private int interval;

    public List<String> getReward() {
        return reward;
    }

    public List<String> getFlow() {
        return flow;
    }

    public int getParallelNum() {
        return parallelNum;
    }

    public int getInterval() {
        return interval;
    }
}
