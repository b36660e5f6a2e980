/*
 * Builds a composable lambda that, when a hint exists, draws a cT7.a element with hintTopSpacing,
 * then a button labelled with that hint.
 */
package obfuscated

import androidx.compose.foundation.layout.o0
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

fun _Composable_HintButtonContent(
    hint: String?,
    buttonStyle: ButtonIconConfig,
    viewModel: HintData,
    onAction: (Any?) -> Unit
): @Composable () -> Unit {
    return (@Composable {
        // With a null hint the lambda draws nothing.
        if (hint != null) {
            cT7.a(
                modifier = o0.e(Modifier, AppDimensions.default.hintTopSpacing)
            )

            // remember keeps one tap callback across recompositions until viewModel or onAction
            // changes; a tap passes viewModel to onAction.
            buttonLayout(
                buttonLabel = hint,
                buttonContentDescription = "hint button",
                buttonStyle = buttonStyle,
                onButtonTap = remember(viewModel, onAction) {
                    { onAction(viewModel) }
                }
            )
        }
    })
}
