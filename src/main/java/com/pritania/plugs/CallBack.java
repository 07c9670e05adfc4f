/*
 * One method with an untyped parameter, so implementers must cast it themselves.
 */
package com.pritania.plugs;

public interface CallBack {
    void call(Object param);
}
