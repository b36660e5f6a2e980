package de.talvovio.meincongstar.core.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.talvovio.meincongstar.core.ui.components.fairprice.FairPriceModel
import obfuscated.AppTheme

/**
 * Minimal FairPriceView for a FairPriceModel: the whole units, the fraction and the euro sign
 * ("12", "45", "€"). Written by the dash helper in core's place; core's FairPriceView.kt holds the
 * full price row.
 */
@Composable
fun FairPriceView(modifier: Modifier = Modifier, model: FairPriceModel) {
    Row(modifier = modifier, verticalAlignment = Alignment.Bottom) {
        model.leftSide.topLabel?.let { Text(it, style = AppTheme.typography.titleXLarge) }
        model.leftSide.superBigLabel?.let { Text(it, style = AppTheme.typography.titleSmall) }
        Text("\u20ac", style = AppTheme.typography.titleSmall)
    }
}
