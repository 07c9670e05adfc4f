/*
 * Exposes the MutableLiveData itself so login code can set it; observers hear nothing before the
 * first result.
 */
package com.pritania.core.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The outcome of the last sign-in: true once performLogin stored the user, false on an error.
 */
class LoginViewModel : ViewModel() {
    private val loginResult = MutableLiveData<Boolean>()

    fun isLogin(): MutableLiveData<Boolean> = loginResult
}
