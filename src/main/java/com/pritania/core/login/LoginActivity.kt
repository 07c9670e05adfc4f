/*
 * Two platform buttons feed the auth manager, whose result goes to performLogin; a LiveData
 * observer then closes the screen on success.
 */
package com.pritania.core.login

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.pritania.BaseActivity
import com.pritania.R
import com.pritania.plugs.login.LoginPlatform
import com.pritania.plugs.login.UmThreePlatformAuthManager

/**
 * Login screen: signs in with the platform the user taps, then logs in to the backend through
 * performLogin. On success the caller's callback runs and the screen closes.
 */
class LoginActivity : BaseActivity() {

    companion object {
        /**
         * Static, so only one caller waits at a time: a second start replaces the first, and the
         * callback stays held until a success clears it.
         */
        private var callBack: Runnable? = null

        @JvmStatic
        fun start(activity: FragmentActivity, callBack: Runnable) {
            Companion.callBack = callBack
            activity.startActivity(Intent(activity, LoginActivity::class.java))
        }
    }

    private lateinit var authManager: UmThreePlatformAuthManager

    override fun getLayout() = R.layout.activity_login

    override fun initLayout() {
        authManager = UmThreePlatformAuthManager(this)
        val model = ViewModelProvider(this).get(LoginViewModel::class.java)
        // Tied to this activity's lifecycle; a false result leaves the screen open for another
        // try.
        model.isLogin().observe(this) { isLogin ->
            if (isLogin) {
                callBack?.run()
                // Cleared before finish so a later login cannot run it again.
                callBack = null
                finish()
            }
        }
        // !! fails at once if the layout lacks either button.
        findViewById<View>(R.id.tv_login_wechat)!!.setOnClickListener { login(LoginPlatform.Wechat, model) }
        findViewById<View>(R.id.tv_login_qq)!!.setOnClickListener { login(LoginPlatform.QQ, model) }
    }

    private fun login(platform: LoginPlatform, model: LoginViewModel) {
        authManager.login(platform) { entity -> performLogin(entity, this, model) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed on, so sign-ins that return through an activity result can
        // complete.
        authManager.onActivityResult(requestCode, resultCode, data)
    }
}
