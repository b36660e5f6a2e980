/*
 * Renders the options screen for a contract as a row of category tabs above a horizontal pager,
 * with one page per category. Each page lists the booked options, then the available options, and,
 * when enabled, an entry for booking a further SIM card. The stateless OptionsView draws
 * everything from a RecommendationUiState and reports every user action as a UiEvent. The
 * view-model overload turns those events into view-model calls or NextAction values. The selected
 * tab and the pager are kept in step in both directions through selectedPageIndex and SelectTab
 * events.
 */
package de.talvovio.meincongstar.features.options

import android.annotation.SuppressLint
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.ComposeMainTheme
import de.talvovio.meincongstar.core.ui.headlineText
import de.talvovio.meincongstar.core.ui.infoText
import de.talvovio.meincongstar.core.ui.components.DefaultDivider
import obfuscated.HorizontalSpacer
import de.talvovio.meincongstar.core.ui.components.ProgressLayout
import de.talvovio.meincongstar.shared.ui.components.PromotionalView
import de.talvovio.meincongstar.core.ui.components.RoundedCornerHeadline
import obfuscated.VerticalSpacer
import de.talvovio.meincongstar.core.ui.components.defaultClickable
import de.talvovio.meincongstar.core.ui.components.pagerScrollBehavior
import de.talvovio.meincongstar.core.util.html.Html as HtmlText
import obfuscated.horizontalMargin
import obfuscated.isDarkTheme
import obfuscated.statusTextRes
import obfuscated.verticalHalfMargin
import obfuscated.verticalMargin
import java.util.Locale

/**
 * Shows an info icon next to a string resource when a list is empty. The single testTag is applied
 * to the text as it stands and to the icon with an "info icon " prefix, so tests can find both
 * from one tag.
 */
@Composable
fun NoOptionsInfo(
    textId: Int,
    testTag: String
) {
    // The half horizontal margin is applied on both sides, and the vertical margin only on top.
    Row(
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.default_horizontal_half_margin),
                top = verticalMargin(),
                end = dimensionResource(R.dimen.default_horizontal_half_margin)
            )
            .fillMaxWidth()
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_info),
            contentDescription = "Info-Symbol",
            modifier = Modifier
                .size(32.dp)
                .testTag("info icon $testTag")
        )
        HorizontalSpacer(4.dp)
        Text(
            text = stringResource(id = textId),
            modifier = Modifier.testTag(testTag),
            color = MaterialTheme.colors.secondary,
            style = MaterialTheme.typography.infoText
        )
    }
}

/**
 * Draws a section heading as a rounded-corner headline. The padding is appended to the caller's
 * modifier, so a testTag passed in by the caller comes before the padding in the chain.
 */
@Composable
fun OptionTitle(
    textId: Int,
    modifier: Modifier
) {
    RoundedCornerHeadline(
        modifier.padding(start = horizontalMargin(), top = verticalMargin()),
        stringResource(id = textId),
        MaterialTheme.typography.headlineText.copy(color = colorResource(R.color.headline_fg)),
        colorResource(R.color.headline_bg_1)
    )
}

/**
 * The Scaffold content lambda ignores its padding argument, which is what the suppressed lint
 * check reports.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun OptionsView(
    uiState: RecommendationUiState,
    onEvent: (UiEvent) -> Unit,
) {
    ComposeMainTheme {
        Scaffold(
            topBar = { OptionsTopBar() },
        ) {
            ProgressLayout(uiState.progressState, onEvent) {
                // The content is drawn only when there is at least one page, because the tab row
                // and pager index into pages by selectedPageIndex.
                if (uiState.pages.isNotEmpty()) {
                    OptionsViewContent(uiState, onEvent)
                }
            }
        }
    }
}

/**
 * Collects the view model's uiState as Compose state, so each new value recomposes the stateless
 * OptionsView. Each UiEvent is then mapped to a view-model call or a field write.
 */
@Composable
fun OptionsView(
    viewModel: OptionsViewModel
) {
    val uiState by viewModel.uiState.collectAsState()

    OptionsView(
        uiState = uiState,
        onEvent = { uiEvent ->
            when (uiEvent) {
                // Navigation-type events are not performed here. They are posted as a NextAction
                // value on the view model.
                UiEvent.BookMultiSim -> {
                    viewModel.nextAction.value = OptionsViewModel.NextAction.OpenAddOption
                }

                is UiEvent.SelectAvailableOption -> {
                    // The !! requires a contract to be present when an available option is tapped;
                    // a null contract throws here.
                    viewModel.showCheckout(viewModel.contract.value!!, uiEvent.option)
                }

                is UiEvent.OnShowFootnote -> {
                    viewModel.nextAction.value = OptionsViewModel.NextAction.ShowFootnote(uiEvent.option)
                }

                is UiEvent.NavigateToBookedOptionDetails -> {
                    viewModel.nextAction.value =
                        OptionsViewModel.NextAction.NavigateToBookedOptionDetails(uiEvent.bookedOption)
                }

                is UiEvent.SelectTab -> {
                    // Both tab clicks and settled swipes of the pager arrive here, as emitted by
                    // OptionsViewContent.
                    viewModel.selectedIndex.value = uiEvent.index
                }

                UiEvent.Dismiss -> {
                    viewModel.nextAction.value = OptionsViewModel.NextAction.NavigateBack
                }

                UiEvent.ReloadData -> {
                    viewModel.reloadData()
                }
            }
        })
}

