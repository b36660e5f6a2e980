/*
 * Returns a composable that puts content in a centred Box. The Box's width and minimum height are
 * bounded by ContentBoxDimens, its height has no upper limit and it is padded inside. Within the
 * Box, contentColor and a resolved text style are provided as LocalContentColor and
 * LocalTextStyle, so the content's text picks them up without being passed them directly.
 */
package obfuscated

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal fun ContentColorWrapper(
    contentColor: Color,
    content: @Composable () -> Unit
): @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .sizeIn(
                minWidth = ContentBoxDimens.minWidth,
                minHeight = ContentBoxDimens.minHeight,
                maxWidth = ContentBoxDimens.maxWidth
            )
            .padding(ContentBoxDimens.contentPadding),
        contentAlignment = Alignment.Center
    ) {
        // The style is resolved while the Box composes, so it reflects whatever is in effect at
        // the call site and not when the lambda was built.
        val textStyle = resolveTextStyle(TextStyleTokens.contentStyle)
        CompositionLocalProvider(
            LocalContentColor provides contentColor,
            LocalTextStyle provides textStyle,
            content = content
        )
    }
}
