/*
 * Persists the activity value as an int, reading 0 until one is saved.
 */
package com.lanrotro.cache.active

import com.lanrotro.utils.SPUtils

object SpActive {
    private const val ACTIVE = "ACTIVE"

    @JvmStatic
    fun saveActive(active: Int) {
        SPUtils.put(ACTIVE, active)
    }

    @JvmStatic
    fun getActive() = SPUtils.get(ACTIVE, 0) as Int
}
