/*
 * Builds the Compose screen for a multi-SIM booking overview: a header image, a bullet list, the
 * delivery address, two acceptance checkboxes and, when a price is known, a price block with a
 * book button. BookSimCardOverviewScreen gets the view model and collects its state flow. It
 * forwards create and resume lifecycle events and hands the state and handleEvent down to the
 * stateless composables. User actions reach the view model as BookSimCardOverviewEvent values
 * through onEvent. The more-details sheet is the exception: it is opened directly through the
 * sheet state that the bottom-sheet screen passes to its content.
 */
package obfuscated

import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import de.talvovio.meincongstar.R

@Composable
fun BookSimCardOverviewScreen() {
    val viewModel by LocalScreen.current.viewModel(
        BookSimCardOverviewViewModel::class,
        null,
        DefaultViewModelParameters,
    )
    // collectAsState recomposes everything below whenever the view model emits a new state object.
    val state by viewModel.state.collectAsState()

    // Resume can fire many times over the screen's life, each time it returns to the foreground,
    // while create fires when the lifecycle is created, so the two view model calls carry
    // different meanings.
    OnLifecycleEvent(Lifecycle.Event.ON_RESUME) {
        viewModel.onResume()
    }

    OnLifecycleEvent(Lifecycle.Event.ON_CREATE) {
        viewModel.onCreate()
    }

    // Everything from here down takes plain state and a callback, so it can be composed without a
    // view model.
    OverviewContent(
        uiState = state,
        onEvent = viewModel::handleEvent,
    )
}

@Composable
fun OverviewContent(
    uiState: BookSimCardOverviewUiState,
    onEvent: (BookSimCardOverviewEvent) -> Unit,
) {
    // Both are remembered, so the same scope and sheet state survive recomposition; the sheet
    // starts hidden until the link button shows it.
    val coroutineScope = rememberCoroutineScope()
    val bottomSheetState = rememberBottomSheetState(initialValue = SheetVisibility.Hidden)
    AppThemeSurface {
        PlatformSpecificBottomSheetScreen(
            coroutineScope = coroutineScope,
            sheetState = bottomSheetState,
        ) {
            // `it` is the MoreDetailsSheetState supplied by PlatformSpecificBottomSheetScreen, not
            // the local bottomSheetState; the link button inside MultiSimOverview calls show() on
            // it.
            OverviewBody(
                uiState = uiState,
                onEvent = onEvent,
                bottomSheetState = it,
            )
        }
    }
}

@Composable
fun OverviewBody(
    uiState: BookSimCardOverviewUiState,
    onEvent: (BookSimCardOverviewEvent) -> Unit,
    bottomSheetState: MoreDetailsSheetState,
) = Column(
    modifier = Modifier,
) {
    // Only this inner column gets horizontal padding, so the price summary below it spans the full
    // width with its own background.
    Column(
        modifier = Modifier.padding(horizontal = AppTheme.dimens.large),
    ) {
        MultiSimHeader(header = uiState.multiSimHeaderText, modifier = Modifier.padding(top = AppTheme.dimens.xSmall))
        AppSpacer(AppTheme.dimens.large)
        MultiSimOverview(overview = uiState.multiSimOverview, bottomSheetState = bottomSheetState)
        AppSpacer(AppTheme.dimens.large)
        ChangeAddressSection(
            address = uiState.address,
            onChangeAddressClick = { onEvent(BookSimCardOverviewEvent.ChangeAddressClicked) },
        )
        AppSpacer(AppTheme.dimens.large)
        HorizontalDivider()
        TermsAcceptanceSection(
            acceptance = uiState.terms,
            modifier = Modifier.padding(top = AppTheme.dimens.large),
            onEvent = onEvent,
        )
    }
    // Copying to a local value lets the null check smart-cast, which a property read on uiState
    // would not allow.
    val price = uiState.price
    // With no price there is neither a total nor a book button, so BookClicked can only be sent
    // once a price has arrived.
    if (price != null) {
        AppSpacer(AppTheme.dimens.xxxLarge)
        PriceSummary(
            price = price,
            onBookClick = { onEvent(BookSimCardOverviewEvent.BookClicked) }
        )
    }
}

