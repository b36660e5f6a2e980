/*
 * Renders the product-change shopping cart screen in Jetpack Compose. ShoppingCartRoute collects
 * the view model's state and passes it, with handleEvent as the event sink, through
 * ShoppingCartScaffold into ShoppingCartContent. The content stacks the main product, any selected
 * options, a Vvi info text, two acceptance checkboxes and hint boxes, followed by a bottom panel
 * with the total price and the order button. User actions leave the screen only as
 * ProductChangeShoppingCartUiEvent values. The checkbox values and their error flags are saveable
 * state owned by ShoppingCartContent and shared with AcceptanceSection. Tapping order sets the
 * error flags from the checkbox values and emits OrderClicked only when both boxes are checked,
 * after which AcceptanceSection moves focus to the first box in error.
 */
package de.talvovio.meincongstar.features.productchange.shoppingcart

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.AcceptanceView
import de.talvovio.meincongstar.core.ui.components.fairprice.FairPriceAppearance
import de.talvovio.meincongstar.core.ui.components.fairprice.FairPriceData
import de.talvovio.meincongstar.core.ui.components.fairprice.FairPriceInfo
import de.talvovio.meincongstar.core.ui.components.FairPriceView
import de.talvovio.meincongstar.features.productchange.data.PriceSummary
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import obfuscated.Acceptance
import obfuscated.Accessibility
import obfuscated.AppStyle
import obfuscated.AppTheme
import obfuscated.BorderedSurface
import obfuscated.BulletListItem
import obfuscated.BulletStyle
import obfuscated.DesignTokens
import obfuscated.Headline
import obfuscated.InfoBox
import obfuscated.InfoText
import obfuscated.Label
import obfuscated.LinkParser
import obfuscated.LinkText
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButton
import obfuscated.ProductChangeScaffold
import obfuscated.ProductPrice
import obfuscated.Promotion
import obfuscated.ToolbarTokens
import obfuscated.TopBarTitle
import obfuscated.VerticalSpacer
import obfuscated.defaultLinkColors
import obfuscated.rememberTrackedScrollState

/**
 * Shows a bordered hint card with an info icon. With a title, the title sits in the icon row in
 * bold and text follows below as plain body text. Without a title, text itself fills the icon row
 * in regular body style. index only feeds the test tags, so each caller passes its own number for
 * each hint kind.
 */
@Composable
fun ExpectedProductChangeHintBox(
    text: String,
    index: Int,
    title: String? = null
) {
    BorderedSurface(
        shape = RoundedCornerShape(AppStyle.corners.card),
        color = AppStyle.colors.hintBackground,
        borderWidth = DesignTokens.spacing.borderWidth,
        borderColor = AppStyle.colors.border
    ) {
        Column {
            val firstTextStyle = if (title != null) {
                DesignTokens.typography.bodyBold.copy(color = AppStyle.colors.text)
            } else {
                DesignTokens.typography.body.copy(color = AppStyle.colors.text)
            }
            InfoBox(
                icon = {
                    Icon(
                        imageVector = Icons.Outlined.Info,
                        contentDescription = null
                    )
                },
                items = persistentListOf(
                    InfoText(
                        title ?: text,
                        firstTextStyle,
                        Modifier
                            .fillMaxWidth()
                            .testTag("shopping cart expected product change hintbox text $index"),
                        true
                    )
                ),
                spacing = DesignTokens.spacing.elementSpacing
            )
            // Only the titled variant needs this second line, because otherwise text is already
            // shown inside the InfoBox.
            if (title != null) {
                VerticalSpacer(DesignTokens.spacing.elementSpacing)
                Text(
                    text = text,
                    modifier = Modifier.testTag("shopping cart expected product change hintbox second text $index"),
                    style = DesignTokens.typography.body.copy(color = AppStyle.colors.text)
                )
            }
        }
    }
}

/**
 * Wraps the cart content in the app theme and the product-change scaffold. The scaffold receives
 * the screen state and the same event sink as the content.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun ShoppingCartScaffold(
    uiState: ProductChangeShoppingCartUiState,
    event: (ProductChangeShoppingCartUiEvent) -> Unit
) {
    AppTheme {
        ProductChangeScaffold(
            state = uiState.screenState,
            onEvent = event
        ) {
            ShoppingCartContent(
                uiState = uiState,
                event = event
            )
        }
    }
}

/**
 * Top bar title drawn in the onAccent colour and marked as a heading so screen readers can
 * navigate to it. mergeDescendants = false means it does not merge its children's semantics into
 * itself.
 */
