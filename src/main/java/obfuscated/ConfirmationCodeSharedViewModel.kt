package obfuscated

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Hands a validated confirmation code back to the screen that opened the code screens: both look
 * it up under the key passed in the arguments ("confirmation code shared view model key"); the
 * caller collects [completed].
 */
class ConfirmationCodeSharedViewModel @Inject constructor() : ViewModel() {
    val completed = MutableStateFlow<ConfirmationCodeResult?>(null)
}
