/*
 * Builds the product change screen in Compose from a ProductUiState and passes one ClickHandler2
 * down the tree, so clicks from the detail scaffold, the option rows and the link row all reach
 * the same handler. ProductScreen collects the view model's state and hands it down.
 * ProductOptionsSection and RadioOptionGroup turn option data into selectable rows: each row is
 * marked selected by comparing option ids with the current selection, and its test tags are built
 * from its index. InfoTextBlock draws the tagged title and optional description above such
 * sections.
 */
package obfuscated

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import de.talvovio.meincongstar.R
import kotlinx.coroutines.launch

/**
 * Draws the configurator content on a background-colored surface clipped to a rounded shape, using
 * the extra small spacing for the corners.
 */
@Composable
fun ProductSurface(card: ProductUiState.Card, onAction: ClickHandler2) {
    val color = ColorSchemeHolder.colors.background
    ColoredSurface(
        modifier = Modifier.clipTo(roundedShape(AppDimens.spacing.extraSmall)),
        color = color
    ) {
        ProductConfiguratorContent(card, onAction)
    }
}

@Composable
fun InfoTextBlock(
    info: ProductDetailData.Info?,
    title: String,
    description: String? = null,
    bottomPadding: Dp = AppDimens.spacing.medium
) {
    // With no info nothing is drawn, so callers can pass nullable data without checking it first.
    if (info == null) return
    val spacing = AppDimens.spacing
    val horizontalPadding = spacing.large
    // The title's test tag is the title argument, not the shown text, so tests find it by the
    // string the caller passes.
    val modifier = Modifier
        .padding(start = horizontalPadding, top = spacing.extraLarge, end = horizontalPadding)
        .testTag(title)
        .semantics(mergeDescendants = false, properties = SemanticsSetup(12))
    val typography = AppDimens.typography
    val colors = ColorSchemeHolder.colors
    ThemedText(
        text = info.title,
        modifier = modifier,
        style = typography.title.copy(color = colors.text)
    )
    // The description needs both a description in the info and a tag from the caller; if either is
    // missing only the title appears and bottomPadding has no effect.
    if (info.description != null && description != null) {
        ThemedText(
            text = info.description,
            modifier = Modifier
                .padding(start = spacing.large, top = bottomPadding, end = spacing.large)
                .testTag(description),
            style = typography.body.copy(color = colors.text)
        )
    }
}

/**
 * Draws nothing unless there is at least one option or multi SIM data; otherwise it shows the
 * multi SIM entries first and then the option groups, each row followed by a large spacer.
 */
@Composable
fun ProductOptionsSection(
    list: List<Any>,
    title: String,
    description: String,
    options: AutofillTypeSet?,
    multiSim: ProductDetailData.MultiSim? = null,
    additionalSims: CardData? = null,
    errorText: String? = null,
    errorTag: String?,
    onAction: ClickHandler2
) {
    if ((options != null && !options.isEmpty()) || multiSim != null) {
        // errorText goes in as the Info description, and the description tag given here is never
        // null, so the second line of text appears exactly when errorText is non-null.
        InfoTextBlock(
            info = ProductDetailData.Info(title, errorText),
            title = "$description info title",
            description = "$description info description"
        )
        val spacing = AppDimens.spacing
        SectionTitle(spacing.medium)
        val modifier = Modifier
            .padding(horizontal = spacing.large)
            .padding(top = spacing.small)
        if (multiSim != null) {
            // An entry counts as selected when any additional SIM's id matches the entry id, so
            // with additionalSims null no entry is selected; every entry shares the multi SIM
            // subtitle and price.
            multiSim.entries.forEachIndexed { index, entry ->
                val selected = additionalSims != null && additionalSims.any { it.simInfo.id == entry.id }
                SelectionListItem(
                    SelectionItemData(entry.title, multiSim.subtitle, multiSim.price, isSelected = selected),
                    listItemTags(index, "multi sim"),
                    ListItemAction(20, onAction, multiSim, entry),
                    modifier,
                    onInfoClick = CapturedAction(23, onAction, multiSim)
                )
                SectionTitle(AppDimens.spacing.large)
            }
        }
        if (options != null) {
            // The item index keeps counting across all groups.
            var index = 0
            options.forEach { group ->
                group.options.forEach { option ->
                    val selected = list.contains(option.id)
                    val promo = option.promo
                    // The content description is resolved only when the option has a promo, with
                    // the promo formatted into the string resource.
                    val promoDescription = if (promo == null) null else stringResource(R.string.promo_content_description, promo)
                    // hasError depends only on errorTag, so when it is set every option row in
                    // every group shows the error state.
                    val hasError = errorTag != null
                    val data = SelectionItemData(
                        option.title,
                        option.subtitle,
                        option.price,
                        option.priceHint,
                        selected,
                        promo,
                        promoDescription,
                        group.isDisabled,
                        hasError
                    )
                    // Tags are taken before the increment: with a first group of three options,
                    // the second group's first two options get indices 3 and 4.
                    val tags = listItemTags(index, description)
                    val colors = ColorSchemeHolder.colors
                    index++
                    val itemColors = SelectionItemColors(
                        selectedContainer = colors.selectedContainer,
                        unselectedContainer = colors.unselectedContainer,
                        accent = colors.accent,
                        disabled = colors.disabled,
                        border = colors.border
                    )
                    // Both actions wrap the same handler and option and differ only in their last
                    // argument, so the row's two click targets report the same option.
                    SelectionListItem(
                        data,
                        tags,
                        OptionItemAction(onAction, option, 0),
                        modifier,
                        itemColors,
                        OptionItemAction(onAction, option, 1)
                    )
                    SectionTitle(AppDimens.spacing.large)
                }
                // The error text follows each group's rows, so with several groups it appears once
                // per group, always under the same test tag.
                if (errorTag != null) {
                    ThemedText(
                        text = errorTag,
                        modifier = Modifier
                            .padding(horizontal = AppDimens.spacing.large)
                            .testTag("no option selected error"),
                        style = AppDimens.typography.caption.copy(color = ColorSchemeHolder.colors.error)
                    )
                }
            }
        }
    }
}

