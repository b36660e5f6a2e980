/*
 * Builds the multi-SIM booking overview screen in Compose. A stateful entry point resolves the
 * view model, sends it lifecycle events and passes its collected state to a stateless overload
 * that draws the page. The stateless layer hands the same onEvent callback down to the address,
 * acceptance and price sections, so user actions reach the view model as BookSimCardOverviewEvent
 * values. The header, bullet list, address card, checkboxes and optional price footer are stacked
 * in one column. A bottom sheet shows the additional info HTML, and it is opened through a locally
 * remembered sheet state and coroutine scope rather than through an event.
 */
package de.talvovio.meincongstar.features.simcard.book.overview

import android.os.Build
import android.os.Build.VERSION.SDK_INT

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.Lifecycle

import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.AcceptanceView
import de.talvovio.meincongstar.core.ui.components.fairprice.FairPriceData
import de.talvovio.meincongstar.core.ui.components.fairprice.FairPriceItem
import de.talvovio.meincongstar.core.ui.components.fairprice.FairPriceTextStyle
import de.talvovio.meincongstar.core.ui.components.FairPriceView
import de.talvovio.meincongstar.core.ui.components.fairtheme.misc.TalvovioBottomSheetValue
import de.talvovio.meincongstar.core.ui.components.fairtheme.misc.rememberTalvovioBottomSheetState

import kotlinx.coroutines.launch

import obfuscated.AcceptanceItem
import obfuscated.BookSimCardOverviewState
import obfuscated.BrandColors
import obfuscated.BulletText
import obfuscated.BulletTextStyle
import obfuscated.ButtonIcons
import obfuscated.TalvovioBottomSheet
import obfuscated.TalvovioScaffold
import obfuscated.DefaultPage
import obfuscated.FairButton
import obfuscated.FairColors
import obfuscated.FairTheme
import obfuscated.HtmlText
import obfuscated.InfoHint
import obfuscated.InfoHintStyle
import androidx.lifecycle.compose.LifecycleEventEffect
import obfuscated.LightHtml
import obfuscated.LocalViewModelResolver
import obfuscated.PriceInformation
import obfuscated.VerticalSpacer as SpaceVertical
import obfuscated.TermsAcceptanceState
import obfuscated.TextButton
import obfuscated.defaultHtmlTextColors
import obfuscated.htmlTextColors
import obfuscated.htmlToSpanned

/**
 * Stateful entry point: it takes no parameters, gets everything from the view model resolver,
 * forwards lifecycle events and renders through the stateless overload below.
 */
@Composable
fun BookSimCardOverviewView() {
    // The `by` delegate defers resolution until the property is first read, which happens on the
    // next line; NullSupplier, passed as the third argument, returns null whenever it is invoked.
    val viewModel: BookSimCardOverviewViewModel by LocalViewModelResolver.current
        .lazyViewModel(BookSimCardOverviewViewModel::class, null, NullSupplier)
    // collectAsState subscribes to the view model's state and recomposes this function on each new
    // value; .value unwraps it so the stateless overload receives a plain
    // BookSimCardOverviewState.
    val uiState = viewModel.state.collectAsState().value

    // ON_RESUME recurs each time the screen returns to the foreground, so ViewShown can be sent
    // many times. If the lifecycle is already resumed when these effects start, each new observer
    // is caught up synchronously, and because this effect registers first, ViewShown reaches the
    // view model before LoadData.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.handleEvent(BookSimCardOverviewEvent.ViewShown)
    }

    // A late-added lifecycle observer still receives ON_CREATE while catching up, so LoadData is
    // sent once each time this effect enters composition, not on every resume.
    LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
        viewModel.handleEvent(BookSimCardOverviewEvent.LoadData)
    }

    // Only plain state and a callback cross into the stateless overload, so it can be driven with
    // any state and any event handler.
    BookSimCardOverviewView(
        uiState = uiState,
        onEvent = viewModel::handleEvent
    )
}

/**
 * Stateless screen: it keeps the coroutine scope and bottom sheet state, draws the scaffolded
 * layout and the details sheet, and routes every other interaction through onEvent.
 */
