/*
 * Builds the recommendation detail screen in Jetpack Compose: a toolbar with an FAQ icon, a
 * highlighted title and HTML description, then cards for the current tariff price, the friend zone
 * discount levels and the codes to share. showRecommendationView collects the view model's state
 * and hands it to showContent, which passes the same RecommendationDetails to each card function
 * in a fixed top-to-bottom order. User actions flow back as RecommendationEvent values through one
 * onEvent callback bound to handleEvent, except the FAQ icon, which calls openFaqs directly. Each
 * card function returns before drawing anything when its data is missing or empty.
 */
package de.talvovio.meincongstar.features.recommend.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairprice.FairPriceState
import de.talvovio.meincongstar.core.ui.components.fairprice.FairPriceStyle
import de.talvovio.meincongstar.core.ui.components.fairprice.PriceAmount
import de.talvovio.meincongstar.core.ui.components.fairprice.showFairPrice
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButtonSize
import de.talvovio.meincongstar.features.recommend.data.DiscountStatus
import obfuscated.AppColors
import obfuscated.AppTheme
import obfuscated.AppThemeWrapper
import obfuscated.BulletPoint
import obfuscated.BulletPointStyle
import obfuscated.FairCard
import obfuscated.HighlightedText
import obfuscated.HtmlView
import obfuscated.LocalViewModelFactory
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButton
import obfuscated.RecommendationDetails
import obfuscated.RecommendationResponse.FriendZone.FriendZoneLevel
import obfuscated.RecommendationViewState
import obfuscated.ScreenStateContainer
import obfuscated.Toolbar
import obfuscated.ToolbarTheme
import obfuscated.VerticalSpacer
import obfuscated.defaultLinkStyles
import obfuscated.openLinkHandler
import obfuscated.safeClickable

@Composable
fun showToolbar() {
    // The view model is obtained lazily through the factory in LocalViewModelFactory, with
    // ToolbarNullInitializer as the third argument; showRecommendationView makes the same request
    // with RecommendationNullInitializer instead.
    val viewModel: RecommendationViewModel by LocalViewModelFactory.current.lazyViewModel(
        RecommendationViewModel::class,
        null,
        ToolbarNullInitializer,
    )
    // The context is read here, during composition, because composition locals can't be read
    // inside the non-composable clickable lambda below.
    val toolbarCurrentContext = LocalContext.current
    Toolbar(
        title = stringResource(id = R.string.recommend_toolbar_title),
        actions = {
            Icon(
                painter = painterResource(id = R.drawable.ic_info_circle),
                contentDescription = stringResource(id = R.string.recommend_faqs_content_description),
                modifier = Modifier
                    .size(24.dp, 24.dp)
                    .testTag("recommendation faq icon")
                    .clickable {
                        viewModel.openFaqs(toolbarCurrentContext)
                    },
                tint = ToolbarTheme.colors.icon,
            )
        },
    )
}

@Composable
fun showRecommendationView() {
    val viewModel: RecommendationViewModel by LocalViewModelFactory.current.lazyViewModel(
        RecommendationViewModel::class,
        null,
        RecommendationNullInitializer,
    )
    // collectAsState is called without an initial value, so state is a StateFlow; reading value
    // here makes the screen recompose on every new RecommendationViewState.
    showContent(
        uiState = viewModel.state.collectAsState().value,
        onEvent = viewModel::handleEvent,
    )
}

/**
 * Takes the state and the callback as parameters rather than a view model, so it can be composed
 * with any RecommendationViewState.
 */
@Composable
fun showContent(
    uiState: RecommendationViewState,
    onEvent: (RecommendationEvent) -> Unit,
) {
    AppThemeWrapper {
        // Remembered inside AppThemeWrapper so the scroll position survives the recompositions
        // caused by state updates.
        val scrollState = rememberScrollState()
        ScreenStateContainer(
            screenState = uiState.screenState,
            onEvent = onEvent,
            toolbar = { showToolbar() },
        ) {
            // The call order is the visual order; a card whose data is empty renders nothing, so
            // the cards after it move up instead of leaving a gap.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState),
            ) {
                showDescription(uiState.details)
                showCurrentTariffCard(uiState.details, onEvent)
                showFriendZoneCard(uiState.details, onEvent)
                showCodeCard(uiState.details, onEvent)
            }
        }
    }
}

