/*
 * Composable singleton whose invoke has an empty body and emits nothing.
 */
package obfuscated

import androidx.compose.runtime.Composable

object ContentPlaceholder {
    @Composable operator fun invoke() {}
}
