/*
 * Stacks the sheet and the bar in one full-size Box. The sheet layout is composed first and the
 * bar last, so the bar is drawn over it. The sheet's state, its dismissal and its alignment go
 * straight to TalvovioBottomSheetLayout. That layout holds the caller's content in a full-width
 * column.
 */
package obfuscated

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairtheme.misc.TalvovioBottomSheetLayout
import de.talvovio.meincongstar.core.ui.components.fairtheme.misc.TalvovioBottomSheetState

/**
 * A sheet over the screen that keeps [bottomBar] in front, under the sheet: the sheet rises above
 * the bar, and [onDismissRequest] runs once it is hidden (a tap outside, a drag, or hide()).
 */
@Composable
fun TalvovioModalBottomSheet(
    sheetState: TalvovioBottomSheetState,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    contentColor: Color,
    horizontalAlignment: Alignment.Horizontal,
    bottomBar: @Composable () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Corner radius and elevation come from the default FairTheme dimensions, not from parameters.
    val dimens = FairThemeDimens.Default
    Box(Modifier.fillMaxSize()) {
        // The bottom padding is the bottombar_height resource, not the measured bar. So the sheet
        // rests exactly on the bar only when the bar is that tall.
        TalvovioBottomSheetLayout(
            modifier = modifier.padding(bottom = dimensionResource(R.dimen.bottombar_height)),
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = dimens.cornerRadius, topEnd = dimens.cornerRadius),
            elevation = dimens.spacingSmall,
            color = backgroundColor,
            alignment = horizontalAlignment,
            onDismiss = onDismissRequest,
        ) {
            // Text and icons in the content read LocalContentColor, so they default to
            // contentColor.
            CompositionLocalProvider(LocalContentColor provides contentColor) {
                // The column gets the same horizontalAlignment that is passed to the sheet layout
                // as alignment.
                Column(Modifier.fillMaxWidth(), horizontalAlignment = horizontalAlignment, content = content)
            }
        }
        // Because this Box comes last in the outer Box, the bar is drawn in front of the sheet and
        // pinned to the bottom centre.
        Box(Modifier.align(Alignment.BottomCenter)) { bottomBar() }
    }
}
