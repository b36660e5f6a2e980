/*
 * Shows popup content positioned by an AlignmentOffsetProvider built from the alignment and the
 * offset; by default the popup uses TopStart with a zero offset.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment

@Composable
internal fun PopupWithAlignment(
    alignment: Alignment = Alignment.TopStart,
    offset: Long = 0L,
    onDismissRequest: (() -> Unit)? = null,
    properties: FlagSet = FlagSet(),
    content: @Composable () -> Unit
) {
    // Rebuilt only when the alignment or the offset changes; new values for onDismissRequest,
    // properties or content reuse the existing provider.
    val popupState = remember(alignment, offset) {
        AlignmentOffsetProvider(alignment, offset)
    }
    PopupLayouts.popup(popupState, onDismissRequest, properties, content)
}
