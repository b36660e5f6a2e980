/*
 * Builds Compose context menus as popups holding a shadowed, scrollable column, with colours taken
 * either from fixed defaults or from the platform popup-menu theme. ThemedPopupMenu reads theme
 * attributes once per context and configuration, keeps a default for each colour the theme lacks
 * or matches, and passes the set to PopupMenu. PopupMenu wraps ThemedContainer in MenuPopup with
 * defaultShape, and ThemedContainer gives those colours to ColoredContainer and to content.
 * LabelButton draws a single clickable row item with an optional leading icon.
 */
@file:JvmName("PopupMenuComponents")
@file:ClassMarker

package obfuscated

import android.content.res.ColorStateList
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle

/**
 * Transparent background with foreground text and accent, and disabled text and icons both use
 * that foreground at 38% alpha.
 */
val defaultColors: ContextMenuColors = run {
    val fillColor = ColorValue.Transparent
    val contentColor = ColorValue.Foreground
    val disabledAlpha = 0.38f
    val disabledColor = contentColor.copy(alpha = disabledAlpha)
    ContextMenuColors(
        backgroundColor = fillColor,
        textColor = contentColor,
        accentColor = contentColor,
        disabledTextColor = disabledColor,
        disabledIconColor = disabledColor
    )
}
/**
 * Shape that PopupMenu gives to every MenuPopup it builds, whatever colours the caller supplies.
 */
val defaultShape: ShapeValue = ShapeValue(true)

@Composable
fun PopupMenu(
    offsetProvider: OffsetMapper,
    dismissRequest: () -> Unit,
    modifier: Modifier,
    colors: ContextMenuColors,
    content: (ContextMenuColors) -> Unit
) {
    MenuPopup(offsetProvider, dismissRequest, defaultShape) {
        ThemedContainer(modifier, colors, content)
    }
}

@Composable
fun ThemedPopupMenu(
    offsetProvider: OffsetMapper,
    dismissRequest: () -> Unit,
    modifier: Modifier,
    content: (ContextMenuColors) -> Unit
) {
    val context = LocalContext.current
    // Reading both locals here lets them key the remember below, so the theme is read again after
    // a context or configuration change.
    val configuration = LocalConfiguration.current
    // Recomputed only when the context or the configuration changes.
    val colors = remember(context, configuration) {
        val defaults = defaultColors
        val defaultBackground = defaults.backgroundColor
        // The attribute array has one entry, so index 0 below is colorBackground as resolved by
        // the platform popup-menu style.
        val backgroundAttributes = context.obtainStyledAttributes(
            android.R.style.Widget_PopupMenu,
            intArrayOf(android.R.attr.colorBackground)
        )
        val defaultBackgroundArgb = defaultBackground.toArgb()
        // When the style defines no background, the default's ARGB comes back, and the comparison
        // below then keeps the default colour.
        val backgroundArgb = backgroundAttributes.getColor(0, defaultBackgroundArgb)
        // Each TypedArray is recycled straight after its single read, before the next one is
        // obtained.
        backgroundAttributes.recycle()
        // A theme value equal to the default keeps the default colour.
        val backgroundColor =
            if (backgroundArgb != defaultBackgroundArgb) ColorValue(backgroundArgb) else defaultBackground
        val textAttributes = context.obtainStyledAttributes(
            android.R.style.TextAppearance_Widget_PopupMenu_Large,
            intArrayOf(android.R.attr.textColor)
        )
        // Null when the text appearance gives no colour, and then both text colours below fall
        // back to their defaults.
        val textColors: ColorStateList? = textAttributes.getColorStateList(0)
        textAttributes.recycle()
        val defaultText = defaults.textColor
        val defaultTextArgb = defaultText.toArgb()
        // Resolves the colour for the enabled state; for example, a null list makes enabledArgb
        // null, so the default text colour is kept.
        val enabledArgb =
            textColors?.getColorForState(intArrayOf(android.R.attr.state_enabled), defaultTextArgb)
        val textColor =
            if (enabledArgb != null && enabledArgb != defaultTextArgb) ColorValue(enabledArgb) else defaultText
        val defaultDisabled = defaults.disabledTextColor
        val defaultDisabledArgb = defaultDisabled.toArgb()
        // A negated state id matches states that are not enabled, so this picks the list's
        // disabled colour.
        val disabledArgb =
            textColors?.getColorForState(intArrayOf(-android.R.attr.state_enabled), defaultDisabledArgb)
        val disabledColor =
            if (disabledArgb != null && disabledArgb != defaultDisabledArgb) ColorValue(disabledArgb) else defaultDisabled
        // The resolved text colour also serves as the accent, and one disabled colour serves both
        // text and icons.
        ContextMenuColors(backgroundColor, textColor, textColor, disabledColor, disabledColor)
    }
    PopupMenu(offsetProvider, dismissRequest, modifier, colors, content)
}

