/*
 * Composable lambda of one argument whose body passes that argument to currentComposer.A.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

internal val ComposableParamInvoker: @Composable (Any?) -> Unit = { value ->
    currentComposer.A(value)
}
