package de.talvovio.meincongstar.features.confirmationcode.validate

import androidx.compose.runtime.b
import androidx.compose.runtime.internal.ComposableLambdaImpl

object ComposableSingletonsValidateConfirmationCodeScreenKt {
    /**
     * One shared lambda instance is reused on every composition, so the screen content is not
     * reallocated on recomposition.
     */
    val screenContent: ComposableLambdaImpl = ComposableLambdaImpl(432467649, { composer: b, changed: Int ->
        // skip the content when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.s()) {
            composer.w()
        } else {
            ValidateConfirmationCodeView(composer, 0)
        }
    }, false)
}
