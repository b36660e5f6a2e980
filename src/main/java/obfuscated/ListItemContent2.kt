/*
 * Builds a composable rendering Oi8.a.b with a modifier from the list's first element, so an empty
 * list throws.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private fun ListItemContent2(): @Composable (List<Di8>) -> Unit = {
    Oi8.a.b(
        modifier = androidx.compose.ui.f.a(
            Modifier, FS3.a, Mi8(it[0])
        )
    )
}
