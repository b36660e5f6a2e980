/*
 * Renders the SIM card overview as a lazy grid and turns taps on it into SimCardListEvent values
 * for the caller. The view-model overload collects uiState and passes it, with handleEvent, to the
 * stateless overload. The stateless overload wraps the grid in the theme, a Scaffold and
 * ProgressLayout. The grid holds a headline, one tile per entry of cardItems (a SimCardItemView
 * for each SimCard, an AddSimCardView for each SimCardAddItem) and, while loading, two more
 * full-width rows. Its scroll position is kept in uiState.scrollState and written back through
 * Update events.
 */
package de.talvovio.meincongstar.features.simcard.overview_list

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.CardStrokeColor as CardBorderColor
import de.talvovio.meincongstar.core.ui.CardBorderWidth
import de.talvovio.meincongstar.core.ui.AppFontFamily as MainFontFamily
import de.talvovio.meincongstar.core.ui.DefaultLineHeightStyle as MainLineHeightStyle
import de.talvovio.meincongstar.core.ui.PlatformStyle as MainPlatformTextStyle
import de.talvovio.meincongstar.core.ui.MainTheme as Theme
import de.talvovio.meincongstar.core.ui.headlineText as headlineStyle
import de.talvovio.meincongstar.core.ui.components.ContentState
import de.talvovio.meincongstar.core.ui.components.ProgressLayout
import de.talvovio.meincongstar.core.util.rememberGridState
import de.talvovio.meincongstar.features.simcard.domain.SimCard
import de.talvovio.meincongstar.features.simcard.shared.SimCardItemView
import obfuscated.SimCardAddItem
import obfuscated.SimCardListUiState
import obfuscated.cardAspectRatio

@Composable
internal fun SimCardListView(viewModel: SimCardListViewModel) {
    // collectAsState subscribes to the flow, and reading value here makes the view recompose on
    // every new state emitted by the view model.
    val uiState = viewModel.uiState.collectAsState().value

    // Passing handleEvent as a method reference keeps every user action flowing back into the view
    // model, while the overload below stays free of view-model types.
    SimCardListView(uiState = uiState, onEvent = viewModel::handleEvent)
}

