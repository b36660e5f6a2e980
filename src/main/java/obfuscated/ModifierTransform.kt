package obfuscated

import androidx.compose.ui.Modifier

/**
 * Declares a contract that builds a Modifier starting from the Modifier companion.
 */
interface ModifierTransform {
    fun modify(modifier: Modifier.Companion): Modifier
    companion object
}
