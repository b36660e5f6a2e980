/*
 * Hosts a composable content lambda in a Box that applies the outer modifier before the given one,
 * then invokes the content with the supplied scope as its receiver.
 */
package obfuscated

import androidx.compose.animation.t0
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun AnimatedContentHost(
    scope: t0,
    modifier: Modifier,
    outerModifier: Modifier,
    content: @Composable t0.() -> Unit,
) {
    Box(
        modifier = outerModifier.then(modifier),
        propagateMinConstraints = false,
    ) {
        scope.content()
    }
}
