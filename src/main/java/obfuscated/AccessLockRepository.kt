package obfuscated

import de.talvovio.meincongstar.core.models.oauth.AuthAction
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.util.ForegroundActivityProvider
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The access lock: the PIN (kept hashed, null while the lock is off) and the flag that lets the
 * next return to the app pass without it. Each time the main screen comes back from the
 * background while a user is logged in and a PIN is set, the lock screen is asked for
 * (AuthAction.AccessLockRequired), unless the app itself had left (setLocked(true)).
 */
@Singleton
class AccessLockRepository @Inject constructor(
    private val preferences: AccessLockPreferences,
    private val authRepository: AuthRepository,
    foregroundActivityProvider: ForegroundActivityProvider,
) : AccessLockProvider {

    init {
        AppScope.launch(Dispatchers.Main) {
            var shownBefore = false
            foregroundActivityProvider.currentActivityFlow.collect { activity ->
                if (activity == null) return@collect
                if (shownBefore) onReturnToApp()
                shownBefore = true
            }
        }
    }

    fun getSavedPin(): StateFlow<String?> = preferences.accessLockPin

    fun isAccessLockEnabled(): Boolean = preferences.accessLockPin.value != null

    /** Turns the lock on with the PIN's hash. */
    fun savePin(hashedPin: String) {
        preferences.accessLockPin.value = hashedPin
        preferences.skipAccessLock.value = false
    }

    /** Turns the lock off. */
    fun resetAccessLock() {
        preferences.accessLockPin.value = null
        preferences.skipAccessLock.value = false
    }

    override fun setLocked(locked: Boolean) {
        preferences.skipAccessLock.value = locked
    }

    fun onReturnToApp() {
        if (!isAccessLockEnabled() || !authRepository.isLoggedIn()) return
        // Either flag marks a return from a screen the app opened itself (AuthRepository.setAccessLocked
        // for the browser and the camera, setLocked here); it counts once.
        if (preferences.skipAccessLock.value || authRepository.accessLocked.value) {
            preferences.skipAccessLock.value = false
            authRepository.accessLocked.value = false
        } else {
            authRepository.authActionFlow.value = AuthAction.AccessLockRequired
        }
    }
}
