package de.talvovio.meincongstar.features.accesslock.input

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.util.StringHasher
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import obfuscated.AccessLockInputs
import obfuscated.AccessLockRepository

sealed class AccessLockInputEvent {
    data class PinChanged(val pin: String) : AccessLockInputEvent()
    data object Save : AccessLockInputEvent()
    data object Close : AccessLockInputEvent()
}

/**
 * The bottom sheet that turns the access lock on: a four-digit PIN is kept (hashed, as the lock
 * screen compares it) and the sheet closes; any other length is refused with the format error.
 * Closing the sheet leaves the lock as it was.
 */
class AccessLockInputViewModel @Inject constructor(
    private val accessLockRepository: AccessLockRepository,
    private val navController: NavController,
    private val resources: Resources,
    private val stringHasher: StringHasher,
) : ViewModel() {

    val state = MutableStateFlow(AccessLockInputs())

    fun handleEvent(event: AccessLockInputEvent) {
        when (event) {
            // Typing clears the previous error.
            is AccessLockInputEvent.PinChanged -> state.value = AccessLockInputs(pin = event.pin)
            AccessLockInputEvent.Save -> {
                val pin = state.value.pin
                if (pin.length != 4) {
                    state.value = state.value.copy(pinError = resources.getString(R.string.access_locked_pin_error_text))
                } else {
                    accessLockRepository.savePin(StringHasher.hashFullLength(stringHasher, pin))
                    close()
                }
            }
            AccessLockInputEvent.Close -> close()
        }
    }

    /** Leaves the sheet; nothing happens when it is not the top of the stack. */
    private fun close() {
        if (navController.currentBackStack.lastOrNull()?.route == "access_lock_input") navController.navigateUp()
    }
}