@Composable
fun BookSimCardOverviewView(
    uiState: BookSimCardOverviewState,
    onEvent: (BookSimCardOverviewEvent) -> Unit
) {
    // Remember the coroutine scope and the bottom sheet state
    val scope = rememberCoroutineScope()
    // The sheet starts Hidden; the only call here that changes it is the show() inside
    // onMoreDetailsClick.
    val bottomSheetState = rememberTalvovioBottomSheetState(
        initialValue = TalvovioBottomSheetValue.Hidden
    )

    DefaultPage {
        // Box draws later children on top, so the bottom sheet, declared after the scaffold, is
        // layered above the page content.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .testTag("multi sim page")
        ) {
            TalvovioScaffold(
                uiState.pageState,
                onEventAction = onEvent
            ) {
                // Opening the details sheet is a local UI action, so a lambda handles it here
                // instead of sending an event to the view model.
                BookSimCardOverviewLayout(
                    uiState = uiState,
                    onEvent = onEvent,
                    onMoreDetailsClick = {
                        // Show the bottom sheet with the more details content
                        scope.launch {
                            // show() is called inside launch on the remembered scope, so it runs
                            // as a coroutine that is cancelled if this screen leaves composition.
                            bottomSheetState.show()
                        }
                    }
                )
            }

            TalvovioBottomSheet(
                sheetState = bottomSheetState,
                onDismissRequest = {}
            ) {
                // The sheet shows the same additionalInfoHtml that the header renders as a
                // caption, here under a title and with brand link colours.
                MoreDetailsSection(html = uiState.additionalInfoHtml)
            }
        }
    }
}

/**
 * Arranges the page from top to bottom: header, multi-SIM list, address card, divider, acceptance
 * checkboxes and, when present, the price footer.
 */
@Composable
fun BookSimCardOverviewLayout(
    uiState: BookSimCardOverviewState,
    onEvent: (BookSimCardOverviewEvent) -> Unit,
    onMoreDetailsClick: () -> Unit
) {
    // The price footer sits in the outer column, outside the inner one, so it does not get the
    // smallSpace horizontal padding applied to the sections above it.
    Column {
        Column(
            modifier = Modifier
                .padding(horizontal = FairTheme.dimens.smallSpace)
        ) {
            BookSimCardOverviewHeaderImage(
                text = uiState.additionalInfoHtml,
                modifier = Modifier
                    .padding(top = FairTheme.dimens.mediumSpace)
            )

            SpaceVertical(FairTheme.dimens.smallSpace)

            // names may be null; the section then still shows its headline, hint and details
            // button, only without bullets.
            MultiSimOverviewSection(
                items = uiState.names,
                onMoreDetailsClick = onMoreDetailsClick
            )

            SpaceVertical(FairTheme.dimens.smallSpace)

            // The address string is only displayed; a tap on the change button becomes an
            // OpenChangeAddressView event for the view model.
            ShippingAddressSection(
                address = uiState.shippingAddress,
                onChangeAddressClick = {
                    onEvent(
                        BookSimCardOverviewEvent.OpenChangeAddressView
                    )
                }
            )

            SpaceVertical(FairTheme.dimens.smallSpace)

            HorizontalDivider()

            // The checked and error flags come only from uiState.terms; toggles leave this code
            // only as AgreeToTerms or AgreeToWithdrawal events.
            TermsAcceptanceSection(
                state = uiState.terms,
                modifier = Modifier
                    .padding(top = FairTheme.dimens.smallSpace),
                onEvent = onEvent
            )
        }

        // The footer, including the order button, is composed only when priceInfo is non-null;
        // with null price information, no OnOrderClicked event can be sent from this screen.
        uiState.priceInfo?.let { priceInfo ->
            SpaceVertical(FairTheme.dimens.spaceBetweenSections)

            TotalPriceSection(
                priceInformation = priceInfo,
                onClick = { onEvent(BookSimCardOverviewEvent.OnOrderClicked) }
            )
        }
    }
}

/**
 * Centres a half-width header drawable above an HTML caption.
 */
