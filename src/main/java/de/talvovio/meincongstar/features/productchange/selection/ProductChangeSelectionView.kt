/*
 * Draws the product change selection screen in Compose from a ProductChangeSelectionUiState and
 * sends user actions back as ProductChangeSelectionEvent values. ProductChangeSelectionView
 * collects the view model's state, passes handleEvent down as the event callback and calls
 * onResume on lifecycle resume. ProductChangeContent stacks a banner, the tab row and the product
 * pager in one vertically scrolling column. The pager first shows the preview list in pages and
 * switches to allPages once the adaptive pager reports a measured height. Only after that switch
 * does it animate to initialPage and report page changes as Select events. Cards send Buy, the
 * teaser sends Toggle and tabs send Tab.
 */
package de.talvovio.meincongstar.features.productchange.selection

import android.annotation.SuppressLint
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.core.ui.components.PagerIndicator
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.ButtonIconAlignment
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.SecondaryButton
import de.talvovio.meincongstar.features.productchange.data.ProductChangeState.ProductChangeItem
import obfuscated.AdaptiveHeightPager
import obfuscated.ButtonIconConfig
import obfuscated.CampaignLabel
import obfuscated.FairButton
import obfuscated.FairPalette
import obfuscated.FairText
import obfuscated.FairTheme
import obfuscated.Headline
import obfuscated.InfoBanner
import obfuscated.InfoBannerStyle
import obfuscated.IndicatorTestTags
import obfuscated.PagerIndicatorState
import obfuscated.ScreenContainer
import obfuscated.TabSelector
import obfuscated.TextDefaults
import obfuscated.VerticalSpacer
import obfuscated.clickableItem

@Composable
internal fun ProductChangeSelectionView(
    viewModel: ProductChangeSelectionViewModel,
) {
    // Every new state emitted by the view model recomposes the screen; apart from what Compose
    // remembers, the UI keeps no copy of the data.
    val uiState by viewModel.state.collectAsState()
    ProductChangeContent(
        uiState = uiState,
        onEvent = viewModel::handleEvent,
    )

    // Fires on every ON_RESUME, so onResume runs again each time the screen comes back to the
    // foreground, not only once.
    LifecycleEventEffect(
        event =
            Lifecycle.Event.ON_RESUME,
    ) {
        viewModel.onResume()
    }
}

@Composable
fun ProductChangeContent(
    uiState: ProductChangeSelectionUiState,
    onEvent: (ProductChangeSelectionEvent) -> Unit,
) {
    // Remembered here so the scroll position survives the recompositions that each new uiState
    // causes.
    val scrollState = rememberScrollState()
    ScreenContainer(
        content = {
            Column(
                modifier = Modifier.verticalScroll(scrollState),
            ) {
                // Arguments are positional: text, modifier, shape, then style.
                InfoBanner(
                    uiState.header,
                    Modifier.padding(
                        horizontal = FairTheme.spacing.screenPadding,
                        vertical = FairTheme.spacing.bannerSpacing,
                    ),
                    RoundedCornerShape(FairPalette.corners.card),
                    InfoBannerStyle(FairTheme.typography.banner),
                )
                VerticalSpacer(FairTheme.spacing.bannerSpacing)
                // The pager indicator has no slot of its own here; ProductPages emits it into this
                // column directly after the pager.
                TabSelection(uiState, onEvent)
                ProductPages(uiState, onEvent)
            }
        },
    )
}

@Composable
fun Title() {
    // Heading semantics let accessibility services jump to this text as a section heading.
    FairText(
        modifier = Modifier.semantics { heading() },
        text = stringResource(R.string.product_change_title),
        style = FairTheme.typography.title.copy(color = FairPalette.colors.titleText),
        color = TextDefaults.standard.color,
    )
}

