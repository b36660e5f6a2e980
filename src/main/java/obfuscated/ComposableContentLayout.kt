/*
 * Emits an empty Compose Column, so nothing is laid out inside it.
 */
package obfuscated

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

@Composable
fun ComposableContentLayout() {
    Column {
    }
}
