package obfuscated

import android.os.Bundle

/** A validated confirmation code, with the custom arguments the caller passed to the code screens. */
data class ConfirmationCodeResult(
    val customArguments: Bundle?,
    val code: String,
)