@Composable
fun BookSimCardOverviewHeaderImage(
    text: String,
    modifier: Modifier
) {
    // isTraversalGroup makes accessibility services visit the image and caption together as one
    // group.
    Column(
        modifier = modifier
            .fillMaxWidth(fraction = 1f)
            .semantics { isTraversalGroup = true },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A fraction of 0.5f takes half of the available width, for example 180dp of a 360dp
        // column, and the centred column alignment places the image in the middle.
        val imageModifier = Modifier
            .fillMaxWidth(fraction = .5f)
            .testTag("multi sim header image")
            .wrapContentHeight()
        val context = LocalContext.current
        // remember has no keys, so the drawable is loaded once when this composable first enters
        // composition and is reused on recompositions.
        val headerImage = remember {
            AppCompatResources
                .getDrawable(context, R.drawable.multi_sim_booking_header)
        }
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth(fraction = 1f),
            contentAlignment = Alignment.Center
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                AsyncImage(
                    modifier = imageModifier,
                    model = headerImage,
                    contentDescription = null,
                    imageLoader = ImageLoader.Builder(context.applicationContext)
                        .components {
                            // The platform ImageDecoder exists from API 28 (P), so
                            // ImageDecoderDecoder is added there and GifDecoder below it; either
                            // way, exactly one decoder factory is registered.
                            when {
                                SDK_INT >= Build.VERSION_CODES.P -> {
                                    add(ImageDecoderDecoder.Factory())
                                }

                                else -> {
                                    add(GifDecoder.Factory())
                                }
                            }
                        }
                        .build()
                )

                LightHtml(text = text)
            }
        }
    }
}

/**
 * Content of the details bottom sheet: a title followed by the HTML body, full width and
 * left-aligned.
 */
@Composable
fun MoreDetailsSection(html: String) {
    Column(
        modifier = Modifier
            .padding(FairTheme.dimens.smallSpace)
            .fillMaxWidth(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title uses the same string resource as the MultiSimOverviewSection headline, but in
        // the larger titleLarge style.
        Text(
            text = stringResource(R.string.sim_card_tile_multisim),
            style = FairTheme.typography.titleLarge.copy(
                color = FairTheme.colors.textPrimary
            ),
            textAlign = TextAlign.Start,
            modifier = Modifier
                .fillMaxWidth(1f)
                .testTag("more details button")
        )

        SpaceVertical(FairTheme.dimens.smallSpace)

        // Links in the sheet take the brand primary colour, while the acceptance section colours
        // its links with FairTheme.colors.link.
        val colors = htmlTextColors(linkColor = BrandColors.primary.main)
        HtmlText(
            html = html,
            modifier = Modifier.testTag("more details content"),
            style = FairTheme.typography.bodyMedium.copy(
                color = FairTheme.colors.textPrimary
            ),
            colors = colors
        )
    }
}

/**
 * Lists the SIM names as bullets under a headline, followed by the smartwatch hint and a button
 * that calls onMoreDetailsClick.
 */
@Composable
fun MultiSimOverviewSection(
    items: List<String>?,
    modifier: Modifier = Modifier,
    onMoreDetailsClick: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The caller's modifier is applied to the outer column, this headline and the inner list
        // column, so padding stacks: 8dp passed in puts the headline 16dp from the edge.
        // BookSimCardOverviewLayout passes none, so there it has no effect.
        Text(
            text = stringResource(R.string.sim_card_tile_multisim),
            style = FairTheme.typography.titleMedium
                .copy(
                    color = FairTheme.colors.textPrimary
                ),
            modifier = modifier
                .semantics { heading() }
                .testTag("multi sim headline")
        )

        SpaceVertical(FairTheme.dimens.smallSpace)

        // A null list skips the bullet column entirely; an empty list composes it with no
        // children, so spacedBy adds no gaps.
        items?.let {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(FairTheme.dimens.mediumSpace),
                horizontalAlignment = Alignment.Start
            ) {
                // bulletNumber receives the zero-based index, so for two names the values 0 and 1
                // are passed.
                items.forEachIndexed { index, item ->
                    BulletText(
                        text = item,
                        bulletNumber = index,
                        style = BulletTextStyle(
                            textStyle = FairTheme.typography.bodyMedium
                        )
                    )
                }
            }
        }

        // horizontalScreenPadding is reused here as vertical space between the list and the hint.
        SpaceVertical(FairTheme.dimens.horizontalScreenPadding)

        ShippingHint()

        // The button only invokes the callback; the caller decides what it does, which here is
        // opening the bottom sheet.
        TextButton(
            text = stringResource(R.string.sim_card_more_details),
            contentDescription = "multi sim overview hint button",
            onClick = {
                onMoreDetailsClick()
            }
        )
    }
}

