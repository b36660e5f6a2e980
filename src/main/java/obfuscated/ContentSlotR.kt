package obfuscated

import androidx.compose.runtime.Composable

/**
 * Singleton no-argument composable whose body emits nothing.
 */
internal object ContentSlotR : @Composable () -> Unit {
    @Composable
    override fun invoke() {
    }
}
