package obfuscated

import androidx.compose.runtime.Composable

/** Provides the composable content for a given index. */
internal class ComposableRegistry : ComposableProvider, IndexedComposables {
    /**
     * Returns a new lambda on each call that captures the index and shows its content.
     */
    override fun composableAt(index: Int): @Composable () -> Unit = {
        Content(index)
    }
}