@Composable
fun ShoppingCartTitle() {
    TopBarTitle(
        text = stringResource(R.string.product_change_title),
        style = DesignTokens.typography.topBarTitle.copy(color = AppStyle.colors.onAccent),
        color = ToolbarTokens.colors.content,
        modifier = Modifier.semantics(mergeDescendants = false) { heading() }
    )
}

/**
 * Builds the scrolling cart body. It owns the acceptance state, decides which hint boxes appear,
 * assigns test-tag indices (0 for the main product, 1..n for options, n+1 for the total price) and
 * gates the order event on both acceptances.
 */
@Composable
fun ShoppingCartContent(
    uiState: ProductChangeShoppingCartUiState,
    event: (ProductChangeShoppingCartUiEvent) -> Unit
) {
    // These flags live here rather than in uiState, and rememberSaveable keeps them across
    // configuration changes. The first two hold the checkbox values. checkedLegalDataAndProcessing
    // and viewedTerminationOfContractStatement are used as the error flags for the GTC and
    // revocation checkboxes: the order button sets them and changing the matching box clears them.
    val clickedAcceptAGBAndTerms = rememberSaveable { mutableStateOf(false) }
    val checkedAcceptCancellationRight = rememberSaveable { mutableStateOf(false) }
    val checkedLegalDataAndProcessing = rememberSaveable { mutableStateOf(false) }
    val viewedTerminationOfContractStatement = rememberSaveable { mutableStateOf(false) }
    val spacing = DesignTokens.spacing
    val colors = AppStyle.colors
    val cart = uiState.cart

    // The whole outer column scrolls as one. Its scroll state starts at uiState.scrollPosition,
    // and its callback forwards each change as ScrollPositionChanged, so the position round-trips
    // through the view model.
    Column(
        modifier = Modifier
            .background(colors.background, RectangleShape)
            .verticalScroll(
                rememberTrackedScrollState(uiState.scrollPosition) {
                    event(ProductChangeShoppingCartUiEvent.ScrollPositionChanged(it))
                }
            )
            .fillMaxSize()
    ) {
        VerticalSpacer(spacing.itemSpacing)
        Column(
            modifier = Modifier.padding(horizontal = spacing.contentPadding)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                Headline(
                    stringResource(R.string.product_change_shopping_cart_title),
                    Modifier.testTag("shopping cart headline")
                )
                VerticalSpacer(spacing.contentPadding)
                // The main product keeps the default index 0 in its test tags, so it never
                // collides with options, which start at 1.
                ProductItem(
                    productItem = cart.product,
                    title = stringResource(R.string.product_change_shopping_cart_product_price_title)
                )
                VerticalSpacer(spacing.sectionSpacing)
                // Draws nothing when the cart has no options. Otherwise it adds its own divider
                // and heading above them.
                SelectedOptions(
                    selectedOptions = cart
                )
                // This divider appears whether or not options exist, and it closes the product and
                // options block.
                HorizontalDivider(
                    color = colors.divider
                )
                VerticalSpacer(spacing.sectionSpacing)
            }
            VviInfo(
                event = event
            )
            VerticalSpacer(spacing.sectionSpacing)
            // The section receives the state objects rather than their values. Toggling a box
            // there writes directly into the state owned here, and the order button reads that
            // same state.
            AcceptanceSection(
                event = event,
                clickedAcceptAGBAndTerms = clickedAcceptAGBAndTerms,
                checkedAcceptCancellationRight = checkedAcceptCancellationRight,
                checkedLegalDataAndProcessing = checkedLegalDataAndProcessing,
                viewedTerminationOfContractStatement = viewedTerminationOfContractStatement
            )
            VerticalSpacer(spacing.sectionSpacing)
            // The value is copied into a local val so the null check can smart-cast it. A non-null
            // expectedChange takes precedence over productHint. In that case productHint is
            // skipped even when expectedChange.text is null, and then neither hint appears here.
            val expectedChange = cart.expectedChange
            if (expectedChange != null) {
                expectedChange.text?.let {
                    ExpectedProductChangeHintBox(
                        text = it,
                        index = 1,
                        title = expectedChange.title
                    )
                    VerticalSpacer(spacing.sectionSpacing)
                }
            } else {
                cart.productHint?.let {
                    ExpectedProductChangeHintBox(
                        text = it,
                        index = 0
                    )
                    VerticalSpacer(spacing.sectionSpacing)
                }
            }
            // The additional hint is independent of the branch above and uses index 2. For
            // example, an expectedChange with text plus an additionalHint yields boxes tagged 1
            // and 2.
            cart.additionalHint?.let {
                ExpectedProductChangeHintBox(
                    text = it,
                    index = 2
                )
                VerticalSpacer(spacing.sectionSpacing)
            }
        }

        // Bottom panel on the surface colour, clipped so only its lower corners are rounded. It
        // holds the total price and the order button.
        Column(
            modifier = Modifier
                .clip(
                    RoundedCornerShape(
                        bottomEnd = spacing.cornerRadius,
                        bottomStart = spacing.cornerRadius
                    )
                )
                .background(colors.surface, RectangleShape)
        ) {
            VerticalSpacer(spacing.sectionSpacing)
            // Options take indices 1..options.size, so the total price takes the next number. For
            // example, with two options the options are tagged 1 and 2 and the price is tagged 3.
            TotalPrice(
                priceSummary = cart.totalPrice,
                index = cart.options.size + 1
            )
            VerticalSpacer(spacing.sectionSpacing)
            // On each tap, every error flag is set to the negation of its checkbox, which raises
            // errors for unchecked boxes and clears them for checked ones. Example: GTC unchecked
            // and revocation checked gives GTC error true, revocation error false and no event,
            // and AcceptanceSection then focuses the GTC checkbox.
            PrimaryButton(
                R.string.btn_order_confirm,
                "shopping cart order button",
                Modifier.padding(
                    start = spacing.itemSpacing,
                    end = spacing.itemSpacing,
                    bottom = spacing.bottomPadding
                ),
                onClick = {
                    checkedLegalDataAndProcessing.value = !clickedAcceptAGBAndTerms.value
                    viewedTerminationOfContractStatement.value = !checkedAcceptCancellationRight.value
                    if (clickedAcceptAGBAndTerms.value && checkedAcceptCancellationRight.value) {
                        // Reached only when both checkboxes are checked, at which point both error
                        // flags have just been set to false.
                        event(ProductChangeShoppingCartUiEvent.OrderClicked)
                    }
                }
            )
        }
    }
}

