package obfuscated

import androidx.compose.foundation.lazy.grid.LazyGridScope
import de.talvovio.meincongstar.features.dashboard.RowHeightState

/**
 * Receiver of AnimatedVerticalGrid's content; items are added with item(key, cells) { ... }.
 */
interface AnimatedVerticalGridScope

/**
 * Keeps the grid builder of the current pass and the row being filled: its used cells and the
 * height state its items share.
 */
class AnimatedVerticalGridScopeImpl(val columns: Int, val animationEnabled: Boolean) : AnimatedVerticalGridScope {
    lateinit var internalScope: LazyGridScope
    var currentlyOcccupiedCellsInCurrentRow = 0
    var sizeInformationForCurrentRow = RowHeightState()
}
