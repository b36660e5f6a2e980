/*
 * Builds a composable that calls j.a with a Modifier sized to width and height through o0.o.
 */
package obfuscated

import androidx.compose.foundation.layout.j
import androidx.compose.foundation.layout.o0
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private fun SizedBoxContent(
    width: Float,
    height: Float
): @Composable () -> Unit = { j.a(o0.o(Modifier, width, height)) }
