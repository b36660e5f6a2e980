package de.talvovio.meincongstar.features.accesslock

import android.os.Bundle
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.core.ui.AbstractScreen
import de.talvovio.meincongstar.features.accesslock.input.AccessLockInputView
import de.talvovio.meincongstar.features.accesslock.validate.AccessLockValidateView

/** Route access_lock_input: the bottom sheet that turns the lock on with a PIN. */
class InputScreen(arguments: Bundle) : AbstractScreen(arguments, isTopLevel = false) {
    @Composable
    override fun Content() {
        AccessLockInputView()
    }
}

/** Route access_lock_validate: the lock screen asking for the PIN on return to the app. */
class ValidateScreen(arguments: Bundle) : AbstractScreen(arguments, isTopLevel = false) {
    // It stands over any screen, the contract picker too: pushing the picker over it would hide the lock.
    override fun isContractRequired() = false

    @Composable
    override fun Content() {
        AccessLockValidateView()
    }
}
