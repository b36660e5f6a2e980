package de.talvovio.meincongstar.features.messageboard.dashboard

import android.os.Bundle
import androidx.lifecycle.ViewModel
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.ui.components.SkeletonHandler
import de.talvovio.meincongstar.core.util.combineStates
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import obfuscated.CacheControlBuilder
import obfuscated.ComponentViewModel
import obfuscated.MessageBoardMessage
import obfuscated.MessageBoardUiState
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
) : ViewModel(), ComponentViewModel {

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
    val uiState = combineStates(
        messages,
        pageIndex,
        skeletonHandler.loadingState()
    ) { messages, pageIndexTemp, skeletonVisible ->
        MessageBoardUiState(messages.orEmpty(), pageIndexTemp, skeletonVisible)
    }

    val isLoading: StateFlow<Boolean>
        get() = loading

    /**
     * Writes to the shared skeleton handler, whose showSkeleton flow feeds uiState.
     */
    override fun setLoading(visible: Boolean) {
        skeletonHandler.forceLoading(visible)
    }

    override suspend fun refresh(refresh: Boolean) {
        loadMessageBoard(refresh)
    }

    /**
     * Fetches the message board messages.
     *
     * @param refresh Pass true to load the message board starting from the first page.
     */
    suspend fun loadMessageBoard(refresh: Boolean) {

        // A refresh asks for a fresh answer (Cache-Control max-age=0); otherwise the HTTP cache may
        // answer.
        val pageIndexTemp = if (refresh) CacheControlBuilder.toCacheControlHeader(maxAge = 0) else null

        loading.value = true
        try {
            messages.value = messageBoardRepository.fetchMessages(pageIndexTemp)

            // The content counts as loaded once there is at least one message.
            val hasMessages = messages.value.orEmpty().isNotEmpty()
            // An empty result counts as no content, just like a failed fetch.
            skeletonHandler.setHasContent(hasMessages)
            loading.value = false
        } catch (ex: Exception) {
            // On failure the previous messages stay in place, but hasContent is cleared. The
            // exception is rethrown so the caller sees the error.
            skeletonHandler.setHasContent(false)
            loading.value = false
            throw ex;
        }
    }

    /**
     * A click tracks the message and opens its detail route; a page change keeps the page.
     */
    fun handleEvent(event: MessageBoardViewEvent) {
        when (event) {
            is MessageBoardViewEvent.ItemClick -> {
                val message = event.messageBoardMessage
                tracking.trackEvent(
                    "messageboard_message_click",
                    TrackingEventType.Action,
                    "messageboard_nachricht_klick",
                    mapOf("creative" to message.title.take(100)),
                )
                navController.navigate("message_board_detail", Bundle().apply { putString("MESSAGE_ID_EXTRA_DATA", message.id) })
            }
            is MessageBoardViewEvent.PageChange -> pageIndex.value = event.index
        }
    }

    /**
     * Events to communicate with the view model.
     */
    sealed class MessageBoardViewEvent {
        /**
         * Call when the user clicked a message.
         *
         * @param messageBoardMessage The message which is clicked by the user.
         */
        data class ItemClick(val messageBoardMessage: MessageBoardMessage) : MessageBoardViewEvent()

        /**
         * Call when the user does a page change.
         *
         * @param index The index of the page.
         */
        data class PageChange(val index: Int) : MessageBoardViewEvent()
    }

}
