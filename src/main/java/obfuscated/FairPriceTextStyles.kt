package obfuscated

import androidx.compose.ui.text.TextStyle

/** The text styles of FairPriceView's parts; the defaults are the app's typography. */
data class FairPriceTextStyles(
    val mainLabel: TextStyle = AppTheme.typography.bodySmall,
    val price: TextStyle = AppTheme.typography.titleXLarge,
    val priceFraction: TextStyle = AppTheme.typography.titleSmall,
    val currency: TextStyle = AppTheme.typography.titleSmall,
    val duration: TextStyle = AppTheme.typography.body,
    val replacement: TextStyle = AppTheme.typography.bodySmall,
)