@SuppressLint("RememberReturnType")
@Composable
fun ProductPages(
    uiState: ProductChangeSelectionUiState,
    onEvent: (ProductChangeSelectionEvent) -> Unit,
) {
    val shownPages = uiState.allPages
    val previewPages = uiState.pages
    // Keyed on the preview list, so whenever a preview list arrives that is not equal to the
    // previous one, showAll drops back to false. The pager then starts over with the short list
    // until a height is measured again.
    var showAll by remember(previewPages) { mutableStateOf(false) }
    val pages = if (showAll) shownPages else previewPages
    val currentPageIndex = uiState.initialPage
    // initialPage is read only when the pager state is first created; later changes are applied by
    // the LaunchedEffect below. The count lambda reads pages, so the page count follows whichever
    // list is active.
    val pagerState =
        rememberPagerState(
            initialPage = currentPageIndex,
        ) { pages.size }
    // Built from the size of allPages, even while the pager still shows the preview list, with the
    // dot position taken from the pager's current page.
    val indicatorState = PagerIndicatorState(shownPages.size, pagerState.currentPage)

    // Both effects exist only in the full list mode, so while previews are shown no Select is sent
    // and later initialPage changes are not applied.
    if (showAll) {
        // Restarts whenever initialPage changes, for example after an indicator tap, and animates
        // there. The bounds check skips indexes that allPages does not have.
        LaunchedEffect(currentPageIndex) {
            if (currentPageIndex < shownPages.size) pagerState.animateScrollToPage(currentPageIndex)
        }

        // Restarted on each settle; snapshotFlow emits the current page at once and again on every
        // change, so swiping from page 1 to 2 sends Select(2).
        LaunchedEffect(pagerState.settledPage) {
            snapshotFlow { pagerState.currentPage }
                .collect {
                    onEvent(ProductChangeSelectionEvent.Select(it))
                }
        }
    }

    AdaptiveHeightPager(
        state = pagerState,
        modifier = Modifier.testTag("product pager"),
        contentPadding =
            PaddingValues(
                start = FairTheme.spacing.screenPadding,
                end = FairTheme.spacing.pageEndPadding,
            ),
    ) { page, height ->
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Once the pager reports a page height, all pages are shown
            if (height != null && !showAll) {
                // Writing state during composition schedules another pass; this page draws nothing
                // now, and in the next pass pages is allPages.
                showAll = true
            } else {
                // A page may carry a product, be a placeholder, both or neither; with neither, the
                // column stays empty.
                val item = pages[page].product
                if (item != null) {
                    ProductCard(
                        item = item,
                        onEvent = onEvent,
                        index = page,
                        height = height,
                        onSelect = { onEvent(ProductChangeSelectionEvent.Buy(item)) },
                    )
                }
                // Placeholder pages show the teaser that asks for the rest of that page's product
                // type.
                if (pages[page].isPlaceholder) {
                    AllProductsTeaser(
                        onEvent = onEvent,
                        type = pages[page].productType,
                        height = height,
                    )
                }
            }
        }
    }

    VerticalSpacer(FairTheme.spacing.sectionSpacing)

    // A dot tap only sends Select; the pager moves only if the view model then changes initialPage
    // and the full list is showing.
    PagerIndicator(
        pagerIndicatorState = indicatorState,
        onPageChange = {
            onEvent(ProductChangeSelectionEvent.Select(it))
        },
        indicatorColor = FairPalette.colors.accent,
        boxBackgroundColor = FairPalette.colors.inactive,
        pagerIndicatorTestTag =
            IndicatorTestTags(
                rowTag = "indicator row",
                indicatorBoxTag = "product change box ",
                indicatorTag = "product change indicator ",
            ),
    )
}

@Composable
fun ProductCard(
    item: ProductChangeItem,
    onEvent: (ProductChangeSelectionEvent) -> Unit,
    index: Int,
    height: Dp?,
    onSelect: () -> Unit,
) {
    // The pager already adds screenPadding at the start, so card 0 gets no more padding. Card 2,
    // for example, gets a second screenPadding inset.
    val contentPadding =
        if (index == 0) {
            PaddingValues(0.dp)
        } else {
            PaddingValues(start = FairTheme.spacing.screenPadding)
        }
    var sizeModifier: Modifier = Modifier
    // A null height means the pager has not measured yet, and the card wraps its content;
    // otherwise the card is forced to the given height.
    if (height != null) {
        sizeModifier = sizeModifier.height(height)
    }

    Box {
        // isCampaign is nullable; null and false both hide the label.
        if (item.isCampaign == true) {
            // Drawn inside the same Box as the card and aligned top end; the card's itemSpacing
            // top padding leaves room for the label to sit over its edge.
            CampaignLabel(
                text = stringResource(R.string.product_change_campaign_icon),
                modifier = Modifier.align(Alignment.TopEnd),
                tag = "product label $index",
            )
        }

        Card(
            modifier =
                sizeModifier
                    .fillMaxWidth()
                    .padding(contentPadding)
                    .padding(top = FairTheme.spacing.itemSpacing)
                    .testTag("product card$index"),
            shape = RoundedCornerShape(FairPalette.corners.card),
            backgroundColor = FairPalette.colors.surface,
            elevation = 0.dp,
        ) {
            // The whole card body is clickable and calls onSelect, which ProductPages wires to a
            // Buy event for this item.
            Column(
                modifier = Modifier.clickable(onClick = onSelect),
            ) {
                PurchaseButton(item = item, onEvent = onEvent, index = index)
            }
        }
    }
}

@Composable
fun PurchaseButton(
    item: ProductChangeItem,
    onEvent: (ProductChangeSelectionEvent) -> Unit,
    index: Int,
) {
    // Alpha 0 hides the button but keeps its space, so cards keep the same layout with or without
    // device purchase. The test tag includes the value, e.g. "device purchase button text 1 0.0".
    val buttonAlpha = if (item.showDevicePurchase) 1f else 0f
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.alpha(buttonAlpha),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            FairButton(
                testTag = "device purchase button text $index $buttonAlpha",
                text = stringResource(R.string.product_change_device_purchase),
                iconConfig =
                    ButtonIconConfig(
                        icon = R.drawable.fair_external_link,
                        alignment = ButtonIconAlignment.AFTER_TEXT,
                        contentDescription =
                            "select product button icon $index",
                        iconPaddingStart = FairTheme.spacing.itemSpacing,
                    ),
            ) {
                onEvent(ProductChangeSelectionEvent.Buy(item))
            }
        }
    }
}

