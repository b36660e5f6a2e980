/*
 * Loads one message board entry by an id taken from saved state and exposes it as a single UI
 * state, plus a separate action flow for URL handling. loadMessageDetail runs fetchMessageDetail
 * under withProgress on the isLoading flag. Any failure goes to onLoadError, which publishes an
 * ErrorState. uiState merges the three private flows in a fixed order of precedence. handleEvent
 * only writes to action and never touches the loading or error flows.
 */
package de.talvovio.meincongstar.features.messageboard.detail

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.ui.components.ContentState
import de.talvovio.meincongstar.core.ui.components.ContentState.ErrorState
import de.talvovio.meincongstar.core.util.combineStates
import de.talvovio.meincongstar.features.messageboard.data.MessageBoardRepository
import kotlinx.coroutines.flow.MutableStateFlow
import obfuscated.DialogButton
import obfuscated.UrlLauncher
import javax.inject.Inject
import obfuscated.Logger
import obfuscated.MessageBoardDetailUiState
import obfuscated.MessageBoardMessageDetail
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.core.util.withProgress

class MessageBoardDetailViewModel @Inject constructor(
    private val repository: MessageBoardRepository,
    savedStateHandle: SavedStateHandle,
    private val externalUrls: UrlLauncher,
    private val resources: Resources,
    private val tracking: Tracking,
) : ViewModel() {

    /**
     * Nullable: when the saved-state key is absent, fetchMessageDetail never calls the repository
     * and leaves messageDetail null, so uiState stays Idle and no error is shown.
     */
    private val messageId: String? = savedStateHandle["MESSAGE_ID_EXTRA_DATA"]

    val action = MutableStateFlow<Action>(Action.None)

    private val isLoading = MutableStateFlow(false)
    private val errorState = MutableStateFlow<ErrorState<Action>?>(null)
    private val messageDetail = MutableStateFlow<MessageBoardMessageDetail?>(null)

    /**
     * An error outranks everything, then loading, then content. For example, if isLoading is true
     * and messageDetail is non-null, the state is Loading, while messageDetail is still passed
     * through.
     */
    val uiState = combineStates(
        messageDetail,
        isLoading,
        errorState
    ) { messageDetail, isLoading, error ->
        MessageBoardDetailUiState(
            contentState = error ?: when {
                isLoading -> ContentState.Loading<Action>()
                messageDetail != null -> ContentState.Empty
                else -> ContentState.Idle
            },
            messageDetail = messageDetail
        )
    }

    fun loadMessageDetail() {
        isLoading.withProgress { fetchMessageDetail() }.onError { onLoadError(it) }.launchIn(viewModelScope, false)
    }

    private suspend fun fetchMessageDetail() {
        // Clears any earlier error before fetching, so a retry that succeeds no longer shows the
        // old error.
        errorState.value = null

        messageDetail.value = messageId?.let { repository.fetchMessageDetail(messageId) }
    }

    private fun onLoadError(exception: Throwable) {
        Logger.error(exception.toString())

        // Once set, this error stays until the next fetchMessageDetail clears it.
        errorState.value = ErrorState(
            positiveButton = DialogButton(action = Action.None),
            negativeButton = DialogButton(action = Action.HandleUrlAction(""))
        )
    }

    /**
     * Because action is a StateFlow, clicking the same link twice in a row sets an equal
     * HandleUrlAction, and collectors do not receive it again.
     */
    fun handleEvent(event: MessageBoardDetailEvent) {
        when (event) {
            is MessageBoardDetailEvent.ActionClicked -> action.value = Action.HandleUrlAction(event.link)
        }
    }

    sealed class Action {
        data object None : Action()
        data object Finish : Action()
        data class HandleUrlAction(val url: String) : Action()
    }
}
