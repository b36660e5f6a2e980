/*
 * Lambda that calls vd7.a again with every captured argument: input field, expansion state and
 * callback, modifier, shape, colors, both elevations and content. Its own flags are ignored, and
 * changed goes through SE6.a with bit 0 set.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class ad7(
    private val inputField: (Composer, Int) -> Unit,
    private val expanded: Boolean,
    private val onExpandedChange: (Boolean) -> Unit,
    private val modifier: Modifier,
    private val shape: Gv7,
    private val colors: Lc7,
    private val tonalElevation: Float,
    private val shadowElevation: Float,
    private val content: (D41, Composer, Int) -> Unit,
    private val changed: Int,
    private val default: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, flags: Int) {
        // Order must match vd7.a's parameters, since swapping the two Float elevations would still
        // compile.
        vd7.a(inputField, expanded, onExpandedChange, modifier, shape, colors, tonalElevation, shadowElevation, content, composer, SE6.a(changed or 1), default)
    }
}