/**
 * Adds a divider, a heading and a clickable row whose tap emits BookMultiSim. It is only called
 * when showMultiSim is set.
 */
@Composable
fun AddMultiSim(
    page: RecommendationUiState.BookedOptionsPage,
    onEvent: (UiEvent) -> Unit
) {
    // The upper-cased category name is used only in test tags. Locale.ROOT keeps those tags
    // identical whatever the device locale is, for example under Turkish dotted-i rules.
    val optionGroupName = page.category.name.uppercase(Locale.ROOT)

    DefaultDivider(Modifier.testTag("book sim card divider for $optionGroupName"))

    OptionTitle(
        R.string.option_book_multisim_header,
        Modifier.testTag("book sim card title for $optionGroupName")
    )

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultClickable(onClick = { onEvent(UiEvent.BookMultiSim) })
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_multi_sim),
            contentDescription = "MultiSIM-Symbol",
            modifier = Modifier
                .padding(start = horizontalMargin(), top = verticalMargin(), bottom = verticalMargin())
                .size(24.dp)
                .align(Alignment.CenterVertically)
                .testTag("book sim card icon for $optionGroupName"),
            colorFilter = ColorFilter.tint(MaterialTheme.colors.onPrimary)
        )
        HorizontalSpacer(8.dp)
        Text(
            text = stringResource(id = R.string.option_book_sim_card_button),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .testTag("book sim card text for $optionGroupName"),
            color = MaterialTheme.colors.onPrimary,
            style = MaterialTheme.typography.subtitle1
        )
    }
}

/**
 * Shows the available options of one category under a heading. An empty list shows a single info
 * row instead. Otherwise each option is drawn as a clickable column whose tap emits
 * SelectAvailableOption for that option.
 */