@Composable
fun showDescription(details: RecommendationDetails) {
    // A null title draws no title at all, so the description's top padding then measures from the
    // top of the column.
    details.title?.let {
        HighlightedText(
            modifier = Modifier
                .padding(top = AppTheme.spacing.medium)
                .testTag("recommendation title"),
            text = it,
            style = AppTheme.typography.title.copy(color = AppColors.current.onPrimary),
            highlightColor = AppColors.current.level2,
        )
    }
    // A null description still renders an HtmlView with an empty string, so its top padding is
    // kept.
    val htmlSlot = details.description ?: ""
    // Captured during composition and handed to openLinkHandler for link taps in the description.
    val fairPriceDestinationContext = LocalContext.current
    HtmlView(
        htmlString = htmlSlot,
        modifier = Modifier
            .padding(top = AppTheme.spacing.medium)
            .fillMaxWidth()
            .testTag("recommendation description"),
        style = AppTheme.typography.bodySmall.copy(
            color = AppColors.current.textPrimary,
            textAlign = TextAlign.Center,
        ),
        onClick = openLinkHandler(fairPriceDestinationContext),
    )
}

@Composable
fun showFriendZoneCard(details: RecommendationDetails, onEvent: (RecommendationEvent) -> Unit) {
    // No levels means no card, and so no LevelCardSizeChanged events from it either.
    if (details.friendZoneLevels.isEmpty()) return
    // A tap anywhere on the card, including on a level box, which has no click handler of its own,
    // sends ShowFriendZoneLevels; clip comes before safeClickable so the touch feedback follows
    // the rounded corners.
    FairCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = AppTheme.spacing.small)
            .clip(RoundedCornerShape(AppTheme.spacing.cardCornerRadius))
            .safeClickable { onEvent(RecommendationEvent.ShowFriendZoneLevels) },
    ) {
        Column(
            modifier = Modifier.padding(
                start = AppTheme.spacing.medium,
                top = AppTheme.spacing.medium,
                end = AppTheme.spacing.medium,
            ),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // weight(1f) gives the title all the width the arrow icon leaves, so a long title
                // wraps instead of pushing the icon out of the row.
                Text(
                    text = details.friendZoneTitle,
                    modifier = Modifier
                        .padding(bottom = AppTheme.spacing.medium)
                        .weight(1f)
                        .testTag("friend zone level card label"),
                    style = AppTheme.typography.body.copy(color = AppColors.current.textPrimary),
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_button),
                    contentDescription = stringResource(id = R.string.recommend_friend_zone_level_content_description),
                    modifier = Modifier.testTag("friend zone level card icon arrow right"),
                    tint = AppColors.current.primary,
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = AppTheme.spacing.medium),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // One weight modifier shared by every box gives each level an equal share of the
                // row width; the padding added per index sits inside that share.
                val weighted = Modifier.weight(1f)
                // The padding splits the gaps between boxes: index 0 pads its end, index 1 pads
                // both sides by half, and every later index pads its start. With three levels and
                // medium = 16.dp, each gap is 16 + 8 = 24.dp.
                details.friendZoneLevels.forEachIndexed { index, item ->
                    val slot = when (index) {
                        0 -> weighted.padding(end = AppTheme.spacing.medium)
                        1 -> weighted.padding(horizontal = AppTheme.spacing.medium / 2)
                        else -> weighted.padding(start = AppTheme.spacing.medium)
                    }
                    showFriendZoneLevelCard(
                        modifier = slot,
                        discountLevel = item,
                        onEvent = onEvent,
                        index = index,
                    )
                }
            }
        }
    }
}

