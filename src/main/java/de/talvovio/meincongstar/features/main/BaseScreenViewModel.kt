/*
 * Handles the main screen's resume work and exposes the login state, logout and a push reset. On
 * each resume it updates the push permission and may send the marketing permission. When
 * wasStarted is true and the user is authenticated, it also fetches the customer in the
 * background.
 */
package de.talvovio.meincongstar.features.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.features.oauth.AuthModel
import de.talvovio.meincongstar.shared.util.launchCatching
import de.talvovio.meincongstar.shared.util.subscribeCompletableInBackgroundDefault
import javax.inject.Inject
import rx.Completable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class BaseScreenViewModel @Inject constructor(
    private val authModel: AuthModel,
    private val customerModel: CachedCustomerModel,
    private val userPushModel: UserPushModel,
) : ViewModel() {

    fun refreshPush() {
        userPushModel.reset()
    }

    fun isLoggedIn() = authModel.isAuthenticated()

    /**
     * Logout runs on the IO scheduler and completes on the main thread, but only once the caller
     * subscribes.
     */
    fun logout(): Completable = authModel.logoutUser()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun onResume(wasStarted: Boolean) {
        userPushModel.updatePushPermission()
        sendMarketingPermission()

        if (wasStarted && isLoggedIn()) customerModel.fetchCustomerCompletable() subscribeCompletableInBackgroundDefault {
            // errors are ignored here
        }
    }

    fun sendMarketingPermission() {
        // Sends only while push is disabled and a marketing permission state is set;
        // viewModelScope cancels the send when the ViewModel is cleared.
        if (!userPushModel.isPushEnabled() && userPushModel.getMarketingPermissionState().value != null) {
            viewModelScope launchCatching {
                userPushModel.sendMarketingPermission()
            }
        }
    }

}