@Composable
private fun MultiSimHeader(header: String, modifier: Modifier) = Column(
    modifier = modifier
        .fillMaxWidth()
        .semantics { isTraversalGroup = true },
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    // The image takes half the available width, and its height follows its content.
    val imageModifier = Modifier
        .fillMaxWidth(0.5f)
        .testTag("multi sim header image")
        .wrapContentHeight()
    val context = LocalContext.current
    // The drawable is loaded once and reused across recompositions rather than read from resources
    // each time.
    val drawable = remember {
        AppCompatResources.getDrawable(context, R.drawable.multi_sim_booking_header)
    }
    ContentBox(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        // The factory runs only when the view is first created; the update block keeps the content
        // description of the existing ImageView in step with later changes to header.
        AndroidView(
            modifier = imageModifier,
            factory = {
                ImageView(context).apply {
                    setImageDrawable(drawable)
                    // This sets the View's own contentDescription, so screen readers announce the
                    // header text for the image.
                    contentDescription = header
                }
            },
            update = { it.contentDescription = header },
        )
    }
}

/**
 * Lays out a title and an HTML body. verticalScroll lets long HTML scroll inside the sheet instead
 * of being cut off. The title reuses the same multi-SIM string as the headline in
 * MultiSimOverview.
 */
@Composable
fun MoreDetailsContent(html: String) = Column(
    modifier = Modifier
        .padding(AppTheme.dimens.large)
        .fillMaxWidth()
        .verticalScroll(rememberScrollState()),
) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("more details button"),
        text = stringResource(R.string.sim_card_tile_multisim),
        textAlign = TextAlign.Start,
        style = AppTheme.typography.title.copy(color = AppTheme.colors.text),
    )
    AppSpacer(AppTheme.dimens.large)
    HtmlText(
        text = html,
        modifier = Modifier.testTag("more details content"),
        style = AppTheme.typography.body.copy(color = AppTheme.colors.text),
        htmlStyle = htmlStyleFor(HtmlDefaults.standard.colors),
    )
}

@Composable
private fun MultiSimOverview(
    overview: List<String>?,
    modifier: Modifier = Modifier,
    bottomSheetState: MoreDetailsSheetState,
) = Column(
    modifier = modifier,
) {
    Text(
        modifier = Modifier
            .semantics { heading() }
            .testTag("multi sim headline"),
        text = stringResource(R.string.sim_card_tile_multisim),
        style = AppTheme.typography.headline.copy(color = AppTheme.colors.text),
    )
    AppSpacer(AppTheme.dimens.large)
    // A null overview drops only the bullet list; the headline, notice and link are still shown.
    // An empty list yields an empty column.
    if (overview != null) {
        Column(
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.xSmall),
        ) {
            // Each bullet receives its position along with its text.
            overview.forEachIndexed { index, item ->
                BulletItem(
                    item = item,
                    index = index,
                    style = BulletItemStyle(textStyle = AppTheme.typography.body),
                )
            }
        }
    }
    AppSpacer(AppTheme.dimens.medium)
    SmartwatchNotSupportedNotice()
    // Tapping calls show() on the sheet state directly, without sending any event to the view
    // model.
    LinkButton(
        testTag = "multi sim overview hint button",
        text = stringResource(R.string.sim_card_more_details),
        onClick = { bottomSheetState.show() },
    )
}

@Composable
fun ChangeAddressSection(
    address: String,
    onChangeAddressClick: () -> Unit,
) {
    // The same small inset is applied on all four sides of the card.
    val cardPadding = AppTheme.dimens.small
    ColorSelectorSurface(
        contentPadding = Insets(cardPadding, cardPadding, cardPadding, cardPadding),
        content = {
            Text(
                modifier = Modifier.clickable(onClick = onChangeAddressClick),
                text = address,
            )
        },
    )
}

@Composable
private fun SmartwatchNotSupportedNotice(modifier: Modifier = Modifier) {
    Notice(
        text = stringResource(R.string.sim_card_book_multi_sim_overview_smartwatch_not_supported),
        style = NoticeStyle(),
        modifier = modifier,
    )
}