@Composable
fun showFriendZoneLevelCard(
    modifier: Modifier,
    discountLevel: FriendZoneLevel,
    width: Dp? = null,
    onEvent: (RecommendationEvent) -> Unit,
    index: Int,
) {
    // aspectRatio(1f) turns each box into a square whose side is the width the row gave it after
    // padding.
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .testTag("friend zone level card box $index"),
    ) {
        // Ordinals 0 and 1 use the level color (1 dimmed), the others the plain surface
        val backgroundColor = when (discountLevel.status.ordinal) {
            // Ordinals follow the declaration order of DiscountStatus, so reordering that enum
            // changes which statuses get the level color; the level number picks the color in
            // levelBackgroundColor, for example ordinal 1 with level 2 gives level2 at half alpha.
            0 -> levelBackgroundColor(discountLevel.level)
            1 -> levelBackgroundColor(discountLevel.level).copy(alpha = 0.5f)
            else -> AppColors.current.surface
        }
        // showFriendZoneCard never passes width, so there the card fills the whole square; a given
        // width is applied first, and the fillMaxSize that follows then fills within it.
        val sizeModifier = if (width == null) Modifier.fillMaxSize() else Modifier.width(width)
        val density = LocalDensity.current
        // After each layout in which the card's position or size may have changed, it reports its
        // width in dp as LevelCardSizeChanged, converted from pixels with the current density: 300
        // px at density 2.0 gives 150.dp. contentColor matches the background, so each text inside
        // sets its own color through discountTextColor.
        FairCard(
            modifier = sizeModifier
                .fillMaxSize()
                .onGloballyPositioned { coordinates ->
                    onEvent(
                        RecommendationEvent.LevelCardSizeChanged(
                            with(density) { coordinates.size.width.toDp() },
                        ),
                    )
                }
                .testTag("friend zone level card $index"),
            backgroundColor = backgroundColor,
            contentColor = backgroundColor,
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val info = discountLevel.info
                // Compact style with the level's price, period and currency; no prefix is passed,
                // unlike in the current tariff card.
                showFairPrice(
                    state = FairPriceState(
                        priceAmount = PriceAmount(
                            price = info.price,
                            period = info.period,
                            currency = info.currency,
                        ),
                        padding = AppTheme.spacing.extraSmall,
                        columnColor = discountTextColor(discountLevel),
                        index = index,
                        style = FairPriceStyle.Compact,
                    ),
                )
                // Shares discountTextColor with the price above, so both dim together for statuses
                // past ordinal 1.
                Text(
                    text = stringResource(id = R.string.recommend_discount),
                    modifier = Modifier.testTag("friend zone level card discount $index"),
                    color = discountTextColor(discountLevel),
                    style = FairPriceStyle.Default.labelStyle,
                )
            }
        }
        // Checked by enum value rather than by ordinal, and drawn after the card so it sits on
        // top; the offset moves it 8.dp right and 8.dp up, past the card's top-end corner.
        if (discountLevel.status == DiscountStatus.PENDING) {
            Image(
                painter = painterResource(id = R.drawable.clock),
                contentDescription = stringResource(id = R.string.recommend_friend_zone_level_pending_content_description),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = 8.dp, y = (-8).dp)
                    .testTag("friend zone level card discount pending icon $index"),
                colorFilter = ColorFilter.tint(AppColors.current.onPrimary),
            )
        }
    }
}

@Composable
fun showGenerateCodeButton(onEvent: (RecommendationEvent) -> Unit, code: String?) {
    // With a null code the button shows the generate-code string on primary in button typography;
    // once a code exists it shows that code itself on backgroundLight in body text.
    val usageInfoCode = code ?: stringResource(id = R.string.recommend_generate_code_button)
    val decoderMaxSize = when (code) {
        null -> AppColors.current.primary
        else -> AppColors.current.backgroundLight
    }
    val spacing = when (code) {
        null -> AppTheme.typography.button.copy(color = AppColors.current.onPrimary)
        else -> AppTheme.typography.body.copy(color = AppColors.current.textPrimary)
    }
    Box(
        modifier = Modifier
            .height(AppTheme.spacing.buttonHeight)
            .fillMaxWidth()
            .clip(RoundedCornerShape(AppTheme.spacing.buttonCornerRadius))
            .background(decoderMaxSize)
            .safeClickable {
                // A null code sends GenerateCode; otherwise the tap sends CopyCode with the shown
                // code, so one box both creates and copies. code is a read-only parameter, so it
                // is smart-cast to String in that branch.
                onEvent(
                    if (code == null) RecommendationEvent.GenerateCode else RecommendationEvent.CopyCode(code),
                )
            },
    ) {
        Text(
            text = usageInfoCode,
            modifier = Modifier
                .testTag("code card generate code button")
                .align(Alignment.Center),
            textAlign = TextAlign.Center,
            style = spacing,
        )
        // The copy icon appears only next to an actual code and is pinned to the end of the box,
        // while the text stays centered across the full width.
        if (code != null) {
            Image(
                painter = painterResource(id = R.drawable.ic_copy),
                contentDescription = stringResource(id = R.string.recommend_copy_icon_content_description),
                modifier = Modifier
                    .testTag("code card copy code button")
                    .align(Alignment.CenterEnd)
                    .padding(end = AppTheme.spacing.medium),
                contentScale = ContentScale.Fit,
            )
        }
    }
}

