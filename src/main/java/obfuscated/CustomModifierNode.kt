/*
 * Declares a Compose modifier node subclass that adds no state or behavior.
 */
package obfuscated

import androidx.compose.ui.Modifier

class CustomModifierNode : Modifier.Node()
