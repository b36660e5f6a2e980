/*
 * Loads the postbox messages through the repository and exposes the result as one combined UI
 * state. refreshData writes the messages, the loading flag and the error into separate state
 * flows. uiState merges these four flows into a single PostBoxListUiState for the view. nextAction
 * is a separate channel that the screen reads to navigate and then resets to Idle.
 */
package de.talvovio.meincongstar.features.postbox.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.ui.components.ContentState
import obfuscated.DialogButton
import obfuscated.ScrollPosition
import obfuscated.StateFlows
import de.talvovio.meincongstar.core.util.combineStates
import de.talvovio.meincongstar.core.util.createActionWithProgress
import de.talvovio.meincongstar.features.postbox.PostBoxRepository
import javax.inject.Inject
import obfuscated.ErrorResponseParser.parse
import obfuscated.Logger
import obfuscated.PostBoxMessage

class PostBoxListViewModel @Inject internal constructor(
    private val postBoxRepository: PostBoxRepository,
    selectedContractRepository: SelectedContractRepository,
) : ViewModel() {
    /**
     * Null means nothing has been loaded yet, which is not the same as an empty list.
     */
    val messages = StateFlows.create<List<PostBoxMessage>?>(null)
    val isLoading = StateFlows.create(false)
    val error = StateFlows.create<ContentState?>(null)
    val scrollState = StateFlows.create(ScrollPosition(0, 0))

    /**
     * Order of precedence: error, then loading, then whether there are messages. Example: error
     * null, isLoading false, messages [] gives TextContent(postbox_empty_text); messages null with
     * isLoading false gives Idle.
     */
    val uiState = combineStates(
        messages,
        isLoading,
        error,
        scrollState
    ) { messages, isLoading, error, scrollState ->
        return@combineStates PostBoxListUiState(
            contentState = error ?: if (isLoading) {
                ContentState.Loading<Unit>(false)
            } else if (messages?.isEmpty() == true) {
                ContentState.TextContent(R.string.postbox_empty_text)
            } else if (messages?.isNotEmpty() == true) {
                ContentState.Empty
            } else {
                ContentState.Idle
            },
            messages ?: emptyList(),
            scrollState = scrollState
        )
    }

    /**
     * The screen writes Idle back to this flow after it handles an action.
     */
    val nextAction = StateFlows.create<NextAction>(NextAction.Idle)

    fun refreshData() {
        createActionWithProgress(isLoading) {
            // An error outranks loading in uiState, so a stale error has to be cleared here or it
            // would keep covering the new load.
            error.value = null
            messages.value = postBoxRepository.getPostBoxMessages()
        }.apply {
            // On failure, messages keep their last value. The error text can be null if parse
            // finds nothing. The two buttons send Refresh to retry or NavigateBack to leave.
            onError = { throwable ->
                Logger.i(throwable, "Error loading postbox message list")

                error.value = ContentState.ErrorState(
                    text = parse(throwable)?.errorText,
                    positiveButton = DialogButton(R.string.dialog_retry, PostBoxListEvent.Refresh),
                    negativeButton = DialogButton(R.string.dialog_negative, PostBoxListEvent.NavigateBack),
                )
            }
        }.launchIn(viewModelScope, true)
    }

    /**
     * These are the actions that the screen turns into navigation.
     */
    sealed class NextAction {
        object NavigateBack : NextAction()
        data class NavigateToDetails(val messageId: String) : NextAction()
        object Idle : NextAction()
    }

}
