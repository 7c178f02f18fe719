package com.task.money.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.luckycoco.earncash.gift.R
import com.task.money.MoneyApp
import com.task.money.domain.request.ApiRequest
import com.task.money.utils.AppConfig
import lib.basic.ext.live.Status
import lib.basic.ext.toStatus

/**
 * Google login (activity_login): the login button signs in through Google Sign-In, logs the
 * account in on the server and finishes with RESULT_OK; a cancelled sign-in or a failed login
 * finishes with RESULT_CANCELED. The caller (the home page) waits for request 30000.
 */
class LoginActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        findViewById<View>(R.id.login_button)?.setOnClickListener { signIn() }
    }

    private fun signIn() {
        GoogleSignIn.signIn(this) { account ->
            val email = account?.email ?: return@signIn finish()
            ApiRequest().login(email).toStatus()
                .onSuccess { user ->
                    if (user.token.isNotEmpty()) AppConfig.token = user.token
                    (application as MoneyApp).appViewModel.userData.value = user
                    setResult(RESULT_OK)
                }
                .onState { if (it != Status.LOADING) finish() }
                .launch(this)
        }
    }
}
