/*
 * Lays out the product change selection screen in Compose: a title, an optional tab row, a
 * horizontal pager of product cards and a page indicator, all inside one vertically scrolling
 * column. ProductChangeSelectionScreen collects the view model's UI state and passes it down with
 * handleEvent as the single onEvent callback, so user actions reach the view model as
 * ProductChangeSelectionEvent values. The pager starts with the preview product list and switches
 * to the full list once a card is clicked.
 */
@file:GeneratedMarker

package obfuscated

import de.talvovio.meincongstar.core.ui.components.fairtheme.button.ButtonIconAlignment

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import de.talvovio.meincongstar.R

@Composable
public fun CampaignBanner(
  onEvent: (ProductChangeSelectionEvent) -> Unit,
  contractType: ContractType,
  bannerHeight: Dp?,
) {
  // A null bannerHeight leaves the height to the content. Either way the banner spans the full
  // width.
  val modifier = (if (bannerHeight != null) Modifier.height(bannerHeight) else Modifier).fillMaxWidth()
  val dimensions = AppTheme.dimensions
  val colors = ProductChangeDefaults.colors
  // Start, top and end padding are set here, but no bottom padding.
  ProductSurface(
    modifier = modifier.padding(
      start = dimensions.screenPadding,
      top = dimensions.sectionSpacing,
      end = dimensions.screenPadding,
    ),
    shape = RoundedCornerShape(dimensions.cornerRadius),
    color = colors.bannerBackground,
    border = BorderStroke(1.dp, colors.surface),
  ) {
    Row(
      modifier = Modifier.clickable {
        // The contract type captured at composition is sent with the click event.
        onEvent(ProductChangeSelectionEvent.CampaignBannerClicked(contractType))
      },
      verticalAlignment = Alignment.CenterVertically,
    ) {
      AppText(text = stringResource(id = R.string.product_change_campaign_text))
    }
  }
}

@Composable
public fun PurchaseButton(
  product: ProductsData.Product,
  onEvent: (ProductChangeSelectionEvent) -> Unit,
  index: Int,
) {
  // Alpha 0 hides the button but keeps its space in the layout.
  val usageAlpha = if (product.isDevicePurchaseVisible) 1f else 0f
  Column(
    modifier = Modifier.fillMaxWidth(),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Row(
      modifier = Modifier.alpha(usageAlpha),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // The alpha is part of the tag. For example, a hidden button on the third card gets "device
      // purchase button text 2 0.0", so a lookup by tag can tell visible buttons from hidden ones.
      IconTextButton(
        semanticsTag = "device purchase button text $index $usageAlpha",
        text = stringResource(R.string.product_change_device_purchase),
        iconConfig = ButtonIconConfig(
          id = R.drawable.fair_external_link,
          position = ButtonIconAlignment.AFTER_TEXT,
          contentDescription = "select product button icon $index",
          size = AppTheme.dimensions.smallSpacing,
        ),
        onClick = { onEvent(ProductChangeSelectionEvent.DevicePurchaseClicked(product)) }
      )
    }
  }
}

/**
 * Stacks an optional highlight label at the top-end corner with the card surface. The surface is
 * declared later in the Box, so it draws above the label where the two overlap.
 */
@Composable
public fun ProductCard(
  product: ProductsData.Product,
  onEvent: (ProductChangeSelectionEvent) -> Unit,
  index: Int,
  cardHeight: Dp?,
  onClick: () -> Unit,
) {
  // The first card sits flush, the following ones keep a gap to their neighbour.
  val padding = if (index == 0) PaddingValues(0.dp) else PaddingValues(start = AppTheme.dimensions.screenPadding)

  // The height is fixed only when cardHeight is given. Otherwise the card wraps its content.
  var modifier: Modifier = Modifier
  if (cardHeight != null) {
    modifier = modifier.height(cardHeight)
  }

  Box {
    // The label appears only when isAdditionalVoucher is true.
    if (product.isAdditionalVoucher == true)
      HighlightLabel(
        stringResource(id = R.string.product_change_campaign_icon),
        Modifier.align(Alignment.TopEnd),
        "product label $index",
      )
    // The surface takes the full width after the start gap and is drawn flat with elevation 0.
    ProductSurface(
      modifier = modifier
        .fillMaxWidth()
        .padding(padding)
        .padding(top = AppTheme.dimensions.smallSpacing)
        .testTag("product card$index"),
      shape = RoundedCornerShape(ProductChangeDefaults.dimensions.cardCornerRadius),
      color = ProductChangeDefaults.colors.surface,
      elevation = 0.dp,
    ) {
      // The whole card content is the click target for onClick. The purchase button inside sends
      // its own DevicePurchaseClicked event.
      Column(
        modifier = Modifier.clickable(onClick = onClick),
      ) {
        PurchaseButton(product, onEvent, index)
      }
    }
  }
}

