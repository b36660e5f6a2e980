package obfuscated

import androidx.compose.runtime.Composable

/**
 * Singleton composable that takes a ModifierFactory4, ignores it and emits nothing.
 */
internal object ContentSlotD : @Composable (ModifierFactory4) -> Unit {
    @Composable
    override fun invoke(modifierFactory: ModifierFactory4) {
    }
}
