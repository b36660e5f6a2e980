/*
 * Shows one profile's share as a centered row on a shadowed card background and passes any color
 * the row picks to the caller.
 */
package obfuscated

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun ProfileColorItem(
    profile: String,
    percent: Int,
    colorData: UiState,
    onColorChange: (UiState) -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The labels are formatted here: profile "A" with 40 gives "(A) " and "40%"; the trailing
        // lambda forwards each UiState chosen in the row to onColorChange.
        PopulationPercentItem(
            modifier = Modifier
                .shadow(0.5.dp, RoundedCornerShape(50))
                .background(AppTheme.colors.cardBackground, RectangleShape)
                .fillMaxWidth(),
            categoryString = "($profile) ",
            percentString = "$percent%",
            colorData = colorData,
        ) { onColorChange(it) }
    }
}
