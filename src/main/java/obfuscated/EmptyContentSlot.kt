package obfuscated

import androidx.compose.runtime.Composable

/**
 * Singleton composable; each call emits PlaceholderContent.Content().
 */
internal object EmptyContentSlot : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PlaceholderContent.Content()
    }
}