/**
 * Entry point. It turns the view model's uiState into Compose state, so each new value recomposes
 * the screen, and it routes every event to handleEvent.
 */
@Composable
internal fun ShoppingCartRoute(viewModel: ProductChangeShoppingCartViewModel) {
    ShoppingCartScaffold(
        uiState = viewModel.uiState.collectAsState().value,
        event = viewModel::handleEvent
    )
}

/**
 * Renders one cart item: its own title as a heading, its descriptions as bullets, then promotions
 * and price. The title parameter is not the heading; it is passed to ProductPrice as the price
 * label. index is threaded into every test tag and into each bullet's parentIndex so that items
 * stay distinguishable.
 */
@Composable
fun ProductItem(
    productItem: ProductChangeShoppingCartUiState.Cart.Item,
    title: String,
    titleStyle: TextStyle = DesignTokens.typography.title,
    index: Int = 0
) {
    Text(
        text = productItem.title,
        modifier = Modifier
            .testTag("shopping cart title $index")
            .semantics(mergeDescendants = false) { heading() },
        style = titleStyle.copy(color = AppStyle.colors.text)
    )
    VerticalSpacer(DesignTokens.spacing.contentPadding)
    // Each description gets a bullet index under the item's index, and item spacing follows every
    // bullet, including the last one.
    productItem.descriptions
        .forEachIndexed { descriptionIndex, description ->
            BulletListItem(
                description,
                descriptionIndex,
                parentIndex = index,
                style = BulletStyle(DesignTokens.typography.body, 2)
            )
            VerticalSpacer(DesignTokens.spacing.itemSpacing)
        }
    VerticalSpacer(DesignTokens.spacing.elementSpacing)
    // Without a price, neither promotions nor the price block is shown. When promotions are
    // present, they are converted to an immutable list and listed above the price.
    productItem.price?.let { productPrice ->
        productPrice.promotions?.let { promotions ->
            PromotionList(
                promotionList = promotions.toImmutableList(),
                index = index
            )
        }

        ProductPrice(
            title,
            productPrice,
            index
        )
    }
}

/**
 * Shows a promotion label followed by each promotion's description. The label appears even when no
 * promotion has a description.
 */