@Composable
fun showCodeCard(details: RecommendationDetails, onEvent: (RecommendationEvent) -> Unit) {
    // Null or empty codes hide the whole card, including the legal text, the generate or copy
    // button and the share button.
    if (details.codes.isNullOrEmpty()) return
    FairCard(
        modifier = Modifier
            .padding(vertical = AppTheme.spacing.medium)
            .clip(RoundedCornerShape(AppTheme.spacing.cardCornerRadius)),
    ) {
        Column(
            modifier = Modifier.padding(AppTheme.spacing.medium),
        ) {
            Text(
                text = stringResource(id = R.string.recommend_share_box_headline),
                modifier = Modifier
                    .padding(bottom = AppTheme.spacing.medium)
                    .testTag("code card title"),
                style = AppTheme.typography.headline.copy(color = AppColors.current.textPrimary),
            )

            // Each entry of codes becomes a bullet with its position as index, followed by a small
            // spacer, so the last bullet gets one too.
            details.codes.forEachIndexed { pagerContentPage, slot ->
                BulletPoint(
                    text = slot,
                    index = pagerContentPage,
                    style = BulletPointStyle(AppTheme.typography.bodySmall),
                )
                VerticalSpacer(AppTheme.spacing.extraSmall)
            }

            // Any link tapped in the legal text sends ShowLegal, whatever it points to, because
            // the handler ignores both callback arguments.
            val defaultCarouselSonState = stringResource(id = R.string.recommendation_show_legal)
            HtmlView(
                htmlString = defaultCarouselSonState,
                modifier = Modifier
                    .padding(vertical = AppTheme.spacing.medium)
                    .fillMaxWidth()
                    .testTag("code card legal text"),
                style = AppTheme.typography.caption.copy(color = AppColors.current.textPrimary),
                linkStyles = defaultLinkStyles().copy(linkColor = AppColors.current.primary),
                onClick = { _, _ ->
                    onEvent(RecommendationEvent.ShowLegal)
                },
            )
            // Takes whatever vertical space the column has to spare, pushing the description and
            // buttons to its bottom; with no spare height it takes none.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = stringResource(id = R.string.recommend_card_code_description),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("code card description"),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.bodySmall.copy(color = AppColors.current.textPrimary),
            )
            VerticalSpacer(AppTheme.spacing.small)
            // The single details.code drives the button, separately from the codes list shown as
            // bullets above.
            showGenerateCodeButton(
                onEvent = onEvent,
                code = details.code,
            )
            // Only whether shareButton is present matters: its value isn't read, and the button
            // uses the fixed share string and sends ShareCode.
            if (details.shareButton != null) {
                PrimaryButton(
                    textRes = R.string.recommend_share_code_button,
                    testTag = "code card share code button",
                    modifier = Modifier
                        .padding(top = AppTheme.spacing.medium)
                        .fillMaxWidth(),
                    size = PrimaryButtonSize.MEDIUM,
                ) {
                    onEvent(RecommendationEvent.ShareCode)
                }
            }
        }
    }
}

@Composable
fun showCurrentTariffCard(details: RecommendationDetails, onEvent: (RecommendationEvent) -> Unit) {
    val tariff = details.currentTariff
    // price is a string, so the check is textual: "" and "0" hide the card, but a value such as
    // "0,00" still shows it.
    if (tariff.price.isEmpty() || tariff.price == "0") return
    // A tap anywhere on the card sends ShowCurrentTariff.
    FairCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = AppTheme.spacing.small)
            .testTag("current tariff card")
            .clip(RoundedCornerShape(AppTheme.spacing.cardCornerRadius))
            .safeClickable { onEvent(RecommendationEvent.ShowCurrentTariff) },
    ) {
        Column(
            modifier = Modifier.padding(
                start = AppTheme.spacing.medium,
                top = AppTheme.spacing.medium,
                end = AppTheme.spacing.medium,
            ),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(
                    text = stringResource(id = R.string.recommend_current_tariff_price),
                    modifier = Modifier
                        .padding(bottom = AppTheme.spacing.small)
                        .weight(1f)
                        .testTag("current tariff card explanation label"),
                    style = AppTheme.typography.body.copy(color = AppColors.current.textPrimary),
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_button),
                    contentDescription = stringResource(id = R.string.recommend_current_tariff_content_description),
                    modifier = Modifier.testTag("current tariff card explanation arrow right"),
                    tint = AppColors.current.primary,
                )
            }
            // Unlike the level boxes, this price keeps its prefix and uses the Default style with
            // a fixed 16.dp vertical padding.
            showFairPrice(
                modifier = Modifier.padding(vertical = 16.dp),
                state = FairPriceState(
                    priceAmount = PriceAmount(
                        price = tariff.price,
                        prefix = tariff.prefix,
                        period = tariff.period,
                        currency = tariff.currency,
                    ),
                    columnColor = AppColors.current.textPrimary,
                    index = 99,
                    style = FairPriceStyle.Default,
                ),
            )
        }
    }
}

@Composable
fun discountTextColor(discountLevel: FriendZoneLevel): Color {
    // Ordinals 0 and 1 get the full color, the others a dimmed text color
    return when (discountLevel.status.ordinal) {
        // A DiscountStatus constant inserted before the existing ones shifts every ordinal and so
        // changes which levels get full-strength text.
        0, 1 -> {
            AppColors.current.onPrimary
        }

        else -> {
            AppColors.current.textPrimary.copy(alpha = 0.5f)
        }
    }
}

@Composable
fun levelBackgroundColor(level: Int): Color {
    // Levels 0 to 3 map one to one; every other value, for example 4, 7 or -1, falls back to
    // level4.
    return when (level) {
        0 -> AppColors.current.level0
        1 -> AppColors.current.level1
        2 -> AppColors.current.level2
        3 -> AppColors.current.level3
        else -> AppColors.current.level4
    }
}
