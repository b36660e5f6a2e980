/*
 * Lays out the data volume card as a ConstraintLayout whose semantics merge its descendants, and
 * hands the UI state, both click handlers and the title string resource to DataVolumeContent.
 */
package obfuscated

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayout
import de.talvovio.meincongstar.R

@Composable
fun DataVolumeCard(
    modifier: Modifier = Modifier,
    dataVolumeUiState: DataVolumeUiState,
    onTopUpClick: TopUpClickHandler,
    onChangeDataVolumeClick: ChangeDataVolumeClickHandler,
    @StringRes title: Int = R.string.original_data_volume,
) = ConstraintLayout(
    modifier = modifier.semantics(mergeDescendants = true) {},
) {
    DataVolumeContent(dataVolumeUiState, onTopUpClick, onChangeDataVolumeClick, title)
}
