package obfuscated

import androidx.compose.runtime.Composable

/**
 * Exposes one shared composable that draws PlaceholderContent.
 */
object ComposeContentHolderB {
    val emptyContentBlock: @Composable (() -> Unit) = EmptyContentSlot
}
