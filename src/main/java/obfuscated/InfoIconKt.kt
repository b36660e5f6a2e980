/*
 * Shows an info box: a rounded, bordered, flat container holding a title, the description text, an
 * icon and optional extra content. Corner radius, border width and padding come from
 * AppDimens.dimensions, and both colors default to shared color holders.
 */
package obfuscated

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.u
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import de.talvovio.meincongstar.R

@Composable
fun InfoIcon(
    description: String,
    style: ChipIconStyle,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int = R.drawable.fair_info_circle_outlined,
    contentScale: Color? = null,
    contentDescription: Long = AppDimens.colors.infoContainer,
    error: Long = InfoIconDefaults.colors.border,
    title: String? = null,
    enabled: Boolean = true,
    cornerRadius: @Composable () -> Unit = {}
) {
    val dimensions = AppDimens.dimensions
    // The same shape clips the modifier and outlines the container, so the content cannot draw
    // past the rounded corners.
    val shape = CornerShapes.rounded(dimensions.cornerRadius)
    // Here contentDescription is passed as the container color and error as the border color, and
    // elevation 0 keeps the box flat.
    ColorSelector(
        modifier = modifier
            .testTag(style.testTagBox)
            .clipWithShape(shape)
            .u(),
        shape = shape,
        containerColor = contentDescription,
        borderWidth = dimensions.borderWidth,
        borderColor = error,
        elevation = 0,
        contentPadding = ContentStyle(
            dimensions.horizontalPadding,
            dimensions.verticalPadding,
            dimensions.horizontalPadding,
            dimensions.verticalPadding
        )
    ) {
        // Here contentScale becomes the icon tint and cornerRadius fills the content slot below
        // the text.
        LabeledTextContent(
            title = title,
            subtitle = description,
            style = style,
            enabled = enabled,
            iconTint = contentScale,
            iconRes = iconRes,
            content = cornerRadius
        )
    }
}
