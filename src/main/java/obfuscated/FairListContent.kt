/*
 * Renders a scrollable column of link cards from a FairSuccess UI state, followed by an optional
 * hotline card and an optional feedback dialog. Every user action becomes a FairListEvent that
 * carries the passed Context and goes to the single onClick callback, so the caller decides what
 * each click does.
 */
package obfuscated

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.talvovio.meincongstar.R
import kotlinx.collections.immutable.toImmutableList

@Composable
internal fun FairListContent(
    uiState: ServiceViewUiState.FairSuccess,
    onClick: (event: FairListEvent) -> Unit,
    prefs: Context,
) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(
                horizontal = DIMENS.defaultHorizontalMargin,
                vertical = R.dimen.default_vertical_margin.dimens,
            ),
    ) {
        // Each URL item becomes one card whose click sends a UrlItemClick for that item; the
        // item's title resource also serves as the card's test tag.
        val items = uiState.urlItems.map { item ->
            ListCardItem(
                titleId = item.title,
                onClick = { onClick(FairListEvent.UrlItemClick(item, prefs)) },
                trailingIcon = if (item.isOpenInExternalApp) {
                    // Items opened in an external app get the external link icon and are flagged
                    // as external links; all others get the arrow icon.
                    R.drawable.fair_external_link
                } else {
                    R.drawable.ic_fair_arrow_right
                },
                testTag = stringResource(item.title),
                isExternalLink = item.isOpenInExternalApp,
            )
        }
        ListOfLinks(items.toImmutableList())

        if (uiState.isFairHotlineCardVisible) {
            // Shown only when the state asks for it; its click sends a HotlineClick.
            FairHotlineCard(null) {
                onClick(FairListEvent.HotlineClick(prefs))
            }
        }
    }

    // The dialog is emitted after the Column, outside its scroll and padding. Each entry reports
    // its item by index from dialogItems, and only the RATING entry shows the leaving-app icon on
    // its confirm button.
    if (uiState.isAppFeedbackDialogVisible) {
        FeedbackDialog(
            title = stringResource(R.string.feedback_dialog_title),
            items = uiState.dialogItems.mapIndexed { index: Int, item: FeedbackItemType ->
                FeedBackItem(
                    text = stringResource(item.text),
                    showLeavingAppIconOnConfirmButton = item == FeedbackItemType.RATING,
                    onFeedBackItemClick = {
                        onClick(FairListEvent.FeedbackItemClick(uiState.dialogItems[index], prefs))
                    },
                )
            },
            onDismiss = {
                onClick(FairListEvent.FeedbackDialogDismiss(prefs))
            },
        )
    }
}