@Composable
fun AvailableOptions(
    page: RecommendationUiState.BookedOptionsPage,
    onEvent: (UiEvent) -> Unit
) {
    val optionGroupName = page.category.name.uppercase(Locale.ROOT)

    OptionTitle(R.string.options_available, Modifier.testTag("available options title for category $optionGroupName"))

    if (page.availableOptions.isEmpty()) {
        NoOptionsInfo(
            R.string.bookable_options_list_empty,
            "no bookable options for category $optionGroupName"
        )
    } else {
        page.availableOptions.forEachIndexed { i, availableOption ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultClickable(onClick = { onEvent(UiEvent.SelectAvailableOption(availableOption)) })
            ) {
                val hasPromotion = availableOption.promotionalOffer
                // Missing values get fallbacks: a null charged or original price is shown as 0.0,
                // and a null duration label becomes an empty price suffix.
                val price = availableOption.chargedPrice ?: 0.0
                val originalPrice = availableOption.originalPrice ?: 0.0
                val priceSuffix = availableOption.durationLabel ?: ""
                // Null promotions yield no description lines, and promotions without a description
                // are dropped by mapNotNull.
                val promotionDescriptions = availableOption.promotions?.mapNotNull { it.description }

                VerticalSpacer(verticalMargin())
                Text(
                    text = availableOption.name,
                    modifier = Modifier
                        .padding(start = horizontalMargin(), end = horizontalMargin())
                        .testTag("available option of type $optionGroupName named '${availableOption.name}'"),
                    color = MaterialTheme.colors.onPrimary,
                    style = MaterialTheme.typography.subtitle1
                )

                // A promoted option gets a full vertical margin plus the promotional badge; any
                // other option gets only a half margin before the price row.
                if (hasPromotion) {
                    VerticalSpacer(verticalMargin())
                    PromotionalView(
                        Modifier
                            .padding(start = horizontalMargin(), end = horizontalMargin())
                            .testTag("promotion icon of available option of type $optionGroupName named '${availableOption.name}'")
                    )
                } else {
                    VerticalSpacer(verticalHalfMargin())
                }

                Row(modifier = Modifier.padding(start = horizontalMargin(), end = horizontalMargin())) {
                    Column {
                        Row {
                            val priceModifier = Modifier
                                .testTag("price of available option of type $optionGroupName named '${availableOption.name}'")
                                .padding(top = verticalHalfMargin(), bottom = verticalHalfMargin())
                            val priceStyle = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.secondary)

                            // The two-price string is used only when the option is promoted and
                            // the prices differ. With promotion set and charged and original both
                            // 4.99, the single-price string is used. Without the promotion flag,
                            // the single-price string is used even if the prices differ.
                            if (hasPromotion && price != originalPrice) {
                                HtmlText(
                                    stringResource(
                                        R.string.option_available_price_with_original_price,
                                        price,
                                        originalPrice,
                                        priceSuffix
                                    ),
                                    priceModifier,
                                    priceStyle
                                )
                            } else {
                                HtmlText(
                                    stringResource(R.string.option_available_price, price, priceSuffix),
                                    priceModifier,
                                    priceStyle
                                )
                            }

                            HorizontalSpacer(6.dp)
                            // The Box is its own click target of 48 by 24 dp around the 13 dp
                            // footnote icon, giving a larger tap area. Its tap emits
                            // OnShowFootnote for this option.
                            Box(
                                modifier = Modifier
                                    .defaultClickable(onClick = { onEvent(UiEvent.OnShowFootnote(availableOption)) })
                                    .size(48.dp, 24.dp)
                            ) {
                                Image(
                                    painter = painterResource(id = R.drawable.ic_footnote_primary),
                                    contentDescription = "Fußnote",
                                    modifier = Modifier
                                        .testTag("footnote icon of available option of type $optionGroupName named '${availableOption.name}'")
                                        .size(13.dp)
                                        .testTag("footnote icon")
                                )
                            }
                        }

                        // Each non-null promotion description is drawn as its own line below the
                        // price row, in the promotion description color.
                        promotionDescriptions?.forEach { description ->
                            Text(
                                text = description,
                                modifier = Modifier
                                    .padding(bottom = verticalHalfMargin())
                                    .testTag("promotion description of available option of type $optionGroupName named '${availableOption.name}'"),
                                style = MaterialTheme.typography.body2.copy(
                                    color = colorResource(R.color.promotion_description_text)
                                )
                            )
                        }
                    }
                }
            }

            // A divider is drawn after every option except the last, so three options get two
            // dividers.
            if (i != page.availableOptions.lastIndex) {
                DefaultDivider(Modifier.padding(horizontal = horizontalMargin()))
            }
        }
    }
}

/**
 * Shows the booked options of one category under a heading, or an info row when there are none.
 * Each booked option is a clickable column with its name and a status row; a tap emits
 * NavigateToBookedOptionDetails.
 */
@Composable
fun BookedOptions(
    page: RecommendationUiState.BookedOptionsPage,
    onEvent: (UiEvent) -> Unit
) {
    val optionGroupName = page.category.name.uppercase(Locale.ROOT)

    OptionTitle(
        R.string.options_active,
        Modifier.testTag("booked options title for category $optionGroupName")
    )

    if (page.bookedOptions.isEmpty()) {
        NoOptionsInfo(
            R.string.booked_options_list_empty,
            "no booked options for category $optionGroupName"
        )
    } else {
        page.bookedOptions.forEachIndexed { i, bookedOption ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultClickable(onClick = { onEvent(UiEvent.NavigateToBookedOptionDetails(bookedOption)) })
            ) {
                Text(
                    text = bookedOption.name,
                    modifier = Modifier
                        .padding(start = horizontalMargin(), top = verticalMargin(), end = horizontalMargin())
                        .testTag("booked option of type $optionGroupName named '${bookedOption.name}'"),
                    color = MaterialTheme.colors.onPrimary,
                    style = MaterialTheme.typography.subtitle1
                )
                VerticalSpacer(8.dp)
                Row(
                    modifier = Modifier.padding(
                        start = horizontalMargin(),
                        end = horizontalMargin(),
                        bottom = verticalMargin()
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The status draws its own state dot, sized to 12 dp and vertically centred
                    // with the status text.
                    bookedOption.status.stateDotComposable(
                        Modifier
                            .size(12.dp)
                            .testTag("icon of booked option of type $optionGroupName named '${bookedOption.name}'")
                    )
                    HorizontalSpacer(6.dp)
                    // statusTextRes maps the status to a string resource, and an empty string is
                    // passed as its format argument.
                    Text(
                        text = stringResource(statusTextRes(bookedOption.status), ""),
                        modifier = Modifier.testTag("status text of booked option of type $optionGroupName named '${bookedOption.name}'"),
                        color = MaterialTheme.colors.secondary,
                        style = MaterialTheme.typography.body2
                    )
                }
            }
            // As with available options, dividers separate items, and none follows the last one.
            if (i != page.bookedOptions.lastIndex) {
                DefaultDivider(Modifier.padding(horizontal = horizontalMargin()))
            }
        }
    }
}

