/*
 * Wraps one private preferences file, share_data, and picks the typed SharedPreferences call from
 * the runtime type of the value or default.
 */
package com.lanrotro.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The library's preference store. The application hands it its context once ([init]); values keep
 * their type, and [get] answers with the default's type when a key is unset.
 */
object SPUtils {
    private const val FILE_NAME = "share_data"
    /**
     * Any call before init throws UninitializedPropertyAccessException; BaseApplication
     * initialises it first thing in onCreate.
     */
    private lateinit var sp: SharedPreferences

    @JvmStatic
    fun init(context: Context) {
        sp = context.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun put(key: String, value: Any) {
        val editor = sp.edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply writes to disk later, yet an immediate get already sees the value.
        editor.apply()
    }

    @JvmStatic
    fun get(key: String, defaultObject: Any): Any = when (defaultObject) {
        is String -> sp.getString(key, defaultObject) ?: defaultObject
        is Int -> sp.getInt(key, defaultObject)
        is Boolean -> sp.getBoolean(key, defaultObject)
        is Float -> sp.getFloat(key, defaultObject)
        is Long -> sp.getLong(key, defaultObject)
        else -> sp.getString(key, defaultObject.toString()) ?: defaultObject
    }
}
