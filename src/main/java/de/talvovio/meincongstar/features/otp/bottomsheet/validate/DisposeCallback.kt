/*
 * Hides the software keyboard, if a controller exists, when Compose disposes the effect that
 * returned this object.
 */
package de.talvovio.meincongstar.features.otp.bottomsheet.validate

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.platform.SoftwareKeyboardController

class DisposeCallback(val keyboardController: SoftwareKeyboardController?) : DisposableEffectResult {
    override fun dispose() {
        val controller = keyboardController
        if (controller != null) {
            controller.hide()
        }
    }
}
