/*
 * Places an icon slot and a content slot in one custom Layout, measured by
 * IconContentMeasurePolicy. That policy wraps an OffsetMeasurePolicy holding the composition's
 * coroutine scope. The two lambdas, icon first, are passed to Sf4.b to form the Layout content,
 * and the modifier comes from Z.a with dW3.Min.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

@GeneratedMarker
internal class IconContentComposable(
    private val icon: @Composable () -> Unit,
    private val content: @Composable () -> Unit) {

    @Composable
    operator fun invoke() {
        val localCoroutineScope = rememberCoroutineScope()
        // remember has no keys here, so both policies are built once for this call site and reused
        // on every recomposition, together with the scope captured first.
        val densityProvider = remember {
            OffsetMeasurePolicy(localCoroutineScope)
        }
        val modifier = androidx.compose.foundation.layout.Z.a(Modifier, dW3.Min)

        val slots = Sf4.b(listOf(icon, content))

        val overriddenMeasurePolicy = remember {
            IconContentMeasurePolicy(densityProvider)
        }

        Layout(
            slots,
            modifier,
            overriddenMeasurePolicy,
        )
    }
}
