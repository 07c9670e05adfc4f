/*
 * Digests are always 32 characters: %02x pads each byte, so 0x0a prints as "0a", and a negative
 * byte such as -1 prints as "ff".
 */
package com.lanrotro.advertisement.utils

import java.security.MessageDigest

object MD5 {
    /**
     * Lowercase hex MD5 of the UTF-8 bytes of [str].
     */
    @JvmStatic
    fun getMd5(str: String): String =
        MessageDigest.getInstance("MD5").digest(str.toByteArray())
            .joinToString("") { "%02x".format(it) }
}
