/*
 * Renders the explanation of friend-zone discount levels from a FriendZoneUiState: a centred title
 * and description above a card that lists one row per level. Everything sits in a vertically
 * scrolling column inside a Scaffold with an empty top bar, wrapped in the app theme. Each row
 * pairs a square FriendZoneCard with that level's title and description. The card is sized from
 * the state's optional card width, or 80 dp when none is set. Test tags on the root, the texts and
 * each indexed row let UI tests locate elements.
 */
package de.talvovio.meincongstar.features.recommend.explanation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.talvovio.meincongstar.core.ui.ComposeMainTheme
import de.talvovio.meincongstar.core.ui.components.Card
import de.talvovio.meincongstar.core.ui.titleStyle
import de.talvovio.meincongstar.features.recommend.FriendZoneCard
import obfuscated.AppDimens
import obfuscated.FriendZoneUiState

/**
 * Holds no state of its own, so the shown content changes only when it is called again with a
 * different uiState.
 */
@Composable
fun FriendZoneExplanationView(
    uiState: FriendZoneUiState,
) {
    ComposeMainTheme {
        // The background, full size and test tag apply to the whole screen, and the top bar slot
        // is left empty.
        Scaffold(
            modifier =
                Modifier.background(MaterialTheme.colors.background)
                    .fillMaxSize()
                    .testTag("friend zone explanation view"),
            topBar = {},
            content = { padding ->

                Column(
                    modifier =
                        Modifier.padding(AppDimens.sectionSpacing())
                            .verticalScroll(rememberScrollState()),
                ) {
                    // The title is centred across the full width, and its bottom spacing separates
                    // it from the description.
                    Text(
                        text = uiState.title,
                        style = MaterialTheme.typography.h6,
                        textAlign = TextAlign.Center,
                        modifier =
                            Modifier.fillMaxWidth()
                                .padding(bottom = AppDimens.spacing())
                                .testTag("friend zone explanation title"),
                    )
                    // The description is styled like the title but with body text, and its test
                    // tag names it the subtitle.
                    Text(
                        text = uiState.description,
                        style = MaterialTheme.typography.body1,
                        textAlign = TextAlign.Center,
                        modifier =
                            Modifier.fillMaxWidth()
                                .padding(bottom = AppDimens.spacing())
                                .testTag("friend zone explanation subtitle"),
                    )
                    // The card's inner column pads only the top and sides, so the space under the
                    // last row comes from that row's own bottom padding.
                    Card(modifier = Modifier.fillMaxWidth()) {
                        Column(
                            modifier =
                                Modifier.fillMaxWidth().padding(
                                    top = AppDimens.spacing(),
                                    start = AppDimens.contentSpacing(),
                                    end = AppDimens.contentSpacing(),
                                ),
                        ) {

                            // The list index goes both to FriendZoneCard and to the test tags, so
                            // rows are tagged 0, 1, 2 in list order. An empty list leaves the card
                            // with just its top padding.
                            uiState.discountLevels.forEachIndexed { index, level ->
                                Row(
                                    modifier = Modifier.fillMaxWidth().padding(bottom = AppDimens.spacing()),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // The width is friendZoneCardWidth in dp, or 80 dp when it is
                                    // null, and aspectRatio(1f) makes the height equal to that
                                    // width. For example, 120f gives a 120 by 120 dp card.
                                    // measuredWidth gets the same value but stays null instead of
                                    // falling back to 80 dp.
                                    FriendZoneCard(
                                        modifier =
                                            Modifier.width(uiState.friendZoneCardWidth?.dp ?: 80.dp)
                                                .aspectRatio(1f),
                                        discountLevel = level,
                                        measuredWidth = uiState.friendZoneCardWidth?.dp,
                                        null,
                                        index = index,
                                    )

                                    // The Row centres this text column vertically against the
                                    // card, and the start padding keeps it off the card. The
                                    // title's bottom spacing uses a 0.5f scale of the base
                                    // spacing.
                                    Column {
                                        Text(
                                            modifier =
                                                Modifier.padding(
                                                    start = AppDimens.sectionSpacing(),
                                                    bottom = AppDimens.scaledSpacing(0.5f),
                                                )
                                                    .testTag("friend zone box title index $index"),
                                            text = level.title,
                                            style = MaterialTheme.typography.titleStyle,
                                        )
                                        Text(
                                            modifier =
                                                Modifier.padding(start = AppDimens.sectionSpacing())
                                                    .testTag("friend zone box description index $index"),
                                            text = level.description,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            },
        )
    }
}
