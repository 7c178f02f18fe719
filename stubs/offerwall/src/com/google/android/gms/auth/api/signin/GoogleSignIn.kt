// Stand-in for Google Sign-In (play-services-auth, not available here): the real one shows
// Google's account chooser; this one answers at once with the account set on it (null = the user
// cancelled).
package com.google.android.gms.auth.api.signin

import android.app.Activity

class GoogleSignInAccount(val email: String?, val idToken: String?, val displayName: String?)

object GoogleSignIn {
    var account: GoogleSignInAccount? = GoogleSignInAccount("budi@example.com", "token-budi", "Budi")

    fun signIn(activity: Activity, onResult: (GoogleSignInAccount?) -> Unit) {
        onResult(account)
    }
}
