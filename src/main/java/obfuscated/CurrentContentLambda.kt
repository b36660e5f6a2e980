/*
 * Renders the composable currently held in a State inside a container that carries fixed
 * semantics; reading the value during composition makes this function recompose when the content
 * changes.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

@Composable
internal fun CurrentContentLambda(
    currentContentDelegate: State<@Composable () -> Unit>
) {
    val properties = remember { CurrentContentSemantics.properties }
    // With mergeDescendants = false, the semantics of the children stay as separate nodes and are
    // not merged into this one.
    val mod = Modifier.semantics(mergeDescendants = false, properties = properties)
    ContentContainers.container(mod, currentContentDelegate.value)
}
