/*
 * When invoked, awaits the overlay state's result at MutatePriority.Default.
 */
package obfuscated

import androidx.compose.foundation.MutatePriority

internal class TooltipAnchorEffect (private val state: DismissibleOverlay) {
    suspend operator fun invoke() {
        state.awaitResult(MutatePriority.Default)
    }
}
