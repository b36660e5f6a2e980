/*
 * Produces screen content as a full-size, vertically scrollable, padded column on the palette
 * background. Inside it, a full-width column holds a top gap, a header and a body built from state
 * and onAction.
 */
package obfuscated

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

fun ContentLambda19(state: ContentState, onAction: Function1<*, *>): @Composable () -> Unit = {
    Column(
        modifier = scrollContainer(
            Modifier.fillMaxSize().background(AppColors.palette.background),
            rememberScrollContainerState(),
            true,
        ).padding(AppDimens.spacing.contentPadding),
        verticalArrangement = androidx.compose.foundation.layout.e.h,
        horizontalAlignment = AlignmentValues.horizontal,
    ) {
        // The inner column has its own vertical arrangement, separate from the outer scrolling
        // column's.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = androidx.compose.foundation.layout.e.d,
            horizontalAlignment = AlignmentValues.horizontal,
        ) {
            // The section gap sits above the header so the content starts below the top of the
            // scroll area.
            VerticalGap(AppDimens.spacing.sectionGap)
            ContentHeader(0)
            val list = state
            ContentBody(list, onAction)
        }
    }
}
