/*
 * Draws a determinate linear or circular indicator, and puts the same fraction into progress
 * semantics so accessibility services read what is drawn. The caller's modifier carries the
 * semantics in both shapes.
 */
package de.talvovio.meincongstar.features.consumption.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import obfuscated.AppTheme

/** A consumption card's bar (or ring unless [linear]), filled to [percent] (0..1). */
@Composable
fun CardProgressIndicator(
    percent: Float,
    color: Color,
    modifier: Modifier = Modifier,
    linear: Boolean = true,
) {
    // The range is fixed to 0f..1f, so percent must be a fraction such as 0.7, not 70.
    val described = modifier.semantics { progressBarRangeInfo = ProgressBarRangeInfo(percent, 0f..1f) }
    // The linear bar gets full width and a top padding; the ring keeps the size the caller's
    // modifier gives it.
    if (linear) {
        LinearProgressIndicator(
            progress = { percent },
            color = color,
            modifier = described.fillMaxWidth().padding(top = AppTheme.dimensions.contentPaddingSmall),
        )
    } else {
        CircularProgressIndicator(progress = { percent }, color = color, modifier = described)
    }
}