@Composable
private fun TermsAcceptanceSection(
    acceptance: TermsAcceptanceState,
    modifier: Modifier,
    onEvent: (BookSimCardOverviewEvent) -> Unit,
) = Column(modifier = modifier) {
    val textStyle = AppTheme.typography.body.copy(color = AppTheme.colors.text)
    // Hints are drawn in the highlight error colour, which sets them apart from the normal body
    // text.
    val hintStyle = AppTheme.typography.body.copy(color = SurfaceColors.highlight.error)
    val htmlStyle = defaultHtmlStyle().copy(linkColor = AppTheme.colors.link)
    val termsDescription = stringResource(R.string.accept_agb_text)
    // The hint stays null unless the state's flag is set, so the warning under the terms box
    // appears only when the view model asks for it.
    val termsHint = if (acceptance.showTermsHint) {
        stringResource(R.string.accept_terms_hint_text)
    } else {
        null
    }
    // The box is controlled: checked comes from state and a tap only emits an event. It changes on
    // screen only after the view model publishes a new termsAccepted value.
    val termsItem = CheckboxItem(
        text = termsDescription,
        testTag = "terms acceptance",
        checked = acceptance.termsAccepted,
        hint = termsHint,
        onCheckedChange = { onEvent(BookSimCardOverviewEvent.TermsAcceptanceChanged(it)) },
        onLinkClick = { _, url -> onEvent(BookSimCardOverviewEvent.TermsLinkClicked(url)) },
    )

    val cancellationDescription = stringResource(id = R.string.revocation_right_info_text)
    val cancellationHint = if (acceptance.showWithdrawalHint) {
        stringResource(R.string.accept_withdrawal_hint_text)
    } else {
        null
    }
    // This mirrors the terms item, but it reads the withdrawal flags and sends the
    // cancellation-right events.
    val cancellationItem = CheckboxItem(
        text = cancellationDescription,
        testTag = "withdrawal acceptance",
        checked = acceptance.withdrawalAccepted,
        hint = cancellationHint,
        onCheckedChange = { onEvent(BookSimCardOverviewEvent.CancellationRightAcceptanceChanged(it)) },
        onLinkClick = { _, url -> onEvent(BookSimCardOverviewEvent.CancellationRightLinkClicked(url)) },
    )
    CheckboxGroup(
        textStyle = textStyle,
        hintStyle = hintStyle,
        items = listOf(termsItem, cancellationItem),
        htmlStyle = htmlStyle,
    )
}

@Composable
private fun PriceSummary(price: FormattedPrice, onBookClick: () -> Unit) {
    // One highlight palette supplies both the background and every text colour in this block, so
    // they stay matched.
    val highlightColors = SurfaceColors.highlight
    Column(
        modifier = Modifier.background(color = highlightColors.background),
    ) {
        Row(
            modifier = Modifier.padding(top = AppTheme.dimens.xLarge),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier
                    .padding(start = AppTheme.dimens.medium, end = AppTheme.dimens.xxSmall)
                    .testTag("total price title"),
                text = stringResource(R.string.product_change_configurator_total_price_title),
                style = AppTheme.typography.headline.copy(color = highlightColors.content),
            )
            val context = LocalContext.current
            val taxTitle = stringResource(R.string.product_change_configurator_total_price_title_tax)
            Text(
                modifier = Modifier
                    .padding(top = AppTheme.dimens.xxxSmall, end = AppTheme.dimens.medium)
                    .testTag("total price title tax")
                    .semantics { contentDescription = CollectionUtils.toText(context, taxTitle).orEmpty() },
                text = taxTitle,
                style = AppTheme.typography.body.copy(color = highlightColors.content),
            )
        }
        val sectionPadding = AppTheme.dimens.medium
        AppSpacer(sectionPadding)
        // formatPrice returns its input unchanged, so the strings from FormattedPrice are shown
        // exactly as given.
        PriceText(
            modifier = Modifier.padding(horizontal = sectionPadding),
            config = PriceTextConfig(
                values = PriceValues(
                    price = price.recurringPrice,
                    pricePostfix = price.recurringPriceFraction,
                    duration = price.duration,
                ),
                color = highlightColors.content,
                style = PriceTextStyle.Custom(AppTheme.typography.price),
                formatPrice = { it },
            ),
        )
        // A local copy again allows the smart cast, and the one-time line is left out entirely
        // when there is no one-time price.
        val oneTimePrice = price.oneTimePrice
        if (oneTimePrice != null) {
            // The one-time price fills the placeholder of the additional_price format string, and
            // the result goes through the same toText conversion as the tax title.
            val additionalPrice = stringResource(
                id = R.string.additional_price,
                oneTimePrice,
            )
            val oneTimePriceText = CollectionUtils.toText(LocalContext.current, additionalPrice)
            Text(
                modifier = Modifier
                    .padding(horizontal = sectionPadding)
                    .testTag("total price one time price label"),
                text = oneTimePriceText.orEmpty(),
                style = AppTheme.typography.body.copy(color = highlightColors.content),
            )
        }
        AppSpacer(AppTheme.dimens.xxLarge)
        // The button's bottom padding keeps it clear of the block's lower edge, and tapping it
        // only calls onBookClick, which sends BookClicked.
        PrimaryButton(
            textRes = R.string.book_sim_card_button,
            testTag = "checkout order button",
            modifier = Modifier.padding(
                start = sectionPadding,
                end = sectionPadding,
                bottom = AppTheme.dimens.xxxLarge,
            ),
            onClick = onBookClick,
        )
    }
}
