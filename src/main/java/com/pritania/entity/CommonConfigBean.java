/*
 * Read-only: style is set nowhere in this class and only read through getStyle.
 */
package com.pritania.entity;

/**
 * config/getCommonConfig: the main screen's style, e.g. "vertical" (see ConfigStyleHelper).
 */
public class CommonConfigBean {
    private String style;

    public String getStyle() {
        return style;
    }
}