@Composable
fun PromotionList(
    promotionList: ImmutableList<Promotion>,
    index: Int
) {
    Label(
        text = stringResource(R.string.promotion_title),
        testTag = "promotion label text $index",
        shape = RoundedCornerShape(AppStyle.corners.label)
    )
    VerticalSpacer(DesignTokens.spacing.promotionSpacing)
    // promotionIndex counts positions in the full list, so promotions without a description are
    // skipped but still use up a number. For example, for [a, null, b] the tags end in 0 and 2.
    promotionList.forEachIndexed { promotionIndex, promotionItem ->
        promotionItem.description?.let { text ->
            Text(
                text = text,
                modifier = Modifier.testTag("shopping cart promotion text $index $promotionIndex"),
                style = DesignTokens.typography.body.copy(color = AppStyle.colors.text)
            )
            VerticalSpacer(DesignTokens.spacing.promotionSpacing)
        }
    }
    VerticalSpacer(DesignTokens.spacing.promotionSpacing)
}

/**
 * Shows a total price header (a title plus a tax note offset downward by textOffset) above a
 * FairPriceView built from the price summary. index is only forwarded to FairPriceData.
 */
@Composable
fun TotalPrice(
    priceSummary: PriceSummary,
    index: Int
) {
    val spacing = DesignTokens.spacing
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.product_change_configurator_total_price_title),
            modifier = Modifier
                .padding(start = spacing.itemSpacing, end = spacing.textSpacing)
                .testTag("total price title"),
            style = DesignTokens.typography.subtitle.copy(color = AppStyle.colors.text)
        )
        Text(
            text = stringResource(R.string.product_change_configurator_total_price_title_tax),
            modifier = Modifier
                .padding(top = spacing.textOffset, end = spacing.itemSpacing)
                .testTag("total price title tax"),
            style = DesignTokens.typography.body.copy(color = AppStyle.colors.text)
        )
    }
    VerticalSpacer(spacing.itemSpacing)
    // A missing monthly fee yields an empty detail list instead of null. The other summary fields
    // are passed through unchanged.
    val fairPriceInfo = FairPriceInfo(
        price = priceSummary.price,
        priceSuffix = priceSummary.priceSuffix,
        footnote = priceSummary.footnote,
        details = priceSummary.monthlyFee?.details ?: emptyList(),
        oneTimeFee = priceSummary.oneTimeFee
    )
    FairPriceView(
        Modifier.padding(horizontal = spacing.itemSpacing),
        FairPriceData(
            info = fairPriceInfo,
            index = index,
            appearance = FairPriceAppearance.Regular(0)
        )
    )
}

/**
 * Shows the vvi_info text with its inline links. Tapping a link in the text sends VviClicked, and
 * the callback ignores both of its arguments, so the link tapped makes no difference.
 */
@Composable
fun VviInfo(
    event: (ProductChangeShoppingCartUiEvent) -> Unit
) {
    // Links are parsed from the original string, which is why parsing runs before stripAnchorTags
    // replaces text below.
    var text = stringResource(R.string.vvi_info)
    // With a screen reader active, the links are listed below the text as separate clickable items.
    val links = if (Accessibility.isScreenReaderActive()) LinkParser.parseLinks(text) else emptyList()
    // With a screen reader active, the inline text loses its anchor tags and the separate link
    // items below take over their role.
    if (Accessibility.isScreenReaderActive()) {
        text = LinkParser.stripAnchorTags(text)
    }
    Column {
        LinkText(
            text,
            Modifier.testTag("shopping cart vvi"),
            DesignTokens.typography.body.copy(color = AppStyle.colors.text),
            defaultLinkColors().copy(linkColor = AppStyle.colors.link),
            { _, _ -> event(ProductChangeShoppingCartUiEvent.VviClicked) }
        )

        // links is empty whenever no screen reader is active, so this block adds the separate link
        // items only in that case.
        if (links.isNotEmpty()) {
            VerticalSpacer(DesignTokens.spacing.itemSpacing)
            // Each link becomes its own button-role target, tagged with its parsed index. Every
            // one of them sends the same VviLinkClicked event, whichever link it is.
            for (link in links) {
                LinkText(
                    link.text,
                    Modifier
                        .testTag("shopping cart vvi link ${link.index}")
                        .semantics(mergeDescendants = true) {}
                        .clickable(role = Role.Button) {
                            event(ProductChangeShoppingCartUiEvent.VviLinkClicked)
                        },
                    DesignTokens.typography.body.copy(color = AppStyle.colors.text),
                    defaultLinkColors().copy(linkColor = AppStyle.colors.link)
                )
                VerticalSpacer(DesignTokens.spacing.itemSpacing)
            }
        }
    }
}