@Composable
public fun ProductChangeContent(
  uiState: ProductChange.UiState,
  onEvent: (ProductChangeSelectionEvent) -> Unit,
) {
  // The remembered scroll state scrolls the whole column, pager included.
  val scrollState = rememberScreenScrollState()
  ThemedContent {
    Column(
      modifier = Modifier.verticalScroll(scrollState),
    ) {
      ProductChangeTitle()
      TabSelection(uiState = uiState, onEvent = onEvent)
      ProductPager(uiState = uiState, onEvent = onEvent)
    }
  }
}

@Composable
public fun ProductChangeTitle() {
  AppText(
    modifier = Modifier.semantics { heading() },
    text = stringResource(id = R.string.product_change_title),
    style = AppTheme.typography.headline.copy(color = ProductChangeDefaults.colors.title),
    lineHeight = SubPageTitleDefaults.lineHeight,
  )
}

/**
 * Observes uiState as Compose state, so each new state recomposes the content, and routes every
 * event into the view model's handleEvent.
 */
@Composable
public fun ProductChangeSelectionScreen(
  viewModel: ProductChangeViewModel,
) {
  ProductChangeContent(
    uiState = viewModel.uiState.collectAsState().value,
    onEvent = viewModel::handleEvent,
  )
  // The block runs for the ON_RESUME lifecycle event and reports it as ScreenResumed.
  OnLifecycleEvent(Lifecycle.Event.ON_RESUME) {
    viewModel.handleEvent(ProductChangeSelectionEvent.ScreenResumed)
  }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
public fun ProductPager(
  uiState: ProductChange.UiState,
  onEvent: (ProductChangeSelectionEvent) -> Unit,
) {
  val products = uiState.products
  // Keyed on previewProducts: a new preview list resets the flag to false, so the pager goes back
  // to the preview list until a card is clicked again.
  var showAllProducts by remember(uiState.previewProducts) {
    mutableStateOf(false)
  }
  // With 5 products and 2 preview products, the pager holds 2 pages until a card is clicked and 5
  // afterwards.
  val visibleProducts = if (showAllProducts) products else uiState.previewProducts
  val initialPage = uiState.initialPage
  // The pager reads the page count lambda on demand, so the count follows the switch between the
  // lists. initialPage only applies when the state is first remembered.
  val pagerState = rememberPagerState(initialPage = initialPage) { visibleProducts.size }
  // The indicator is given the size of the full product list, so with 5 products and 2 previews it
  // gets 5 while the pager holds 2 pages.
  val indicatorState = PagerIndicatorState(products.size, pagerState.currentPage)

  if (showAllProducts) {
    // Runs when the full list first appears and whenever initialPage changes. The range check
    // skips an out-of-range page, such as 7 with 5 products.
    LaunchedEffect(initialPage) {
      if (initialPage in products.indices) pagerState.scrollToPage(initialPage)
    }
    // Runs only while the full list is shown. It reports the settled page when the list first
    // appears and after each change, so swiping through the preview sends no PageChanged.
    LaunchedEffect(pagerState.settledPage) {
      onEvent(ProductChangeSelectionEvent.PageChanged(pagerState.settledPage))
    }
  }

  val dimensions = AppTheme.dimensions
  HorizontalPager(
    state = pagerState,
    modifier = Modifier.testTag("product pager"),
    contentPadding = PaddingValues(start = dimensions.screenPadding, end = dimensions.pagerEndPadding),
  ) { page ->
    val product = visibleProducts[page]
    // cardHeight is null, so each card wraps its content. A click sets showAllProducts before
    // sending ProductSelected, and the next recomposition swaps the pager to the full list.
    ProductCard(product, onEvent, page, null) {
      showAllProducts = true
      onEvent(ProductChangeSelectionEvent.ProductSelected(product))
    }
  }

  VerticalSpacer(dimensions.sectionSpacing)
  val colors = ProductChangeDefaults.colors
  // An indicator tap only sends IndicatorClicked. The pager is not scrolled here.
  PagerIndicator(
    null,
    indicatorState,
    { page -> onEvent(ProductChangeSelectionEvent.IndicatorClicked(page)) },
    colors.accent,
    colors.inactive,
    PagerIndicatorTags("indicator row", "product change box ", "product change indicator "),
  )
}

@Composable
public fun TabSelection(
  uiState: ProductChange.UiState,
  onEvent: (ProductChangeSelectionEvent) -> Unit,
) {
  val tabs = uiState.tabs
  // With no tabs, neither the row nor the spacing below it is composed.
  if (tabs.isNotEmpty()) {
    val dimensions = AppTheme.dimensions
    val modifier = Modifier
      .padding(horizontal = dimensions.screenPadding)
      .testTag("tab selection")
    val colors = ProductChangeDefaults.colors
    ProductTabRow(
      colors.surface,
      colors.accent,
      uiState.selectedTabIndex,
      tabs.size,
      dimensions.screenPadding,
      modifier,
    ) {
      // A tab counts as selected when its index equals selectedTabIndex. Tapping it sends that
      // index, not the tab object.
      tabs.forEachIndexed { index, tab ->
        ProductTab(tab, index == uiState.selectedTabIndex) {
          onEvent(ProductChangeSelectionEvent.TabSelected(index))
        }
      }
    }
    VerticalSpacer(dimensions.tabSpacing)
  }
}
