/*
 * Composable content lambda that draws an ExpandableSection from its stored arguments, using the
 * composer it is invoked with.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class SectionComposable(
    private val modifier: Modifier,
    private val horizontalAlignment: Alignment.Horizontal,
    private val title: String,
    private val color: Long,
    private val initialExpandState: Boolean,
    private val content: @Composable () -> Unit,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Only the stored changed value reaches ExpandableSection, with its lowest bit set, so 4
        // becomes 5. default is passed through as captured.
        ExpandableSectionKt.ExpandableSection(
            modifier,
            horizontalAlignment,
            title,
            color,
            initialExpandState,
            content,
            composer,
            changed or 1,
            default
        )
    }
}
