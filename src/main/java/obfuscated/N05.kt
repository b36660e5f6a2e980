/*
 * Lays out a modal bottom sheet as a full-size box aligned to the top start. The box first draws a
 * scrim and then the sheet content, so the sheet is layered above the scrim. The scrim receives
 * only its color, the dismiss action and a visibility flag. The sheet content receives the
 * remaining state, callbacks, insets and styling unchanged.
 */
package obfuscated

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

@ClassMarker
@Composable
internal fun ModalBottomSheetLayout(
    scrimColor: ColorValue,
    animateToDismiss: () -> Unit,
    sheetState: ModalSheetState,
    predictiveBackProgress: AnimatableValue<Float, FloatVector>,
    scope: TaskScope,
    settleToDismiss: (velocity: Float) -> Unit,
    modifier: Modifier,
    sheetMaxWidth: Float,
    shape: SurfaceShape,
    containerColor: ColorValue,
    contentColor: ColorValue,
    tonalElevation: Float,
    dragHandle: @Composable (() -> Unit)?,
    contentWindowInsets: @Composable () -> ContentInsets,
    content: @Composable SheetColumnScope.() -> Unit
) {
    Box(
        Modifier
            .fillMaxSize()
            .composed(factory = SheetModifierFactory())
            .withSemantics(mergeDescendants = false, properties = SheetSemanticsProperties),
        contentAlignment = Alignment.TopStart
    ) {
        // Visibility follows the target value rather than the current one. The scrim therefore
        // counts as hidden as soon as a move to Hidden is requested, before the sheet has settled
        // there.
        ScrimLayer(
            scrimColor = scrimColor,
            animateToDismiss = animateToDismiss,
            visible = sheetState.targetValue != SheetValue2.Hidden,
        )
        // Both animateToDismiss and settleToDismiss reach this content, while the scrim gets only
        // animateToDismiss.
        ModalBottomSheetContent(
            predictiveBackProgress = predictiveBackProgress,
            scope = scope,
            animateToDismiss = animateToDismiss,
            settleToDismiss = settleToDismiss,
            modifier = modifier,
            sheetState = sheetState,
            sheetMaxWidth = sheetMaxWidth,
            shape = shape,
            containerColor = containerColor,
            contentColor = contentColor,
            tonalElevation = tonalElevation,
            dragHandle = dragHandle,
            contentWindowInsets = contentWindowInsets,
            content = content
        )
    }
}
