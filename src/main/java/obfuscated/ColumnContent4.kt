/*
 * Composable wrapper that lays caller content out in a Column with a minimum size from
 * ContentDefaults and the given inner padding. Children stack from the top and are centered
 * horizontally.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@AnnotationD
@Composable
fun ColumnContent4(
    paddingValues: PaddingValues,
    content: @Composable ColumnScope.() -> Unit,
) {
    // defaultMinSize sits outside padding, so the minimum width and height include the padding.
    // Content smaller than the minimum still gets that size.
    Column(
        modifier = Modifier
            .defaultMinSize(
                minWidth = ContentDefaults.minWidth,
                minHeight = ContentDefaults.minHeight,
            )
            .padding(paddingValues = paddingValues),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content,
    )
}