/**
 * Lays out the tab row and the pager and keeps them in step with uiState.selectedPageIndex. A
 * change of selectedPageIndex scrolls the pager. A swipe that settles on another page is reported
 * back as SelectTab, so the index in the state follows.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OptionsViewContent(
    uiState: RecommendationUiState, onEvent: (UiEvent) -> Unit,
) {
    val selectedPageIndex = uiState.selectedPageIndex
    val pages = uiState.pages

    // initialPage is only used when the pager state is first created. Later changes of
    // selectedPageIndex reach the pager through the LaunchedEffect below.
    val pagerState = rememberPagerState(initialPage = selectedPageIndex) {
        pages.size
    }

    // The effect restarts each time selectedPageIndex changes and animates the pager to that page.
    // The bounds check skips an index that is out of range; for example, index 3 with three pages
    // does nothing.
    LaunchedEffect(selectedPageIndex) {
        if (selectedPageIndex < pages.size) {
            pagerState.animateScrollToPage(selectedPageIndex)
        }
    }

    // A page change by swiping is reported as a tab selection
    remember(pagerState.settledPage) {
        // The block runs during composition whenever settledPage changes. When the pager settles
        // on the page that is already selected, as after the animated scroll above, no event is
        // sent. A swipe from page 0 to page 1 gives settledPage 1, which differs from 0, so
        // SelectTab(1) is emitted.
        val currentPage = pagerState.settledPage
        if (currentPage != selectedPageIndex) {
            onEvent(UiEvent.SelectTab(currentPage))
        }
    }

    Column(Modifier.fillMaxSize()) {
        // In the dark theme the selected and unselected colors are both secondary. In the light
        // theme they are onPrimary and error.
        val selectedColor = if (isDarkTheme()) {
            MaterialTheme.colors.secondary
        } else {
            MaterialTheme.colors.onPrimary
        }
        val unselectedColor = if (isDarkTheme()) {
            MaterialTheme.colors.secondary
        } else {
            MaterialTheme.colors.error
        }

        // The indicator is drawn in primaryVariant, the same color as the row background, and the
        // divider is empty. The selected tab is therefore marked by its rounded-corner headline.
        // tabPositions[selectedPageIndex] requires selectedPageIndex to be a valid tab index.
        TabRow(
            selectedTabIndex = selectedPageIndex,
            modifier = Modifier.testTag("tab selection"),
            backgroundColor = MaterialTheme.colors.primaryVariant,
            contentColor = unselectedColor,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    Modifier.tabIndicatorOffset(tabPositions[selectedPageIndex]),
                    color = MaterialTheme.colors.primaryVariant
                )
            },
            divider = {},
        ) {
            // There is one tab per page, labelled with the category name upper-cased under
            // Locale.ROOT. A click only emits SelectTab. The pager moves once the new
            // selectedPageIndex comes back in uiState.
            pages.forEachIndexed { tabIndex, page ->
                val selected = selectedPageIndex == tabIndex
                val text = page.category.name.uppercase(Locale.ROOT)
                Tab(
                    selected = selected,
                    onClick = { onEvent(UiEvent.SelectTab(tabIndex)) },
                    modifier = Modifier.testTag("tab for category '$text'"),
                    text = {
                        if (selected) {
                            RoundedCornerHeadline(
                                Modifier.testTag("text of tab for category '$text'"),
                                text,
                                MaterialTheme.typography.h6.copy(color = colorResource(R.color.headline_fg)),
                                colorResource(R.color.headline_bg_3)
                            )
                        } else {
                            Text(
                                text = text,
                                modifier = Modifier.testTag("text of tab for category '$text'"),
                                style = MaterialTheme.typography.h6.copy(color = unselectedColor)
                            )
                        }
                    },
                    selectedContentColor = selectedColor,
                    unselectedContentColor = unselectedColor,
                )
            }
        }

        // The pager takes the height left below the tab row through weight(1f). Each page
        // remembers its own vertical scroll state inside the page lambda.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .pagerScrollBehavior(pagerState)
                .weight(1f)
                .testTag("option groups view pager")
        ) { idx ->
            val page = pages[idx]
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                // Every page shows booked options, an 8 dp gap, then available options. The
                // multi-SIM section is appended only when showMultiSim is set, and that flag is
                // the same for every page.
                BookedOptions(page = page, onEvent = onEvent)
                VerticalSpacer(8.dp)
                AvailableOptions(page = page, onEvent = onEvent)
                if (uiState.showMultiSim) {
                    VerticalSpacer(32.dp)
                    AddMultiSim(page = page, onEvent = onEvent)
                }
            }
        }
    }
}