/**
 * Shows the string saying that smartwatches are not supported, in an InfoHint with default style;
 * the modifier is forwarded unchanged.
 */
@Composable
fun ShippingHint(
    modifier: Modifier = Modifier
) {
    InfoHint(
        text = stringResource(id = R.string.sim_card_book_multi_sim_overview_smartwatch_not_supported),
        style = InfoHintStyle(),
        modifier = modifier
    )
}

/**
 * Card with a heading, an explanatory line, the address and a change-address button; the address
 * is shown exactly as passed.
 */
@Composable
fun ShippingAddressSection(
    address: String,
    onChangeAddressClick: () -> Unit,
) {
    ElevatedCard(
        contentPadding = PaddingValues(FairTheme.dimens.extraSmallSpace)
    ) {
        Column {
            Text(
                text = stringResource(R.string.book_multisim_checkout_address_title),
                modifier = Modifier
                    .semantics { heading() }
                    .testTag("shipping address title"),
                style = FairTheme.typography.titleSmall.copy(color = FairTheme.colors.textPrimary),
            )

            SpaceVertical(FairTheme.dimens.extraSmallSpace)

            Text(
                text = stringResource(R.string.book_multisim_checkout_address_info),
                modifier = Modifier
                    .testTag("shipping address text"),
                style = FairTheme.typography.bodyMedium.copy(color = FairTheme.colors.textSecondary)
            )

            SpaceVertical(FairTheme.dimens.extraSmallSpace)

            // The context is read during composition because the semantics lambda below runs
            // outside it and cannot read LocalContext.current.
            val context = LocalContext.current
            Text(
                text = address,
                modifier = Modifier
                    .testTag("shipping address content")
                    .semantics {
                        // Screen readers get the address converted from HTML, falling back to the
                        // raw string when htmlToSpanned returns null, while the visible text shows
                        // the string unconverted.
                        contentDescription = context.htmlToSpanned(html = address) ?: address
                    },
                style = FairTheme.typography.bodyLarge.copy(color = FairTheme.colors.textSecondary)
            )

            TextButton(
                text = stringResource(id = R.string.book_sim_card_change_address),
                contentDescription = "change address button",
                leadingIcon = ButtonIcons.mailIcon(),
                onClick = { onChangeAddressClick() }
            )
        }
    }
}

/**
 * Builds two acceptance checkboxes, terms and withdrawal, from TermsAcceptanceState and reports
 * each text tap and each toggle through onEvent.
 */
@Composable
fun TermsAcceptanceSection(
    state: TermsAcceptanceState,
    modifier: Modifier,
    onEvent: (BookSimCardOverviewEvent) -> Unit,
) {
    Column(
        modifier = modifier
    ) {
        // The items list has a fixed order, terms first and withdrawal second; each item reads its
        // own checked and error flags from state.
        AcceptanceView(
            headerTextStyle =
                FairTheme.typography.bodyMedium.copy(
                    color = FairTheme.colors.textPrimary
                ),
            headerDescriptionTextStyle = FairTheme.typography.bodyMedium.copy(
                color = FairColors.primaryColors.backgroundVariant60,
            ),
            htmlColors =
                defaultHtmlTextColors().copy(
                    linkColor = FairTheme.colors.link
                ),
            items =
                listOf(
                    AcceptanceItem(
                        inputText = stringResource(R.string.accept_agb_text),
                        tag = "terms acceptance",
                        isChecked = state.termsAccepted,
                        errorMessage =
                            if (state.termsErrorShown) {
                                // The terms item and the withdrawal item both use
                                // accept_terms_hint_text as their error message; only the flag
                                // that decides whether it appears differs.
                                stringResource(R.string.accept_terms_hint_text)
                            } else {
                                null
                            },
                        onClickText = { onEvent(BookSimCardOverviewEvent.ClickTerms) },
                        onChange = { agreed, _ ->
                            onEvent(
                                BookSimCardOverviewEvent.AgreeToTerms(
                                    agreedToTerms = agreed
                                )
                            )
                        }
                    ),
                    AcceptanceItem(
                        inputText = stringResource(R.string.revocation_right_info_text),
                        tag = "withdrawal acceptance",
                        isChecked = state.withdrawalAccepted,
                        errorMessage =
                            if (state.withdrawalErrorShown) {
                                stringResource(R.string.accept_terms_hint_text)
                            } else {
                                null
                            },
                        onClickText = {
                            onEvent(
                                BookSimCardOverviewEvent.ClickWithdrawal
                            )
                        },
                        onChange = { agreed, _ ->
                            onEvent(
                                BookSimCardOverviewEvent.AgreeToWithdrawal(
                                    agreedToWithdrawal = agreed
                                )
                            )
                        }
                    )
                )
        )
    }
}

