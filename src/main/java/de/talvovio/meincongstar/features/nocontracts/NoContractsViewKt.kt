/*
 * Builds the screen shown when an account has no contracts: a brand logo band, a card explaining
 * the situation, a list of navigation entries and a logout button. NoContractsView is the only
 * part that touches the view model: it asks for a state load on every resume, collects the
 * resulting NoContractsUiState and passes it down with the view model's event handler. The other
 * composables depend only on their parameters, so user taps come back up as NoContractsViewEvent
 * values through a single onEvent callback. The state decides only whether the book-tariff button
 * and the installment-plans entry appear.
 */
package de.talvovio.meincongstar.features.nocontracts

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.ButtonIconAlignment
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButtonColorVariant
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButtonStyle
import obfuscated.BrandTheme
import obfuscated.ButtonIconDefaults
import obfuscated.Card
import obfuscated.FairTheme
import obfuscated.LocalDependencyScope
import obfuscated.NavigationItem
import obfuscated.NavigationItemList
import obfuscated.NoContractsUiState
import obfuscated.OnLifecycleEvent
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButton
import obfuscated.PrimaryButtonWithTextRes
import obfuscated.SmartScaffoldMainContent
import obfuscated.toStableList

/**
 * Wires the view model to the stateless content. Loading goes through dispatch with a use-case
 * action, while taps go through handleEvent, so the screen reaches the view model by two separate
 * entry points.
 */
@Composable
fun NoContractsView() {
    val viewModel by LocalDependencyScope.current.lazyViewModel(NoContractsViewModel::class, null) { null }

    // Runs on every ON_RESUME, not just the first composition, so the state is requested again
    // each time the user comes back to this screen, for example after returning from the postbox
    // or bills screens.
    OnLifecycleEvent(Lifecycle.Event.ON_RESUME) {
        viewModel.dispatch(NoContractsUseCase.Action.LoadState)
    }

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so state
    // emitted in the background is picked up only once the screen is visible again.
    val uiState by viewModel.states.collectAsStateWithLifecycle()

    NoContractsContent(
        uiState = uiState,
        onEvent = viewModel::handleEvent,
    )
}

/**
 * Renders a given state and turns each tap into one NoContractsViewEvent. It holds no state of its
 * own apart from the remembered scroll position.
 */
@Composable
fun NoContractsContent(
    uiState: NoContractsUiState,
    onEvent: (NoContractsViewEvent) -> Unit,
) {
    SmartScaffoldMainContent {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(FairTheme.spacing.medium)
        ) {
            Logo()

            // The card only learns whether to show the booking button. Its tap is mapped here to
            // BookTariff, so MessageSection stays unaware of the event type.
            MessageSection(
                showBookTariff = uiState.showBookTariff,
                onBookTariff = { onEvent(NoContractsViewEvent.BookTariff) }
            )

            NavigationButtons(
                uiState = uiState,
                onEvent = onEvent,
            )

            Spacer(
                modifier = Modifier.weight(1f)
            )

            PrimaryButtonWithTextRes(
                modifier = Modifier
                    .padding(horizontal = FairTheme.spacing.medium)
                    .padding(bottom = FairTheme.spacing.medium)
                    .fillMaxWidth(),
                style = PrimaryButtonStyle.OUTLINED,
                colorVariant = PrimaryButtonColorVariant.ON_DARK,
                textRes = R.string.logout,
                testTag = "logout button",
                onClick = { onEvent(NoContractsViewEvent.Logout) },
            )
        }
    }
}

/**
 * A card holding an icon, a title and an explanation, plus a book-tariff button that is only
 * composed when showBookTariff is true. When it is false, the button is left out entirely rather
 * than hidden.
 */
@Composable
fun MessageSection(
    showBookTariff: Boolean,
    onBookTariff: () -> Unit,
) {

    Card(
        modifier = Modifier
            .padding(horizontal = FairTheme.spacing.medium)
            .fillMaxWidth(),
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(FairTheme.spacing.medium),
        ) {
            // Padding comes after size in the modifier chain, so it is taken from inside the large
            // square and shrinks the drawn face instead of enlarging the image.
            Image(
                modifier = Modifier
                    .size(FairTheme.spacing.large)
                    .testTag("smiley image")
                    .padding(top = FairTheme.spacing.medium, bottom = FairTheme.spacing.small),
                painter = painterResource(R.drawable.crying_face),
                contentDescription = stringResource(R.string.no_contracts_smiley_content_description),
                contentScale = ContentScale.Fit,
            )

            Text(
                modifier = Modifier
                    .testTag("header text"),
                text = stringResource(R.string.no_contracts_title),
                textAlign = TextAlign.Center,
                style = FairTheme.typography.title.copy(color = FairTheme.colors.textPrimary),
            )
            Text(
                modifier = Modifier
                    .testTag("explanation text"),
                text = stringResource(R.string.no_contracts_explanation),
                textAlign = TextAlign.Center,
                style = FairTheme.typography.body.copy(color = FairTheme.colors.textPrimary),
            )

            if (showBookTariff) {
                PrimaryButton(
                    modifier = Modifier
                        .padding(vertical = FairTheme.spacing.small),
                    text = stringResource(R.string.no_contracts_book_tariff),
                    testTag = "book tariff button",
                    icon = ButtonIconDefaults.icon(alignment = ButtonIconAlignment.BEFORE_TEXT),
                    onClick = onBookTariff,
                )
            }
        }
    }
}

/**
 * Builds three entries in a fixed order: postbox, bills and installment plans. Bills passes
 * isVisible = true explicitly, installment plans follow uiState.showInstallmentPlans, and postbox
 * relies on the NavigationItem default. Only the installment-plans entry uses the external-link
 * icon and sets isExternal.
 */
@Composable
fun NavigationButtons(
    uiState: NoContractsUiState,
    onEvent: (NoContractsViewEvent) -> Unit,
) {
    NavigationItemList(
        modifier = Modifier
            .padding(horizontal = FairTheme.spacing.medium),
        items = listOf(
            NavigationItem(
                textRes = R.string.go_to_postbox,
                iconRes = R.drawable.ic_fair_arrow_right,
                testTag = "postbox button",
                onClick = { onEvent(NoContractsViewEvent.Mail) },
            ),
            NavigationItem(
                textRes = R.string.no_contracts_go_to_bills,
                iconRes = R.drawable.ic_fair_arrow_right,
                testTag = "bills button",
                isVisible = true,
                onClick = { onEvent(NoContractsViewEvent.Bills) },
            ),
            NavigationItem(
                textRes = R.string.no_contracts_go_to_installment_plans,
                iconRes = R.drawable.fair_external_link,
                testTag = "installment plans button",
                isVisible = uiState.showInstallmentPlans,
                isExternal = true,
                onClick = { onEvent(NoContractsViewEvent.InstallmentPlans) },
            ),
        ).toStableList(),
    )
}

/**
 * Draws the brand logo centred in a full-width band of the brand background colour, with a fixed
 * height of FairTheme.spacing.extraLarge.
 */
@Composable
fun Logo() {
    Column(
        modifier = Modifier
            .background(BrandTheme.colors.background, RectangleShape)
            .fillMaxWidth()
            .height(FairTheme.spacing.extraLarge),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            modifier = Modifier.size(BrandTheme.sizes.logo),
            painter = painterResource(R.drawable.fair_logo_v3_trisection),
            contentDescription = stringResource(R.string.no_contracts_logo_content_description),
            contentScale = ContentScale.Fit,
        )
    }
}
