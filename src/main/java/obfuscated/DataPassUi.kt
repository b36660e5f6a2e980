/*
 * Compose pieces for a data pass card. The card body shows the remaining value and unit, the
 * initial volume text and a progress bar. A separate row offers a hint and a booking button, and
 * it switches between stacked and side-by-side layouts depending on the system font scale. The
 * `enabled` flag is passed down everywhere and dims the text and progress colors. Every element
 * gets a test tag ending in the caller's suffix, so tests can tell several cards on one screen
 * apart.
 */
package obfuscated

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.o0
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import de.talvovio.meincongstar.R

/**
 * Draws a divider, then the booking hint and button. The button is OUTLINED when the row is
 * disabled, or when the pass is neither unlimited nor bookable, and FILLED otherwise. Both
 * branches pass onDataPassCardClicked straight to the button.
 */
@Composable
fun BookDataPassRow(
    enabled: Boolean,
    testTagSuffix: String,
    isUnlimited: Boolean,
    canBeBooked: Boolean,
    focusable: Boolean,
    onDataPassCardClicked: () -> Unit,
) {
    // Comes from the current configuration, so a change to the system text size recomposes the
    // row. For example, a value of 1.3 selects the stacked layout and 1.0 selects the row layout.
    val scale: Float = LocalConfiguration.current.fontScale
    val sizes = AppTheme.sizes
    Column {
        HorizontalDivider(
            modifier = Modifier
                .padding(top = sizes.paddingPrimary)
                .testTag("data pass divider $testTagSuffix"),
            color = AppTheme.colors.divider,
        )
        // Large font scales stack the hint above the button instead of placing them side by side
        if (scale > 1.2f) {
            // Stacked layout for large fonts. Merging descendants lets accessibility services read
            // the hint and the button as one node, and the children are centered across the full
            // width.
            Column(
                modifier = o0.u(
                    Modifier
                        .semantics(mergeDescendants = true) {}
                        .testTag("book data pass container $testTagSuffix")
                        .fillMaxWidth(),
                    null,
                    1,
                ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The hint color follows `enabled`, so a disabled row shows dimmed text next to a
                // disabled button.
                Text(
                    text = stringResource(R.string.data_consumption_book_datapass_label),
                    modifier = o0.u(Modifier.fillMaxWidth(), null, 3)
                        .padding(top = sizes.paddingPrimary)
                        .testTag("book data pass hint $testTagSuffix"),
                    style = AppTheme.typography.hint.copy(
                        color = if (enabled) AppPalette.colors.textEnabled else AppPalette.colors.textDisabled
                    ),
                )

                val buttonText = stringResource(R.string.data_consumption_book_datapass_button)
                // `&&` binds tighter than `||`, so this reads (!isUnlimited && !canBeBooked) ||
                // !enabled. For example, isUnlimited=false, canBeBooked=true and enabled=true give
                // FILLED, while enabled=false always gives OUTLINED.
                val variant =
                    if (!isUnlimited && !canBeBooked || !enabled) ButtonVariant.OUTLINED else ButtonVariant.FILLED
                ensureButtonStyles()
                // Unlike the row layout, this button keeps its natural width and gets no focus
                // properties.
                AppButton(
                    text = buttonText,
                    testTag = "book data pass button $testTagSuffix",
                    modifier = Modifier.padding(top = sizes.paddingPrimary),
                    variant = variant,
                    theme = ButtonTheme.ON_DARK,
                    size = ButtonSize.MEDIUM,
                    maxLines = 1,
                    enabled = enabled,
                    onClick = onDataPassCardClicked,
                )
            }
        } else {
            // Side-by-side layout. SpaceBetween places the hint at the start and the button at the
            // end, centered vertically, with one shared semantics node.
            Row(
                modifier = o0.u(
                    Modifier
                        .semantics(mergeDescendants = true) {}
                        .testTag("book data pass container $testTagSuffix")
                        .padding(top = sizes.paddingPrimary),
                    null,
                    1,
                ).fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1 gives the hint all the width the fixed-width button leaves over, so
                // long text wraps instead of pushing the button out of the row.
                Text(
                    text = stringResource(R.string.data_consumption_book_datapass_label),
                    modifier = Modifier
                        .weight(1f)
                        .testTag("book data pass hint $testTagSuffix"),
                    style = AppTheme.typography.hint.copy(
                        color = if (enabled) AppPalette.colors.textEnabled else AppPalette.colors.textDisabled
                    ),
                )

                val buttonText = stringResource(R.string.data_consumption_book_datapass_button)
                // Same rule as the stacked layout: OUTLINED when disabled or when the pass is
                // neither unlimited nor bookable.
                val variant =
                    if (!isUnlimited && !canBeBooked || !enabled) ButtonVariant.OUTLINED else ButtonVariant.FILLED
                ensureButtonStyles()
                // canFocus follows `focusable`, which lets the caller take the button out of focus
                // traversal. The width is fixed to sizes.buttonWidth, and the start padding keeps
                // it apart from the hint.
                AppButton(
                    text = buttonText,
                    testTag = "book data pass button $testTagSuffix",
                    modifier = Modifier
                        .focusProperties { canFocus = focusable }
                        .padding(start = sizes.paddingPrimary),
                    variant = variant,
                    theme = ButtonTheme.ON_DARK,
                    size = ButtonSize.MEDIUM,
                    width = ButtonWidth(sizes.buttonWidth),
                    maxLines = 1,
                    enabled = enabled,
                    onClick = onDataPassCardClicked,
                )
            }
        }
    }
}

/**
 * Delegates to CardHeader at full width. A null trailingContent becomes an empty composable, so
 * CardHeader always receives a slot to render.
 */
@Composable
fun DataPassTitle(
    title: String,
    enabled: Boolean,
    trailingContent: (@Composable () -> Unit)?,
    testTagSuffix: String,
) {
    CardHeader(
        title,
        "data pass title $testTagSuffix",
        Modifier.fillMaxWidth(),
        enabled,
        trailingContent = trailingContent ?: {},
    )
}

/**
 * Wraps the usage section in an AppCard whose merged semantics make screen readers announce the
 * card as one element.
 */
@Composable
fun DataPassCard(
    state: DataConsumptionCardState,
    usage: DataPassStyle,
    modifier: Modifier = Modifier,
    testTagSuffix: String,
    enabled: Boolean,
    options: DataPassCardOptions,
    onClick: () -> Unit,
) = AppCard(
    modifier = modifier
        .semantics(mergeDescendants = true) {}
        .testTag("data pass card $testTagSuffix")
) {
    DataPassUsage(
        state = state,
        usage = usage,
        enabled = enabled,
        testTagSuffix = testTagSuffix,
    )
}

/**
 * Decorative arrow icon. Its null content description lets screen readers skip it, and it is
 * tinted with the palette's icon color at the theme's icon size.
 */
@Composable
fun DataConsumptionArrow(
    testTagSuffix: String,
) {
    Image(
        painter = painterResource(R.drawable.ic_fair_arrow_right),
        contentDescription = null,
        modifier = Modifier
            .testTag("data consumption details arrow $testTagSuffix")
            .size(AppTheme.sizes.iconSize),
        colorFilter = ColorFilter.tint(AppPalette.colors.iconTint),
    )
}

/**
 * One row shows the remaining value and its unit on the left and the initial volume text on the
 * right. A progress indicator below it is filled to state.remainingRatio.
 */
@Composable
fun DataPassUsage(
    state: DataConsumptionCardState,
    usage: DataPassStyle,
    enabled: Boolean,
    testTagSuffix: String,
) {
    val sizes = AppTheme.sizes
    Column(
        modifier = Modifier.padding(top = sizes.paddingSecondary).fillMaxWidth()
    ) {
        // Bottom alignment lines up the baseline area of the large value group with the smaller
        // description text.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Its style comes from usage.valueStyle alone, so unlike the unit and the
                // description, its color is not switched by `enabled` here.
                StyledText(
                    text = state.remainingValue,
                    style = usage.valueStyle,
                    modifier = Modifier.testTag("data pass remaining volume value $testTagSuffix"),
                )
                // Tiny padding on both sides separates the unit from the value and from the
                // description.
                StyledText(
                    text = state.remainingValueUnit,
                    style = AppTheme.typography.unit.copy(
                        color = if (enabled) AppPalette.colors.textEnabled else AppPalette.colors.textDisabled
                    ),
                    modifier = Modifier
                        .testTag("data pass remaining volume unit $testTagSuffix")
                        .padding(start = sizes.paddingTiny, end = sizes.paddingTiny),
                )
            }
            Text(
                text = state.initialVolumeDescription,
                modifier = Modifier.testTag("data pass initial volume description $testTagSuffix"),
                textAlign = TextAlign.End,
                style = AppTheme.typography.description.copy(
                    color = if (enabled) AppPalette.colors.textEnabled else AppPalette.colors.textDisabled
                ),
            )
        }
        // Highlighting applies only when the card is enabled. For example, isHighlighted=true with
        // enabled=false still gives the disabled color.
        val progressColor = if (enabled && usage.isHighlighted) {
            AppPalette.colors.progressHighlighted
        } else if (enabled) {
            AppPalette.colors.progressEnabled
        } else {
            AppPalette.colors.progressDisabled
        }
        val isUnlimited = usage.isUnlimited
        // Unlimited passes get a fixed tag without the suffix, and other passes get the suffixed
        // tag.
        DataPassProgressIndicator(
            progressColor,
            state.remainingRatio,
            isUnlimited,
            Modifier.testTag(
                if (isUnlimited) "unlimited daypass progress indicator"
                else "data pass progress indicator $testTagSuffix"
            ),
        )
    }
}