/**
 * Shows two acceptance checkboxes, GTC and revocation right, whose checked and error values come
 * from the caller's states. Changing a box stores the new value and clears that box's error flag.
 * Link taps inside each text send that acceptance's own event.
 */
@Composable
fun AcceptanceSection(
    event: (ProductChangeShoppingCartUiEvent) -> Unit,
    clickedAcceptAGBAndTerms: MutableState<Boolean>,
    checkedAcceptCancellationRight: MutableState<Boolean>,
    checkedLegalDataAndProcessing: MutableState<Boolean>,
    viewedTerminationOfContractStatement: MutableState<Boolean>
) {
    val gtcFocusRequester = remember { FocusRequester() }
    val revocationRightFocusRequester = remember { FocusRequester() }
    // SideEffect runs after every successful composition, so while an error flag stays set, focus
    // is requested again on each recomposition. When both boxes are in error, the GTC checkbox
    // gets focus.
    SideEffect {
        if (checkedLegalDataAndProcessing.value) {
            gtcFocusRequester.requestFocus()
        } else if (viewedTerminationOfContractStatement.value) {
            revocationRightFocusRequester.requestFocus()
        }
    }
    val colors = AppStyle.colors
    val textStyle = DesignTokens.typography.body.copy(color = colors.text)
    val errorStyle = DesignTokens.typography.body.copy(color = colors.error)
    val linkColors = defaultLinkColors().copy(linkColor = colors.link)

    // Both acceptances share one error string, which is shown only while the matching flag is
    // true.
    val gtcAcceptance = Acceptance(
        text = stringResource(R.string.product_change_accept_agb_text),
        testTag = "shopping cart agb",
        checked = clickedAcceptAGBAndTerms.value,
        error = if (checkedLegalDataAndProcessing.value) {
            stringResource(R.string.book_multisim_checkout_order_terms_and_legal_error)
        } else {
            null
        },
        focusRequester = gtcFocusRequester,
        onCheckedChange = { checked: Boolean ->
            clickedAcceptAGBAndTerms.value = checked
            checkedLegalDataAndProcessing.value = false
        },
        onLinkClick = { _, _ -> event(ProductChangeShoppingCartUiEvent.AgbLinkClicked) }
    )
    val revocationRightAcceptance = Acceptance(
        text = stringResource(R.string.revocation_right_info_text),
        testTag = "shopping cart withdrawal",
        checked = checkedAcceptCancellationRight.value,
        error = if (viewedTerminationOfContractStatement.value) {
            stringResource(R.string.book_multisim_checkout_order_terms_and_legal_error)
        } else {
            null
        },
        focusRequester = revocationRightFocusRequester,
        onCheckedChange = { checked: Boolean ->
            checkedAcceptCancellationRight.value = checked
            viewedTerminationOfContractStatement.value = false
        },
        onLinkClick = { _, _ -> event(ProductChangeShoppingCartUiEvent.WithdrawalLinkClicked) }
    )

    // The order of this list sets the display order: GTC first, then revocation right.
    AcceptanceView(
        textStyle,
        errorStyle,
        persistentListOf(gtcAcceptance, revocationRightAcceptance),
        linkColors = linkColors
    )
}

/**
 * Lists the cart's options under their own divider and heading. The early return means nothing at
 * all is drawn when there are none.
 */
@Composable
fun SelectedOptions(
    selectedOptions: ProductChangeShoppingCartUiState.Cart
) {
    val generalOptions = selectedOptions.options
    if (generalOptions.isEmpty()) return

    HorizontalDivider(
        color = AppStyle.colors.divider
    )

    VerticalSpacer(DesignTokens.spacing.sectionSpacing)

    Text(
        text = stringResource(R.string.product_change_shopping_cart_selected_options_headline),
        modifier = Modifier
            .testTag("shopping cart option title")
            .semantics(mergeDescendants = false) { heading() },
        style = DesignTokens.typography.title.copy(color = AppStyle.colors.text)
    )
    VerticalSpacer(DesignTokens.spacing.sectionSpacing)
    // Options are tagged starting from 1, after the main product's 0. Each title is the
    // selected-options format string filled with the option name, and the subtitle style sets
    // options apart from the main product.
    generalOptions.forEachIndexed { index, option ->
        val shoppingCartElementText = stringResource(
            R.string.product_change_shopping_cart_selected_options_name,
            option.name
        )
        ProductItem(
            productItem = option,
            title = shoppingCartElementText,
            titleStyle = DesignTokens.typography.subtitle,
            index = index + 1
        )
        VerticalSpacer(DesignTokens.spacing.sectionSpacing)
    }
}
