/*
 * Forwards every message unchanged, null included, to the app-side toast helper.
 */
package com.lanrotro.toast

/**
 * The library's name for the app's toast: hands on to com.pritania.util.ToastUtil.
 */
object ToastUtil {
    @JvmStatic
    fun show(msg: String?) {
        com.pritania.util.ToastUtil.show(msg)
    }
}
