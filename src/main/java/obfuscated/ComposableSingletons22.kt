/*
 * Holds a shared composable lambda on Scope that renders nothing.
 */
package obfuscated

import androidx.compose.runtime.Composable

@Suppress("unused")
object ComposableSingletons22 {
    val contentLambda: @Composable Scope.() -> Unit = {}
}
