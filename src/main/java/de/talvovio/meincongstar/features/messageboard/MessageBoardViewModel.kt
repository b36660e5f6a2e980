/*
 * Drives the message board screen. loadMessageBoard fetches messages through MessageBoardModel in
 * viewModelScope and stores them in a state flow. uiState combines that flow with the page index
 * into a MessageBoardUiState. UiEvent lists the click and page-change events the screen can
 * report.
 */
package de.talvovio.meincongstar.features.messageboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.libs.navigation.Navigator
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.util.combineState
import de.talvovio.meincongstar.core.util.mapState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import obfuscated.MessageBoardMessage
import obfuscated.MessageBoardUiState
import obfuscated.ki5

/**
 * The view model for the message board. Holds the loaded messages and the current page index
 * and combines both into the UI state.
 */
class MessageBoardViewModel @ki5 constructor(
    private val selectedContractRepository: SelectedContractRepository,
    private val tracking: Tracking,
    private val messageBoardModel: MessageBoardModel,
    private val navController: Navigator
) : ViewModel() {

    /**
     * Null until the first load finishes. A failed load sets an empty list, not null, because the
     * model catches its errors.
     */
    val messageBoardMessages = MutableStateFlow<List<MessageBoardMessage>?>(null)
    private val pageIndex = MutableStateFlow<Int?>(null)

    init {
        mapState({ it?.contractId }, selectedContractRepository.selectedContract())
    }

    /**
     * Null messages are shown as an empty list. pageIndex is passed through unchanged and may be
     * null.
     */
    val uiState = combineState(
        messageBoardMessages, pageIndex
    ) { messages, pageIndex -> MessageBoardUiState(messages ?: emptyList(), pageIndex) }

    fun loadMessageBoard() {
        viewModelScope.launch {
            // Each call starts its own coroutine, so when calls overlap, the one that finishes
            // last sets the value.
            messageBoardMessages.value = messageBoardModel.getMessageBoardMessages()
        }
    }

    sealed class UiEvent {
        data class OnMessageBoardItemClick(
            val messageBoardMessage: MessageBoardMessage
        ) : UiEvent()

        data class OnMessageBoardPageChange(
            val index: Int
        ) : UiEvent()
    }
}
