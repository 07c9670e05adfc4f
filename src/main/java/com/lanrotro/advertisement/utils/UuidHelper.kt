/*
 * Collects two device identifiers, each returned as a non-null string where "" means unavailable.
 */
package com.lanrotro.advertisement.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat

object UuidHelper {
    /**
     * The device IMEI when READ_PHONE_STATE is granted; "" otherwise, or when the system refuses.
     */
    @SuppressLint("HardwareIds", "MissingPermission")
    @JvmStatic
    fun getImei(context: Context): String {
        // Checking first keeps deviceId from running without the permission, which would raise a
        // SecurityException.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            return ""
        }
        // On recent Android versions ordinary apps get a SecurityException even with the
        // permission; the catch turns that, and any other failure, into "".
        return try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            @Suppress("DEPRECATION")
            tm.deviceId ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAndroidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
