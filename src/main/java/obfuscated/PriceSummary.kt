/*
 * Renders a full-width ColorSelector whose content is a PriceCartTitle built from the given index,
 * title and price.
 */
package obfuscated

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun PriceSummary(title: String, price: Price, i: Int) {
	ColorSelector(
		modifier = Modifier.fillMaxWidth(1f),
		content = {
			PriceCartTitle(i = i, title = title, price = price)
		}
	)
}
