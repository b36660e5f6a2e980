/*
 * Holds the composable lambda this package's screen hands to composeContent, which just shows
 * ValidateConfirmationCodeView.
 */
package de.talvovio.meincongstar.features.confirmationcode.validate

import androidx.compose.runtime.Composable

object ComposableSingletonsValidateConfirmationCodeScreenKt {
    val screenContent: @Composable () -> Unit = {
        ValidateConfirmationCodeView()
    }
}
