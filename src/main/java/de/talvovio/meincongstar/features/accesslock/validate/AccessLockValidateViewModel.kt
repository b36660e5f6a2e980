package de.talvovio.meincongstar.features.accesslock.validate

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.util.StringHasher
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import obfuscated.AccessLockRepository
import obfuscated.AccessLockValidateUiState
import obfuscated.navigateHome

sealed class AccessLockValidateEvent {
    data class PinChanged(val pin: String) : AccessLockValidateEvent()
    data object Unlock : AccessLockValidateEvent()
    data object ForgotPin : AccessLockValidateEvent()
    data object Logout : AccessLockValidateEvent()
}

/**
 * The lock screen shown on return to the app: the typed PIN is hashed and compared with the saved
 * one. A match leaves the lock screen (back to where the user was, or the dashboard when nothing
 * is below it); a PIN of another length gets the format error, a wrong four-digit PIN the
 * wrong-PIN error. A forgotten PIN offers the logout, which also turns the lock off.
 */
class AccessLockValidateViewModel @Inject constructor(
    private val accessLockRepository: AccessLockRepository,
    private val navController: NavController,
    private val resources: Resources,
    internal val authRepository: AuthRepository,
    val tracker: Tracking,
    private val stringHasher: StringHasher,
) : ViewModel() {

    sealed class Event {
        data object ShowBottomSheet : Event()
    }

    sealed class Action {
        data object PinForgotten : Action()
    }

    val uiState = MutableStateFlow(AccessLockValidateUiState())

    /** No replay: an event sent while the view is gone is not shown later. */
    val events = MutableSharedFlow<Event>()

    val actions = MutableSharedFlow<Action>()

    init {
        // A forgotten PIN opens the sheet that offers the logout.
        viewModelScope.launch { actions.collect { events.emit(Event.ShowBottomSheet) } }
    }

    fun handleEvent(event: AccessLockValidateEvent) {
        when (event) {
            // Typing clears the previous error.
            is AccessLockValidateEvent.PinChanged -> uiState.value = AccessLockValidateUiState(pin = event.pin)
            AccessLockValidateEvent.Unlock -> unlock()
            AccessLockValidateEvent.ForgotPin -> viewModelScope.launch { pinForgottenClick() }
            AccessLockValidateEvent.Logout -> {
                // The lock is reset before the logout runs, so it is off even if the logout never
                // finishes.
                accessLockRepository.resetAccessLock()
                viewModelScope.launch { logoutClick() }
            }
        }
    }

    private fun unlock() {
        val pin = uiState.value.pin
        if (StringHasher.hashFullLength(stringHasher, pin) == accessLockRepository.getSavedPin().value) {
            if (navController.currentBackStack.size <= 1) navController.navigateHome() else navController.navigateUp()
        } else {
            val error = if (pin.length != 4) R.string.access_locked_pin_error_text else R.string.access_locked_wrong_pin_error_text
            uiState.value = uiState.value.copy(errorMessage = resources.getString(error))
        }
    }
}