/**
 * Footer on a backgroundVariant90 background: the total price title with a tax note, the price, an
 * optional additional price line and the order button.
 */
@Composable
fun TotalPriceSection(
    priceInformation: PriceInformation,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .background(
                FairColors.primaryColors.backgroundVariant90
            )
    ) {
        // Title container
        Row(
            modifier =
                Modifier
                    .padding(top = FairTheme.dimens.titleTopSpace),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier =
                    Modifier
                        .padding(
                            start = FairTheme.dimens.horizontalScreenPadding,
                            end = FairTheme.dimens.titleEndSpace
                        )
                        .testTag("total price title"),
                text = stringResource(id = R.string.product_change_configurator_total_price_title),
                style =
                    FairTheme.typography.titleMedium
                        .copy(
                            color = FairColors.primaryColors.backgroundVariant100
                        )
            )

            // Both values are read during composition because the semantics block below cannot
            // read composition locals or string resources.
            val context = LocalContext.current
            val priceTaxTitle =
                stringResource(R.string.product_change_configurator_total_price_title_tax)

            Text(
                modifier =
                    Modifier
                        .padding(
                            top = FairTheme.dimens.tinyElementSpaceSmall,
                            end = FairTheme.dimens.horizontalScreenPadding
                        )
                        .testTag("total price title tax")
                        .semantics {
                            // Accessibility gets the tax note converted from HTML, falling back to
                            // the raw string if conversion returns null; the visible Text shows
                            // the raw string.
                            contentDescription =
                                context.htmlToSpanned(html = priceTaxTitle) ?: priceTaxTitle
                        },
                text = priceTaxTitle,
                style =
                    FairTheme.typography.bodyMedium.copy(
                        color = FairColors.primaryColors.backgroundVariant100
                    )
            )
        }

        // horizontalScreenPadding again serves as vertical spacing, here between the title row and
        // the price.
        SpaceVertical(FairTheme.dimens.horizontalScreenPadding)

        // Price
        FairPriceView(
            modifier = Modifier.padding(horizontal = FairTheme.dimens.horizontalScreenPadding),
            data =
                FairPriceData(
                    priceItem =
                        FairPriceItem(
                            title = priceInformation.title,
                            price = priceInformation.price,
                            subline = priceInformation.subline
                        ),
                    style =
                        FairPriceTextStyle.Custom(
                            textStyle = FairTheme.typography.headlineMedium
                        ),
                    onInfoClick = {},
                    textColor = FairColors.primaryColors.backgroundVariant100
                )
        )

        // The one-time price line appears only when additionalPrice is non-null; it is formatted
        // into the additional_price string, converted from HTML and shown empty if conversion
        // yields null.
        priceInformation.additionalPrice?.let { additionalPrice ->
            val additionalPriceHtml = stringResource(R.string.additional_price, additionalPrice)
            Text(
                text = LocalContext.current.htmlToSpanned(html = additionalPriceHtml) ?: "",
                modifier =
                    Modifier
                        .padding(horizontal = FairTheme.dimens.horizontalScreenPadding)
                        .testTag("total price one time price label"),
                style =
                    FairTheme.typography.bodyMedium.copy(
                        color = FairColors.primaryColors.backgroundVariant100
                    )
            )
        }

        SpaceVertical(FairTheme.dimens.spaceBetweenTitleAndButton)

        // onClick is the OnOrderClicked handler from BookSimCardOverviewLayout, so this button is
        // the only place the order event is sent.
        FairButton(
            textRes = R.string.book_sim_card_button,
            contentDescription = "checkout order button",
            modifier =
                Modifier
                    .padding(
                        start = FairTheme.dimens.horizontalScreenPadding,
                        end = FairTheme.dimens.horizontalScreenPadding,
                        bottom = FairTheme.dimens.spaceBetweenSections
                    ),
            onClick =
                onClick
        )
    }
}
