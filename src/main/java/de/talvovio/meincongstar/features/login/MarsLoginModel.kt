/*
 * Runs the password login against the auth service on the IO scheduler, and keeps a single pending
 * intent for later pickup.
 */
package de.talvovio.meincongstar.features.login

import android.content.Intent
import de.talvovio.meincongstar.features.oauth.AuthService
import de.talvovio.meincongstar.core.network.mars.oauth.OauthError
import javax.inject.Inject
import rx.Observable
import rx.schedulers.Schedulers

class MarsLoginModel @Inject constructor(private val authService: AuthService,
                                         private val loginResponseFunc: LoginResponseFunc) {

    private var pendingIntent: Intent? = null

    fun login(username: String?, password: String?): Observable<Boolean> {
        // onErrorResumeNext comes before flatMap, so only service failures become timeout errors;
        // errors from LoginResponseFunc pass through unchanged.
        return authService.login(grantType = "password", userName = username, password = password, scope = "app permanent")
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(Observable.error(OauthError("timeout")))
                .flatMap(loginResponseFunc)
    }

    fun setPendingIntent(intent: Intent?) {
        pendingIntent = intent
    }

    fun getPendingIntent(): Intent? {
        // Reading the intent clears it, so a second call returns null until setPendingIntent is
        // called again.
        return pendingIntent.also {
            pendingIntent = null
        }
    }
}
