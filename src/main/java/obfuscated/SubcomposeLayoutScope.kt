/*
 * Extends MeasureScope with subcompose, which composes content for a slot id and returns its
 * measurables.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope

interface SubcomposeLayoutScope : MeasureScope {
    fun subcompose(slotId: Any?, content: @Composable () -> Unit): List<Measurable>
}
