/*
 * Lays out a color picker as a full-size two-column grid with one ColorCircle per color from
 * colorState.getAllAppColors(). Row spacing, column spacing and the padding on all four sides all
 * come from AppDimens.dimensions. Clicking a circle passes its color to onSelect.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class ColorPickerContentLambda2(
    private val colorState: ColorPickerState,
    private val onSelect: (Int) -> Unit,
) {
    @Composable
    operator fun invoke() {
        VerticalGrid(
            modifier = Modifier.fillMaxSize(),
            columns = GridColumns.Fixed(2),
            verticalArrangement = SpacedArrangement(
                spacing = AppDimens.dimensions.gridSpacing,
            ),
            horizontalArrangement = Arrangement.spacedBy(
                AppDimens.dimensions.gridSpacing,
            ),
            contentPadding = PaddingValues(
                AppDimens.dimensions.gridPadding,
                AppDimens.dimensions.gridPadding,
                AppDimens.dimensions.gridPadding,
                AppDimens.dimensions.gridPadding,
            ),
        ) {
            items(
                items = colorState.getAllAppColors(),
                key = { it },
            ) { color ->
                val isSelected = colorState.currentColor == color

                ColorCircle(
                    color = color,
                    isSelected = isSelected,
                    onClick = { onSelect(color) },
                )
            }
        }
    }
}
