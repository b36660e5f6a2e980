/*
 * Builds the Compose screen for recommending the service to friends, driven by a
 * RecommendationUiState and reporting user actions as RecommendationEvent values through one
 * onEvent callback. A stateful entry point collects the view model's state and hands it to a
 * stateless overload, which stacks a header, a current-tariff card, a row of discount-level tiles
 * and a list of code buttons inside a scrolling column. Each card hides itself when its part of
 * the state is empty, so the column only shows sections that have data. No state is held here
 * beyond what Compose remembers for scrolling.
 */
package de.talvovio.meincongstar.features.recommend

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.ComposeMainTheme
import de.talvovio.meincongstar.core.ui.onTertiary
import de.talvovio.meincongstar.core.ui.tertiary
import de.talvovio.meincongstar.core.ui.components.Card
import de.talvovio.meincongstar.core.ui.components.PriceView
import de.talvovio.meincongstar.core.ui.components.RoundedCornerHeadline
import de.talvovio.meincongstar.core.ui.components.clickableWithRole
import de.talvovio.meincongstar.core.util.html.Html as HtmlText
import de.talvovio.meincongstar.core.util.html.linkClickHandler
import obfuscated.ODefaultPadding
import obfuscated.OHalfPadding
import obfuscated.OSmallPadding
import obfuscated.PriceData
import obfuscated.RecommendationState.FriendZone.DiscountLevel
import de.talvovio.meincongstar.features.recommend.data.DiscountStatus

/**
 * Stateful wrapper: collectAsState without an initial value needs a StateFlow, so each new uiState
 * value recomposes the stateless overload below.
 */
@Composable
internal fun RecommendationView(viewModel: RecommendationViewModel) {

    val uiState by viewModel.uiState.collectAsState()

    // Passing handleEvent as a method reference routes every click in the tree back into the same
    // view model.
    RecommendationView(
        uiState = uiState,
        onEvent = viewModel::handleEvent,
    )
}

/**
 * Stateless form that depends only on its arguments, so it can be driven with a fixed uiState and
 * a recording onEvent.
 */
@Composable
internal fun RecommendationView(
    uiState: RecommendationUiState,
    onEvent: (RecommendationEvent) -> Unit,
) {
    // Read here because composition locals can only be read during composition, while the share
    // click lambda runs later; the context therefore travels inside the event.
    val context = LocalContext.current

    ComposeMainTheme {
        // The Scaffold's paddingValues are applied first so the scrolling content starts below the
        // top bar; the horizontal ODefaultPadding comes after verticalScroll so it insets the
        // content inside the scroll area.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .testTag("recommendation view"),
            topBar = {
                TopAppBar(
                    title = {},
                    actions = {
                        IconButton(
                            onClick = {
                                onEvent(RecommendationEvent.OpenShareViaEvent(context))
                            },
                            content = {
                                Icon(
                                    painter = painterResource(R.drawable.ic_share),
                                    contentDescription = null,
                                    tint = MaterialTheme.colors.onPrimary,
                                )
                            }
                        )
                    }
                )
            },
            content = { paddingValues ->
                Column(
                    modifier = Modifier
                        .padding(paddingValues)
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = ODefaultPadding()),
                ) {
                    // Section order is fixed: header, tariff, discount levels, codes; any of the
                    // last three may render nothing.
                    RecommendationHeaderView(uiState)

                    CurrentTariffCard(
                        uiState = uiState,
                        onEvent = onEvent
                    )

                    FriendZoneLevelCard(uiState, onEvent)

                    CreateAndShareCodeCard(uiState, onEvent)
                }
            }
        )
    }
}

/**
 * Shows the recurring price of the discount and opens further detail through
 * CurrentTariffRowClicked when tapped anywhere on the card.
 */
@Composable
fun CurrentTariffCard(
    uiState: RecommendationUiState,
    onEvent: (RecommendationEvent) -> Unit,
) {
    // The test compares strings, so only an empty value or the exact text "0" hides the card; any
    // other text, even one that reads as zero, is shown as-is.
    if (uiState.hasDiscountCard.recurringPrice.isEmpty() || uiState.hasDiscountCard.recurringPrice == "0") {
        // Do nothing
        return
    }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = OHalfPadding())
            .testTag("current tariff card")
            .clickableWithRole { onEvent(RecommendationEvent.CurrentTariffRowClicked) }
    ) {
        Row(
            modifier = Modifier
                .padding(
                    horizontal = ODefaultPadding(),
                    vertical = OHalfPadding()
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the heading take all width left over after the price and arrow,
            // pushing them to the end of the row.
            Text(
                text = stringResource(R.string.hyper_zone_discount_header),
                style = MaterialTheme.typography.body1,
                modifier = Modifier
                    .weight(1f)
                    .testTag("current tariff heading"),
            )

            Text(
                text = uiState.hasDiscountCard.recurringPrice,
                style = MaterialTheme.typography.body1,
                modifier = Modifier.testTag("current tariff price"),
            )

            Icon(
                painter = painterResource(R.drawable.ic_arrow_right),
                modifier = Modifier
                    .size(25.dp)
                    .padding(5.dp)
                    .testTag("current tariff explanation"),
                contentDescription = null,
            )
        }
    }
}

