/*
 * Renders a selectable chip by filling in a default shape, colors, elevation and a selection-aware
 * border, then handing everything to ChipLayout. The default color set is built from the current
 * color scheme and stored back on it, so later chips on the same scheme reuse that set instead of
 * rebuilding it. Before layout, an avatar slot is wrapped so it dims and clips itself. Horizontal
 * padding widens on each side that carries an icon.
 */
package obfuscated

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ChipComposable(
    selected: Boolean,
    onClick: () -> Unit,
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: (@Composable () -> Unit)? = null,
    avatar: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    shape: Shape = ShapeDefaults.shape(ChipTokens.Shape),
    colors: ChipColorSet = ColorRoles.current().let { scheme ->
        // The default colors are built once and cached on the color scheme
        scheme.cachedChipColors ?: ChipColorSet(
            Color.Transparent,
            ColorTokens.fromScheme(scheme, ChipTokens.UnselectedLabelTextColor),
            ColorTokens.fromScheme(scheme, ChipTokens.UnselectedLeadingIconColor),
            ColorTokens.fromScheme(scheme, ChipTokens.UnselectedTrailingIconColor),
            Color.Transparent,
            ColorTokens.fromScheme(scheme, ChipTokens.DisabledLabelTextColor).copy(alpha = 0.38f),
            ColorTokens.fromScheme(scheme, ChipTokens.DisabledLeadingIconColor).copy(alpha = 0.38f),
            ColorTokens.fromScheme(scheme, ChipTokens.DisabledTrailingIconColor).copy(alpha = 0.38f),
            ColorTokens.fromScheme(scheme, ChipTokens.SelectedContainerColor),
            ColorTokens.fromScheme(scheme, ChipTokens.DisabledSelectedContainerColor).copy(alpha = 0.12f),
            ColorTokens.fromScheme(scheme, ChipTokens.SelectedLabelTextColor),
            ColorTokens.fromScheme(scheme, ChipTokens.SelectedLeadingIconColor),
            ColorTokens.fromScheme(scheme, ChipTokens.SelectedTrailingIconColor)
        ).also { scheme.cachedChipColors = it }
    },
    elevation: ElevationValues = ElevationValues(
        ChipTokens.ContainerPadding,
        ChipTokens.ContainerPadding,
        ChipTokens.ContainerPadding,
        ChipTokens.ContainerPadding,
        ChipTokens.ButtonHeight,
        ChipTokens.ContainerPadding
    ),
    border: BorderStroke? = run {
        // Both outline colors are resolved every time, but only one is used, and neither is used
        // when the chip is selected.
        val unselectedColor = ColorTokens.resolve(ChipTokens.UnselectedOutlineColor)
        val disabledColor = ColorTokens.resolve(ChipTokens.DisabledUnselectedOutlineColor).copy(alpha = 0.12f)
        // A selected chip has no visible outline
        borderStroke(
            if (selected) ChipTokens.SelectedOutlineWidth else ChipTokens.UnselectedOutlineWidth,
            if (selected) Color.Transparent else if (enabled) unselectedColor else disabledColor
        )
    },

    interactionSource: DragHandler? = null
) {
    val avatarContent: (@Composable () -> Unit)? = avatar?.let { avatarSlot ->
        val avatarAlpha = if (enabled) 1.0f else 0.38f
        val avatarShape = ShapeDefaults.shape(ChipTokens.AvatarShape)
        // The slot is wrapped in a new composable so ChipLayout receives it already faded and
        // shaped, and a null avatar leaves avatarContent null.
        val wrappedAvatar: @Composable () -> Unit = {
            ChipAvatar(avatarAlpha, avatarShape, avatarSlot)
        }
        wrappedAvatar
    }
    val textStyle = TypographyTokens.resolve(ChipTokens.LabelTypography)
    val leadingContent = leadingIcon
    val trailingContent = trailingIcon
    // Start padding is 8.dp only when there is a leading icon and no avatar, so an avatar with a
    // leading icon gives 4.dp, as does a chip with neither.
    val startPadding = if (avatarContent == null && leadingContent != null) 8.dp else 4.dp
    // End padding is 8.dp with a trailing icon and 4.dp without one.
    val endPadding = if (trailingContent != null) 8.dp else 4.dp

    // Only start and end padding are set, so top and bottom padding stay at zero and the chip's
    // height comes from the ChipMetrics.Height minimum.
    ChipLayout(
        selected = selected,
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        label = label,
        labelTextStyle = textStyle,
        leadingIcon = leadingContent,
        avatar = avatarContent,
        trailingIcon = trailingContent,
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = border,
        minHeight = ChipMetrics.Height,
        paddingValues = PaddingValues(start = startPadding, end = endPadding),
        interactionSource = interactionSource
    )
}
