/*
 * onCall carries no data. onError gets a message string.
 */
package com.pritania.plugs;

public interface NormalCallBack {
    void onCall();

    void onError(String msg);
}
