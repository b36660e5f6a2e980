package de.talvovio.meincongstar.features.messageboard.dashboard

import androidx.lifecycle.ViewModel
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.ui.components.SkeletonHandler
import de.talvovio.meincongstar.core.util.combineUiState
import obfuscated.MessageBoardMessage
import de.talvovio.meincongstar.features.messageboard.data.MessageBoardRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The [ViewModel] to do the fetching of messages.
 *
 * @param tracking The app's tracking.
 * @param messageBoardRepository The repository to fetch the message board messages.
 * @param navController The navigation logic.
 */
class MessageBoardViewModel @Inject constructor(
    val tracking: Tracking,
    private val messageBoardRepository: MessageBoardRepository,
    private val navController: NavController,
    private val skeletonHandler: SkeletonHandler
) : ViewModel(), SkeletonViewModel {

    /**
     * Stays null until the first fetch completes; uiState turns null into an empty list.
     */
    private val messages = MutableStateFlow<List<MessageBoardMessage>?>(null)

    /**
     * Starts as null and is passed unchanged into MessageBoardUiState.
     */
    private val pageIndex = MutableStateFlow<Int?>(null)

    private val loading = MutableStateFlow(false)

    /**
     * The ui state for the view.
     */
    val uiState = combineUiState(
        messages,
        pageIndex,
        skeletonHandler.showSkeleton
    ) { messages, pageIndexTemp, skeletonVisible ->
        MessageBoardUiState(messages.orEmpty(), pageIndexTemp, skeletonVisible)
    }

    override val isLoading: StateFlow<Boolean>
        get() = loading

    /**
     * Writes to the shared skeleton handler, whose showSkeleton flow feeds uiState.
     */
    override fun setSkeletonVisible(visible: Boolean) {
        skeletonHandler.visible.value = visible
    }

    override suspend fun load(refresh: Boolean) {
        loadMessageBoard(refresh)
    }

    /**
     * Fetches the message board messages.
     *
     * @param refresh Pass true to load the message board starting from the first page.
     */
    suspend fun loadMessageBoard(refresh: Boolean) {

        // A refresh asks the repository for the first page via formatNumber(0); otherwise it
        // passes null.
        val pageIndexTemp = if (refresh) formatNumber(0) else null

        try {
            messages.value = messageBoardRepository.fetchMessageBoard(pageIndexTemp)

            // The content counts as loaded once there is at least one message.
            val hasMessages = messages.value.orEmpty().isNotEmpty()
            // An empty result counts as no content, just like a failed fetch.
            skeletonHandler.hasContent.value = hasMessages
            loading.value = hasMessages
        } catch (ex: Exception) {
            // On failure the previous messages stay in place, but hasContent is cleared. The
            // exception is rethrown so the caller sees the error.
            skeletonHandler.hasContent.value = false
            throw ex;
        }
    }

    /**
     * Events to communicate with the view model.
     */
    sealed class UiEvent {
        /**
         * Call when the user clicked a message.
         *
         * @param messageBoardMessage The message which is clicked by the user.
         */
        data class OnMessageBoardItemClick(val messageBoardMessage: MessageBoardMessage) : UiEvent()

        /**
         * Call when the user does a page change.
         *
         * @param index The index of the page.
         */
        data class OnMessageBoardPageChange(val index: Int) : UiEvent()
    }

}
