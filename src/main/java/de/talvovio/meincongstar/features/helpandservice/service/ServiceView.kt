/*
 * Builds the contract service screen. ServiceView gets a ServiceViewModel from
 * LocalViewModelOwner, collects its uiState and hands that state and the view model's handleEvent
 * to ServiceViewContent. ServiceViewContent draws the recommendations as a scrollable button list,
 * an optional feedback card and an optional feedback dialog. Every click and dismissal goes back
 * out through onEvent.
 */
package de.talvovio.meincongstar.features.helpandservice.service

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.feedback.FeedbackType
import obfuscated.AppTheme
import obfuscated.ButtonConfig
import obfuscated.ButtonList
import obfuscated.ButtonListDefaults
import obfuscated.FeedbackCard
import obfuscated.FeedbackDialog
import obfuscated.FeedbackItem
import obfuscated.FeedbackItemClick
import obfuscated.LocalViewModelOwner
import obfuscated.ServiceViewUiState
import obfuscated.defaultHorizontalMargin
import obfuscated.toStableList

/**
 * Shows items that are related to the contract services.
 */
@Composable
fun ServiceView() {
    // ServiceViewNullProvider.instance is the provider argument here, and its invoke always
    // returns null.
    val viewModel: ServiceViewModel by LocalViewModelOwner.current.lazyViewModel(
        ServiceViewModel::class,
        null,
        ServiceViewNullProvider.instance,
    )
    // collectAsState turns the uiState flow into Compose state, so each new state value recomposes
    // this function.
    val state by viewModel.uiState.collectAsState()

    ServiceViewContent(state, viewModel::handleEvent)
}

/**
 * This function holds no state of its own: everything shown comes from serviceViewUiState, and
 * every user action is sent as a ServiceViewEvent.
 */
@Composable
@SuppressLint("DefaultLocale")
fun ServiceViewContent(
    serviceViewUiState: ServiceViewUiState,
    onEvent: (ServiceViewEvent) -> Unit,
) {
    // The context is read once and passed to every action and to the dismiss event, because those
    // events carry it.
    val context = LocalContext.current

    AppTheme {
        val scrollState = rememberScrollState()
        // Scrolling and margins apply only to the Column, so the dialog below is neither scrolled
        // nor padded.
        val modifier = Modifier
            .verticalScroll(scrollState)
            .padding(
                horizontal = defaultHorizontalMargin(),
                vertical = dimensionResource(id = R.dimen.default_vertical_margin),
            )

        Column(modifier = modifier) {
            val buttons = serviceViewUiState.recommendations.map { item ->
                val action = ServiceViewItemAction(onEvent, context, item)
                // The resolved title is also the test tag, so two items with the same title get
                // the same tag.
                val testTag = stringResource(id = item.titleResId)

                // hasExternalLink sets both the icon and the flag. The remembered lambda, keyed on
                // action and item, is reused across recompositions while both stay equal.
                ButtonConfig(
                    text = item.titleResId,
                    icon = if (item.hasExternalLink) R.drawable.fair_external_link else R.drawable.ic_fair_arrow_right,
                    testTag = testTag,
                    hasExternalLink = item.hasExternalLink,
                    action = remember(action, item) { { action(item) } },
                )
            }.toStableList()

            ButtonList(
                items = buttons,
                modifier = Modifier.padding(vertical = ButtonListDefaults.spacing.vertical),
            )

            if (serviceViewUiState.showFeedbackButton) {
                FeedbackCard(null, ServiceViewFeedbackAction(onEvent, context))
            }
        }

        if (serviceViewUiState.showFeedbackDialog) {
            FeedbackDialog(
                title = stringResource(id = R.string.feedback_dialog_title),
                items = serviceViewUiState.feedbackTypes.mapIndexed { index, feedbackType ->
                    FeedbackItem(
                        headline = stringResource(id = feedbackType.titleResId()),
                        hasExternalLink = feedbackType == FeedbackType.RATING,
                        action = FeedbackItemClick(onEvent, context, serviceViewUiState, index),
                    )
                },
                dismissAction = { onEvent(ServiceViewEvent.FeedbackTypeSelected(context, null)) },
            )
        }
    }
}
