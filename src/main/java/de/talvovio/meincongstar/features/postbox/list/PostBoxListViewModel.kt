package de.talvovio.meincongstar.features.postbox.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.ui.components.ContentState
import de.talvovio.meincongstar.core.ui.components.DialogButton
import de.talvovio.meincongstar.core.util.ScrollPosition
import de.talvovio.meincongstar.core.util.StateFlows
import de.talvovio.meincongstar.core.util.combine
import de.talvovio.meincongstar.core.util.createActionWithProgress
import de.talvovio.meincongstar.features.postbox.PostBoxModel
import javax.inject.Inject
import obfuscated.Logger

class PostBoxListViewModel @Inject constructor(
    private val postBoxModel: PostBoxModel,
    selectedContractRepository: SelectedContractRepository,
) : ViewModel() {
    val messages = StateFlows.create<List<PostBoxMessage>?>(null)
    val isLoading = StateFlows.create(false)
    val error = StateFlows.create<ContentState?>(null)
    val scrollState = StateFlows.create(ScrollPosition(0, 0))

    /**
     * The error state wins over everything; with no error, loading wins over the message list. A
     * null list means nothing has loaded yet and maps to Idle, while an empty list shows the
     * empty-postbox text.
     */
    val uiState = combine(
        messages,
        isLoading,
        error,
        scrollState
    ) { messages, isLoading, error, scrollState ->
        return@combine PostBoxListUiState(
            state = error ?: if (isLoading) {
                ContentState.Loading(false)
            } else if (messages?.isEmpty() == true) {
                ContentState.TextContent(R.string.postbox_empty_text)
            } else if (messages?.isNotEmpty() == true) {
                // Empty here means the state carries no placeholder, so the message list itself is
                // shown.
                ContentState.Empty
            } else {
                ContentState.Idle
            },
            messages ?: emptyList(),
            scrollPosition = scrollState
        )
    }

    /**
     * Holds Idle between actions; the screen sets it back to Idle after handling each action.
     */
    val nextAction = StateFlows.create<NextAction>(NextAction.Idle)

    fun refreshData() {
        createActionWithProgress(isLoading) {
            // Clear any old error first so that a retry can show loading or content again.
            error.value = null
            messages.value = postBoxModel.getPostBoxMessages()
        }.apply {
            // A failed load keeps the previous messages and only sets the error, which then
            // overrides every other state.
            onError = { throwable ->
                Logger.i(throwable, "Error loading postbox message list")

                error.value = ContentState.Error(
                    message = parse(throwable)?.errorText,
                    primaryButton = DialogButton(type = ErrorButtonType.Primary),
                    secondaryButton = DialogButton(type = ErrorButtonType.Secondary),
                )
            }
        }.launchIn(viewModelScope, true)
    }

    sealed class NextAction {
        object NavigateBack : NextAction()
        data class NavigateToDetails(val messageId: String) : NextAction()
        object Idle : NextAction()
    }

}
