/*
 * Composes the container slot inside a Box tagged with the layout id "Container", so a parent
 * layout can find it by that id. labelGap reads the label size and the padding.
 */
package obfuscated

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId

@SourceInfo
private class ContainerLambda(
    private val labelSize: MutableValueState<SizeValue>,
    private val contentPadding: PaddingSpec,
    private val container: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // propagateMinConstraints passes the Box's minimum size on to container, so the container
        // fills at least the space measured for the Box.
        Box(
            modifier =
                Modifier
                    .layoutId("Container")
                    .labelGap(labelSize::value, contentPadding),
            contentAlignment = BoxAlignment.topStart,
            propagateMinConstraints = true,
        ) {
            container()
        }
    }
}
