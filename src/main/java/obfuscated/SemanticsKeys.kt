/*
 * Defines two semantics keys: one exposed as a delegated linkClickedHandler property on
 * SemanticsPropertyReceiver, the other as a plain field.
 */
package obfuscated

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Semantics property keys used by the UI.
object SemanticsKeys {
    var SemanticsPropertyReceiver.linkClickedHandler by SemanticsKey<Function2<Any?, Any?, Unit>>("LinkClickedHandler")

    @JvmField
    val ProgressBarBackgroundColorKey = SemanticsKey<Any>(
        "ProgressBarBackgroundColor",
    )
}