@Composable
fun ThemedContainer(
    modifier: Modifier = Modifier,
    colors: ContextMenuColors = defaultColors,
    content: (ContextMenuColors) -> Unit
) {
    // content runs inside the column, so anything it emits is laid out in the shadowed, scrollable
    // container.
    ColoredContainer(colors, modifier) {
        content(colors)
    }
}

@Composable
fun LabelButton(
    text: String,
    colors: ContextMenuColors,
    modifier: Modifier,
    leadingIconContent: @Composable ((ColorValue) -> Unit)?,
    onClick: () -> Unit
) {
    // Keyed on onClick, so the clickable modifier gets the same lambda instance across
    // recompositions until the handler changes.
    val clickAction = remember(onClick) { { onClick() } }
    // Every item has the fixed item height, fills the menu width and is held between the minimum
    // and maximum menu widths.
    Row(
        modifier = modifier
            .clickable(onClickLabel = text, onClick = clickAction)
            .fillMaxWidth()
            .sizeIn(
                minWidth = MenuDimensions.minWidth,
                minHeight = MenuDimensions.itemHeight,
                maxWidth = MenuDimensions.maxWidth,
                maxHeight = MenuDimensions.itemHeight
            )
            .padding(horizontal = MenuDimensions.horizontalSpacing),
        horizontalArrangement = Arrangement.spacedBy(MenuDimensions.horizontalSpacing),
        verticalAlignment = MenuDimensions.itemVerticalAlignment
    ) {
        // With no icon, no Box is emitted, so spacedBy adds no gap before the text.
        if (leadingIconContent != null) {
            Box(
                Modifier.sizeIn(
                    minWidth = MenuDimensions.iconSize,
                    maxWidth = MenuDimensions.iconSize,
                    maxHeight = MenuDimensions.iconSize
                )
            ) {
                // The icon gets the accent colour, which ThemedPopupMenu sets equal to the text
                // colour.
                leadingIconContent(colors.accentColor)
            }
        }
        // weight(1f) gives the label all width left after the icon, and maxLines keeps it to a
        // single line in the fixed item height.
        BasicText(
            text = text,
            modifier = Modifier.weight(1f),
            style = TextStyle(
                color = colors.textColor,
                fontSize = MenuDimensions.fontSize,
                fontWeight = MenuDimensions.fontWeight,
                letterSpacing = MenuDimensions.letterSpacing,
                textAlign = MenuDimensions.textAlign,
                lineHeight = MenuDimensions.lineHeight
            ),
            maxLines = 1
        )
    }
}

@Composable
fun ColoredContainer(
    colors: ContextMenuColors,
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // IntrinsicSize.Max makes the column as wide as its widest item's maximum intrinsic width, so
    // items using fillMaxWidth all get that width. shadow clips the later modifiers to the rounded
    // shape when elevation is positive, which rounds the background, and the padding sits outside
    // the scrolled content.
    Column(
        modifier = modifier
            .shadow(MenuDimensions.elevation, RoundedCornerShape(MenuDimensions.cornerRadius))
            .background(colors.backgroundColor)
            .width(IntrinsicSize.Max)
            .padding(vertical = MenuDimensions.verticalPadding)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start,
        content = content
    )
}
