/*
 * Wraps one address input in a top-start Box tagged with a layout id, so a parent layout can find
 * it, and clips it and draws a rounded translucent black border when it is highlighted.
 */
package obfuscated

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.dp

@Composable
fun AddressField(
    index: Int,
    tag: String,
    highlighted: Boolean,
    content: @Composable () -> Unit
) {
    // The id joins tag and index, so tag "street" with index 2 gives "street2"; each field needs a
    // distinct pair.
    val modifier = Modifier
        .layoutId(tag + index).then(
            if (highlighted) {
                // Clipping before the border keeps the content inside the same 20.dp corners that
                // the border follows.
                Modifier
                    .clip(RoundedCornerShape(20.dp))
                    .border(2.dp, Color(0, 0, 0, 60), RoundedCornerShape(20.dp))
            } else {
                Modifier
            }
        )
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) { content() }
}