/**
 * Lays out one tile per discount level in a single row; tapping anywhere on the card sends
 * OpenFriendZoneExplanationEvent.
 */
@Composable
fun FriendZoneLevelCard(
    uiState: RecommendationUiState,
    onEvent: (RecommendationEvent) -> Unit
) {
    // With no levels the whole card is skipped rather than drawn empty.
    if (uiState.discountLevels.isEmpty()) {
        // Do nothing
        return
    }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = OHalfPadding())
            .clickableWithRole { onEvent(RecommendationEvent.OpenFriendZoneExplanationEvent) }
    ) {
        Row(
            modifier = Modifier.padding(OHalfPadding()),
            horizontalArrangement = Arrangement.spacedBy(OHalfPadding()),
        ) {
            // Each tile gets weight(1f), so tiles share the width equally; with three levels each
            // gets a third of the row minus two OHalfPadding gaps. measuredWidth is not passed, so
            // tiles fill their slot.
            uiState.discountLevels.forEachIndexed { index, discountLevel ->
                FriendZoneCard(
                    modifier = Modifier.weight(1f),
                    discountLevel = discountLevel,
                    onEvent = onEvent,
                    index = index,
                )
            }
        }
    }
}

/**
 * Renders one button per entry in codes; a null entry becomes a generate button, a non-null entry
 * shows the code with a copy icon.
 */
@Composable
fun CreateAndShareCodeCard(
    uiState: RecommendationUiState,
    onEvent: (RecommendationEvent) -> Unit
) {
    // isNullOrEmpty covers both a null list and an empty list, so neither produces an empty card.
    if (!uiState.codes.isNullOrEmpty()) {
        Card(
            modifier = Modifier
                .padding(vertical = OHalfPadding())
        ) {
            Column(
                modifier = Modifier.padding(ODefaultPadding()),
                verticalArrangement = Arrangement.spacedBy(OHalfPadding()),
            ) {
                // orEmpty only satisfies the nullable type, since null was already excluded above.
                uiState.codes.orEmpty().forEach { code ->
                    RecommendationCodeButton(
                        onEvent = onEvent,
                        code = code,
                    )
                }
            }
        }
    }
}

/**
 * One full-width rounded button whose text, color and click event all follow from whether code is
 * null.
 */
@Composable
fun RecommendationCodeButton(
    onEvent: (RecommendationEvent) -> Unit,
    code: String?,
) {
    // Example: code null shows the generate label on onPrimary; code "ABC" shows "ABC" on
    // onSecondary.
    val text = when (code) {
        null -> stringResource(R.string.recommend_generate_code_button)
        else -> code
    }

    val backgroundColor = when (code) {
        null -> MaterialTheme.colors.onPrimary
        else -> MaterialTheme.colors.onSecondary
    }

    Box(
        modifier = Modifier
            .height(dimensionResource(R.dimen.default_button_height))
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(R.dimen.default_button_radius)))
            .background(backgroundColor)
            .clickableWithRole(role = Role.Button) {
                // Both events carry no code value; only the null check decides between generating
                // and copying.
                onEvent(
                    if (code == null) RecommendationEvent.GenerateCodeEvent
                    else RecommendationEvent.CopyCodeEvent
                )
            },
    ) {

        // The text keeps the same test tag in both states and is drawn in the surface color over
        // either background.
        Text(
            text = text,
            modifier = Modifier
                .align(Alignment.Center)
                .testTag("recommendation generate code button"),
            color = MaterialTheme.colors.surface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.button,
        )

        // Only a present code gets the copy icon, pinned to the end of the button over the
        // centered text.
        if (code != null) {
            // The box is 24dp plus OSmallPadding wide, and the end padding of OSmallPadding leaves
            // a 24 by 24 dp icon; its onSecondary background matches the button so overlapping
            // text is covered.
            Image(
                painter = painterResource(R.drawable.ic_copy_content),
                contentDescription = "Code kopieren",
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(width = OSmallPadding() + 24.dp, height = 24.dp)
                    .padding(end = OSmallPadding())
                    .background(MaterialTheme.colors.onSecondary)
                    .testTag("recommendation copy code button"),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(MaterialTheme.colors.surface),
            )
        }
    }
}

/**
 * Emits the title and description straight into the caller's Column; null title or description
 * becomes an empty string rather than skipping the element.
 */
