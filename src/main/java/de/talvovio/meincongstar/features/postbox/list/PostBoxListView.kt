/*
 * Renders a scrollable list of postbox messages under a toolbar and routes user actions back to a
 * view model. The stateful overload collects the view model's UI state and turns each
 * PostBoxListEvent into a write to nextAction or scrollState, or into a refresh call. The
 * stateless overload only draws the given state and emits events, so it can run without a view
 * model. A header composable and the row composable used for each message complete the set.
 */
package de.talvovio.meincongstar.features.postbox.list

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.ComposeMainTheme
import de.talvovio.meincongstar.core.ui.components.Divider
import de.talvovio.meincongstar.core.ui.components.ProgressLayout
import de.talvovio.meincongstar.core.ui.components.RoundedCornerHeadline
import obfuscated.clickableItem
import de.talvovio.meincongstar.core.ui.components.fairtheme.toolbar.Toolbar
import de.talvovio.meincongstar.core.util.rememberScrollState
import de.talvovio.meincongstar.features.postbox.list.PostBoxListViewModel.NextAction
import obfuscated.AppTheme as ThemeAccess

@Composable
fun PostBoxListView(screen: PostBoxListScreen, viewModel: PostBoxListViewModel) {
    // Delegating by collectAsState recomposes this view whenever the view model emits a new UI
    // state.
    val uiState by viewModel.uiState.collectAsState()
    PostBoxListView(
        uiState = uiState,
        onEvent = {
            when (it) {
                is PostBoxListEvent.MessageClicked -> {
                    // Opening a message is signalled through nextAction, carrying the id of the
                    // clicked item, rather than by navigating here.
                    viewModel.nextAction.value = NextAction.NavigateToDetails(it.messageId)
                }
                is PostBoxListEvent.ScrollStateChanged -> {
                    // Stores the latest scroll position reported by rememberScrollState in the
                    // view model.
                    viewModel.scrollState.value = it.scrollState
                }
                PostBoxListEvent.Refresh -> {
                    viewModel.refreshData()
                }
                PostBoxListEvent.NavigateBack -> {
                    // Back requests from events go through nextAction, while the toolbar's up
                    // arrow calls screen.navigateBack directly.
                    viewModel.nextAction.value = NextAction.NavigateBack
                }
            }
        },
        onUpNavigation = { screen.navigateBack() }
    )
}

/**
 * The Scaffold content lambda ignores its padding argument, hence the lint suppression; the list
 * applies its own top margin instead.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun PostBoxListView(
    uiState: PostBoxListUiState,
    onEvent: (PostBoxListEvent) -> Unit,
    onUpNavigation: () -> Unit
) {
    ComposeMainTheme {
        Scaffold(modifier = Modifier.testTag("postbox list view"),
            topBar = {
                Toolbar(
                    title = stringResource(id = R.string.postbox_title),
                    upNavigationHandler = { onUpNavigation() }
                )
            },
            content = {
                val marginVertical = dimensionResource(R.dimen.default_vertical_margin)
                ProgressLayout(state = uiState.contentState,
                    onEvent = onEvent) {
                    // The list is drawn only inside ProgressLayout, which receives
                    // uiState.contentState and the same onEvent handler.
                    LazyColumn(
                        modifier = Modifier
                            .padding(top = marginVertical)
                            .background(ThemeAccess.colors.background)
                            .fillMaxSize(),
                        state = rememberScrollState(uiState.scrollState) {
                            // Each scroll change is forwarded as an event, and the next state's
                            // scrollState is passed back into rememberScrollState.
                            onEvent(PostBoxListEvent.ScrollStateChanged(it))
                        }
                    ) {
                        // A leading divider gives the first row a line above it, because each row
                        // draws only its own bottom divider.
                        item {
                            Divider()
                        }
                        // Rows are addressed by index, which also makes each test tag unique, e.g.
                        // the third row is tagged "postbox message item 2". An empty list shows
                        // only the leading divider.
                        items(uiState.items.size) {
                            // A null date becomes an empty string through orEmpty before it is
                            // formatted into the row.
                            PostBoxMessageItemView(
                                text = uiState.items[it].subject,
                                date = uiState.items[it].date.orEmpty(),
                                "postbox message item $it"
                            ) {
                                // The id is read from uiState.items at click time, using the index
                                // captured for this row.
                                onEvent(PostBoxListEvent.MessageClicked(uiState.items[it].id))
                            }
                        }
                    }
                }
            }
        )
    }
}

@Composable
fun PostBoxListHeaderView() {
    val marginHorizontal = dimensionResource(R.dimen.default_horizontal_margin)
    val marginVertical = dimensionResource(R.dimen.default_vertical_margin)
    // Headline text with equal horizontal and vertical margins, followed by a sub-header in the
    // headline colors.
    Text(stringResource(R.string.postbox_list_screen_header),
        modifier = Modifier
            .testTag("postbox list headline")
            .padding(
                start = marginHorizontal,
                end = marginHorizontal,
                top = marginVertical,
                bottom = marginVertical
            ),
        color = ThemeAccess.colors.onBackground,
        style = ThemeAccess.typography.headline
    )
    RoundedCornerHeadline(
        Modifier
            .testTag("my postbox header")
            .padding(vertical = marginVertical, horizontal = marginHorizontal),
        stringResource(R.string.postbox_list_screen_sub_header),
        ThemeAccess.typography.subtitle.copy(color = colorResource(R.color.headline_fg)),
        colorResource(R.color.headline_bg_1)
    )
}

@Composable
fun PostBoxMessageItemView(
    text: String,
    date: String,
    testTag: String,
    onClick: () -> Unit
) {
    val marginHorizontal = dimensionResource(id = R.dimen.default_horizontal_margin)
    // The whole column is one click target, so tapping the subject, the date or the spacing all
    // trigger onClick.
    Column(modifier = Modifier
        .clickableItem { onClick() }
        .testTag(testTag),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // Long subjects are cut to two lines and end in an ellipsis.
        Text(
            text = text,
            modifier = Modifier
                .testTag("$testTag title")
                .padding(start = marginHorizontal, top = 16.dp, end = marginHorizontal, bottom = 4.dp),
            color = ThemeAccess.colors.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = ThemeAccess.typography.body
        )
        // The date is inserted into a formatted string resource; it is limited to two lines
        // without an overflow setting.
        Text(stringResource(id = R.string.postbox_date_time_placeholder, date),
            modifier = Modifier
                .testTag("$testTag date")
                .padding(start = marginHorizontal, end = marginHorizontal, bottom = 16.dp),
            color = ThemeAccess.colors.onBackground,
            maxLines = 2,
            style = ThemeAccess.typography.hint
        )
        // The bottom divider separates this row from the next one.
        Divider(color = ThemeAccess.colors.onBackground)
    }
}
