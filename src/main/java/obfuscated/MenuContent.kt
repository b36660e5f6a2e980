/*
 * Holds the arguments of an expandable menu button call so Compose can rerun it, passing them on
 * with the saved changed flags updated after setting bit 1.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class MenuContent(
    val onClick: () -> Unit,
    val expanded: Boolean,
    val modifier: Modifier,
    val content: (Composer, Int) -> Unit,
    val changed: Int,
    val default: Int,
) : (Composer, Int) -> Unit {

  override fun invoke(composer: Composer, flags: Int) {
    MenuComponents.ExpandableMenuButton(
        onClick,
        expanded,
        modifier,
        content,
        composer,
        ComposeBits.updateChangedFlags(changed or 1),
        default)
  }
}