@Composable
fun AllProductsTeaser(
    onEvent: (ProductChangeSelectionEvent) -> Unit,
    type: ProductType,
    height: Dp?,
) {
    // The height is applied before the padding, so the padding eats into the given height instead
    // of adding to it, the same as in ProductCard.
    Card(
        modifier =
            (if (height != null) Modifier.height(height) else Modifier)
                .fillMaxWidth()
                .padding(
                    start = FairTheme.spacing.screenPadding,
                    top = FairTheme.spacing.sectionSpacing,
                    end = FairTheme.spacing.screenPadding,
                ),
        shape = RoundedCornerShape(FairTheme.spacing.teaserCornerRadius),
        backgroundColor = FairPalette.colors.teaserBackground,
        border = BorderStroke(1.dp, FairPalette.colors.surface),
    ) {
        ConstraintLayout(
            modifier =
                Modifier.padding(
                    start = FairTheme.spacing.screenPadding,
                    top = FairTheme.spacing.contentSpacing,
                    end = FairTheme.spacing.screenPadding,
                ),
        ) {
            // The headline runs from the parent start to the image start with fillToConstraints,
            // so long text wraps instead of running under the image.
            val (headline, image, button) = createRefs()

            Headline(
                modifier =
                    Modifier
                        .constrainAs(headline) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(image.start)
                            width = Dimension.fillToConstraints
                        }.testTag("product teaser headline"),
                text = stringResource(R.string.product_change_teaser_bucket_title),
                style = FairTheme.typography.headline,
                textColor = FairPalette.colors.teaserHeadline,
            )

            Image(
                painter = painterResource(R.drawable.product_change_teaser_bg_woman),
                contentDescription = stringResource(R.string.product_change_teaser_bucket_image),
                modifier =
                    Modifier
                        .constrainAs(image) {
                            // The image shares the headline's top, hugs the parent end and stops
                            // above the button.
                            top.linkTo(headline.top)
                            end.linkTo(parent.end)
                            bottom.linkTo(button.top)
                        }.testTag("product teaser image"),
                contentScale = ContentScale.Crop,
            )

            // The button is pinned to the bottom start. Clicking it sends Toggle with this page's
            // product type, which the view model handles.
            SecondaryButton(
                text = stringResource(R.string.product_change_teaser_bucket_show_all_tariffs),
                testTag = "product teaser button",
                modifier =
                    Modifier
                        .constrainAs(button) {
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                        }.padding(bottom = FairTheme.spacing.teaserBottomPadding),
                onClick = { onEvent(ProductChangeSelectionEvent.Toggle(type)) },
            )
        }
    }
}

@Composable
fun TabSelection(
    uiState: ProductChangeSelectionUiState,
    onEvent: (event: ProductChangeSelectionEvent) -> Unit,
) {
    val tabs = uiState.tabItems
    // With no tabs, neither the selector nor the spacer after it is drawn, so the pager moves up.
    if (tabs.isNotEmpty()) {
        TabSelector(
            backgroundColor = FairPalette.colors.surface,
            strokeColor = FairPalette.colors.accent,
            selectedIndex = uiState.tabSelection,
            tabCount = tabs.size,
            cornerRadius = FairTheme.spacing.screenPadding,
            modifier =
                Modifier
                    .padding(horizontal = FairTheme.spacing.screenPadding)
                    .testTag("tab selection"),
        ) {
            // Each tab's list index is both compared with tabSelection and sent in the Tab event,
            // so tabSelection is read as an index into tabItems. Example tag: "tab selection title
            // 1 true".
            tabs.forEachIndexed { index, tab ->
                val selected = uiState.tabSelection == index
                // Only the selected tab gets the selected style and text color; every other tab
                // uses the plain tab style.
                val textStyle =
                    if (selected) {
                        FairTheme.typography.tabSelected.copy(color = FairPalette.colors.selectedTabText)
                    } else {
                        FairTheme.typography.tab.copy(color = FairPalette.colors.tabText)
                    }

                Text(
                    text = stringResource(tab.label),
                    modifier =
                        Modifier
                            .clickableItem(
                                onClick = {
                                    onEvent.invoke(ProductChangeSelectionEvent.Tab(index))
                                },
                            ).padding(vertical = FairTheme.spacing.itemSpacing)
                            .testTag(
                                "tab selection title $index $selected",
                            ),
                    textAlign = TextAlign.Center,
                    style = textStyle,
                )
            }
        }

        VerticalSpacer(FairTheme.spacing.contentSpacing)
    }
}
