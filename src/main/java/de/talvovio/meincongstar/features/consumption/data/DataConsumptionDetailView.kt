/*
 * Shows the data consumption detail screen: a scrollable column with one consumption card per item
 * in the view model's UI state, followed by an info text and an external data-pass link.
 * DataConsumptionDetailView gets the screen's view model, collects its uiState and passes it to
 * the stateless DataConsumptionDetails. DataConsumptionDetails reports each click as a
 * DataConsumptionEvent together with the current Context. The view turns those events into
 * navigation or into opening an external link, and calls the view model's onResume on each
 * ON_RESUME lifecycle event.
 */
package de.talvovio.meincongstar.features.consumption.data

import android.annotation.SuppressLint
import android.content.Context

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.LocalScreen
import de.talvovio.meincongstar.core.ui.viewModels

import obfuscated.AppTheme
import obfuscated.ContentColors
import obfuscated.DataConsumptionCard
import obfuscated.DataConsumptionDetailUiState
import obfuscated.DataConsumptionEvent
import obfuscated.LifecycleEffect
import obfuscated.ScreenScaffold
import obfuscated.TextLink

/**
 * Stateful entry point that connects the view model to the stateless content below.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun DataConsumptionDetailView() {
    val viewModel: DataConsumptionDetailViewModel by LocalScreen.current.viewModels<DataConsumptionDetailViewModel>()
    // Collecting as state recomposes the screen each time the view model emits a new UI state.
    val uiState by viewModel.uiState.collectAsState()

    DataConsumptionDetails(
        onEvent = { context, event ->
            when (event) {
                DataConsumptionEvent.OpenDataPasses -> {
                    viewModel.navController.navigate("data_passes")
                }

                // The URL that is opened comes from a string resource, not from the link text
                // shown in DataPassLinkSection, so the two can differ.
                DataConsumptionEvent.OpenDataPassLink -> {
                    val dataPassLink = context.resources.getString(
                        R.string.data_consumption_data_pass_url,
                    )
                    // The Context comes from the content's LocalContext, because opening a link
                    // needs one and this handler has no composition access of its own.
                    viewModel.externalLinkOpener.open(context, dataPassLink, null)
                }

                // Other is deliberately ignored on this screen, although the dashboard card uses
                // it to navigate here.
                DataConsumptionEvent.Other -> {
                }
            }
        },
        uiState = uiState,
    )

    // onResume runs on every resume, including a return from the data passes screen or the
    // browser, not only on the first display.
    LifecycleEffect(Lifecycle.Event.ON_RESUME, action = {
        viewModel.onResume()
    })
}

/**
 * Stateless content. All user actions go out through onEvent, which makes it usable with any state
 * and handler.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun DataConsumptionDetails(
    uiState: DataConsumptionDetailUiState,
    onEvent: (Context, DataConsumptionEvent) -> Unit,
) {
    // Read once here so the click lambdas can hand the Context to onEvent.
    val context = LocalContext.current
    ScreenScaffold {
        Column(
            modifier =
            Modifier.fillMaxSize()
                .padding(start = AppTheme.spacing.screenHorizontal, end = AppTheme.spacing.screenHorizontal)
                .verticalScroll(rememberScrollState()),
        ) {
            // Each card gets a test tag derived from its position, e.g. the first item is "details
            // 0". An empty list leaves only the link section.
            uiState.items.forEachIndexed { index, item ->
                Box(
                    modifier =
                    Modifier.padding(top = AppTheme.spacing.itemTop),
                ) {
                    // Detail cards are never shown as loading and have no footer; tapping any card
                    // requests the data passes screen.
                    DataConsumptionCard(
                        multiCardData = item.multiCardData,
                        singleCardData = item.singleCardData,
                        testTag = "details $index",
                        isLoading = false,
                        footer = null,
                        onClick = {
                            onEvent.invoke(context, DataConsumptionEvent.OpenDataPasses)
                        },
                    )
                }
            }
            // Always shown after the cards, separated by the section spacing.
            DataPassLinkSection(
                Modifier.padding(top = AppTheme.spacing.sectionTop),
                onLinkClick = { onEvent(context, DataConsumptionEvent.OpenDataPassLink) },
            )
        }
    }
}

/**
 * Info text plus a clickable link row. Only the link text takes clicks, not the icon.
 */
@Composable
fun DataPassLinkSection(
    modifier: Modifier,
    onLinkClick: () -> Unit,
) {
    Column(
        modifier = modifier,
    ) {
        Text(
            modifier =
            Modifier.testTag(
                tag = "data usage info text",
            ),
            text = stringResource(R.string.data_usage_info_text),
            style = AppTheme.typography.infoText.copy(
                color = ContentColors.standard.text,
            ),
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextLink(
                testTag = "data pass link",
                text = "www.pass-portal.example",
                onClick = onLinkClick,
            )

            // Decorative external-link icon, tinted with the standard icon colour and given a
            // fixed size and start padding so it lines up next to the link text.
            Image(
                painterResource(id = R.drawable.fair_external_link),
                contentDescription = "Absprung Website www.pass-portal.example",
                modifier =
                Modifier.padding(start = AppTheme.spacing.iconStart)
                    .size(AppTheme.spacing.iconSize)
                    .testTag(
                        tag = "data pass link icon",
                    ),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(ContentColors.standard.icon),
            )
        }
    }
}
