/*
 * Composable that reads StateHolder5.state, then throws NullPointerException every time it runs.
 */
package obfuscated

import androidx.compose.runtime.Composable

@Composable
fun ComposeSlotLambda() {
    val s = StateHolder5.state

    throw NullPointerException()
}