@Composable
fun RecommendationHeaderView(
    uiState: RecommendationUiState,
) {
    RoundedCornerHeadline(
        modifier = Modifier
            .padding(top = ODefaultPadding())
            .fillMaxWidth()
            .testTag("recommendation title"),
        text = uiState.title ?: "",
        style = MaterialTheme.typography.h4.copy(
            color = MaterialTheme.colors.onTertiary,
            textAlign = TextAlign.Center,
        ),
        backgroundColor = MaterialTheme.colors.tertiary,
    )

    // Description is rendered as HTML, and link taps go through a handler built from the current
    // context.
    HtmlText(
        text = uiState.description ?: "",
        modifier = Modifier
            .padding(vertical = ODefaultPadding())
            .fillMaxWidth()
            .testTag("recommendation description"),
        style = MaterialTheme.typography.body2.copy(
            color = MaterialTheme.colors.secondary,
            textAlign = TextAlign.Center,
        ),
        onLinkClick = linkClickHandler(LocalContext.current),
    )
}

/**
 * One square discount tile whose color and overlay follow discountLevel.status and
 * discountLevel.index; index is used only for the test tag.
 */
@Composable
fun FriendZoneCard(
    modifier: Modifier = Modifier,
    discountLevel: DiscountLevel,
    measuredWidth: Dp? = null,
    onEvent: ((RecommendationEvent) -> Unit)?,
    index: Int,
) {

    // aspectRatio(1f) makes the tile's height equal the width given by the parent's weight.
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .testTag("friend zone box index $index")
    ) {
        // Any status other than ACTIVE or PENDING falls through to the single inactive color
        // regardless of index.
        val backgroundColor = when (discountLevel.status) {
            // Index 0 to 3 picks levels 1 to 4; any other index, including negative ones, uses the
            // level 5 color. Example: index 2 gives the level 3 color.
            DiscountStatus.ACTIVE -> when (discountLevel.index) {
                0 -> colorResource(R.color.mgm_active_level_1_background)
                1 -> colorResource(R.color.mgm_active_level_2_background)
                2 -> colorResource(R.color.mgm_active_level_3_background)
                3 -> colorResource(R.color.mgm_active_level_4_background)
                else -> colorResource(R.color.mgm_active_level_5_background)
            }

            DiscountStatus.PENDING -> when (discountLevel.index) {
                0 -> colorResource(R.color.mgm_pending_level_1_background)
                1 -> colorResource(R.color.mgm_pending_level_2_background)
                2 -> colorResource(R.color.mgm_pending_level_3_background)
                3 -> colorResource(R.color.mgm_pending_level_4_background)
                else -> colorResource(R.color.mgm_pending_level_5_background)
            }

            else -> colorResource(R.color.mgm_inactive_background)
        }

        val density = LocalDensity.current

        // The stroke uses the fill color and elevation is zero, so the tile shows as a flat
        // colored square.
        Card(
            modifier = (if (measuredWidth == null) Modifier.fillMaxSize() else Modifier.size(measuredWidth))
                .fillMaxSize()
                .onSizeChanged { intSize ->
                    // Reports the rendered card width in dp
                    val width = with(density) { intSize.width.toDp() }
                    // When onEvent is null the size is not reported; otherwise every size change,
                    // including the first layout, sends FriendZoneSliderEvent with the width.
                    onEvent?.invoke(RecommendationEvent.FriendZoneSliderEvent(width))
                }
                .testTag("card"),
            backgroundColor = backgroundColor,
            strokeColor = backgroundColor,
            elevation = 0.dp,
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Shows the recommend_discount label together with the level's leading, trailing
                // and currency parts; the other PriceData fields are null. The offset nudges it
                // 8dp left and 4dp down inside the tile.
                PriceView(
                    modifier = Modifier.offset(x = (-8).dp, y = 4.dp),
                    strikeThrough = false,
                    data = PriceData(
                        null,
                        stringResource(R.string.recommend_discount),
                        discountLevel.price.leading,
                        null,
                        discountLevel.price.trailing,
                        discountLevel.price.currency,
                        null,
                    ),
                    alignEnd = false,
                    scrollable = true,
                    descriptionColor = when (discountLevel.status) {
                        // Active and pending tiles use the surface color for the description;
                        // other statuses use the inactive text color, matching the inactive
                        // background.
                        DiscountStatus.ACTIVE,
                        DiscountStatus.PENDING -> {
                            MaterialTheme.colors.surface
                        }

                        else -> {
                            colorResource(R.color.mgm_inactive_text)
                        }
                    },
                    descriptionFactor = 0.56f,
                )
            }
        }

        // Pending tiles get a clock badge, offset 8dp outward past the top-end corner so it sits
        // partly outside the square.
        if (discountLevel.status == DiscountStatus.PENDING) {
            Image(
                painter = painterResource(R.drawable.clock),
                contentDescription = "Discount Level ist im Wartestatus",
                modifier = Modifier
                    .size(26.dp)
                    .align(Alignment.TopEnd)
                    .offset(x = 8.dp, y = (-8).dp)
                    .testTag("pending icon"),
                colorFilter = ColorFilter.tint(colorResource(R.color.black)),
            )
        }
    }
}
