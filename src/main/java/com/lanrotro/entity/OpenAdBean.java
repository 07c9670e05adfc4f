/*
 * Gson fills the fields from matching JSON names, and they are exposed read-only. Values therefore
 * come from parsing or stay at their defaults: false, 0 and an empty rule list.
 */
package com.lanrotro.entity;

/**
 * Payload of config/showNewAd: the ad switch, and the toufang (ad-buy) activation config that
 * SpTouFang stores and TtInfoHelper checks.
 */
public class OpenAdBean {
    /** 广告开关 */
    private boolean open;
    /** 插屏间隔, 秒 */
    private int insertionTime;
    /** 投放配置同步方式: 1 永久同步; 3 注册前两天同步; 其他 只保存第一次 */
    private int sync;

    /** 检测优先级: "1" cpm; "2" LTV 与激励视频数量; "3" 总 LTV */
    private String[] activeType = new String[0];
    /** 规则 1: 激励视频 cpm 次数 */
    private int cpmCount;
    /** 规则 2: LTV */
    private float ltv;
    /** 规则 2: 激励视频次数 */
    private int ltv_count;
    /** 规则 3: 总 LTV */
    private float allLtv;
    /** 激活比例 (1..100) */
    private double randomCount;

    public boolean isOpen() {
        return open;
    }

    public int getInsertionTime() {
        return insertionTime;
    }

    public int getSync() {
        return sync;
    }

    /**
     * Empty when the JSON lacks activeType, since the field initializer runs; an explicit null in
     * the JSON arrives as null.
     */
    public String[] getActiveType() {
        return activeType;
    }

    public int getCpmCount() {
        return cpmCount;
    }

    public float getLtv() {
        return ltv;
    }

    /**
     * The underscore name matches the JSON key, which Gson maps by field name.
     */
    public int getLtv_count() {
        return ltv_count;
    }

    public float getAllLtv() {
        return allLtv;
    }

    public double getRandomCount() {
        return randomCount;
    }
}
