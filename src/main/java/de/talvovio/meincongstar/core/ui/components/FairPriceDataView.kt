/*
 * Lays out a FairPriceData in a column: a bottom-aligned row of price, suffix and footnote, then
 * one line per detail and the one-time fee; each null part is left out.
 */
package de.talvovio.meincongstar.core.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import de.talvovio.meincongstar.core.ui.components.fairprice.FairPriceData
import obfuscated.AppTheme

/** A fair price: the price with suffix and footnote, its detail lines and the one-time fee. */
@Composable
fun FairPriceView(modifier: Modifier = Modifier, data: FairPriceData) {
    val info = data.info
    Column(modifier) {
        Row(verticalAlignment = Alignment.Bottom) {
            // The tag includes data.index, so prices shown side by side keep distinct tags: index
            // 2 gives "fair price 2".
            Text(info.price, Modifier.testTag("fair price ${data.index}"), style = AppTheme.typography.titleXLarge)
            // The leading space keeps the suffix apart from the price.
            info.priceSuffix?.let { Text(" $it", style = AppTheme.typography.body) }
            info.footnote?.let { Text(it, style = AppTheme.typography.caption) }
        }
        info.details.forEach { Text(it, style = AppTheme.typography.bodySmall) }
        info.oneTimeFee?.let { Text(it, style = AppTheme.typography.bodySmall) }
    }
}
