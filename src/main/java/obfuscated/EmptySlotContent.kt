/*
 * Composable singleton whose operator invoke has an empty body and draws nothing.
 */
package obfuscated

import androidx.compose.runtime.Composable

object EmptySlotContent {
    @Composable
    operator fun invoke() {}
}
