/*
 * Provides a Compose Modifier.Node, along with attach and detach hooks that do nothing unless they
 * are overridden.
 */
package obfuscated

import androidx.compose.ui.Modifier

interface NodeProvider {
    interface Marker

    fun createNode(): Modifier.Node
    fun onAttach() {}
    fun onDetach() {}
}
