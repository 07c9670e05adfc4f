// A stand-in for the ecpm event reporter (no reporting service here): it only keeps the latest token.
package com.lanrotro.advertisement.ecpm_event

object EcpmEventHelper {
    private var token: String? = null

    @JvmStatic
    fun updateToken(token: String?) {
        this.token = token
    }
}
