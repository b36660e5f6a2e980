/*
 * Declares a composable that throws NullPointerException on every invocation and emits no content.
 */
package obfuscated

import androidx.compose.runtime.Composable

@Composable
private fun EmptyComposableContent() {
    throw NullPointerException()
}