@Composable
fun PibLinkRow(description: String, onAction: ClickHandler2) {
    val text = stringResource(R.string.pib_link_description)
    // The whole row is one click target that passes description to onAction, and
    // clearAndSetSemantics drops the icon and text semantics so accessibility services read only
    // the link description.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onAction.invoke(description) }
            .clearAndSetSemantics { contentDescription = text },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val colors = ColorSchemeHolder.colors
        TintedIcon(
            painter = painterResource(R.drawable.ic_contract_fair_filled),
            contentDescription = null,
            modifier = Modifier.testTag("pib icon"),
            tint = colors.link
        )
        HorizontalSpace(AppDimens.spacing.medium)
        ThemedText(
            text = stringResource(R.string.pib_link_text),
            modifier = Modifier.testTag("pib text"),
            style = AppDimens.typography.label.copy(color = colors.link)
        )
    }
}

@Composable
fun ProductCard(uiState: ProductUiState, onAction: ClickHandler2, card: ProductUiState.Card) {
    // Keyed on onAction, so the scroll callback is rebuilt when a new handler arrives instead of
    // keeping the first one.
    val onScroll = remember(onAction) { ScrollPositionAction(onAction, 0) }
    val scrollState = rememberTrackedScrollState(uiState.initialScroll, onScroll)
    val scope = rememberCoroutineScope()
    if (uiState.scrollOnOpen) {
        // The constant key makes this run once while the card stays in composition, and the
        // animated scroll to the top runs in the remembered scope.
        LaunchedEffect(true) {
            scope.launch { scrollState.animateScrollTo(0) }
        }
    }
    Column(
        modifier = Modifier
            .trackedVerticalScroll(scrollState, true)
            .fillMaxSize()
    ) {
        ProductDetailScaffold(card.detail, onAction)
        ProductSurface(card, onAction)
    }
}

@Composable
fun ProductChangeTitle() {
    val title = stringResource(R.string.product_change_title)
    val style = AppDimens.typography.headline.copy(color = ColorSchemeHolder.colors.titleText)
    TitleBar(
        modifier = Modifier.semantics(mergeDescendants = false, properties = SemanticsSetup(13)),
        title = title,
        titleStyle = style,
        containerColor = TitleBarColors.standard.container
    )
}

@Composable
fun ProductScreenContent(uiState: ProductUiState, onAction: ClickHandler2) {
    // Only the detail scaffold is placed inside AppTheme; card content is not drawn here.
    AppTheme {
        ProductDetailScaffold(uiState.detail, onAction)
    }
}

@Composable
fun ProductScreen(viewModel: ProductViewModel) {
    // collectAsState recomposes the screen on each new state, and the handler built from the view
    // model goes down with it.
    val state by viewModel.uiState.collectAsState()
    ProductScreenContent(state, ClickHandler2(14, viewModel))
}

@Composable
fun ProductDetailScaffold(detail: ProductDetailData, onAction: ClickHandler2) {
    ContentSwitcher(detail) {
        TopBarWithTitleRes(detail, onAction)
    }
}

/**
 * Shows options as radio-style boxes under a title from titleRes; each option whose id equals
 * selectedId is drawn selected, and clicking a box passes the whole option to onSelect.
 */
@Composable
fun RadioOptionGroup(
    options: AutofillTypeSet,
    selectedId: String,
    titleRes: Int,
    tagPrefix: String,
    onSelect: (Any) -> Unit
) {
    val title = stringResource(titleRes)
    InfoTextBlock(
        info = ProductDetailData.Info(title, null),
        title = "$tagPrefix info title"
    )
    options.forEachIndexed { index, option ->
        val spacing = AppDimens.spacing
        val modifier = Modifier
            .padding(horizontal = spacing.large)
            .padding(top = spacing.large)
        val data = SelectionBoxDurationData(
            option.name, option.description, option.price, option.monthlyCosts,
            selectedId == option.id
        )
        // Tags join tagPrefix and the list index, so two groups on one screen need different
        // prefixes to keep their tags distinct.
        val tags = SelectionBoxDurationTestTags(
            "bookable option radio $tagPrefix $index",
            "bookable option name $tagPrefix $index",
            "bookable option price $tagPrefix $index",
            "bookable option monthly costs $tagPrefix $index"
        )
        ProductChangeSelectionDialog(
            data,
            tags,
            { onSelect(option) },
            modifier,
            null
        )
    }
    SectionTitle(AppDimens.spacing.extraLarge)
}