/**
 * The Scaffold's content lambda ignores the padding it is given, and this suppresses the lint
 * warning about that.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun SimCardListView(
    uiState: SimCardListUiState,
    onEvent: (SimCardListEvent) -> Unit,
) {
    Theme {
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .testTag("sim card root"),
            topBar = ComposableSingletons.lambda1,
            content = {
                Surface(color = MaterialTheme.colors.background) {
                    // The grid content is handed to ProgressLayout together with the content state
                    // and the event callback.
                    ProgressLayout(uiState.state, onEvent) {
                        SimCardListViewContent(
                            uiState = uiState,
                            onEvent = onEvent
                        )
                    }
                }
            }
        )
    }
}

@Composable
fun SimCardListViewContent(
    uiState: SimCardListUiState,
    onEvent: (SimCardListEvent) -> Unit
) {
    // Resources are read directly because the tablet flag and cardAspectRatio both need them, and
    // neither comes from a Compose resource helper.
    val resources = LocalContext.current.resources
    // Half margin is the base unit: grid spacing is twice this value, and the single-card inset is
    // a multiple of it.
    val baseMargin = dimensionResource(id = R.dimen.default_horizontal_half_margin)
    // cardItems mixes SimCard and SimCardAddItem entries, so every size check below counts the add
    // tile too. For example, one card plus the add tile gives size 2 and a two-column grid.
    val simCards = uiState.cardItems

    // Exactly one item gives one column and any other count, including zero, gives two. The scroll
    // position starts from uiState.scrollState, and each change is sent back as
    // SimCardListEvent.Update so the view model keeps it.
    LazyVerticalGrid(
        columns = GridCells.Fixed(if (simCards.size == 1) 1 else 2),
        modifier = Modifier
            .fillMaxSize()
            .padding(
                horizontal = dimensionResource(id = R.dimen.default_horizontal_margin),
                vertical = dimensionResource(id = R.dimen.default_vertical_margin)
            )
            .testTag("multisim overview items"),
        state = rememberGridState(uiState.scrollState) { onEvent(SimCardListEvent.Update(it)) },
        horizontalArrangement = Arrangement.spacedBy(baseMargin * 2),
        verticalArrangement = Arrangement.spacedBy(baseMargin * 2),
        content = {
            if (simCards.isNotEmpty()) {
                // The span equals the column count (1 or 2), so the headline always fills a whole
                // row. Without it, the headline would share a row with the first tile in the
                // two-column case.
                item(span = { GridItemSpan(if (simCards.size == 1) 1 else 2) }) {
                    Text(
                        text = stringResource(id = R.string.sim_manage_headline, uiState.subtitle),
                        modifier = Modifier.testTag("multisim overview headline"),
                        color = MaterialTheme.colors.onBackground,
                        style = MaterialTheme.typography.headlineStyle
                    )
                }
            }

            itemsIndexed(simCards) { index, item ->
                when (item) {
                    is SimCard -> {
                        // A single card is shown narrower and centered, with a wider inset on tablets
                        val itemModifier = if (simCards.size == 1) {
                            // widthIn keeps the lone card at least 265dp wide even after the side
                            // padding below is subtracted.
                            Modifier
                                .widthIn(min = 265.dp)
                                .padding(
                                    horizontal = if (simCards.size == 1) {
                                        // The inset is 20 half margins on tablets and 9 elsewhere.
                                        // If the half margin resolved to 8dp, that would be 160dp
                                        // or 72dp on each side.
                                        baseMargin * (if (resources.getBoolean(R.bool.isTablet)) 20f else 9f)
                                    } else {
                                        0.dp
                                    }
                                )
                        } else {
                            // With two columns, each card's height comes from its width through
                            // cardAspectRatio. AddSimCardView uses the same ratio, so tiles in one
                            // row line up.
                            Modifier.aspectRatio(cardAspectRatio(resources))
                        }
                        // The index in the test tag counts positions in cardItems, not in the
                        // grid, so the headline item does not shift it. A tap sends Select
                        // carrying this card.
                        SimCardItemView(
                            modifier = itemModifier.testTag("multisim overview item index $index"),
                            simCard = item,
                            enabled = false,
                            onClick = {
                                onEvent(SimCardListEvent.Select(item))
                            }
                        )
                    }

                    is SimCardAddItem -> {
                        // Tapping this tile sends only AddSimCard, with no card data, since there
                        // is no card behind it.
                        AddSimCardView(
                            onClick = {
                                onEvent(SimCardListEvent.AddSimCard)
                            }
                        )
                    }
                }
            }

            if (uiState.state is ContentState.Loading<*>) {
                // This hint row and the item after it are added only while the content state is
                // Loading, after all the tiles. Each uses the same full-row span as the headline.
                item(span = { GridItemSpan(if (simCards.size == 1) 1 else 2) }) {
                    Row(
                        modifier = Modifier.padding(top = baseMargin),
                        horizontalArrangement = Arrangement.spacedBy(baseMargin),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(id = R.string.sim_card_tile_multisim),
                            modifier = Modifier.testTag("multisim overview hint title"),
                            color = MaterialTheme.colors.onBackground,
                            style = MaterialTheme.typography.headlineStyle
                        )
                    }
                }
                // A second full-row item follows the hint row, using the same span rule.
                item(span = { GridItemSpan(if (simCards.size == 1) 1 else 2) }, content = ComposableSingletons.lambda2)
            }
        }
    )
}

@Composable
fun SimCardItemLabelText(modifier: Modifier = Modifier, text: String) {
    // The text is limited to one centred line and ends with an ellipsis when too long, so a long
    // label cannot change the height of a tile.
    Text(
        text = text,
        modifier = modifier.testTag("simcard header"),
        color = MaterialTheme.colors.onBackground,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.headlineStyle,
    )
}

@Composable
fun AddSimCardView(
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The outer Box wraps the card-shaped box without adding size or alignment of its own.
    Box {
        val resources = LocalContext.current.resources
        // fillMaxWidth comes before aspectRatio, so the height is taken from the cell width. The
        // white fill is drawn before the rounded border, and the tile is clickable only when
        // enabled is true.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(cardAspectRatio(resources))
                .background(Color.White)
                .border(
                    width = CardBorderWidth,
                    color = CardBorderColor,
                    shape = RoundedCornerShape(dimensionResource(R.dimen.default_card_radius))
                )
                .clickable(enabled = enabled) { onClick() }
                .zIndex(1f)
        ) {
            // The plus icon and label are stacked and centred in both directions inside the card
            // area.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Disabled state is shown half transparent
                val color = MaterialTheme.colors.primary.copy(alpha = if (enabled) 1f else 0.5f)
                // The tint uses the same alpha-adjusted colour as the label, so disabling dims
                // both together.
                Image(
                    painter = painterResource(R.drawable.ic_plus),
                    contentDescription = "Plus-Symbol",
                    modifier = Modifier
                        .size(30.dp)
                        .testTag("multisim booking plus icon"),
                    colorFilter = ColorFilter.tint(color)
                )
                // A fixed 14sp bold style built from the app's font settings is used here, not a
                // theme typography entry.
                Text(
                    text = stringResource(R.string.sim_card_add_multisim),
                    modifier = Modifier.testTag("multisim booking title"),
                    color = color,
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = MainFontFamily,
                        platformStyle = MainPlatformTextStyle,
                        lineHeightStyle = MainLineHeightStyle
                    )
                )
            }
        }
    }
}
