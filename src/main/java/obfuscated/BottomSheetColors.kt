package obfuscated

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Colours of the fair theme's bottom sheet: the scrim over the screen, the sheet and its drag
 * indicator.
 */
class BottomSheetColors(val scrimColor: Color, val backgroundColor: Color, val indicatorColor: Color) {
    companion object {
        val Default = BottomSheetColors(Color(0x99000000), Color(0xFFFFFFFF), Color(0xFF9E9E9E))
    }
}

/**
 * Colours of the bottom sheet shown in its own dialog window.
 */
class BottomSheetDialogColors(val scrimColor: Color, val backgroundColor: Color, val indicatorColor: Color) {
    companion object {
        val Default = BottomSheetDialogColors(Color(0x99000000), Color(0xFFFFFFFF), Color(0xFF9E9E9E))
    }
}

/**
 * The bottom sheet's corner radius and spacings.
 */
class FairThemeDimens(val cornerRadius: Dp, val spacingSmall: Dp, val spacingMedium: Dp, val spacingLarge: Dp) {
    companion object {
        val Default = FairThemeDimens(16.dp, 8.dp, 16.dp, 24.dp)
    }
}
