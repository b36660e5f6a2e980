package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * Shows the brush color picker within a dialog.
 *
 * @param initialBrushColor The initial brush color setup
 * @param gradientColorState The initial gradient color state
 * @param ringOuterRadiusFraction The outer radius as a fraction (0-1)
 * @param ringInnerRadiusFraction The inner radius as a fraction (0-1)
 * @param ringBackgroundColor Background color of the ring
 * @param ringBorderStrokeColor Border color of the ring
 * @param ringBorderStrokeWidth Width of the ring border
 * @param selectionRadius Radius of the selection indicator
 * @param onDismiss Callback when dialog is dismissed, with the selected brush color
 */
@Composable
fun ColorRingPickerComposable(
    initialBrushColor: BrushColor,
    gradientColorState: ComposeColor = ColorState.rememberShadowOffset(),
    ringOuterRadiusFraction: Float = 0.9f,
    ringInnerRadiusFraction: Float = 0.6f,
    ringBackgroundColor: ULong = Palette.ringBackground,
    ringBorderStrokeColor: ULong = Palette.ringBorder,
    ringBorderStrokeWidth: Float = 4f,
    selectionRadius: Float = 8f,
    onDismiss: (result: BrushColor) -> Unit
) {
    // Track the current brush color state
    val brushColorState = remember {
        // Keyed on nothing, so later changes to initialBrushColor are ignored while this stays
        // composed; the state starts from a copy.
        mutableStateOf(
            initialBrushColor.copy()
        )
    }

    // Dialog content
    BasicDialog(
        onDismissRequest = remember(onDismiss, brushColorState) { { onDismiss(brushColorState.value) } }
    ) {
        // The content receives the same state instance that the dismiss callback reads at dismiss
        // time. Selections made inside are therefore reported to onDismiss instead of the initial
        // color.
        BrushColorPickerContent(
            initialBrushColor = initialBrushColor,
            gradientColorState = gradientColorState,
            ringOuterRadiusFraction = ringOuterRadiusFraction,
            ringInnerRadiusFraction = ringInnerRadiusFraction,
            ringBackgroundColor = ringBackgroundColor,
            ringBorderStrokeColor = ringBorderStrokeColor,
            ringBorderStrokeWidth = ringBorderStrokeWidth,
            selectionRadius = selectionRadius,
            brushColorState = brushColorState,
            onDismiss = onDismiss
        )
    }
}
