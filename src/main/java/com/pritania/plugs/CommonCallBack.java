/*
 * onCallBack delivers a typed result, while onError carries no detail.
 */
package com.pritania.plugs;

public interface CommonCallBack<T> {
    void onCallBack(T bean);

    void onError();
}
