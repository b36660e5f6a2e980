package de.talvovio.meincongstar.core.ui.components

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextDecoration
import obfuscated.PriceData
import obfuscated.PriceInfo

/**
 * A price from its parts: the main label, the description (in descriptionColor, its size scaled by
 * descriptionFactor), the amount's leading part large with the trailing part and currency beside it
 * (struck through with strikeThrough), then the original price and the period; scrollable lets a
 * wide amount scroll sideways.
 */
@Composable
fun PriceView(
    modifier: Modifier = Modifier,
    strikeThrough: Boolean,
    data: PriceData,
    alignEnd: Boolean,
    scrollable: Boolean,
    descriptionColor: Color,
    descriptionFactor: Float,
) {
    val decoration = if (strikeThrough) TextDecoration.LineThrough else null
    Column(modifier = modifier, horizontalAlignment = if (alignEnd) Alignment.End else Alignment.Start) {
        data.mainLabel?.let { Text(text = it, style = MaterialTheme.typography.body2) }
        data.description?.let {
            val style = MaterialTheme.typography.body1
            Text(text = it, color = descriptionColor, style = style.copy(fontSize = style.fontSize * descriptionFactor))
        }
        Row(
            modifier = (if (scrollable) Modifier.horizontalScroll(rememberScrollState()) else Modifier).testTag("price"),
            verticalAlignment = Alignment.Top,
        ) {
            Text(text = data.leading.orEmpty(), color = descriptionColor, style = MaterialTheme.typography.h4, textDecoration = decoration)
            Text(
                text = listOfNotNull(data.trailing, data.currency).joinToString(" "),
                color = descriptionColor,
                style = MaterialTheme.typography.body2,
                textDecoration = decoration,
            )
        }
        data.originalPrice?.let { Text(text = it, style = MaterialTheme.typography.caption, textDecoration = TextDecoration.LineThrough) }
        data.duration?.let { Text(text = it, style = MaterialTheme.typography.caption) }
    }
}

/**
 * A price from [price]'s parts: the labels, the original price struck through, the price charged
 * (large, smaller when compact) with the text beside it, and the price it starts from; the
 * footnote only with showFootnote. priceStyle picks the large style (0) or the body style.
 */
@Composable
fun PriceView(
    isCompact: Boolean,
    price: PriceInfo,
    priceStyle: Int,
    showFootnote: Boolean,
) {
    val typography = MaterialTheme.typography
    val large = if (priceStyle != 0) typography.body1 else if (!isCompact) typography.h4 else typography.h6
    Column(modifier = Modifier.testTag("price")) {
        price.mainLabel?.let { Text(text = it, style = typography.body2) }
        price.originalPrice?.let { Text(text = it, style = typography.body2, textDecoration = TextDecoration.LineThrough) }
        Row(verticalAlignment = Alignment.Bottom) {
            price.updatedPrice?.let { Text(text = it, style = large) }
            price.fromText?.let { Text(text = " $it", style = typography.body2) }
        }
        price.fromPrice?.let { Text(text = it, style = typography.caption) }
        price.bottomLabel?.let { Text(text = it, style = typography.caption) }
        if (showFootnote) price.footnote?.let { Text(text = it, style = typography.caption) }
    }
}
