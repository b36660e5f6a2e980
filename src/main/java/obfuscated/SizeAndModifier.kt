package obfuscated

import androidx.compose.ui.Modifier

/**
 * Data class: equality and hashCode compare both size and modifier.
 */
internal data class SizeAndModifier(
    val size: NonInstantiableBase,
    val modifier: Modifier
)
